/*
 * Exposes content requests through ContentApi, rebuilt on every getInstance against the API root
 * URL: records totals, the survey list and single surveys, shared module resources, remote tags,
 * remote data and full-face results. Each method forwards its arguments unchanged and returns an
 * unexecuted Call whose body type is wrapped in BaseHttpBean.
 */
package com.torderio.xiaofu.http;

import app.account.HttpConfig;

import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.RecordsTotals;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.PagerResource;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SurveyApi extends BaseApiClient {

    /**
     * The one shared instance, created on first use; its service field changes on each getInstance
     * call.
     */
    private static SurveyApi instance;

    private ContentApi service;

    private SurveyApi() {
    }

    /**
     * 获取单例实例
     */
    public static SurveyApi getInstance() {
        if (instance == null) {
            instance = new SurveyApi();
        }

        // 每次获取时都按当前配置的地址重建服务
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getApiRootUrl();
        // Built from the same API root URL as LoginApi, yet each class gets its own Retrofit
        // object.
        Retrofit retrofit = createRetrofitBuilder()
                .baseUrl(baseUrl)
                .build();
        instance.service = retrofit.create(ContentApi.class);

        return instance;
    }

    /**
     * period and memo go to ContentApi as given, with no checks; how they map into the request is
     * set there.
     */
    Call<BaseHttpBean<RecordsTotals>> getRecords(String period, String memo) {
        return service.getRecords(period, memo);
    }

    Call<BaseHttpBean<PagerResource>> getSurveyList() {
        return service.getSurveyList();
    }

    /**
     * testingId is forwarded as given to pick a single survey.
     */
    Call<BaseHttpBean<SurveyTestBean>> getSurveyBean(String testingId) {
        return service.getSurveyBean(testingId);
    }

    Call<BaseHttpBean<ModuleResource>> getShareModuleResource(String moduleResourceId) {
        return service.getShareModuleResourceData(moduleResourceId);
    }

    /**
     * The tag list arrives as an ArrayList of strings inside the BaseHttpBean wrapper.
     */
    Call<BaseHttpBean<ArrayList<String>>> getRemoteTags() {
        return service.getRemoteTags();
    }

    Call<BaseHttpBean<PagerResource>> getRemoteData() {
        return service.getRemoteData();
    }

    /**
     * Takes no arguments; any per-user selection comes from the request headers or the service
     * side.
     */
    Call<BaseHttpBean<TestResultBeanV4>> getResultFullFace() {
        return service.getResultFullFace();
    }
}
