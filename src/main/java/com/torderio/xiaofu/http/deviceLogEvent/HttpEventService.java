package com.torderio.xiaofu.http.deviceLogEvent;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.torderio.xiaofu.http.deviceLogEvent.model.BaseResponse;
import com.torderio.xiaofu.http.deviceLogEvent.model.DeviceEventResponse;
import com.torderio.xiaofu.http.deviceLogEvent.model.LoginEventResponse;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * @des Http 设备信息/访问信息 上报
 */

public interface HttpEventService {

    /**
     * 注册设备
     *
     * @param appName        应用名
     * @param createDeviceRq 设备信息
     */
    @POST("one-user-api/v1/public/device/{appName}")
    Call<DeviceEventResponse> createDevice(@Path("appName") String appName, @Body RequestBody createDeviceRq);

    /**
     * 更新设备
     *
     * @param appName        应用名
     * @param deviceId       设备ID
     * @param createDeviceRq 设备信息
     */
    @PUT("one-user-api/v1/public/device/{appName}/{deviceId}")
    Call<DeviceEventResponse> updateDevice(@Path("appName") String appName, @Path("deviceId") String deviceId, @Body RequestBody createDeviceRq);


    /**
     * 登录事件
     *
     * @param appName    应用名
     * @param deviceId   设备ID
     * @param user_id    用户ID
     * @param token      访问令牌
     * @param loginEvent 上报数据
     */
    @POST("one-user-api/v1/external/event/{appName}/login/{deviceId}")
    Call<BaseResponse<LoginEventResponse>> loginEvent(@Path("appName") String appName, @Path("deviceId") String deviceId, @Query("user_id") String user_id, @Query("access_token") String token, @Body RequestBody loginEvent);

    /**
     * 启动事件
     *
     * @param appName     应用名
     * @param deviceId    设备ID
     * @param launchEvent 上报数据
     */
    @POST("one-user-api/v1/public/event/{appName}/lauch/{deviceId}")
    Call<BaseResponse> launchEvent(@Path("appName") String appName, @Path("deviceId") String deviceId, @Body RequestBody launchEvent);
}
