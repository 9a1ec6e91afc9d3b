/*
 * Wraps the main API service behind one lazily created client whose methods only build Retrofit
 * Calls and leave executing them to the caller. getInstance reads the root URL from the network
 * config on every call and replaces the static service, so every later wrapper targets that URL.
 * The constructor is private, so an instance can only come from getInstance, which sets the
 * service before returning it. Some wrappers read the login token from LoginBean when the Call is
 * built, others take an authorization string from the caller, and a few build JSON bodies with
 * Gson from maps or beans.
 */
package com.torderio.xiaofu.http;

import android.os.Build;

import app.account.HttpConfig;

import com.google.gson.Gson;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3;
import com.torderio.xiaofu.bean.AppUpdateHistoryBean;
import com.torderio.xiaofu.bean.AuthorzationBean;
import com.torderio.xiaofu.bean.AuthorzationFileKeyBean;
import com.torderio.xiaofu.bean.AuthorzationLocalBean;
import com.torderio.xiaofu.bean.BannerBean;
import com.torderio.xiaofu.bean.BatchCreateCustomerRequest;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;
import com.torderio.xiaofu.bean.DeviceInfo;
import com.torderio.xiaofu.bean.DeviceOfflineData;
import com.torderio.xiaofu.bean.DeviceResultBean;
import com.torderio.xiaofu.bean.DimesionIdList;
import com.torderio.xiaofu.bean.EncryptBCCode;
import com.torderio.xiaofu.bean.FaceHetTestResultBean;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.FeedbackTypeBeanWrapper;
import com.torderio.xiaofu.bean.FeedbackUploadBean_ap;
import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_ap;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.bean.PromotionsBean;
import com.torderio.xiaofu.bean.QuickOrderResultBean;
import com.torderio.xiaofu.bean.RegisterPushDeviceBean_2;
import com.torderio.xiaofu.bean.RegisterPushDevice_2_ResultBean;
import com.torderio.xiaofu.bean.SearchProductBean;
import com.torderio.xiaofu.bean.SendInvitationBean;
import com.torderio.xiaofu.bean.SkincareSuggestBean;
import com.torderio.xiaofu.bean.SplashTips;
import com.torderio.xiaofu.bean.TestRecordsBean;
import com.torderio.xiaofu.bean.TestTrackerBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;

@SuppressWarnings({"WeakerAccess", "unused"})
public class XiaofuApiClient extends BaseApiClient {

    // Created on the first getInstance and reused afterwards; the constructor does no setup,
    // because all request state lives in the static service.
    private static XiaofuApiClient instance;
    // Shared by every caller and overwritten by each getInstance; Calls already built keep the
    // Retrofit instance and base URL they were made from.
    private static XiaofuApiService service;

    private XiaofuApiClient() {

    }

    public static XiaofuApiClient getInstance() {
        if (instance == null) {
            instance = new XiaofuApiClient();
        }

        // Read each time rather than cached, so a root URL changed in the network config takes
        // effect on the next getInstance, at the cost of a new Retrofit per call.
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getApiRootUrl();

        Retrofit retrofit = BaseApiClient.createRetrofitBuilder()
                .baseUrl(baseUrl)
                .build();

        service = retrofit.create(XiaofuApiService.class);

        return instance;
    }

    /** The service built by the latest getInstance call, for endpoints without a wrapper here. */
    static XiaofuApiService getService() {
        // Called only for its side effect of rebuilding the static service against the current
        // root URL; the returned instance is discarded.
        getInstance();
        return service;
    }

    Call<BaseHttpBean<SendInvitationBean>> fetchInvitation(int is_the) {

        // The token is read from LoginBean when the Call is built, not when it runs, so a Call
        // held across a re-login still sends the old token; is_the is forwarded unchanged.
        return service.getInvitation(LoginBean.get().access_token, is_the);
    }

    Call<LoginUserInfoBean> fetchLoginUserInfo() {
        return service.getLoginUserInfo();
    }

    public Call<SplashTips> fetchSplashTips() {
        // Sends fixed platform strings plus the OS version and never reads LoginBean, so it can be
        // built while no login bean is present.
        return service.getOffLineInfo("sa", "Android", AppUtil.getOsVersion());
    }

    Call<BaseHttpBean<AddProductRecommendBean[]>> fetchProductList(String authorization) {
        // The authorization string comes from the caller and is forwarded as given; the same holds
        // for every wrapper here that takes an authorization parameter.
        return service.getProductList(authorization);
    }

    Call<BaseHttpBean<PromotionsBean>> fetchPromotions(String authorization) {
        return service.getPromotions(authorization);
    }

    Call<BaseHttpBean<CompareImageBean[]>> fetchSampleImageList(String authorization, String tag) {
        return service.getSampleImageList(authorization, tag);
    }

    Call<BaseHttpBean<CompareImageBean[]>> fetchSampleImageListBlue(String authorization) {
        return service.getSampleImageListBlue(authorization);
    }

    Call<BaseHttpBean<List<SkincareSuggestBean>>> fetchSkincareSuggestList(String authorization, String distinguish_id) {
        return service.getSkincareSuggestListV1(authorization, distinguish_id);
    }

    Call<BaseHttpBean<TestRecordsBean[]>> fetchTestRecords(int page, int size, int order, int status) {

        // The four ints go to the service in the order they arrive, after the token; nothing
        // checks their ranges, so a zero or negative page reaches the server unchanged.
        return service.getTestRecords(LoginBean.get().access_token, page, size, order, status);
    }

    // No token is attached; only the version code is sent.
    Call<BaseHttpBean> fetchVersionInfo(int version_code) {
        return service.getVersionInfo(version_code);
    }

    Call<BaseHttpBean<CustomerBean>> createCustomer(Map<String, Object> map) {
        // The map passes through unchecked, so the caller owns its keys and value types;
        // updateCustomer forwards its map the same way.
        return service.postCreateCustomer(LoginBean.get().access_token, map);
    }

    Call<BaseHttpBean> createCustomerList(BatchCreateCustomerRequest request) {
        // Serialisation is left to BaseApiClient.toJsonBody, whereas submitFeedback,
        // submitTestTracker and the two push-device methods serialise with a new Gson here and
        // wrap the string with createJsonBody.
        return service.postCreateCustomerList(LoginBean.get().access_token, BaseApiClient.toJsonBody(request));
    }

    Call<BaseHttpBean<AuthorzationBean>> requestDistinguishS3Auth(String authorization, ArrayList<AuthorzationLocalBean> authorzationLocalBeans, String distinguishId) {

        // The bean list and distinguishId go to the service unchanged; the V2 variant below sends
        // the id without any bean list.
        return service.postDistinguishS3Auth(authorization, authorzationLocalBeans, distinguishId);
    }

    Call<BaseHttpBean<AuthorzationBean>> requestDistinguishS3AuthV2(String authorization, String distinguishId) {

        return service.postDistinguishS3AuthV2(authorization, distinguishId);
    }

    Call<BaseHttpBean<AuthorzationBean>> requestFeedbackS3Auth(ArrayList<AuthorzationLocalBean> authorzationLocalBeans) {

        // Same request shape as the distinguish variant above, except that the token comes from
        // LoginBean instead of the caller.
        return service.postFeedBackS3Auth(LoginBean.get().access_token, authorzationLocalBeans);
    }

    Call<PostFeedbackResultBean_ap> submitFeedback(FeedbackUploadBean_ap feedbackUploadBeanAp) {

        // A Gson with default settings names the JSON keys after the bean's Java fields unless the
        // bean annotates them otherwise.
        String json = new Gson().toJson(feedbackUploadBeanAp);

        RequestBody body = BaseApiClient.createJsonBody(json);

        return service.postFeedback(LoginBean.get().access_token, body);
    }

    Call<Object> reportFrameworkUpgradeLog(int upgradeType, DeviceInfo deviceInfo) {
        // Every value is stored as a String, so numeric versions and status go out as JSON
        // strings; for example, a numeric status of 3 is sent as "3".
        Map<String, String> info = new HashMap<>();

        // 手机设备唯一标识
        info.put("phone_device_id", AppUtil.getDeviceId(BaseApplication.getInstance()));
        // 系统(android or ios)
        info.put("phone_os", "android");
        // 系统版本号
        info.put("phone_os_version", Build.VERSION.RELEASE);
        // 手机型号
        info.put("phone_device_model", Build.MODEL);
        // app版本号
        info.put("app_version", com.blankj.utilcode.util.AppUtils.getAppVersionName());

        // 相具设备 ID
        info.put("device_id", deviceInfo.getDevice_id());
        info.put("device_name", deviceInfo.getDevice_name());
        info.put("old_kernel_version", String.valueOf(deviceInfo.getOld_kernel_version()));
        info.put("status", String.valueOf(deviceInfo.getStatus()));

        // Any upgradeType other than 1 or 2, for example 0 or 3, falls through the switch, and the
        // log is sent with neither version field and no error.
        switch (upgradeType) {
            case 1:
                // 内核版本号，upgradeType=1 时需要
                info.put("kernel_version", String.valueOf(deviceInfo.getKernel_version()));
                break;
            case 2:
                // 蓝牙版本号，upgradeType=2 时需要
                info.put("blue_version", String.valueOf(deviceInfo.getBlue_version()));
                break;
        }

        info.put("version_url", deviceInfo.getVersionUrl());


        // HashMap keeps no key order, so the key order of the resulting JSON object is
        // unspecified.
        String json = new Gson().toJson(info);

        RequestBody body = BaseApiClient.createJsonBody(json);

        return service.postFrameworkUpgradeLog(LoginBean.get().access_token, body);
    }

    Call<BaseHttpBean<ResponseBody>> submitProductsV2(ArrayList<UploadProductBean> uploadProductBeans, String distinguishid) {

        return service.postProductsV2(LoginBean.get().access_token, uploadProductBeans, distinguishid);
    }

    Call<BaseHttpBean<QuickOrderResultBean>> submitQuickOrder(ArrayList<UploadProductBean> uploadProductBeans, String distinguishId) {

        return service.postQuickOrder(LoginBean.get().access_token, uploadProductBeans, distinguishId);
    }

    Call<BaseHttpBean<AuthorzationFileKeyBean>> requestS3Auth(AuthorzationLocalBean authorzationLocalBean) {
        // Copies the five upload descriptors into a map under fixed key names, so renaming a bean
        // field does not change what is sent, but any new field has to be added here by hand.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("contentHash", authorzationLocalBean.contentHash);
        hashMap.put("contentLength", authorzationLocalBean.contentLength);
        hashMap.put("contentType", authorzationLocalBean.contentType);
        hashMap.put("objectKey", authorzationLocalBean.objectKey);
        hashMap.put("objectName", authorzationLocalBean.objectName);
        return service.postS3Auth(LoginBean.get().access_token, hashMap);
    }

    Call<BaseHttpBean> submitShowConfig(RequestBody requestBody, String useHisId) {

        // Neither a token nor a Gson step: the prebuilt body and useHisId pass straight through.
        return service.postShowConfig(requestBody, useHisId);
    }

    Call<BaseHttpBean> submitTestTracker(List<TestTrackerBean> trackerBeanList) {
        // The whole list becomes one JSON array; an empty list is sent as [] instead of the
        // request being skipped.
        String json = new Gson().toJson(trackerBeanList);

        RequestBody body = BaseApiClient.createJsonBody(json);

        return service.postTestTracker(LoginBean.get().access_token, body);
    }

    Call<BaseHttpBean<String>> updateAnalyticalResultComment(String distinguishid, int type, String tag, String comment, String soundurl, String objectkey, long soundtime) {

        // Seven values follow the token by position, so swapping two String arguments at a call
        // site would not be caught by the compiler.
        return service.putAnalyticalResultComment(LoginBean.get().access_token, distinguishid, type, tag, comment, soundurl, objectkey, soundtime);
    }

    Call<BaseHttpBean<String>> updateDistinguishV3(RequestBody body) {

        return service.putDistinguishV3(body);
    }

    Call<BaseHttpBean<String>> updateFeedback(String feedback_id, String remark) {
        return service.putFeedBack(LoginBean.get().access_token, feedback_id, remark);
    }

    Call<BaseHttpBean<CustomerBean>> updateCustomer(Map<String, Object> map) {
        return service.putModifyCustomer(LoginBean.get().access_token, map);
    }

    Call<BaseHttpBean<ProductRecommendBean[]>> updateProductRecommendList(String authorization, String distinguish_id) {
        return service.putProductRecommendListV1(authorization, distinguish_id);
    }

    Call<ResponseBody> updateResultShareConfig(String authorization, String distinguish_id, int share_comment, int share_product) {

        return service.putResultShareConfig(authorization, distinguish_id, share_comment, share_product);
    }

    Call<ResponseBody> updateResultShareConfigV2(String authorization, String distinguish_id, int share_comment, int share_product, int share_report) {

        // Always passes the literal AES256 as the argument after authorization; the rest keep the
        // V1 order, with share_report appended.
        return service.putResultShareConfigV2(authorization, "AES256", distinguish_id, share_comment, share_product, share_report);
    }

    Call<ResponseBody> updateShare(String authorization, long id) {
        return service.putShare(authorization, id);
    }

    Call<RegisterPushDevice_2_ResultBean> registerPushDevice(String deviceId) {
        // The app, device and OS sections are built fresh on each call, so screen size, model and
        // versions reflect the device at the moment the Call is built.
        RegisterPushDeviceBean_2 registerPushDeviceBean_2 = new RegisterPushDeviceBean_2();

        RegisterPushDeviceBean_2.AppBean appBean = new RegisterPushDeviceBean_2.AppBean();
        appBean.setAppName("SA");
        appBean.setAppVersion(AppUtil.getAppVersion());

        registerPushDeviceBean_2.setApp(appBean);

        RegisterPushDeviceBean_2.DevBean devBean = new RegisterPushDeviceBean_2.DevBean();
        devBean.setAdvertisingIdentifier("");
        devBean.setIosbundleId("com.example.cn.xiaofu");
        devBean.setManufacturer(AppUtil.getManufacturer());
        devBean.setModel(AppUtil.getModel());
        devBean.setName(AppUtil.getDeviceName());
        devBean.setResHeight(ScreenSizeUtils.getScreenHeight());
        devBean.setResWidth(ScreenSizeUtils.getScreenWidth());

        // The given id goes inside the device section of the payload; updatePushDeviceInfo instead
        // leaves that field empty and passes the id as a separate argument.
        devBean.setDeviceId(deviceId);

        registerPushDeviceBean_2.setDev(devBean);

        RegisterPushDeviceBean_2.OsBean osBean = new RegisterPushDeviceBean_2.OsBean();
        osBean.setOsName("android");
        osBean.setOsVersion(AppUtil.getOsVersion());
        registerPushDeviceBean_2.setOs(osBean);

        String json = new Gson().toJson(registerPushDeviceBean_2);

        RequestBody body = BaseApiClient.createJsonBody(json);

        return service.registerPushDevice_2(LoginBean.get().access_token, body);
    }

    Call<BaseHttpBean<Integer>> bindCustomer(String useHisId, String customerId) {
        return service.bindCustomer(useHisId, customerId);
    }

    Call<BaseHttpBean> saveProductList(RequestBody requestBody, String useHisId) {
        return service.saveProductList(requestBody, useHisId);
    }

    Call<BaseHttpBean<Boolean>> deleteCustomer(String authorization, String userid) {
        return service.deleteCustomer(authorization, userid);
    }

    Call<BaseHttpBean<List<SearchProductBean>>> searchProduct(RequestBody body) {
        return service.searchProduct(body);
    }


    Call<BaseHttpBean<Boolean>> deleteTestRecord(String authorization, String distinguish_id) {
        return service.deleteTestRecord(authorization, distinguish_id);
    }

    Call<BaseHttpBean<String>> sendInvitation(RequestBody requestBody) {
        return service.sendInvitation(requestBody);
    }

    Call<BaseHttpBean<String>> deleteTestRecordV2(String distinguish_id) {
        return service.deleteTestRecordV2(distinguish_id);
    }

    // Repeats registerPushDevice's payload assembly step for step, so a change to the payload
    // fields has to be made in both methods to keep them alike.
    Call<RegisterPushDevice_2_ResultBean> updatePushDeviceInfo(String deviceId) {
        RegisterPushDeviceBean_2 registerPushDeviceBean_2 = new RegisterPushDeviceBean_2();

        RegisterPushDeviceBean_2.AppBean appBean = new RegisterPushDeviceBean_2.AppBean();
        appBean.setAppName("SA");
        appBean.setAppVersion(AppUtil.getAppVersion());

        registerPushDeviceBean_2.setApp(appBean);

        RegisterPushDeviceBean_2.DevBean devBean = new RegisterPushDeviceBean_2.DevBean();
        devBean.setAdvertisingIdentifier("");
        devBean.setIosbundleId("com.example.cn.xiaofu");
        devBean.setManufacturer(AppUtil.getManufacturer());
        devBean.setModel(AppUtil.getModel());
        devBean.setName(AppUtil.getDeviceName());
        devBean.setResHeight(ScreenSizeUtils.getScreenHeight());
        devBean.setResWidth(ScreenSizeUtils.getScreenWidth());
        // The payload's own device id stays empty here; the deviceId parameter reaches the service
        // as its own argument in the final call.
        devBean.setDeviceId("");

        registerPushDeviceBean_2.setDev(devBean);

        RegisterPushDeviceBean_2.OsBean osBean = new RegisterPushDeviceBean_2.OsBean();
        osBean.setOsName("android");
        osBean.setOsVersion(AppUtil.getOsVersion());
        registerPushDeviceBean_2.setOs(osBean);

        String json = new Gson().toJson(registerPushDeviceBean_2);

        RequestBody body = BaseApiClient.createJsonBody(json);

        return service.updatePushDeviceInfo(LoginBean.get().access_token, deviceId,body);
    }

    Call<EncryptBCCode> encryptBcNo(String consultantNo) {
        return service.encryptBcNo(consultantNo);
    }

    Call<BaseHttpBean> updateSkincareSuggest(String authorization, String distinguish_id, RequestBody body) {
        return service.updateSkincareSuggestV1(authorization, distinguish_id, body);
    }

    Call<BaseHttpBean<AnalyticalResultBean>> getAnalyticalResultV2(String authorization, String distinguishid, boolean notShowData) {
        // notShowData is forwarded as given; the V3 method below takes the same arguments but
        // yields the V3 result bean.
        return service.getAnaliticalResultV2(authorization, distinguishid, notShowData);
    }

    Call<BaseHttpBean<AnalyticalResultBeanV3>> getAnalyticalResultV3(String authorization, String distinguishid, boolean notShowData) {
        return service.getAnaliticalResultV3(authorization, distinguishid, notShowData);
    }

    Call<BaseHttpBean<DeviceResultBean>> getAnalyticalResultDetailV2(String id, String dimensions) {
        // dimensions is one string forwarded unchanged, with the token from LoginBean placed
        // before the id.
        return service.getAnalyticalResultDetailV2(LoginBean.get().access_token, id, dimensions);
    }

    Call<BaseHttpBean<List<AppUpdateHistoryBean>>> getAppUpdateLog() {
        // The fixed string 02 is always sent as the second argument, so callers cannot choose it.
        return service.getAppUpdateLog(LoginBean.get().access_token, "02");
    }

    Call<BaseHttpBean<BannerBean[]>> getBanner() {
        return service.getBanner();
    }

    Call<BaseHttpBean<CompareImageBean[]>> getColorLevelImageList(String dimension, String complexion) {
        return service.getColorLevelImageList(dimension, complexion);
    }

    Call<BaseHttpBean<Boolean>> getConsultantStoreState(String contactId) {
        return service.getConsultantStoreState(LoginBean.get().access_token, contactId);
    }

    Call<BaseHttpBean<CustomerBean>> getCustomerInfo(String userId) {
        return service.getCustomerInfo(LoginBean.get().access_token, userId);
    }

    Call<BaseHttpBean<CustomerDetailRecordsBean[]>> getCustomerTestRecords(String userId) {
        return service.getCustomerTestRecords(LoginBean.get().access_token, userId);
    }

    Call<BaseHttpBean<List<CustomerBean>>> getCustomers(long time) {
        // The long time value is forwarded unchanged, with no unit conversion here.
        return service.getCustomers(LoginBean.get().access_token, time);
    }

    public Call<BaseHttpBean<DeviceOfflineData>> getDeviceOfflineInfo() {
        // Public like fetchSplashTips and, like it, sends fixed platform strings without reading
        // LoginBean.
        return service.getDeviceOfflineInfo("sa", "Android");
    }

    Call<DimesionIdList> getDimensionList(String useHisId) {
        return service.getDimensionList(useHisId);
    }

    Call<BaseHttpBean<FeedbackBean>> getFeedback() {
        return service.getFeedback();
    }

    Call<BaseHttpBean<FeedbackTypeBeanWrapper>> getFeedbackTypeList() {
        return service.getFeedbackTypeList_ap();
    }

    Call<BaseHttpBean<FaceHetTestResultBean>> getFullFaceDetail(String id) {
        return service.getFullFaceDetailV2(LoginBean.get().access_token, id);
    }

    Call<BaseHttpBean<FunctionConfigBean>> getFunctionConfig() {
        return service.getFunctionConfig();
    }
}
