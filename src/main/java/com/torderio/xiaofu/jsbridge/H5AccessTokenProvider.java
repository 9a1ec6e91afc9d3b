/*
 * Refreshes the access token synchronously for web-page callers. It returns the new token, or
 * returns null after triggering a relogin broadcast. The blocking refresh runs under one lock, so
 * concurrent callers refresh one at a time. On failure the broadcast is posted to the main looper,
 * unless BaseActivity.LOGIN_EXIST is already true.
 */
package com.torderio.xiaofu.jsbridge;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBeanOauth;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.RefreshTokenBean;
import com.torderio.xiaofu.http.LoginApi;

import java.net.HttpURLConnection;

/**
 * Provides a refreshed accessToken for JS side.
 */
public final class H5AccessTokenProvider {
    private static final String TAG = "H5AccessTokenProvider";

    /**
     * Shared monitor that serializes refresh attempts across all threads.
     */
    private static final Object LOCK = new Object();

    private H5AccessTokenProvider() {
    }

    public static String refreshAccessToken() {
        synchronized (LOCK) {
            try {
                retrofit2.Response<BaseHttpBeanOauth<RefreshTokenBean>> response =
                        LoginApi.getInstance().refreshTokenCN().execute();
                // Success needs HTTP 200, a body whose own code is also 200, and non-null data.
                // Any other outcome, including a thrown exception, falls through to the relogin
                // path.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null && response.body().code == 200 && response.body().data != null) {
                    LoginBean.refreshToken(response.body().data);   // 刷新 token
                    LoginBean loginBean = LoginBean.get();
                    return loginBean.access_token;
                }
            } catch (Exception ignore) {
            }
            notifyRelogin();
            return null;
        }
    }
    private static void notifyRelogin() {
        if(BaseActivity.LOGIN_EXIST){
            return;
        }
        // Posting moves the broadcast onto the main thread, whatever thread the refresh ran on.
        new Handler(Looper.getMainLooper()).post(() -> {
            sendReloginBroadcast();
        });
    }
    private static void sendReloginBroadcast() {
        Intent intent = new Intent("RELOGIN_ACTION");
        BaseApplication.getInstance().sendBroadcast(intent);
    }
}
