/*
 * Logs in through the app, then expires the backend's access tokens. One call must still answer
 * 200 and leave a different access token stored. It then revokes the refresh tokens as well,
 * expects 401, and expects the app to broadcast RELOGIN_ACTION.
 */
package com.torderio.xiaofu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.jobs.JobTestBase;

import org.junit.Test;

/** The token refresh on a 401, after a login through the app's own HttpUtil/LoginApi. */
public class LoginTest extends JobTestBase {
    @Test
    public void expiredTokenIsRefreshedElseReloginIsAsked() throws Exception {
        logIn();
        String first = LoginBean.get().access_token;
        backend.expireAccessTokens();
        assertEquals(200, XiaofuApiClient.getInstance().fetchLoginUserInfo().execute().code());
        // A new token proves the 200 came from a refresh, not from the old token.
        assertFalse(first.equals(LoginBean.get().access_token));

        // A one-element array lets the anonymous receiver set a flag the test can read.
        boolean[] relogin = new boolean[1];
        BaseApplication.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relogin[0] = true;
            }
        }, new IntentFilter("RELOGIN_ACTION"));
        long window = TokenAuthenticator.refreshIntervalMs;   // a static: the job tests after this one keep theirs
        TokenAuthenticator.refreshIntervalMs = 0;
        backend.expireAccessTokens();
        backend.revokeRefreshTokens();
        assertEquals(401, XiaofuApiClient.getInstance().fetchLoginUserInfo().execute().code());
        TokenAuthenticator.refreshIntervalMs = window;
        // Robolectric posts the broadcast to the main looper, so it must be idled before the flag
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(relogin[0]);
    }
}
