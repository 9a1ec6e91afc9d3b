/*
 * GET endpoints returning BaseHttpBean<PagerResource>. getModuleDetail's leading slash makes
 * Retrofit resolve it from the host root, dropping any base URL path; the two fixed pages resolve
 * relative to the base URL.
 */
package com.torderio.xiaofu.http;

import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.resources.PagerResource;

import retrofit2.Call;

public interface PagerService {
    @retrofit2.http.GET("/v1/page/tag/{pageTag}/{moduleTag}")
    Call<BaseHttpBean<PagerResource>> getModuleDetail(@retrofit2.http.Path("pageTag") String pageTag, @retrofit2.http.Path("moduleTag") String moduleTag, @retrofit2.http.Query("appName") String appName);

    @retrofit2.http.GET("v1/page/tag/phoneAnalyzerShare4/WhatsApp")
    Call<BaseHttpBean<PagerResource>> getRemoteData();

    @retrofit2.http.GET("v1/page/tag/phoneAnalyzerShare4/Wechat")
    Call<BaseHttpBean<PagerResource>> getRemoteCNData();
}
