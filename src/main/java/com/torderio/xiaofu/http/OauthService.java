package com.torderio.xiaofu.http;

import com.torderio.xiaofu.bean.SFRefreshTokenResponseBean;
import com.torderio.xiaofu.bean.SFUserInfo;

import okhttp3.RequestBody;
import retrofit2.Call;

public interface OauthService {
    /**
     * Both paths come from OauthClient's constants, so changing those moves these endpoints.
     */
    @E3.o_2(OauthClient.USERINFO_PATH)
    Call<SFUserInfo> getUserInfo(@E3.t_2("access_token") String token, @E3.t_2("format") String format);

    @E3.o_2(OauthClient.TOKEN_PATH)
    Call<SFRefreshTokenResponseBean> postRefreshToken(@E3.a RequestBody requestBodyParams, @E3.t_2("device_id") String deviceId);
}
