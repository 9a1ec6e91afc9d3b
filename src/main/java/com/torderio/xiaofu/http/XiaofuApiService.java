/*
 * Declares the Retrofit endpoints the app uses to reach its backend. They cover customers, skin
 * test records, upload authorization, analysis reports, product recommendations, feedback,
 * invitations, push devices, offline sales and version checks. A Retrofit instance turns the
 * interface into an implementation, and each method only builds a Call, which sends nothing until
 * it is executed or enqueued. Most calls take the token as an Authorization header, some send it
 * as an access_token query value, and others pass none. Many replies arrive wrapped in
 * BaseHttpBean, while others come back as bare beans, ResponseBody or Object.
 */
package com.torderio.xiaofu.http;

import annotation.RequestMarker;

import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3;
import com.torderio.xiaofu.bean.AppUpdateHistoryBean;
import com.torderio.xiaofu.bean.AuthorzationBean;
import com.torderio.xiaofu.bean.AuthorzationFileKeyBean;
import com.torderio.xiaofu.bean.AuthorzationLocalBean;
import com.torderio.xiaofu.bean.BannerBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;
import com.torderio.xiaofu.bean.DeviceOfflineData;
import com.torderio.xiaofu.bean.DeviceResultBean;
import com.torderio.xiaofu.bean.DimesionIdList;
import com.torderio.xiaofu.bean.EncryptBCCode;
import com.torderio.xiaofu.bean.FaceHetTestResultBean;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.FeedbackTypeBeanWrapper;
import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.bean.HostesList;
import com.torderio.xiaofu.bean.InviteFlow;
import com.torderio.xiaofu.bean.InvitionCountBean;
import com.torderio.xiaofu.bean.LevelRangesBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.ManualUpdateBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_ap;
import com.torderio.xiaofu.bean.PrivacyCommitResponse;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.bean.PromotionsBean;
import com.torderio.xiaofu.bean.QuickOrderResultBean;
import com.torderio.xiaofu.bean.RecordsTotals;
import com.torderio.xiaofu.bean.RegisterPushDevice_2_ResultBean;
import com.torderio.xiaofu.bean.ScoreHiddenBean;
import com.torderio.xiaofu.bean.SearchProductBean;
import com.torderio.xiaofu.bean.SendInvitationBean;
import com.torderio.xiaofu.bean.SetScoreHiddenResBean;
import com.torderio.xiaofu.bean.SkincareSuggestBean;
import com.torderio.xiaofu.bean.ForWordDetialBean;
import com.torderio.xiaofu.bean.InvitationCountBean;
import com.torderio.xiaofu.bean.OfflineSaleDetailBean;
import com.torderio.xiaofu.bean.OfflineSaleUploadBean;
import com.torderio.xiaofu.bean.ProductInfoBean;
import com.torderio.xiaofu.bean.RecordInitialBean;
import com.torderio.xiaofu.bean.allapp.TorderioApp;
import com.torderio.xiaofu.bean.SplashTips;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestRecordBean;
import com.torderio.xiaofu.bean.TestRecordsBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.TestingIdBean;
import com.torderio.xiaofu.bean.TestingTypeBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.bean.WomanMasterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface XiaofuApiService {

  /**
   * 获取客户列表
   *
   * @param authorzation token
   * @param time 最近更新时间点, 当前 Unix Timestamp
   */
  @RequestMarker
  @GET("v1/users")
  Call<BaseHttpBean<List<CustomerBean>>> getCustomers(@Header("Authorization") String authorzation,
      @Query("time") long time);

  /**
   * 删除客户
   *
   * @param authorzation token
   */
  @RequestMarker
  @DELETE("v1/users/{userid}")
  Call<BaseHttpBean<Boolean>> deleteCustomer(@Header("Authorization") String authorzation,
      @Path("userid") String userId);

  /**
   * 删除检测记录
   *
   * @param authorzation token
   * @param id 检测 id
   */
  @RequestMarker
  @DELETE("v1/distinguish/{distinguish_id}")
  Call<BaseHttpBean<Boolean>> deleteTestRecord(@Header("Authorization") String authorzation,
      @Path("distinguish_id") String id);

  /**
   * 删除检测记录 - v1
   *
   * @param useHisId 检测 id
   */
  @RequestMarker
  @DELETE("/skin/v1/use_historys/{useHisId}")
  Call<BaseHttpBean<String>> deleteTestRecordV2(@Path("useHisId") String useHisId);

  /**
   * Unlike deleteCustomer, the customer id goes in the userid query parameter rather than a path
   * segment. If customerId is null, the parameter is dropped and the request reaches
   * v1/users/customer with no id.
   */
  @RequestMarker
  @GET("v1/users/customer")
  Call<BaseHttpBean<CustomerBean>> getCustomerInfo(@Header("Authorization") String authorzation,
      @Query("userid") String customerId);

  /**
   * 获取客户的检测记录
   *
   * @param authorzation token
   * @param userId 客户 id
   */
  @RequestMarker
  @GET("v1/distinguish/{userId}/history")
  Call<BaseHttpBean<CustomerDetailRecordsBean[]>> getCustomerTestRecords(
      @Header("Authorization") String authorzation,
      @Path("userId") String userId);

  /**
   * 拉取检测记录 - v1
   */
  @GET("v1/distinguish/history")
  @RequestMarker
  Call<BaseHttpBean<TestRecordsBean[]>> getTestRecords(
      @Header("Authorization") String authorzation,
      @Query("page") int page,
      @Query("size") int size,
      @Query("order") int order,
      @Query("status") int status);

  /**
   * 拉取检测记录列表 - v4
   *
   * @param pageSize 每页数量
   * @param pageNo 页码
   * @param typeName 检测项
   * @param period 周期
   * @param memo 备注
   * @param isCreateTimeDesc 是否根据创建时间进行倒序排序
   */
  @GET("/v4/testings")
  Call<BaseHttpBean<List<TestRecordsBeanV3>>> getTestRecordsV4(
      @Header("Authorization") String authorzation,
      @Query("pageSize") int pageSize,
      @Query("pageNo") int pageNo,
      @Query("typeName") String typeName,
      @Query("period") String period,
      @Query("memo") String memo,
      @Query("isCreateTimeDesc") boolean isCreateTimeDesc);

  /**
   * 通过客户 id 获取检测记录列表
   *
   * @param customerId 客户 id
   */
  @GET("/v4/testings/customer/{customerId}")
  Call<BaseHttpBean<List<TestRecordsBeanV3>>> getTestRecordByCustomerId(
      @Header("Authorization") String authorzation,
      @Path("customerId") String customerId,
      @Query("pageNo") int pageNo,
      @Query("pageSize") int pageSize);

  /**
   * 申请上传,获取 s3 url
   *
   * @param authorzation token
   */
  @RequestMarker
  @POST("v1/system/s3auth")
  @FormUrlEncoded
  Call<BaseHttpBean<AuthorzationFileKeyBean>> postS3Auth(
      @Header("Authorization") String authorzation, @FieldMap() Map<String, Object> params);

  /**
   * 创建顾客
   *
   * @param authorzation token
   */
  @RequestMarker
  @POST("v1/users")
  @FormUrlEncoded
  Call<BaseHttpBean<CustomerBean>> postCreateCustomer(@Header("Authorization") String authorzation,
      @FieldMap() Map<String, Object> params);

  /**
   * 批量创建顾客
   *
   * @param authorzation token
   */
  @RequestMarker
  @POST("v1/customers")
  Call<BaseHttpBean> postCreateCustomerList(@Header("Authorization") String authorzation,
      @Body RequestBody body);

  /**
   * 修改顾客信息
   *
   * @param authorzation token
   */
  @RequestMarker
  @PUT("v1/users")
  @FormUrlEncoded
  Call<BaseHttpBean<CustomerBean>> putModifyCustomer(@Header("Authorization") String authorzation,
      @FieldMap() Map<String, Object> params);

  /**
   * 获取产品列表
   */
  @RequestMarker
  @GET("v1/distinguish/products")
  Call<BaseHttpBean<AddProductRecommendBean[]>> getProductList(
      @Header("Authorization") String authorzation);

  /**
   * 产品的促销活动
   */
  @RequestMarker
  @GET("v1/distinguish/promotions")
  Call<BaseHttpBean<PromotionsBean>> getPromotions(
      @Header("Authorization") String authorzation);

  /**
   * 获取产品推荐列表
   *
   * @param id 检测 id
   */
  @RequestMarker
  @PUT("v1/distinguish/{distinguish_id}/productRecommendation")
  Call<BaseHttpBean<ProductRecommendBean[]>> putProductRecommendListV1(
      @Header("Authorization") String authorzation,
      @Path("distinguish_id") String id);

  /**
   * 结果分享设置
   *
   * @param id 检测 id
   * @param authorzation token
   */
  @RequestMarker
  @PUT("v1/distinguish/share/{distinguish_id}")
  @FormUrlEncoded
  Call<ResponseBody> putResultShareConfig(@Header("Authorization") String authorzation,
      @Path("distinguish_id") String id, @Field("share_comment") int shareComment,
      @Field("share_product") int shareProduct);

  /**
   * Works like putResultShareConfig, but the caller must also supply a value for the
   * x-amz-server-side-encryption header and a third share_report flag. The int flags are
   * form-encoded as decimal text, so 1 is sent as "1". The reply is returned as a raw
   * ResponseBody, so the caller has to read and close it; it is not parsed into BaseHttpBean.
   */
  @RequestMarker
  @PUT("v2/distinguish/share/{distinguish_id}")
  @FormUrlEncoded
  Call<ResponseBody> putResultShareConfigV2(@Header("Authorization") String authorzation,
      @Header("x-amz-server-side-encryption") String encryption,
      @Path("distinguish_id") String id, @Field("share_comment") int shareComment,
      @Field("share_product") int shareProduct, @Field("share_report") int shareReport);

  /**
   * 获取邀请函
   */
  @RequestMarker
  @GET("v1/system/poster/{is_the}")
  Call<BaseHttpBean<SendInvitationBean>> getInvitation(@Header("Authorization") String authorzation,
      @Path("is_the") int type);

  /**
   * 获取顾问门店状态
   *
   * @param authorzation token
   * @param contactId 顾问 id
   */
  @GET("v1/consultant/{contactId}/store")
  Call<BaseHttpBean<Boolean>> getConsultantStoreState(@Header("Authorization") String authorzation,
      @Path("contactId") String contactId);

  /**
   * 获取登录用户信息
   */
  @RequestMarker
  @GET("v1/consultant")
  Call<LoginUserInfoBean> getLoginUserInfo();

  /**
   * 申请上传图片，获取 OSS url
   *
   * @param authorzation token
   */
  @RequestMarker
  @POST("v2/distinguish/s3auth")
  Call<BaseHttpBean<AuthorzationBean>> postDistinguishS3AuthV2(
      @Header("Authorization") String authorzation,
      @Query("distinguishId") String distinguishId);

  /**
   * 申请上传图片 - v1
   *
   * @param authorzation token
   */
  @RequestMarker
  @POST("v1/distinguish/s3auth")
  Call<BaseHttpBean<AuthorzationBean>> postDistinguishS3Auth(
      @Header("Authorization") String authorzation, @Body()
      ArrayList<AuthorzationLocalBean> localBeanList,
      @Query("distinguishId") String distinguishId);

  /**
   * 申请上传图片，获取 s3 url
   *
   * @param authorzation token
   */
  @RequestMarker
  @POST("v1/feedback/files")
  Call<BaseHttpBean<AuthorzationBean>> postFeedBackS3Auth(
      @Header("Authorization") String authorzation, @Body()
      ArrayList<AuthorzationLocalBean> localBeanList);

  /**
   * 提交检测的产品列表
   *
   * @param authorzation token
   * @param id distinguishId
   */
  @RequestMarker
  @POST("v2/distinguish/{distinguish_id}/product")
  Call<BaseHttpBean<ResponseBody>> postProductsV2(
      @Header("Authorization") String authorzation, @Body()
      ArrayList<UploadProductBean> productList, @Path("distinguish_id") String id);

  /**
   * 获取分析结果细项
   *
   * @param id 检测 id
   * @param authorzation token
   */
  @RequestMarker
  @GET("v2/distinguish/{distinguish_id}")
  Call<BaseHttpBean<AnalyticalResultBean>> getAnaliticalResultV2(
      @Header("Authorization") String authorzation,
      @Path("distinguish_id") String id, @Query("notShowData") boolean is_show_data);

  /**
   * 获取 v3 版分析结果细项
   *
   * @param id 检测 id
   * @param authorzation token
   */
  @RequestMarker
  @GET("v2/distinguish/{distinguish_id}")
  Call<BaseHttpBean<AnalyticalResultBeanV3>> getAnaliticalResultV3(
      @Header("Authorization") String authorzation,
      @Path("distinguish_id") String id, @Query("notShowData") boolean is_show_data);

  /**
   * 获取分析结果细项
   *
   * @param id 检测 id
   * @param authorzation token
   */
  @GET("/skin/v2/result/{id}")
  Call<BaseHttpBean<DeviceResultBean>> getAnalyticalResultDetailV2(
      @Header("Authorization") String authorzation,
      @Path("id") String id,
      @Query("dimensions") String dimensions);

  /**
   * 全脸检测详情页面接口 - v2
   *
   * @param authorization token
   * @param id 检测 id
   */
  @GET("/skin/v2/face/detail/{id}")
  Call<BaseHttpBean<FaceHetTestResultBean>> getFullFaceDetailV2(
      @Header("Authorization") String authorization,
      @Path("id") String id);

  /**
   * 修改检测评论
   *
   * @param id 检测 id
   * @param authorzation token
   */
  @RequestMarker
  @PUT("v1/distinguish/comment")
  @FormUrlEncoded
  Call<BaseHttpBean<String>> putAnalyticalResultComment(
      @Header("Authorization") String authorzation, @Field("distinguishid") String id,
      @Field("type") int typeValue,
      @Field("tag") String tag,
      @Field("comment") String comment,
      @Field("soundurl") String audioAddress,
      @Field("objectkey") String objectKey,
      @Field("soundtime") long audioTime);

  /**
   * 修改反馈备注
   *
   * @param authorzation token
   * @param feedbackId 反馈 id
   * @param remark 备注
   */
  @RequestMarker
  @PUT("v1/feedback/{feedback_id}")
  @FormUrlEncoded
  Call<BaseHttpBean<String>> putFeedBack(@Header("Authorization") String authorzation,
      @Path("feedback_id") String feedbackId, @Field("remark") String remark);

  /**
   * 获取图片示例
   *
   * @param authorzation token
   */
  @RequestMarker
  @GET("v1/distinguish/compareimages")
  Call<BaseHttpBean<CompareImageBean[]>> getSampleImageList(
      @Header("Authorization") String authorzation, @Query("tag") String tag);

  /**
   * 获取色阶图片示例
   */
  @GET("v2/distinguish/compareimages")
  Call<BaseHttpBean<CompareImageBean[]>> getColorLevelImageList(
      @Query("dimension") String dimension, @Query("complexion") String complexion);

  /**
   * 获取图片示例
   *
   * @param authorzation token
   */
  @RequestMarker
  @GET("v1/distinguish/compareimages")
  Call<BaseHttpBean<CompareImageBean[]>> getSampleImageListBlue(
      @Header("Authorization") String authorzation);

  /**
   * 获取检测者信息
   *
   * @param authorzation token
   */
  @GET("/v4/users/{userid}")
  Call<BaseHttpBean<CustomerBean>> getCustomerDetailById(
      @Header("Authorization") String authorzation, @Path("userid") String userid);

  /**
   * 绑定注册用户与检测者
   *
   * @param xiaofuId 小肤 id
   * @param customerId 检测者 id
   */
  @POST("/skin/v2/use_history/{useHisId}/bind/{customerId}")
  Call<BaseHttpBean<Integer>> bindCustomer(@Path("useHisId") String xiaofuId,
      @Path("customerId") String customerId);

  /**
   * 提交隐私权限
   */
  @Headers("subsidiary:CN")
  @POST("v1/user/log")
  Call<PrivacyCommitResponse> commitPrivacy(@Query("access_token") String tokenCn,
      @Body RequestBody body);

  /**
   * 检车是否有版本更新
   *
   * @param versionCode 版本号
   */
  @GET("v1/system/version/{version_code}")
  Call<BaseHttpBean> getVersionInfo(@Path("version_code") int versionCode);

  /**
   * 加密顾问编号
   */
  @GET("/v1/consultants/number/encrypt/{consultantNo}")
  @RequestMarker
  Call<EncryptBCCode> encryptBcNo(@Path("consultantNo") String consultantNo);

  /**
   * 顾问 Banner
   */
  @GET("v1/system/banner")
  @RequestMarker
  Call<BaseHttpBean<BannerBean[]>> getBanner();

  /**
   * 推广 tab 配置信息, 是否显示配置菜单
   */
  @GET("v1/system/uiconfig")
  @RequestMarker
  Call<BaseHttpBean<FunctionConfigBean>> getFunctionConfig();

  /**
   * 上传跟踪数据
   */
  @POST("/v1/tracking")
  @RequestMarker
  Call<BaseHttpBean> postTestTracker(@Query("access_token") String tokenCn,
      @Body RequestBody body);

  /**
   * 获取检测标识类型
   *
   * @param id 检测 id
   */
  @GET("v4/analyzer/{testingId}/version")
  Call<BaseHttpBean<TestingTypeBean>> getTestType(@Path("testingId") String id);

  /**
   * 获取维度等级范围
   */
  @GET("v4/dimension/level_ranges")
  Call<BaseHttpBean<List<LevelRangesBean>>> getLevelRanges();

  /**
   * 获取反馈类型列表
   */
  @GET("v1/feedback/type")
  Call<FeedbackTypeBeanWrapper> getFeedbackTypeList_cn();

  /**
   * 获取反馈类型列表
   */
  @GET("v1/feedback/type")
  Call<BaseHttpBean<FeedbackTypeBeanWrapper>> getFeedbackTypeList_ap();

  /**
   * 提交版本更新日志
   */
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
  @POST("v1/system/version_update_log")
  Call<Object> postFrameworkUpgradeLog(@Header("Authorization") String auth,
      @Body RequestBody body);

  /**
   * The leading slash sends this to /v2/system/offline_config at the host root, whatever the base
   * path. There is no token, so it can run before login. The reply is parsed straight into
   * SplashTips with no BaseHttpBean envelope.
   */
  @GET("/v2/system/offline_config")
  Call<SplashTips> getOffLineInfo(@Query("appName") String appName, @Query("os") String os,
      @Query("version") String versionName);

  /**
   * Shares the root-level /v2/system prefix and the appName and os queries with getOffLineInfo but
   * omits the version query. Unlike that method, it wraps its DeviceOfflineData in BaseHttpBean.
   */
  @GET("/v2/system/device_offline")
  Call<BaseHttpBean<DeviceOfflineData>> getDeviceOfflineInfo(
      @Query("appName") String appName,
      @Query("os") String os);

  /**
   * 获取 APK 更新日志
   */
  @RequestMarker
  @GET("/v1/version/log/{platform}")
  Call<BaseHttpBean<List<AppUpdateHistoryBean>>> getAppUpdateLog(
      @Header("Authorization") String auth,
      @Path("platform") String platform);

  /**
   * 提交展示配置
   */
  @POST("/skin/v2/show_config/{useHisId}")
  Call<BaseHttpBean> postShowConfig(@Body RequestBody body, @Path("useHisId") String useHisId);

  /**
   * 记录分享
   *
   * @param auth Token
   * @param id 分析结果编号
   */
  @PUT("v1/system/share/{id}")
  @RequestMarker
  Call<ResponseBody> putShare(@Header("Authorization") String auth,
      @Path("id") long id);

  /**
   * 获取问卷结果
   */
  @GET("v4/survey/results/{testingId}")
  Call<BaseHttpBean<SurveyTestBean>> getSurveyBean(
      @Path("testingId") String useHisId);

  /**
   * 向子检测结果中导入产品
   *
   * @param body 参数
   * @param testingId 检测 id
   */
  @PUT("/v4/products/{testingId}")
  Call<BaseHttpBean> saveProductListV4(
      @Body RequestBody body, @Path("testingId") String testingId);

  /**
   * 注册推送设备
   *
   * @param auth Token
   */
  @POST("/v1/device")
  @Headers("Content-Type: application/json")
  Call<RegisterPushDevice_2_ResultBean> registerPushDevice_2(
      @Header("Authorization") String auth, @Body RequestBody body);

  /**
   * 更新推送设备信息
   *
   * @param auth Token
   * @param deviceId 设备 ID
   */
  @POST("/v1/device/{deviceId}")
  @Headers("Content-Type: application/json")
  Call<RegisterPushDevice_2_ResultBean> updatePushDeviceInfo(
      @Header("Authorization") String auth,
      @Path("deviceId") String deviceId,
      @Body RequestBody body);

  /**
   * 提交全脸检测结果
   */
  @PUT("v4/het_app/results")
  Call<BaseHttpBean> putHetResults(
      @Body RequestBody body);

  /**
   * 是否需要推荐产品
   *
   * @param testingId 检测 id
   */
  @PUT("/v4/product/recommend/switch/{testingId}")
  Call<BaseHttpBean> saveProductRecommend(
      @Body RequestBody body, @Path("testingId") String testingId);

  /**
   * 获取全脸检测报告
   *
   * @param testingId 检测 id
   */
  @GET("v4/het_app/reports/{testingId}")
  Call<BaseHttpBean<TestResultBeanV4>> getResultFullFace(@Path("testingId") String testingId);

  /**
   * 获取小肤检测报告
   *
   * @param testingId 检测 id
   */
  @GET("v4/xf/reports/{testingId}")
  Call<BaseHttpBean<TestResultBeanV4>> getResultXiaoFu(@Path("testingId") String testingId);

  /**
   * 获取领取推荐商品的 url
   *
   * @param productList 产品列表
   * @param id 检测 id
   */
  @POST("v1/share/product/{distinguishId}")
  Call<BaseHttpBean<QuickOrderResultBean>> postQuickOrder(@Header("Authorization") String auth,
      @Body()
          ArrayList<UploadProductBean> productList, @Path("distinguishId") String id);

  /**
   * 获取效果统计概览
   */
  @GET("v4/testings/getTotal")
  Call<BaseHttpBean<RecordsTotals>> getRecords(@Query("period") String period,
      @Query("memo") String memo);

  /**
   * Unlike the other skin/v2 endpoints here, this path has no leading slash, so it resolves under
   * the base URL path. The body is a prebuilt RequestBody, so the caller chooses its content and
   * media type, and the data returned is a String.
   */
  @POST("skin/v2/invitation/send")
  Call<BaseHttpBean<String>> sendInvitation(@Body RequestBody body);

  /**
   * The body is sent as-is with a fixed JSON Content-Type header. The returned TestingIdBean
   * carries the id of the stored result, which the v4 report and product endpoints take as
   * testingId.
   */
  @PUT("/v4/xf/results")
  @Headers("Content-Type: application/json")
  @RequestMarker
  Call<BaseHttpBean<TestingIdBean>> putDistinguishV4(@Body RequestBody body);

  /**
   * Uses the same JSON header as putDistinguishV4 but with a relative v3 path. Its data comes back
   * as a plain String instead of a TestingIdBean.
   */
  @PUT("v3/distinguish/distinguish")
  @Headers("Content-Type: application/json")
  @RequestMarker
  Call<BaseHttpBean<String>> putDistinguishV3(@Body RequestBody requestBody);

  /**
   * The path is keyed by use-history id and resolves from the host root. The reply is a bare
   * DimesionIdList with no BaseHttpBean wrapper.
   */
  @GET("/skin/v2/products/tags/{useHisId}")
  Call<DimesionIdList> getDimensionList(@Path("useHisId") String useHisId);

  /**
   * The int type is written into the path as decimal text, so type 2 requests /v4/products/2/tags.
   * It returns the same bare DimesionIdList shape as getDimensionList.
   */
  @GET("/v4/products/{type}/tags")
  Call<DimesionIdList> getDimensionListV4(@Path("type") int type);

  /**
   * POSTs a caller-built body keyed by use-history id. Its v4 counterpart saveProductListV4 uses
   * PUT keyed by testing id instead. The raw BaseHttpBean carries no type argument, so any data in
   * the reply stays unconverted.
   */
  @POST("/skin/v2/products/{useHisId}")
  Call<BaseHttpBean> saveProductList(@Body RequestBody body,
                                     @Path("useHisId") String useHisId);

  /**
   *获取匿名顾客的检测编号
   */
  @GET("v4/use_history/anonymous/prege")
  Call<BaseHttpBean<TestRecordBean>> createAnonymousPregeNo(@Query("type") String type,@Query("versionCode") String versionCode,
                                                            @Query("testType") String testType, @Query("mobileDeviceId") String mobileDeviceId,
                                                            @Query("gender")int gender,@Query("age")int age);

  /**
   *创建顾客检测编号
   */
  @GET("v4/use_history/prege")
  Call<BaseHttpBean<TestRecordBean>> createPregeNo(@Query("type") String type,@Query("customerId") String customerId,
                                                   @Query("testType") String testType, @Query("mobileDeviceId") String mobileDeviceId);

  /**
   * 绑定匿名用户到顾客账户
   */
  @POST("/v4/use_history/anonymous/binding")
  Call<BaseHttpBean> anonymousBinding(@Body RequestBody body);

  /**
   * 检车是否有手动版本更新
   */
  @GET("common/v1/device/manualupdate")
  Call<BaseHttpBean<ManualUpdateBean>> manualUpdate(@Query("oldVersion") int oldVersion);

  /**
   * Sends a caller-built body to the relative common/v1 path. It returns an untyped BaseHttpBean,
   * so only the envelope fields are of use to the caller.
   */
  @POST("common/v1/custom/invitation")
  Call<BaseHttpBean> hostesShareContent(@Body RequestBody body);

  /**
   * Page index and size travel as Strings, so the caller formats them; a null value drops that
   * parameter. The reply is a list of HostesList entries filtered by useHisId.
   */
  @GET("common/v1/invitation/flow")
  Call<BaseHttpBean<List<HostesList>>>hostesInvitaion(@Query("pageIndex")String pageIndex, @Query("pageSize")String pageSize,
                                                      @Query("useHisId")String useHisId);

  /**
   * The user id is placed in the path, while inviteLogId and id are optional query values that are
   * omitted when null. The reply is a list of InviteFlow entries.
   */
  @GET("common/v1/invitation/{userId}/flow")
  Call<BaseHttpBean<List<InviteFlow>>>inviteFlow(@Path("userId")String userId,@Query("inviteLogId")String inviteLogId,
                                                 @Query("id")String id);

  /**
   * 获取邀请数量
   */
  @GET("common/v1/invitation/count")
  Call<BaseHttpBean<InvitionCountBean>> invitationCount(@Query("access_token") String tokenCn);

  /**
   * 检查女主人身份
   */
  @GET("common/v1/invitation/master/check")
  Call<BaseHttpBean> checkHostes(@Query("userId") String userId,@Query("access_token") String tokenCn);


  /**
   * Unlike checkHostes and invitationCount, this sends no access_token, only the userId and phone
   * queries. The data is parsed as a WomanMasterBean.
   */
  @GET("common/v1/invitation/master")
  Call<BaseHttpBean<WomanMasterBean>> masterAltasData(@Query("userId") String userId,@Query("phone") String phone);


  /**
   * The search criteria travel in a caller-built body. Because the path starts with "/", it
   * resolves to /v1/product/search at the host root.
   */
  @POST("/v1/product/search")
  Call<BaseHttpBean<List<SearchProductBean>>> searchProduct(@Body() RequestBody body);

  /**
   * 提交反馈
   */
  @POST("v2/feedback/case")
  @Headers({ "Content-Type: application/json", "Accept: application/json"})
  Call<PostFeedbackResultBean_ap> postFeedback(@Header("Authorization") String auth, @Body RequestBody body);


  //查看分数是否隐藏
  @GET("/v1/salesperson/score_hidden")
  Call<ScoreHiddenBean> getScoreHiddenStatus(
          @Header("Authorization") String auth,
          @Header("culture") String culture,
          @Header("subsidiaryCode") String subsidiaryCode);

  //设置隐藏/显示顾问分数
  @PUT("/v1/salesperson/score_hidden/{hidden}")
  Call<SetScoreHiddenResBean> setScoreHiddenStatus(@Header("Content-Type") String contentType,
                                                   @Header("Authorization") String auth,
                                                   @Header("culture") String culture,
                                                   @Header("subsidiaryCode") String subsidiaryCode,
                                                   @Path("hidden") String hidden);

  // 获取分析结果中的护肤建议
  @RequestMarker
  @GET("/v1/distinguish/{distinguish_id}/skinadvice")
  Call<BaseHttpBean<List<SkincareSuggestBean>>> getSkincareSuggestListV1(@Header("Authorization") String auth,
                                                                         @Path("distinguish_id") String id);

  // 上传分析结果中的护肤建议
  @RequestMarker
  @PUT("/v1/distinguish/{distinguish_id}/skinadvice")
  Call<BaseHttpBean> updateSkincareSuggestV1(@Header("Authorization") String auth,
                                             @Path("distinguish_id") String id,
                                             @Body() RequestBody requestBody);

  // 没有请求注解
  Call<BaseHttpBean<FeedbackBean>> getFeedback();

  // Endpoints that HttpBaseUtil calls by these names.
  @POST("common/v1/invitation/count")
  Call<BaseHttpBean<InvitationCountBean>> submitInvitationCount(@Body RequestBody body);

  /**
   * This GET takes no parameters and no token. It returns the same InvitationCountBean type that
   * submitInvitationCount posts to, which differs from the InvitionCountBean returned by
   * invitationCount.
   */
  @GET("common/v1/invitation/statistics")
  Call<BaseHttpBean<InvitationCountBean>> getInvitationStats();

  /**
   * The token goes in the access_token query rather than a header. The reply is a bare
   * ForWordDetialBean with no BaseHttpBean wrapper.
   */
  @GET("common/v1/invitation/forward")
  Call<ForWordDetialBean> getForwordDetail(@Query("access_token") String tokenCn);

  /**
   * The body is an OfflineSaleUploadBean object rather than a RequestBody, so the converter on the
   * Retrofit instance decides how it is serialized. The String data comes back inside the usual
   * envelope.
   */
  @POST("v1/offline/sale")
  Call<BaseHttpBean<String>> uploadOfflineSale(@Body OfflineSaleUploadBean body);

  /**
   * Takes the same path and body type as uploadOfflineSale, so only the HTTP method (PUT rather
   * than POST) tells the server which operation is meant.
   */
  @PUT("v1/offline/sale")
  Call<BaseHttpBean<String>> uploadOfflineSaleResult(@Body OfflineSaleUploadBean body);

  /**
   * The sale id is percent-encoded into the path segment, and a null id throws when the call is
   * built. The detail arrives wrapped as OfflineSaleDetailBean.
   */
  @GET("v1/offline/sale/{id}")
  Call<BaseHttpBean<OfflineSaleDetailBean>> getOfflineSaleDetail(@Path("id") String id);

  /**
   * The barcode string is percent-encoded into one path segment under v1/products/barcode. The
   * matching product comes back as ProductInfoBean.
   */
  @GET("v1/products/barcode/{barcode}")
  Call<BaseHttpBean<ProductInfoBean>> getProductByBarcode(@Path("barcode") String barcode);

  /**
   * Reads the starting state of a record by id from a relative path. The reply is the same
   * RecordInitialBean that updateRecordResult returns.
   */
  @GET("v1/distinguish/{id}/initial")
  Call<BaseHttpBean<RecordInitialBean>> getRecordInitial(@Path("id") String id);

  /**
   * Sends form-encoded fields with PUT. Any null argument among result, picUrl and customerId is
   * dropped from the form, so only the fields given are sent, and the reply reuses
   * RecordInitialBean.
   */
  @FormUrlEncoded
  @PUT("v1/distinguish/{id}/result")
  Call<BaseHttpBean<RecordInitialBean>> updateRecordResult(@Path("id") String recordId, @Field("result") String result,
                                                           @Field("picUrl") String picUrl, @Field("customerId") String customerId);

  /**
   * Uses the same /skin/v2/face/detail/{id} path that getFullFaceDetailV2 reads with GET, but
   * writes to it with PUT and form fields. Null fields are omitted from the form as in
   * updateRecordResult.
   */
  @FormUrlEncoded
  @PUT("/skin/v2/face/detail/{id}")
  Call<BaseHttpBean<FaceHetTestResultBean>> updateFaceHetResult(@Path("id") String recordId, @Field("result") String result,
                                                                @Field("picUrl") String picUrl, @Field("customerId") String customerId);

  /**
   * The reply is an untyped BaseHttpBean, so its data is not converted to any bean. The caller has
   * to interpret the record itself.
   */
  @GET("v4/use_history/{id}")
  Call<BaseHttpBean> getItemById(@Path("id") String id);

  /**
   * Creates a use-history entry from form fields, where a null customerId leaves that field out.
   * The new entry comes back as a TestRecordBean, the same type the prege endpoints return.
   */
  @FormUrlEncoded
  @POST("v4/use_history")
  Call<BaseHttpBean<TestRecordBean>> addTestRecord(@Field("memo") String memo, @Field("type") String type,
                                                   @Field("customerId") String customerId);

  /**
   * This GET takes no token or parameters. It returns the list of apps as TorderioApp entries
   * inside BaseHttpBean.
   */
  @GET("common/v1/apps")
  Call<BaseHttpBean<List<TorderioApp>>> getTorderioApps();
}
