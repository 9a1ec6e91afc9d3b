package com.torderio.xiaofu.http.deviceLogEvent;

import E3.a;
import E3.o_2;
import E3.p_2;
import E3.s_2;
import E3.t_2;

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
    @o_2("one-user-api/v1/public/device/{appName}")
    Call<DeviceEventResponse> createDevice(@s_2("appName") String appName, @a RequestBody createDeviceRq);

    /**
     * 更新设备
     *
     * @param appName        应用名
     * @param deviceId       设备ID
     * @param createDeviceRq 设备信息
     */
    @p_2("one-user-api/v1/public/device/{appName}/{deviceId}")
    Call<DeviceEventResponse> updateDevice(@s_2("appName") String appName, @s_2("deviceId") String deviceId, @a RequestBody createDeviceRq);


    /**
     * 登录事件
     *
     * @param appName    应用名
     * @param deviceId   设备ID
     * @param user_id    用户ID
     * @param token      访问令牌
     * @param loginEvent 上报数据
     */
    @o_2("one-user-api/v1/external/event/{appName}/login/{deviceId}")
    Call<BaseResponse<LoginEventResponse>> loginEvent(@s_2("appName") String appName, @s_2("deviceId") String deviceId, @t_2("user_id") String user_id, @t_2("access_token") String token, @a RequestBody loginEvent);

    /**
     * 启动事件
     *
     * @param appName     应用名
     * @param deviceId    设备ID
     * @param launchEvent 上报数据
     */
    @o_2("one-user-api/v1/public/event/{appName}/lauch/{deviceId}")
    Call<BaseResponse> launchEvent(@s_2("appName") String appName, @s_2("deviceId") String deviceId, @a RequestBody launchEvent);
}
