/*
 * Declares the Retrofit endpoints for login and token handling, resolved against the base URL
 * LoginApi sets. Several share a path and differ by verb: Token takes POST for both password login
 * and refresh, and v1/public/clients/sa/tokens takes POST for phone login and PUT for both refresh
 * and re-login. All endpoints carry RequestMarker except postRefreshToken, postRefreshTokenCN and
 * postRefreshTokenLa.
 */
package com.torderio.xiaofu.http;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import annotation.RequestMarker;

import com.torderio.xiaofu.base.BaseHttpBeanOauth;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginBeanLa;
import com.torderio.xiaofu.bean.RefreshTokenBean;
import com.torderio.xiaofu.bean.login.AuthTokenBean;
import com.torderio.xiaofu.bean.login.OneKeyLoginResponse;
import com.torderio.xiaofu.bean.login.WeChatLoginResponse;
import com.torderio.xiaofu.bean.login.smsResponse;

import java.util.Map;

import retrofit2.Call;

public interface LoginService {

    /**
     * Sent as GET with code and scope in the query string; Retrofit leaves out a parameter whose
     * argument is null.
     */
    @RequestMarker
    @GET("authcode_access_token")
    Call<LoginBeanLa> postLoginLa(@Query("code") String code, @Query("scope") String scope);

    @RequestMarker
    @POST("Token")
    Call<LoginBean> postLogin(@Body Map<String, Object> params);

    @POST("Token")
    Call<RefreshTokenBean> postRefreshToken(@Body Map<String, String> params);

    /**
     * Same path and verb as reLoginCall, but with String-only values and a RefreshTokenBean
     * result.
     */
    @PUT("v1/public/clients/sa/tokens")
    Call<BaseHttpBeanOauth<RefreshTokenBean>> postRefreshTokenCN(@Body Map<String, String> params);

    /**
     * The refresh token travels in the query string of a GET, not in a body.
     */
    @GET("refresh_token")
    Call<LoginBeanLa> postRefreshTokenLa(@Query("refresh_token") String refreshToken);

    @RequestMarker
    @PUT("v1/public/clients/sa/tokens")
    Call<BaseHttpBeanOauth<AuthTokenBean>> reLoginCall(@Body Map<String, Object> params);

    @RequestMarker
    @POST("v1/public/clients/sa/sms/phone-login-messages")
    Call<BaseHttpBeanOauth<smsResponse>> smsCode(@Body Map<String, Object> params);

    @RequestMarker
    @POST("v1/public/clients/sa/tokens")
    Call<BaseHttpBeanOauth<LoginBean>> postLoginCN(@Body Map<String, Object> params);


    /**
     * The prebuilt RequestBody is sent as is, without passing through the converters, while out_id
     * goes in the query.
     */
    @RequestMarker
    @POST("v1/public/clients/sa/chuanglan/login")
    Call<BaseHttpBeanOauth<OneKeyLoginResponse>> postOneKeyLogin(@Body okhttp3.RequestBody params, @Query("out_id") String outId);



    @RequestMarker
    @POST("v1/public/clients/sa/wechat-tokens")
    Call<WeChatLoginResponse> weChatLogin(@Body Map<String, Object> params);

}
