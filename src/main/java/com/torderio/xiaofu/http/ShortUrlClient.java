/*
 * Shortens a URL through ShortUrlService against the short-URL base from HttpConfig, with
 * getInstance rebuilding the service on one shared object each call. shortenUrl serialises a
 * one-entry map keyed "url" with Gson and wraps it with BaseApiClient.createJsonBody. It returns
 * the Call unsent.
 */
package com.torderio.xiaofu.http;

import app.account.HttpConfig;

import com.google.gson.Gson;
import com.torderio.xiaofu.bean.ShortUrlBean;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;

public class ShortUrlClient extends BaseApiClient {
    private ShortUrlService api;

    private static ShortUrlClient instance = null;

    private ShortUrlClient() {

    }

    public static ShortUrlClient getInstance() {
        if (instance == null) {
            instance = new ShortUrlClient();
        }

        String shortUrlBaseUrl = HttpConfig.Companion.getNetworkConfig().getShortUrl();
        Retrofit retrofit = createRetrofitBuilder().baseUrl(shortUrlBaseUrl).build();
        instance.api = retrofit.create(ShortUrlService.class);

        return instance;
    }

    Call<ShortUrlBean> shortenUrl(String url) {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", url);
        String json = gson.toJson(map);
        RequestBody body = BaseApiClient.createJsonBody(json);

        return this.api.transformShortUrl(body);
    }

}
