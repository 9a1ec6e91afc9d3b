/*
 * Lets OkHttp answer an authentication challenge by refreshing the access token and retrying the
 * request with the new Authorization header. The static lastRefreshTime opens a window of
 * refreshIntervalMs in which requests are only retried with the stored token. Within that window,
 * the per-instance lastFailedUrl stops a second retry of the same URL. Returning null tells OkHttp
 * to give up and hand the failed response to the caller.
 */
package com.torderio.xiaofu.http;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBeanOauth;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginBeanLa;
import com.torderio.xiaofu.bean.RefreshTokenBean;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.StringUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * 全局 Token 刷新认证器
 *
 */
public class TokenAuthenticator implements Authenticator {

    private final String tag = getClass().getSimpleName();

    /**
     * Starts at 0, so the first challenge always falls outside the window and refreshes.
     */
    private static long lastRefreshTime = 0;
    /**
     * 300000 ms. It is public and static, so a change affects every instance.
     */
    public static long refreshIntervalMs = 5 * 60 * 1000;
    private String lastFailedUrl;


    private void sendReloginBroadcast() {
        // When BaseActivity.LOGIN_EXIST is set, no broadcast is sent at all.
        if (BaseActivity.LOGIN_EXIST) {
            return;
        }
        // Posted to the main looper because authenticate runs on an OkHttp thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("RELOGIN_ACTION"); // 自定义重新登录的广播
                BaseApplication.getInstance().sendBroadcast(intent);
            }
        });
    }

    /**
     * synchronized queues concurrent challenges on this instance, so later ones see the updated
     * timestamp and take the retry branch instead of refreshing again.
     */
    @Override
    public synchronized Request authenticate(@NonNull Route route, @NonNull Response response) throws IOException {

        // Example: after a refresh at 1000000 ms, a challenge at 1200000 ms is inside the window
        // because 1300000 > 1200000, so no refresh runs.
        if (lastRefreshTime + refreshIntervalMs  > System.currentTimeMillis()) {

                String requestTime = "TokenAuthenticator -> authenticate ->  : requestTime：" + "+" + lastRefreshTime + " +  minute:" + refreshIntervalMs + "  >" + System.currentTimeMillis();

                String failedUrl = response.request().url().toString();

            String failedUrlLog = "TokenAuthenticator -> authenticate ->  : url：" + failedUrl;

                if (!StringUtil.isBlank(lastFailedUrl) && !StringUtil.isBlank(failedUrl) && lastFailedUrl.equals(failedUrl)) {

                    sendReloginBroadcast();
                    // 同一个请求重试多次，无效
                    return null;
                }
                // Remembering this URL means a repeat failure of the same URL within the window
                // ends the retries.
                lastFailedUrl = failedUrl;

                // 已经刷新过，直接重试
                return response.request().newBuilder().header("Authorization", LoginBean.get().access_token)
                        .build();
        }

        // 刷新 token
        retrofit2.Response<BaseHttpBeanOauth<RefreshTokenBean>> result = LoginApi.getInstance().refreshTokenCN().execute();
        // Needs HTTP 200, a body, and a body code of 200; any other result posts the relogin
        // broadcast and returns null.
        if (result.code() == HttpURLConnection.HTTP_OK && result.body() != null && result.body().code == 200) {

            LoginBean.refreshToken(result.body().data);

            lastRefreshTime = System.currentTimeMillis();
            // The refreshed request's URL is recorded too, so if that same request is challenged
            // again inside the new window it ends in the give-up branch rather than refreshing
            // again.
            lastFailedUrl = response.request().url().toString();

            return response.request().newBuilder()
                   .header("Authorization", LoginBean.get().access_token)
                    .build();

        } else {
            sendReloginBroadcast();
            return null;
        }
    }

    /**
     * Refreshes through refreshTokenLa and copies each token field into a new LoginBean before
     * saving it; the consultant suffix comes from default preferences instead of the response. It
     * updates lastRefreshTime but leaves lastFailedUrl alone.
     */
    public Request refreshLoginSession(Response response) throws IOException {
        retrofit2.Response<LoginBeanLa> result = LoginApi.getInstance().refreshTokenLa().execute();
        if (result != null && result.code() == HttpURLConnection.HTTP_OK) {

            LoginBeanLa loginBeanLa = result.body();

            LoginBean loginBean = new LoginBean();
            loginBean.access_token = loginBeanLa.getAccess_token();
            loginBean.refresh_token = loginBeanLa.getRefresh_token();
            loginBean.expires_in = loginBeanLa.getExpires_in();
            loginBean.scope = loginBeanLa.getScope();
            loginBean.token_type = loginBeanLa.getToken_type();
            loginBean.authorized_consultant_key = loginBeanLa.getAuthorized_consultant_key();
            loginBean.authorized_consultant_subsidiary = loginBeanLa.getAuthorized_consultant_subsidiary();
            loginBean.authorized_consultant_suffix = SpUtils.getDefaultSp().getString("authorized_consultant_suffix");
            loginBean.mac_key = loginBeanLa.getMac_key();
            loginBean.mac_algorithm = loginBeanLa.getMac_algorithm();
            loginBean.authorized_contact_id = loginBeanLa.getAuthorized_contact_id();
            LoginBean.save(loginBean);
            lastRefreshTime = System.currentTimeMillis();

            return response.request().newBuilder()
                    .header("Authorization", LoginBean.get().access_token)
                    .build();

        } else {
            sendReloginBroadcast();
            return null;
        }
    }
}
