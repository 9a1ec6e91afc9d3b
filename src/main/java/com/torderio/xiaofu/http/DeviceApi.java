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
    /**
     * registerPushDevice and registerPushDevice_1 share the same path and arguments. They differ
     * only in the type the response is read into.
     */
    @E3.k_2("Content-Type: application/json")
    @E3.o_2("one-user-api/v2/public/devices")
    Call<BaseHttpBeanOauth<DeviceResponseBean>> registerPushDevice(@E3.i_2("Authorization") String token, @E3.i_2("subsidiary") String subsidiary, @E3.a RequestBody body);

    @E3.k_2("Content-Type: application/json")
    @E3.o_2("one-user-api/v2/public/devices")
    Call<RegisterPushDevice_1_ResultBean> registerPushDevice_1(@E3.i_2("Authorization") String token, @E3.i_2("subsidiary") String subsidiary, @E3.a RequestBody body);

    /**
     * deviceId is substituted into the {device_id} path segment.
     */
    @E3.k_2("Content-Type: application/json")
    @E3.p_2("one-user-api/v2/public/devices/{device_id}")
    Call<BaseHttpBeanOauth<DeviceResponseBean>> updateDevice(@E3.i_2("Authorization") String token, @E3.i_2("subsidiary") String subsidiary, @E3.s_2("device_id") String deviceId, @E3.a RequestBody body);

    /**
     * The params map supplies the request parameters as given.
     */
    @E3.f_2("appzoo-front-svc/v1/public/versions/Skinanalyzer/upgrade")
    Call<BaseHttpBeanOauth> appUpgrade(@E3.u_2 Map<String, String> params);
}
