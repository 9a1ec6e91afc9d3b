/*
 * Declares the Retrofit endpoints for page content modules, feedback cases and a few v4 test and
 * survey reads, and each method returns an unsent Call. Most content reads share one templated
 * path keyed by a page tag and a module tag, which the service wrappers fill in. Paths that start
 * with a slash resolve from the host root. The rest append to the base URL's own path.
 */
package com.torderio.xiaofu.http;

import annotation.RequestMarker;

import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.FeedbackBeanWrapper;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.bean.RecordsTotals;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.bean.resources.TrainingGuidanceBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

public interface ContentApi {



    /**
     * Both overloads hit the same path. This one sends only appName, so no contactId query is
     * added.
     */
    @GET("/v1/page/tag/{pageTag}/{moduleTag}")
    Call<BaseHttpBean<PagerResource>> getModuleDetail(@Path("pageTag") String pageTag, @Path("moduleTag") String moduleTag,
                                                     @Query("appName") String appName);

    /**
     * Adds contactId as a query parameter. Retrofit leaves a query out when its value is null.
     */
    @GET("/v1/page/tag/{pageTag}/{moduleTag}")
    Call<BaseHttpBean<PagerResource>> getModuleDetail(@Path("pageTag") String pageTag, @Path("moduleTag") String moduleTag,
                                                     @Query("contactId") String contactId,
                                                     @Query("appName") String appName);


    /**
     * Unlike the single-module reads, this sends the caller's token in the Authorization header
     * and parses the reply as a list of modules for the page.
     */
    @GET("/v1/page/{pageTag}/modules")
    Call<BaseHttpBean<List<PagerResource>>> getPageModules(@Header("Authorization") String token, @Path("pageTag") String pageTag,
                                                          @Query("appName") String appName);

    /**
     * Tag and module are fixed in the path and there are no parameters. The path is relative, so
     * it appends to the base URL's path.
     */
    @GET("v1/page/tag/phoneAnalyzerShare4/items")
    Call<BaseHttpBean<PagerResource>> getRemoteData();

    @GET("v1/page/share/tags")
    Call<BaseHttpBean<ArrayList<String>>> getRemoteTags();

    @GET("v1/page/tag/testResult/{testType}")
    Call<BaseHttpBean<PagerResource>> getScoreDesc(@Path("testType") String testType);

    @GET("v1/page/module/resource/{moduleResourceId}")
    Call<BaseHttpBean<ModuleResource>> getShareModuleResourceData(@Path("moduleResourceId") String moduleResourceId);

    @GET("v1/page/tag/questionnaireshare/items")
    Call<BaseHttpBean<PagerResource>> getSurveyList();

    /**
     * Same tag path shape as getModuleDetail, but subsidiary and culture go in headers and the
     * reply parses as TrainingGuidanceBean.
     */
    @GET("v1/page/tag/GUIDE/OnePage")
    Call<BaseHttpBean<TrainingGuidanceBean>> getTrainingGuidanc(@Header("Subsidiary") String subsidiary, @Header("Culture") String culture);

    /**
     * The fixed headers declare JSON for both the body and the reply. The reply is typed only as
     * Object.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/feedback/case/detail")
    Call<Object> postFeedbackResponse(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Sends no Authorization header, unlike the other feedback calls here.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/feedback/case")
    Call<PostFeedbackResultBean_cn> postFeedback_cn(@Body RequestBody body);

    @DELETE("v1/feedback/case/{feedbackId}")
    @RequestMarker
    Call<Object> deleteFeedback(@Header("Authorization") String token, @Path("feedbackId") String feedbackId);

    @GET("v1/feedback/case/detail/{feedbackId}")
    Call<FeedbackBean> getFeedbackDetail(@Header("Authorization") String token, @Path("feedbackId") String feedbackId);

    /**
     * Feedback replies are not wrapped in BaseHttpBean; the case list comes back as
     * FeedbackBeanWrapper.
     */
    @GET("v1/feedback/case/{ibcNumber}")
    Call<FeedbackBeanWrapper> getFeedbackList(@Header("Authorization") String token, @Path("ibcNumber") String ibcNumber,
                                             @Query("status") String status,
                                             @Query("appName") String appName);

    /**
     * The report id is fixed in the path, so no testing id is sent.
     */
    @GET("v4/het_app/reports/44")
    Call<BaseHttpBean<TestResultBeanV4>> getResultFullFace();

    @GET("v4/testings/getTotal")
    Call<BaseHttpBean<RecordsTotals>> getRecords(@Query("period") String period, @Query("memo") String memo);

    @GET("v4/survey/results/{testingId}")
    Call<BaseHttpBean<SurveyTestBean>> getSurveyBean(@Path("testingId") String testingID);
}
