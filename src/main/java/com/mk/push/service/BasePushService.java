/*
 * Base for each vendor push channel, plus shared calls that register or clear a channel's push
 * token on the server. Subclasses supply the channel name and the start logic. pushTokenBind and
 * pushTokenUnBind read the stored push config JSON and an access token from MKPushManager, then
 * send a PUT through OkHttpUtils to the device's push_token URL with the channel name as
 * passageway. cleanToken does this for the subclass's own channel.
 */
package com.mk.push.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mk.push.MKPushManager;
import com.mk.push.PushConfig;
import com.mk.push.http.HttpResponseListener;
import com.mk.push.http.OkHttpUtils;
import com.mk.push.model.EmptyResponse;
import com.mk.push.opush.util.PreferenceUtil;
import com.mk.push.utils.CLog;
import com.mk.push.utils.PushStringUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Headers;

import org.json.JSONException;

public abstract class BasePushService {

    /**
     * Channel name sent as passageway; cleanToken also uses it to pick which channel to clear.
     */
    public abstract String getPushName();

    public abstract void startPush(Context context);

    public void stopPush(Context context){

    }


    /**
     * notify the token listener and send the push token to the server.
     * @param context context
     * @param token this push token
     * @param type push channel name
     * @throws JSONException json error
     */
    public static void pushTokenBind(final Context context, final String token, final String type) throws JSONException {

        // The token listener is told first, so it hears of every token even when the server call
        // below is skipped for lack of config or access token.
        if (MKPushManager.getInstance().getTokenListener() != null) {
            MKPushManager.getInstance().getTokenListener().onToken(token, type);
        }

        // The stored config must exist and be non-blank; without it no request is sent.
        String parmars = PreferenceUtil.getString(context, "push_parmas");
        if(PushStringUtils.isBlank(parmars)) {
            CLog.e("Push SDK", " error get push config");
            return;
        }
        MKPushManager.AccessTokenHandler accessTokenHandler = MKPushManager.getInstance().accessTokenHandler;
        if (accessTokenHandler == null) {
            return;
        }
        // The access token goes into the query string; with no handler or an empty token the bind
        // stops here and nothing is retried.
        final String accessToken = accessTokenHandler.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        CLog.d("Push SDK", "sending token to server. token:" + token);
        PushConfig pushConfig = new Gson().fromJson(parmars, PushConfig.class);
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("access_token", accessToken);
        HashMap<String, Object> params = new HashMap<>();
        params.put("push_token", token);
        params.put("passageway", type);
        params.put("app_id", pushConfig.getApp_id());
        params.put("market_id", pushConfig.getMarket_id());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        CLog.d("BasePushService", "PushConfig:" + new Gson().toJson(parmars));
        // Only the query keys are logged, so the access token value is not written to the log.
        CLog.d("BasePushService", "queryParams:" + new Gson().toJson(queryParams.keySet()));
        CLog.d("BasePushService", "params:" + new Gson().toJson(params));

        try {
            OkHttpUtils.getInstance().cusAsync(pushConfig.device_id_url + "/" + pushConfig.device_id + "/push_token", "put", params, queryParams, headers, new HttpResponseListener<EmptyResponse>() {
                @Override
                public void onResponse(EmptyResponse data, Headers headers) {
                    CLog.d("BasePushService", "token regiest success");
                }

                @Override
                public void authFail(int code) {
                    super.authFail(code);
                    CLog.d("BasePushService", "authFail fail");
                    if (MKPushManager.getInstance().getAuthTokenListener() != null) {
                        MKPushManager.getInstance().getAuthTokenListener().onRefreshToken(type, token);
                    }


                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    super.onFailure(call, throwable);
                    throwable.printStackTrace();
                    CLog.d("BasePushService", "token regiest fail");
                }
            });
        }catch (Exception e){
            CLog.e("BasePushService","pushTokenBind error");
            e.printStackTrace();
        }


    }

    /**
     * Sends the same PUT as pushTokenBind but with an empty push_token for the channel. The token
     * listener is not called here, and a 401 is only logged.
     */
    public static void pushTokenUnBind(final Context context, final String type){
        String parmars = PreferenceUtil.getString(context, "push_parmas");
        if(PushStringUtils.isBlank(parmars)) {
            CLog.e("Push SDK", " error get push config");
            return;
        }
        if (MKPushManager.getInstance().accessTokenHandler == null) {
            return;
        }
        String accessToken = MKPushManager.getInstance().accessTokenHandler.getAccessToken();
        PushConfig pushConfig = new Gson().fromJson(parmars, PushConfig.class);
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("access_token", accessToken);
        HashMap<String, Object> params = new HashMap<>();
        params.put("push_token", "");
        params.put("passageway", type);
        params.put("app_id", pushConfig.getApp_id());
        params.put("market_id", pushConfig.getMarket_id());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        OkHttpUtils.getInstance().cusAsync(pushConfig.device_id_url + "/" + pushConfig.device_id+"/push_token", "put", params, queryParams, headers, new HttpResponseListener<EmptyResponse>() {
            @Override
            public void onResponse(EmptyResponse data, Headers headers) {
                CLog.d("BasePushService", "token regiest success");
            }

            @Override
            public void authFail(int code) {
                super.authFail(code);
                CLog.d("BasePushService", "authFail fail");

            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                super.onFailure(call, throwable);
                throwable.printStackTrace();
                CLog.d("BasePushService", "token regiest fail");
            }
        });
    }

    public void cleanToken(Context context) {
        // Passes this subclass's getPushName as the passageway.
        pushTokenUnBind(context, getPushName());
    }

    /**
     * Does nothing by default; HwPushService overrides it to unregister its receiver.
     */
    public void destory(Context context) {}
}
