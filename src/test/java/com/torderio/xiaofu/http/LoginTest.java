package com.torderio.xiaofu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.networkConfig.BackendHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import app.account.CountryConfig;
import stubs.backend.Backend;

/** Password login through the app's own HttpUtil/LoginApi, and the token refresh on a 401. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(Paths.get("stubs/backend/data")).start(0);
        System.setProperty(BackendHost.SETTING, backend.url());
        CountryConfig.Config.applyCountry(CountryEnum.CN);
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendHost.SETTING);
        backend.stop();
    }

    /** Logs in with login name and password; the reply's LoginBean, or the error message. */
    private Object[] login(String password) throws InterruptedException {
        Map<String, Object> map = new HashMap<>();
        map.put("login_name", "demo");
        map.put("password", password);
        map.put("password_type", "PASSWORD");
        Object[] out = new Object[2];
        HttpUtil.loginWithOauth(BaseApplication.getInstance(), map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean, int code, String msg) {
                out[0] = bean;
            }

            @Override
            public void onError(HttpErrorBean error) {
                out[1] = error.ErrorMessage;
            }

            @Override
            public void onLogOut() {
                out[1] = "logout";
            }
        });
        for (int i = 0; i < 500 && out[0] == null && out[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return out;
    }

    @Test
    public void passwordLoginIssuesTokens() throws Exception {
        Object[] wrong = login("nope");
        assertNull(wrong[0]);
        assertTrue(wrong[1] != null);

        LoginBean bean = (LoginBean) login("demo1234")[0];
        assertFalse(bean.access_token.isEmpty());
        LoginBean.save(bean);
        assertEquals(bean.access_token, LoginBean.get().access_token);
        assertEquals(200, XiaofuApiClient.getInstance().fetchLoginUserInfo().execute().code());
    }

    @Test
    public void expiredTokenIsRefreshedElseReloginIsAsked() throws Exception {
        LoginBean.save((LoginBean) login("demo1234")[0]);
        String first = LoginBean.get().access_token;
        backend.expireAccessTokens();
        assertEquals(200, XiaofuApiClient.getInstance().fetchLoginUserInfo().execute().code());
        assertFalse(first.equals(LoginBean.get().access_token));

        boolean[] relogin = new boolean[1];
        BaseApplication.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relogin[0] = true;
            }
        }, new IntentFilter("RELOGIN_ACTION"));
        TokenAuthenticator.refreshIntervalMs = 0;
        backend.expireAccessTokens();
        backend.revokeRefreshTokens();
        assertEquals(401, XiaofuApiClient.getInstance().fetchLoginUserInfo().execute().code());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(relogin[0]);
    }
}
