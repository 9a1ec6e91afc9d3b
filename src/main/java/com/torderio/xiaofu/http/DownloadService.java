/*
 * Declares raw Retrofit calls that fetch a file or PUT a body, each to a full URL given per call.
 */
package com.torderio.xiaofu.http;

import androidx.annotation.WorkerThread;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface DownloadService {

    @GET
    @WorkerThread
    Call<ResponseBody> downloadFile(@Url String fileUrl);


    @PUT
    @WorkerThread
    Call<ResponseBody>  putUploadAmazon(@Url String endUrl,@Header("Authorization")String st,@Header("Content-Length")long file,@Header("Content-Type")String type,
                      @Header("X-Amz-Content-SHA256")String sha,@Header("x-amz-date")String date, @Body RequestBody requestBody);
}
