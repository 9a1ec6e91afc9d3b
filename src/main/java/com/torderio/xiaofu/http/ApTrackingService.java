/*
 * Declares the AP tracking endpoint as a Retrofit interface whose arguments all travel as query
 * parameters of one GET request.
 */
package com.torderio.xiaofu.http;

import androidx.annotation.WorkerThread;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * AP 埋点上传接口
 */
public interface ApTrackingService {

    @GET("/")
    @WorkerThread
    Call<Object> eksAPTrackingStatistics(@Query("appName") String appName,
                                         @Query("region") String region ,
                                         @Query("source_type") String source,
                                         @Query("env") String env,
                                         @Query("timestamp") String timestamp,
                                         @Query("event") String eventName,
                                         @Query("surveyType") String eventType,
                                         @Query("contactId") String contactId,
                                         @Query("testId") String beaconType,
                                         @Query("SendInviteLogId") String bucketId,
                                         @Query("posterId") String fromPosterId,
                                         @Query("tag") String tags);
}
