/*
 * OAuth endpoints, both POST: user info takes the access token and format as query parameters, and
 * token refresh sends a form body with device_id in the query.
 */
package com.torderio.xiaofu.http;

import com.torderio.xiaofu.bean.SFRefreshTokenResponseBean;
import com.torderio.xiaofu.bean.SFUserInfo;

import okhttp3.RequestBody;
import retrofit2.Call;

public interface OauthService {
    @retrofit2.http.POST(OauthClient.USERINFO_PATH)
    Call<SFUserInfo> getUserInfo(@retrofit2.http.Query("access_token") String token, @retrofit2.http.Query("format") String format);

    @retrofit2.http.POST(OauthClient.TOKEN_PATH)
    Call<SFRefreshTokenResponseBean> postRefreshToken(@retrofit2.http.Body RequestBody requestBodyParams, @retrofit2.http.Query("device_id") String deviceId);
}
