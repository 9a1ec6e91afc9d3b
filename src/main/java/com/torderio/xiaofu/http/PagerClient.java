/*
 * Fetches page resources from the content API base URL in HttpConfig, rebuilding the Retrofit
 * service on one shared object at each getInstance call. fetchModuleDetail asks for a fixed page
 * tag with the caller's module tag, and fetchRemoteData picks one of two fixed share pages from
 * CountryConfig.Config.isChina().
 */
package com.torderio.xiaofu.http;

import app.account.CountryConfig;
import app.account.HttpConfig;

import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.resources.PagerResource;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PagerClient extends BaseApiClient {
    private PagerService api;

    private static PagerClient instance = null;

    private PagerClient() {

    }

    public static PagerClient getInstance() {
        if (instance == null) {
            instance = new PagerClient();
        }

        String moduleBaseUrl = HttpConfig.Companion.getNetworkConfig().getContentApiUrl();
        Retrofit retrofit = createRetrofitBuilder().baseUrl(moduleBaseUrl).build();
        instance.api = retrofit.create(PagerService.class);

        return instance;
    }

    Call<BaseHttpBean<PagerResource>> fetchModuleDetail(String moduleTag) {
        return this.api.getModuleDetail("hotessPosterDetail", moduleTag, "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> fetchRemoteData() {
        return CountryConfig.Config.isChina() ? this.api.getRemoteCNData() : this.api.getRemoteData();
    }
}
