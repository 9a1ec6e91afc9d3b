/*
 * Declares the tracking endpoints as Retrofit GET requests to the root of the base URL, one method
 * per kind of event. Nearly all data goes in query parameters, and each method only builds a Call.
 * When TrackingClient sends it, its interceptor adds or replaces the common user and device
 * parameters on the way out.
 */
package com.torderio.xiaofu.http;

import androidx.annotation.WorkerThread;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The methods fall into groups by key style. The first three use ENV, item_id, user_id and a long
 * time value. The two EKS methods use appName, env and a string timestamp, differing only in
 * shareId. The remaining seven all send a platform key, and six of them also pass the
 * Authorization header. Keys are case sensitive, so ENV and env are different parameters.
 */
public interface TrackingService {
    /**
     * Sends both AppId and appName, and the interceptor replaces AppId's value. item_id and
     * user_id stay separate keys even when the caller passes the same value to both. attributes
     * goes through as one literal string, so an empty string still yields attributes= while null
     * drops the key.
     */
    @GET("/")
    @WorkerThread
    Call<Object> anonymousTracking(
                            @Query("ENV") String envType,
                              @Query("item_id") String modulename,
                              @Query("event") String bizname,
                              @Query("user_id") String userId,
                              @Query("app_version") String appVersion,
                              @Query("attributes") String deviceResolution,
                              @Query("time") long eventTime,
                              @Query("AppId") String appId,
                              @Query("appName") String appId3,
                              @Query("device_type") String deviceType,
                              @Query("network") String network,
                              @Query("online_time") String online,
                              @Query("source_type") String pageName,
                              @Query("device_id") String device_id);

    /**
     * Differs from anonymousTracking by taking item_type and behavior and by sending no event,
     * appName, online_time or source_type key. attributes stays one opaque string here, whereas
     * customShareTrack spreads it over separate keys.
     */
    @GET("/")
    @WorkerThread
    Call<Object> appUpdateTrack(@Query("ENV") String envType,
                                        @Query("item_id") String modulename,
                                        @Query("item_type") String pageName,
                                        @Query("behavior") String behavior,
                                        @Query("user_id") String userId,
                                        @Query("app_version") String appVersion,
                                        @Query("attributes") String deviceResolution,
                                        @Query("time") long eventTime,
                                        @Query("AppId") String appId,
                                        @Query("device_type") String deviceType,
                                        @Query("network") String network,
                                        @Query("device_id") String device_id);

    @GET("/")
    @WorkerThread
    Call<Object> customShareTrack(@Query("ENV") String envType,
                                @Query("item_id") String modulename,
                                @Query("item_type") String pageName,
                                @Query("behavior") String behavior,
                                @Query("user_id") String userId,
                                @Query("app_version") String appVersion,
                                @QueryMap Map<String, String> attributes,
                                @Query("time") long eventTime,
                                @Query("AppId") String appId,
                                @Query("device_type") String deviceType,
                                @Query("network") String network,
                                @Query("device_id") String device_id);

     /**
    * EKS 埋点上传接口（带 shareId）
    * */
    @GET("/")
    @WorkerThread
    Call<Object> eksTrackingShareIdStatistics(@Query("appName") String appName ,
                                              @Query("source_type") String source,
                                              @Query("env") String env,
                                              @Query("timestamp") String timestamp,
                                              @Query("event") String eventName,
                                              @Query("eventType") String export,
                                              @Query("surveyType") String entryway,
                                              @Query("contactId") String contactId,
                                              @Query("RCstoreCodeUrl") String checkUrl   ,
                                              @Query("testId") String beaconType,
                                              @Query("shareId") String bucketId,
                                              @Query("SendInviteLogId") String SendInviteLogId);

    /**
     * EKS 埋点上传接口
     * */
    @GET("/")
    @WorkerThread
    Call<Object> eksTrackingStatistics(@Query("appName") String appName ,
                               @Query("source_type") String source,
                               @Query("env") String env,
                               @Query("timestamp") String timestamp,
                               @Query("event") String eventName,
                               @Query("eventType") String export,
                               @Query("surveyType") String entryway,
                               @Query("contactId") String contactId,
                               @Query("RCstoreCodeUrl") String checkUrl   ,
                               @Query("testId") String beaconType,
                               @Query("SendInviteLogId") String SendInviteLogId);

    /**
     * HET 错误信息上报埋点接口
     * */
    @GET("/")
    @WorkerThread
    Call<Object> hetStatistics(@Query("contactId") String contactId,
                                                   @Query("appName") String appName ,
                                                   @Query("env") String env,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("platform") String platform,
                                                   @Query("errorCode") String errorCode,
                                                   @Query("errorMsg") String errorMsg,
                                                   @Query("imageUrl") String imageUrl,
                                                   @Query("type") String type);

    /**
     * 结果页统计接口
     * */
    @GET("/")
    @WorkerThread
    Call<Object> resultPageStatistics(@Header("Authorization") String authorization ,
                                                        @Query("appName") String appName,
                                                        @Query("itemId") String itemId,
                                                        @Query("env") String env,
                                                        @Query("timestamp") String timestamp,
                                                        @Query("behavior") String behavior,
                                                        @Query("itemType") String itemType,
                                                        @Query("platform") String platform,
                                                        @Query("pageName") String pageName);

    /**
     * 分享统计接口
     */
    @GET("/")
    @WorkerThread
    Call<Object> shareStatistics(@Header("Authorization") String authorization,
                                @Query("appName") String appName,
                                @Query("source") String source,
                                @Query("env") String env,
                                @Query("distinguishId") String distinguishId,
                                @Query("timestamp") String timestamp,
                                @Query("platform") String platform);

    /**
     * Token 统计接口
     */
    @GET("/")
    @WorkerThread
    Call<Object> tokenStatistics(@Header("Authorization") String authorization,
                               @Query("appName") String appName,
                               @Query("source") String source,
                               @Query("env") String env,
                               @Query("trigger") String trigger,
                               @Query("timestamp") String timestamp,
                               @Query("platform") String platform);

    /**
     * 海报分享统计接口 (图片邀约)
     */
    @GET("/")
    @WorkerThread
    Call<Object> trackPictureInvitationShare(@Header("Authorization") String authorization,
                                           @Query("platform") String platform,
                                           @Query("appName") String appName,
                                           @Query("env") String env,
                                           @Query("source") String source,
                                           @Query("type") String type,
                                           @Query("posterId") String posterId,
                                           @Query("contactId") String contactId,
                                           @Query("timestamp") String timestamp);

    /**
     * RC 订单分享统计接口
     */
    @GET("/")
    @WorkerThread
    Call<Object> trackRcOrderShare(@Header("Authorization") String authorization,
                                @Query("platform") String platform,
                                @Query("appName") String appName,
                                @Query("env") String env,
                                @Query("shareId") String shareId,
                                @Query("target") String target,
                                @Query("contactId") String contactId,
                                @Query("timestamp") String timestamp);

    /**
     * 文件上传统计接口
     */
    @GET("/")
    @WorkerThread
    Call<Object> uploadPicStatistics(@Header("Authorization") String authorization,
                                @Query("appName") String appName,
                                @Query("itemId") String itemId,
                                @Query("env") String env,
                                @Query("timestamp") String timestamp,
                                @Query("behavior") String behavior,
                                @Query("itemType") String itemType,
                                @Query("platform") String platform);
}
