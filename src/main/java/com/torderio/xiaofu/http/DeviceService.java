/*
 * Sends device details to the devices API: an upgrade check built from a string map, and a
 * push-device registration or update built from one request bean. The calls gather OS and build
 * values from android.os.Build and utility helpers, plus screen size for the bean. They add the
 * contact id from LoginUserInfoBean and return the unsent Call. The register and update bodies are
 * filled identically, and update also passes the device id to the API.
 */
package com.torderio.xiaofu.http;

import android.os.Build;

import com.google.gson.Gson;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBeanOauth;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.RegisterPushDeviceBean_1;
import com.torderio.xiaofu.bean.login.DeviceResponseBean;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import app.account.CountryConfig;
import app.account.HttpConfig;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;

import java.util.HashMap;

public class DeviceService extends BaseApiClient {
    private static DeviceService instance;
    private DeviceApi api;

    private DeviceService() {}
    /**
     * Each call rebuilds the client from the current devices URL and stores it on the single
     * instance, so configuration changes apply on the next call.
     */
    public static DeviceService getInstance(){
        if (instance == null) {
            instance = new DeviceService();
        }

        String url = HttpConfig.Companion.getNetworkConfig().getDevicesApiUrl();
        Retrofit retrofit = createRetrofitBuilder()
                .baseUrl(url)
                .build();
        instance.api = retrofit.create(DeviceApi.class);
        return instance;
    }

    public Call<BaseHttpBeanOauth> checkAppUpgrade(String deviceId) {
        // The map is passed to appUpgrade as it is. Every value is a string, so numbers and ids
        // are converted first.
        HashMap<String, String> map = new HashMap<>();
        map.put("app_version", AppUtil.getDeviceName());
        map.put("os_name", "ANDROID");
        map.put("os_version", Build.VERSION.RELEASE);
        // build_number here comes from the app version code, while device registration and update send "0".
        map.put("build_number", String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()));
        map.put("manufacturer", Build.MANUFACTURER);
        // Appending an empty string turns the contact id into text, as in the register and update
        // bodies.
        map.put("user_id", LoginUserInfoBean.get().contact_id + "");
        map.put("device_id", deviceId);
        // market is fixed to CN here, whatever the country setting reports.
        map.put("market", "CN");
        return api.appUpgrade( map);
    }

    Call<BaseHttpBeanOauth<DeviceResponseBean>> registerPushDevice(String deviceId) {
        // The bean is filled in and then turned into JSON by Gson, so its fields decide the body's
        // keys.
        RegisterPushDeviceBean_1 requestBean = new RegisterPushDeviceBean_1();
        requestBean.setManufacturer(Build.MANUFACTURER);
        requestBean.setModel(Build.MODEL);
        requestBean.setApp_version(AppUtil.getDeviceName());
        requestBean.setOs_name("ANDROID");
        requestBean.setOs_version(Build.VERSION.RELEASE);
        requestBean.setRes_height(ScreenSizeUtils.getScreenHeight());
        requestBean.setRes_width(ScreenSizeUtils.getScreenWidth());
        requestBean.setDevice_name(Build.BRAND);
        // The uuid comes from AppUtil.getOrCreateUuid with the application instance, the same
        // source the test-record calls in TestingService use.
        requestBean.setUuid(AppUtil.getOrCreateUuid(BaseApplication.getInstance()));
        requestBean.setApp_name("sa");
        requestBean.setUser_id(LoginUserInfoBean.get().contact_id + "");
        requestBean.setBuild_number("0");

        String json = new Gson().toJson(requestBean);
        RequestBody body = createJsonBody(json);

        // The country code is upper-cased before it is sent with the token.
        String countryCode = CountryConfig.Config.currentCountryCode().toString().toUpperCase();

        return api.registerPushDevice(LoginBean.get().access_token, countryCode, body);
    }

    Call<BaseHttpBeanOauth<DeviceResponseBean>> updateDevice(String deviceId) {
        // Builds the same body as registerPushDevice; keep the two in step when a field is added.
        RegisterPushDeviceBean_1 requestBean = new RegisterPushDeviceBean_1();
        requestBean.setManufacturer(Build.MANUFACTURER);
        requestBean.setModel(Build.MODEL);
        requestBean.setApp_version(AppUtil.getDeviceName());
        requestBean.setOs_name("ANDROID");
        requestBean.setOs_version(Build.VERSION.RELEASE);
        requestBean.setRes_height(ScreenSizeUtils.getScreenHeight());
        requestBean.setRes_width(ScreenSizeUtils.getScreenWidth());
        requestBean.setDevice_name(Build.BRAND);
        requestBean.setUuid(AppUtil.getOrCreateUuid(BaseApplication.getInstance()));
        requestBean.setApp_name("sa");
        requestBean.setUser_id(LoginUserInfoBean.get().contact_id + "");
        requestBean.setBuild_number("0");

        String json = new Gson().toJson(requestBean);
        RequestBody body = createJsonBody(json);

        String countryCode = CountryConfig.Config.currentCountryCode().toString().toUpperCase();
        // Unlike registerPushDevice, this passes the device id to updateDevice along with the
        // token, the country code and the body.
        return api.updateDevice(LoginBean.get().access_token, countryCode, deviceId, body);
    }
}
