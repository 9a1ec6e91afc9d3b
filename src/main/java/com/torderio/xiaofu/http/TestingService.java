/*
 * Wraps XiaofuApiService calls for tests: creating test records, uploading images and results,
 * saving products, and reading results, records, score visibility and invitation data. getInstance
 * builds the client from the API root URL on every call. Each wrapper forwards its arguments,
 * adding the stored access token, a fixed locale or the device UUID where the endpoint takes them,
 * and returns an unsent Call.
 */
package com.torderio.xiaofu.http;

import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.DimesionIdList;
import com.torderio.xiaofu.bean.HostesList;
import com.torderio.xiaofu.bean.InviteFlow;
import com.torderio.xiaofu.bean.InvitionCountBean;
import com.torderio.xiaofu.bean.LevelRangesBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.ManualUpdateBean;
import com.torderio.xiaofu.bean.RecordsTotals;
import com.torderio.xiaofu.bean.ScoreHiddenBean;
import com.torderio.xiaofu.bean.SetScoreHiddenResBean;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestRecordBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.TestingIdBean;
import com.torderio.xiaofu.bean.TestingTypeBean;
import com.torderio.xiaofu.bean.WomanMasterBean;
import com.torderio.xiaofu.util.AppUtil;

import app.account.HttpConfig;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;

import java.util.List;

public class TestingService extends BaseApiClient {

    private static TestingService instance;
    /**
     * Set only in getInstance, from the URL read on its latest call.
     */
    private XiaofuApiService api;

    private TestingService() {
    }


    public static TestingService getInstance() {
        if (instance == null) {
            instance = new TestingService();
        }
        // This service uses the API root URL, not the content or devices URL used by the sibling
        // services.
        String url = HttpConfig.Companion.getNetworkConfig().getApiRootUrl();

        Retrofit retrofit = createRetrofitBuilder()
                .baseUrl(url)
                .build();
        instance.api = retrofit.create(XiaofuApiService.class);
        return instance;
    }

    /**
     * 上传4.0v区分图
     */
    Call<BaseHttpBean<TestingIdBean>> putDistinguishV4(RequestBody body) {
        // Returns a TestingIdBean wrapper, while the other upload and save calls return an untyped
        // BaseHttpBean.
        return api.putDistinguishV4(body);
    }


    /**
     * 上传4.0 脸部detail
     */
    Call<BaseHttpBean> putHetResults(RequestBody body) {
        return api.putHetResults(body);
    }

    /**
     * 保存产品列表
     */
    Call<BaseHttpBean> saveProductList(RequestBody body, String testingId) {
        // The testing id comes after the body, matching saveProductListV4's parameter order.
        return api.saveProductListV4(body,
                testingId);
    }

    /**
     * 保存推荐产品
     */
    Call<BaseHttpBean> saveProductRecommend(RequestBody body, String testingId) {
        return api.saveProductRecommend( body, testingId);
    }

    Call<SetScoreHiddenResBean> setScoreHidden(String hidden) {
        // The content type, the zh_CN locale and the CN country are fixed, and getScoreHidden
        // sends the same locale pair.
        return api.setScoreHiddenStatus("application/x-www-form-urlencoded",
                LoginBean.get().access_token,
                "zh_CN", "CN", hidden);
    }

    Call<BaseHttpBean> anonymousBinding(RequestBody body) {
        return api.anonymousBinding(body);
    }

    Call<BaseHttpBean> checkHostes(String userID) {
        // The user id is passed before the access token.
        return api.checkHostes(userID, LoginBean.get().access_token);
    }

    Call<BaseHttpBean<TestRecordBean>> createAnonymousPregeNo(String type, String testType,
                                                             int gender, int age) {

        // Anonymous records send the app version code as text, the UUID from getOrCreateUuid(), gender and age.
        // createPregeNo() sends a customer id instead.
        return api.createAnonymousPregeNo(type,
                String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()), testType,
                AppUtil.getOrCreateUuid(BaseApplication.getInstance()), gender, age);
    }

    Call<BaseHttpBean<TestRecordBean>> createPregeNo(String type, String customerId, String testType) {
        // Unlike createAnonymousPregeNo, this sends no version code, gender or age; a customer id
        // is sent in their place.
        return api.createPregeNo(type, customerId, testType,
                AppUtil.getOrCreateUuid(BaseApplication.getInstance()));
    }

    Call<BaseHttpBean<CustomerBean>> getCustomerDetail(String id) {
        return api.getCustomerDetailById(LoginBean.get().access_token, id);
    }
    Call<DimesionIdList> getDimensionList(int sexid) {
        // sexid goes straight to the V4 dimension list, and no token is sent.
        return api.getDimensionListV4(sexid);
    }

    Call<BaseHttpBean<List<LevelRangesBean>>> getLevelRanges() {
        return api.getLevelRanges();
    }

    Call<BaseHttpBean<RecordsTotals>> getRecords(String period, String keyWord) {
        return api.getRecords(period, keyWord);
    }

    Call<BaseHttpBean<TestResultBeanV4>> getResultFullFace(String testingId) {
        return api.getResultFullFace( testingId);
    }

    Call<BaseHttpBean<TestResultBeanV4>> getResultXiaoFu(String testingId) {
        return api.getResultXiaoFu( testingId);
    }

    Call<ScoreHiddenBean> getScoreHidden() {
        // Returns ScoreHiddenBean directly rather than a BaseHttpBean wrapper.
        return api.getScoreHiddenStatus(LoginBean.get().access_token, "zh_CN", "CN");
    }

    Call<BaseHttpBean<SurveyTestBean>> getSurveyBean(String testingId){
        return api.getSurveyBean(testingId);
    }

    Call<BaseHttpBean<List<TestRecordsBeanV3>>> getTestRecordsByCustomer(String id, int pageIndex, int pageSize) {
        // Takes the page index before the page size, while getTestRecords takes size first. Both
        // forward the values in the order received.
        return api.getTestRecordByCustomerId(LoginBean.get().access_token,id, pageIndex, pageSize);
    }

    Call<BaseHttpBean<List<TestRecordsBeanV3>>> getTestRecords(int pageSize, int pageNo,
                                                              String typeName,
                                                              String period,
                                                              String memo, boolean isCreateTimeDesc) {

        // isCreateTimeDesc is forwarded as a boolean, and period and memo are passed as given.
        return api.getTestRecordsV4(LoginBean.get().access_token, pageSize, pageNo, typeName, period, memo, isCreateTimeDesc);
    }

    Call<BaseHttpBean<TestingTypeBean>> getTestType(String testingId) {
        return api.getTestType(testingId);
    }

    Call<BaseHttpBean<List<HostesList>>> getHostesInvitation(String index, String size, String userID) {
        // Paging values arrive as strings and are forwarded unchanged, with no token sent.
        return api.hostesInvitaion(index,size,userID);
    }

    Call<BaseHttpBean> shareHostesContent( RequestBody body){
        return api.hostesShareContent(body);
    }

    Call<BaseHttpBean<InvitionCountBean>> getInvitationCount() {

        // Only the access token is sent.
        return api.invitationCount(LoginBean.get().access_token);
    }

    Call<BaseHttpBean<List<InviteFlow>>> getInviteFlow(String userId,String lastInviteLogId,String pageSize) {
        // The last invite log id and the page size are forwarded as strings, and no token is added
        // here.
        return api.inviteFlow(userId,lastInviteLogId,pageSize);
    }

    Call<BaseHttpBean<ManualUpdateBean>> getManualUpdate(int version) {
        // version is the caller's integer and is not read from the app here.
        return api.manualUpdate(version);
    }

    Call<BaseHttpBean<WomanMasterBean>> getMasterAtlasData(String currentUserId, String phone) {
        return api.masterAltasData(currentUserId,phone);
    }

}
