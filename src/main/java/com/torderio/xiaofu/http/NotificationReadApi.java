/*
 * One Retrofit POST of a JSON body with the caller's Authorization header; the leading slash makes
 * Retrofit resolve it from the host root.
 */
package com.torderio.xiaofu.http;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 推送-接口
 */
public interface NotificationReadApi {

    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.POST("/msgpush/callback")
    Call<Object> postNotificationReadCallback(@retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Body RequestBody body);

}
