/*
 * Registers this device for push delivery with the service at the push URL from HttpConfig,
 * rebuilding DeviceApi on each getInstance. registerPushDevice fills a RegisterPushDeviceBean_1
 * with the given device id, fixed type, bundle and app ids, and device, model, OS and market
 * details. It serialises the bean with Gson into a JSON body and sends it with the access token
 * and the upper-cased country code.
 */
package com.torderio.xiaofu.http;

import app.account.CountryConfig;
import app.account.HttpConfig;

import com.google.gson.Gson;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.RegisterPushDeviceBean_1;
import com.torderio.xiaofu.bean.RegisterPushDevice_1_ResultBean;
import com.torderio.xiaofu.util.AppUtil;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PushDeviceApi extends BaseApiClient {

    private static PushDeviceApi instance;

    /**
     * Replaced on every getInstance call, like the service of the other clients.
     */
    private DeviceApi service;

    private PushDeviceApi() {
    }

    /**
     * 获取单例实例
     */
    public static PushDeviceApi getInstance() {
        if (instance == null) {
            instance = new PushDeviceApi();
        }

        // 每次获取时都按当前配置的地址重建服务
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getPushUrl();
        Retrofit retrofit = createRetrofitBuilder()
                .baseUrl(baseUrl)
                .build();
        instance.service = retrofit.create(DeviceApi.class);

        return instance;
    }

    Call<RegisterPushDevice_1_ResultBean> registerPushDevice(String deviceId){
        RegisterPushDeviceBean_1 requestBody = new RegisterPushDeviceBean_1();
        requestBody.setDevice_id(deviceId);
        // Device type 2, the bundle id and app id "sa" are constants, not read from any
        // configuration.
        requestBody.setDevice_type(2);
        requestBody.setBundle_id("com.example.cn.xiaofu");
        requestBody.setDevice_name(AppUtil.getBrand());
        requestBody.setModel(AppUtil.getModel());
        // The OS field is "android " plus the OS version, e.g. version 13 gives "android 13".
        requestBody.setOs("android " + AppUtil.getOsVersion());
        requestBody.setApp_version(AppUtil.getDeviceName());
        requestBody.setApp_id("sa");
        // The body carries the country code in its original case, while the separate argument
        // below is upper-cased; "sg" gives "sg" here and "SG" there.
        requestBody.setMarket_id(CountryConfig.Config.currentCountryCode());
        String str = new Gson().toJson(requestBody);
        okhttp3.RequestBody body = BaseApiClient.createJsonBody(str);
        String sb = CountryConfig.Config.currentCountryCode().toString().toUpperCase();
        // The access token goes to DeviceApi as read from LoginBean.get(), without any prefix
        // added here.
        return service.registerPushDevice_1(LoginBean.get().access_token, sb,body);
    }
}
