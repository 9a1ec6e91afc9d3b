/*
 * Wraps ContentApi so that screens ask for named content blocks without knowing page and module
 * tags. Each method fills in fixed tags and an app name, adds the stored access token or contact
 * id where the endpoint takes one, and returns the unsent Call for the caller to run. getInstance
 * must be called first, because it is the only place api is set, and each call to it rebuilds the
 * client from the current content URL.
 */
package com.torderio.xiaofu.http;

import com.google.gson.Gson;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.FeedbackBeanWrapper;
import com.torderio.xiaofu.bean.FeedbackResponseUploadBean;
import com.torderio.xiaofu.bean.FeedbackUploadBean_cn;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.bean.resources.TrainingGuidanceBean;

import app.account.CountryConfig;
import app.account.HttpConfig;
import app.account.LocaleProvider;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

/**
 * App 容器类请求
 */
public class ContentService extends BaseApiClient {

    /**
     * Created once and reused; only api is replaced on later getInstance calls.
     */
    private static ContentService instance;
    /**
     * Set only in getInstance; it points at the client built from the content URL read on the
     * latest call.
     */
    private ContentApi api;

    private ContentService() {
    }


    public static ContentService getInstance() {
        if (instance == null) {
            instance = new ContentService();
        }

        // The URL is read on every call, so a changed network config takes effect the next time
        // getInstance runs. Callers already holding the instance also see the new client, since
        // the same object is updated.
        String url = HttpConfig.Companion.getNetworkConfig().getContentApiUrl();
        Retrofit retrofit = createRetrofitBuilder()
            .baseUrl(url)
            .build();
        instance.api = retrofit.create(ContentApi.class);
        return instance;
    }

    /**
     * 获取AIFlow->分享页数据
     */
    Call<BaseHttpBean<PagerResource>> getAIFlowShareDetail() {
        // Each module read in this class passes sellingTools as appName. getFeedbackList is the
        // only call here that passes a different app name.
        return api.getModuleDetail("AIFlowPage", "Share", "sellingTools");
    }

    /**
     * 获取格言模板
     */
    Call<BaseHttpBean<PagerResource>> getMottoTemplate() {
        return api.getModuleDetail("remoteAnalyzerIndex", "mottoTemplate", "sellingTools");
    }

    /**
     * 获取我的消息模板
     */
    Call<BaseHttpBean<PagerResource>> getMyMessageTemplate() {
        return api.getModuleDetail("remoteAnalyzerIndex", "myMessageTemplate", "sellingTools");
    }


    /**
     * 获取线下产品模块列表
     */
    Call<BaseHttpBean<List<PagerResource>>> getOfflineProductModules() {
        // The page-module list calls take the current access token from LoginBean as the
        // Authorization value, passed as-is with no scheme prefix added here.
        return api.getPageModules(LoginBean.get().access_token, "OfflineProduct", "sellingTools");
    }

    /**
     * 获取线下产品详情
     */
    Call<BaseHttpBean<PagerResource>> getOfflineProductDetail(String category) {
        // The caller's category is used unchanged as the module tag under the OfflineProduct page.
        return api.getModuleDetail("OfflineProduct", category, "sellingTools");
    }

    /**
     * 获取海报
     */
    Call<BaseHttpBean<PagerResource>> getHotessPosterDetail(String moduleId) {
        return api.getModuleDetail("hotessPosterDetail", moduleId, "sellingTools");
    }

    /**
     * 获取问卷预览模板
     */
    Call<BaseHttpBean<PagerResource>> getQuestionnairePreview() {
        return api.getModuleDetail("questionnaireshare", "preview", "sellingTools");
    }

    /**
     * 获取产品封面
     */
    Call<BaseHttpBean<PagerResource>> getProductBanner() {
        return api.getModuleDetail("AIFlowPage", "ProductBanner", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getPhoneAnalyzerDetail(String category) {
        // category is sent unchanged as the module tag of the phoneAnalyzerShare page.
        return api.getModuleDetail("phoneAnalyzerShare", category, "sellingTools");
    }


    Call<BaseHttpBean<List<PagerResource>>> getPhoneAnalyzerModules() {
        // Sends the same request as getPhoneAnalyzerShareModules.
        return api.getPageModules(LoginBean.get().access_token, "phoneAnalyzerShare", "sellingTools");
    }


    Call<BaseHttpBean<PagerResource>> getRemoteAnalyzerDetail(String category) {
        return api.getModuleDetail("remoteAnalyzerShare", category, "sellingTools");
    }

    Call<BaseHttpBean<ArrayList<String>>> getRemoteTags() {
        return api.getRemoteTags();
    }


    Call<BaseHttpBean<PagerResource>> getSamplingDetail() {
        return api.getModuleDetail("AppIndex", "sampling", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getScoreDesc(String testType) {
        // testType goes into the path under the fixed testResult tag, and no app name is sent.
        return api.getScoreDesc(testType);
    }


    Call<BaseHttpBean<ModuleResource>> getShareModuleResource(String moduleResourceId) {
        return api.getShareModuleResourceData(moduleResourceId);
    }

    Call<BaseHttpBean<PagerResource>> getAIFlowDetail(String typeCode) {
        return api.getModuleDetail("AIFlowPage", typeCode, "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getQuestionnaireShareDetail() {
        // The module tag depends on the country setting: Wechat when CountryConfig reports China,
        // otherwise WhatsApp.
        return api.getModuleDetail("questionnaireshare", CountryConfig.Config.isChina() ? "Wechat" : "WhatsApp", "sellingTools");
    }

    Call<BaseHttpBean<TrainingGuidanceBean>> getTrainingGuidance() {

        // culture joins the language code and the upper-cased country code with an underscore. For
        // language zh and country cn it is zh_CN, and the Subsidiary header gets CN.
        String language = LocaleProvider.INSTANCE.getLanguage().languageCode();
        CountryConfig.Config config = CountryConfig.Config;
        String culture = language + "_" + config.currentCountryCode().toUpperCase();

        return api.getTrainingGuidanc(config.currentCountryCode().toUpperCase(), culture);
    }

    Call<BaseHttpBean<PagerResource>> getUnboxingVideos() {
        return api.getModuleDetail("AppIndex", "UnboxingVideos", "sellingTools");
    }

    Call<Object> postFeedbackResponse(FeedbackResponseUploadBean feedbackResponseUploadBean) {
        // Gson turns the bean's fields into a JSON string, which createJsonBody receives to build
        // the request body.
        String json = new Gson().toJson(feedbackResponseUploadBean);
        RequestBody body = createJsonBody(json);
        return api.postFeedbackResponse(LoginBean.get().access_token, body);
    }

    /**
     * Builds the body the same way as postFeedbackResponse but sends no access token.
     */
    Call<PostFeedbackResultBean_cn> postFeedback(FeedbackUploadBean_cn bean) {
        String json = new Gson().toJson(bean);
        RequestBody body = createJsonBody(json);
        return api.postFeedback_cn(body);
    }

    Call<BaseHttpBean<PagerResource>> getPhoneAnalyzerBarDetail(String barName) {
        // Same request as getPhoneAnalyzerDetail when barName equals that method's category.
        return api.getModuleDetail("phoneAnalyzerShare", barName, "sellingTools");
    }

    Call<BaseHttpBean<List<PagerResource>>> getPhoneAnalyzerShareModules() {
        return api.getPageModules(LoginBean.get().access_token, "phoneAnalyzerShare", "sellingTools");
    }

    Call<Object> deleteFeedback(String feedbackId) {
        // The feedback id goes into the path and the access token into the Authorization header.
        return api.deleteFeedback(LoginBean.get().access_token, feedbackId);
    }

    Call<BaseHttpBean<PagerResource>> getAIGuide() {
        return api.getModuleDetail("AIFlowPage", "AIGuide", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getTips() {
        return api.getModuleDetail("AIFlowPage", "Tips", "sellingTools");
    }

    Call<BaseHttpBean<List<PagerResource>>> getAIProductModules() {
        return api.getPageModules(LoginBean.get().access_token, "AIProduct", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getAIProductDetail(String tag) {
        // Uses the overload that takes contactId. The contact id is joined to an empty string to
        // turn it into text for the query.
        return api.getModuleDetail("AIProduct", tag, "" + LoginUserInfoBean.get().contact_id, "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getARIndexAll() {
        return api.getModuleDetail("ARIndex", "All", "sellingTools");
    }

    Call<BaseHttpBean<List<PagerResource>>> getARProductModules() {
        return api.getPageModules(LoginBean.get().access_token, "ARProduct", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getARProductDetail(String category) {
        return api.getModuleDetail("ARProduct", category, "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getARLooks() {
        return api.getModuleDetail("ARIndex", "Looks", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getARHot() {
        return api.getModuleDetail("ARIndex", "Hot", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getAddImageTemplate() {
        return api.getModuleDetail("remoteAnalyzerIndex", "addImageTemplate", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getAIPoster() {
        return api.getModuleDetail("Invite", "AIPoster", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getTestResultVideo() {
        return api.getModuleDetail("testResult", "Video", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getARPoster() {
        return api.getModuleDetail("Invite", "ARPoster", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getOfflineOrderTips() {
        return api.getModuleDetail("OfflineOrderScan", "Tips", "sellingTools");
    }

    Call<FeedbackBean> getFeedbackDetail(String feedbackId) {
        return api.getFeedbackDetail(LoginBean.get().access_token, feedbackId);
    }

    Call<FeedbackBeanWrapper> getFeedbackList(String ibcId, String status) {
        // The feedback list is requested with skinanalyzer as the app name, and status is passed
        // through unchanged.
        return api.getFeedbackList(LoginBean.get().access_token, ibcId, status, "skinanalyzer");
    }

    Call<BaseHttpBean<PagerResource>> getBenchmarkTips() {
        return api.getModuleDetail("benchmark", "tips", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getUnableToConnect() {
        return api.getModuleDetail("AIFlowPage", "UnableToConnect", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getLegalDetail() {
        return api.getModuleDetail("AIFlowPage", "Legal", "sellingTools");
    }

    Call<BaseHttpBean<PagerResource>> getIndexBanner() {
        return api.getModuleDetail("AppIndex", "IndexBanner30", "sellingTools");
    }
}
