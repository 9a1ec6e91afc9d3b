/*
 * Wraps LoginService behind a lazily created singleton whose service is rebuilt on every
 * getInstance from the API root URL in HttpConfig, so every holder of the instance uses the
 * service from the latest call. Its methods fill in fixed fields such as grant types, the stored
 * refresh token or a timestamped out id. They then return unexecuted Calls for the caller to
 * enqueue or execute. Refresh variants read the refresh token either from LoginBean.get() or from
 * the SpUtils default store.
 */
package com.torderio.xiaofu.http;

import retrofit2.http.Body;

import app.account.HttpConfig;

import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBeanOauth;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginBeanLa;
import com.torderio.xiaofu.bean.RefreshTokenBean;
import com.torderio.xiaofu.bean.login.AuthTokenBean;
import com.torderio.xiaofu.bean.login.OneKeyLoginResponse;
import com.torderio.xiaofu.bean.login.WeChatLoginResponse;
import com.torderio.xiaofu.bean.login.smsResponse;
import com.torderio.xiaofu.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class LoginApi extends BaseApiClient {

    /**
     * The one shared instance; its service field is replaced each time getInstance runs.
     */
    private static LoginApi instance;

    private LoginService service;

    private LoginApi() {
    }

    /**
     * 获取单例实例
     */
    public static LoginApi getInstance() {
        // Created on the first call only; later calls reuse the object and only swap its service.
        if (instance == null) {
            instance = new LoginApi();
        }

        // 每次获取时都按当前配置的地址重建服务
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getApiRootUrl();
        // Relative endpoint paths such as "Token" resolve against the base URL set here.
        Retrofit retrofit = createRetrofitBuilder()
                .baseUrl(baseUrl)
                .build();
        instance.service = retrofit.create(LoginService.class);

        return instance;
    }

    /**
     * Adds grant_type=password into the caller's map itself, so a reused map keeps it, and an
     * unmodifiable map throws UnsupportedOperationException here.
     */
    Call<LoginBean> login(@Body Map<String, Object> params) {
        params.put("grant_type", "password");
        return service.postLogin(params);
    }

    Call<LoginBeanLa> loginLa(String code, String scope) {
        return service.postLoginLa(code, scope);
    }


    /**
     * Posts to the same Token endpoint as login, with grant_type refresh_token, the refresh token
     * from LoginBean.get() and the configured client id.
     */
    Call<RefreshTokenBean> refreshToken() {
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", LoginBean.get().refresh_token);
        params.put("grant_type", "refresh_token");
        params.put("client_id", HttpConfig.Companion.getNetworkConfig().getClientId());
        return service.postRefreshToken(params);
    }

    Call<LoginBeanLa> refreshTokenLa() {
        return service.postRefreshTokenLa(LoginBean.get().refresh_token);
    }

    /**
     * Unlike refreshToken, the refresh token comes from the SpUtils default store under the key
     * refresh_token, and it is sent with PUT.
     */
    public Call<BaseHttpBeanOauth<RefreshTokenBean>> refreshTokenCN() {
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", SpUtils.getDefaultSp().getString("refresh_token"));
        return service.postRefreshTokenCN(params);
    }

    Call<BaseHttpBeanOauth<AuthTokenBean>> reLogin(@Body Map<String, Object> params) {
        return  service.reLoginCall(params);
    }

    Call<BaseHttpBeanOauth<smsResponse>> sendSms(@Body Map<String, Object> params) {
        return service.smsCode(params);
    }

    Call<BaseHttpBeanOauth<LoginBean>> loginCN(@Body Map<String, Object> params) {
        return service.postLoginCN(params);
    }

    Call<BaseHttpBeanOauth<OneKeyLoginResponse>> oneKeyLogin(okhttp3.RequestBody body) {
        // The out id is "mk" plus the current epoch milliseconds, e.g. 1700000000000 gives
        // "mk1700000000000"; it is stored on the application's extraInfo and also sent as the
        // out_id query parameter.
        String outId = "mk" + System.currentTimeMillis();
        BaseApplication.getInstance().extraInfo = outId;
        return service.postOneKeyLogin(body, outId);
    }

    Call<WeChatLoginResponse> weChatLogin(@Body Map<String, Object> params) {
        return service.weChatLogin(params);
    }

}
