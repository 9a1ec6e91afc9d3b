/*
 * Retrofit endpoints for push-device registration and app upgrade checks. Both register calls POST
 * a JSON body with Authorization and subsidiary headers to the same devices path, differing only
 * in how the response is parsed.
 */
package com.torderio.xiaofu.http;

import com.torderio.xiaofu.base.BaseHttpBeanOauth;
import com.torderio.xiaofu.bean.RegisterPushDevice_1_ResultBean;
import com.torderio.xiaofu.bean.login.DeviceResponseBean;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * register push device api interface
 */
public interface DeviceApi {
    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.POST("one-user-api/v2/public/devices")
    Call<BaseHttpBeanOauth<DeviceResponseBean>> registerPushDevice(@retrofit2.http.Header("Authorization") String token, @retrofit2.http.Header("subsidiary") String subsidiary, @retrofit2.http.Body RequestBody body);

    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.POST("one-user-api/v2/public/devices")
    Call<RegisterPushDevice_1_ResultBean> registerPushDevice_1(@retrofit2.http.Header("Authorization") String token, @retrofit2.http.Header("subsidiary") String subsidiary, @retrofit2.http.Body RequestBody body);

    /**
     * device_id fills the path segment and selects the device record to replace with the given
     * body.
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.PUT("one-user-api/v2/public/devices/{device_id}")
    Call<BaseHttpBeanOauth<DeviceResponseBean>> updateDevice(@retrofit2.http.Header("Authorization") String token, @retrofit2.http.Header("subsidiary") String subsidiary, @retrofit2.http.Path("device_id") String deviceId, @retrofit2.http.Body RequestBody body);

    /**
     * Declares no header parameters; every map entry is sent as a query parameter.
     */
    @retrofit2.http.GET("appzoo-front-svc/v1/public/versions/Skinanalyzer/upgrade")
    Call<BaseHttpBeanOauth> appUpgrade(@retrofit2.http.QueryMap Map<String, String> params);
}
