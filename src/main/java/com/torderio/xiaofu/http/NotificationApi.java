/*
 * Sends notification-read callbacks through NotificationReadApi, rebuilt on every getInstance
 * against the push callback URL from HttpConfig. postNotificationRead serialises the message type
 * and task log id to JSON with Gson and passes the current access token as a separate argument.
 */
package com.torderio.xiaofu.http;

import app.account.HttpConfig;

import com.google.gson.Gson;
import com.torderio.xiaofu.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 通告请求Api
 */
public class NotificationApi extends BaseApiClient {

    private static NotificationApi instance;

    private NotificationReadApi service;

    private NotificationApi() {
    }

    /**
     * 获取单例实例
     */
    public static NotificationApi getInstance() {
        if (instance == null) {
            instance = new NotificationApi();
        }

        // 每次获取时都按当前配置的地址重建服务
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getPushUrlCallback();
        Retrofit retrofit = createRetrofitBuilder()
                .baseUrl(baseUrl)
                .build();
        instance.service = retrofit.create(NotificationReadApi.class);

        return instance;
    }

    Call<Object> postNotificationRead(String msgType, String taskLogId) {
        Map<String, String> map = new HashMap<>();
        map.put("messageType", msgType);
        map.put("taskLogId", taskLogId);
        // Gson skips null map values by default, so a null taskLogId yields JSON holding only
        // messageType.
        String json = new Gson().toJson(map);
        // The access token is passed as read, with no "Bearer " prefix added here.
        return service.postNotificationReadCallback(LoginBean.get().access_token,createJsonBody(json));
    }

}
