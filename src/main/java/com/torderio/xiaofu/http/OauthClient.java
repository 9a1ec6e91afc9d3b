/*
 * Builds OAuth token-refresh and user-info calls against the OAuth base URL from HttpConfig.
 * getInstance keeps one shared object but rebuilds its Retrofit and service on every call, so a
 * changed network config applies the next time it is fetched. Both methods only return a Call;
 * sending it is up to the caller.
 */
package com.torderio.xiaofu.http;

import app.account.HttpConfig;

import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.SFRefreshTokenResponseBean;
import com.torderio.xiaofu.bean.SFUserInfo;

import retrofit2.Call;
import retrofit2.Retrofit;

public class OauthClient extends BaseApiClient {
    public static final String TOKEN_PATH = "services/oauth2/token";

    public static final String USERINFO_PATH = "services/oauth2/userinfo";

    private OauthService api;

    private static OauthClient instance = null;

    private OauthClient() {

    }

    public static OauthClient getInstance() {
        if (instance == null) {
            instance = new OauthClient();
        }

        String baseUrl = HttpConfig.Companion.getNetworkConfig().getOauthUrl();
        Retrofit retrofit = createRetrofitBuilder().baseUrl(baseUrl).build();
        instance.api = retrofit.create(OauthService.class);

        return instance;
    }

    /**
     * Sends the access token stored in LoginBean as a query parameter, with format json.
     */
    public Call<SFUserInfo> fetchUserInfo() {
        String token = LoginBean.get().access_token;
        return this.api.getUserInfo(token, "json");
    }

    /**
     * Builds a form-encoded refresh_token grant with the configured client id and the given token;
     * the device id travels as a query parameter.
     */
    public Call<SFRefreshTokenResponseBean> refreshToken(String refreshToken, String deviceId) {
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        builder.add("grant_type", "refresh_token");
        builder.add("client_id", HttpConfig.Companion.getNetworkConfig().getClientId());
        builder.add("refresh_token", refreshToken);
        builder.add("format", "json");

        okhttp3.FormBody requestBodyParams = builder.build();

        return this.api.postRefreshToken(requestBodyParams, deviceId);
    }
}
