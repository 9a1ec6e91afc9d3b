package com.torderio.xiaofu.http;

import E3.a;
import E3.f_2;
import E3.o_2;
import E3.p_2;
import E3.t_2;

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

    @RequestMarker
    @f_2("authcode_access_token")
    Call<LoginBeanLa> postLoginLa(@t_2("code") String code, @t_2("scope") String scope);

    @RequestMarker
    @o_2("Token")
    Call<LoginBean> postLogin(@a Map<String, Object> params);

    @o_2("Token")
    Call<RefreshTokenBean> postRefreshToken(@a Map<String, String> params);

    @p_2("v1/public/clients/sa/tokens")
    Call<BaseHttpBeanOauth<RefreshTokenBean>> postRefreshTokenCN(@a Map<String, String> params);

    @f_2("refresh_token")
    Call<LoginBeanLa> postRefreshTokenLa(@t_2("refresh_token") String refreshToken);

    @RequestMarker
    @p_2("v1/public/clients/sa/tokens")
    Call<BaseHttpBeanOauth<AuthTokenBean>> reLoginCall(@a Map<String, Object> params);

    @RequestMarker
    @o_2("v1/public/clients/sa/sms/phone-login-messages")
    Call<BaseHttpBeanOauth<smsResponse>> smsCode(@a Map<String, Object> params);

    @RequestMarker
    @o_2("v1/public/clients/sa/tokens")
    Call<BaseHttpBeanOauth<LoginBean>> postLoginCN(@a Map<String, Object> params);


    @RequestMarker
    @o_2("v1/public/clients/sa/chuanglan/login")
    Call<BaseHttpBeanOauth<OneKeyLoginResponse>> postOneKeyLogin(@a okhttp3.RequestBody params, @t_2("out_id") String outId);



    @RequestMarker
    @o_2("v1/public/clients/sa/wechat-tokens")
    Call<WeChatLoginResponse> weChatLogin(@a Map<String, Object> params);

}
