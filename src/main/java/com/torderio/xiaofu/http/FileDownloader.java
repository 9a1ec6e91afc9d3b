/*
 * Downloads a file asynchronously while reporting progress. A lightweight OkHttpClient is created
 * once and cached. Each download derives a client from it with a network interceptor that wraps
 * the response body in ProgressResponseBody bound to that call's listener. It then builds a
 * DownloadService on that client and enqueues the request, handing the result to the caller's
 * Callback.
 */
package com.torderio.xiaofu.http;

import java.io.IOException;

import com.torderio.xiaofu.http.download.DownloadProgressListener;
import com.torderio.xiaofu.http.download.ProgressResponseBody;

import app.account.HttpConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件下载，带进度回调
 */
public class FileDownloader {

    private static OkHttpClient client;

    public static void download(String downloadUrl, final DownloadProgressListener listener, Callback<ResponseBody> callback) {
        // newBuilder shares the cached client's connection pool and dispatcher, while the
        // interceptor stays on this derived client only, so each download reports to its own
        // listener.
        OkHttpClient progressClient = getClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request downloadRequest = chain.request();
                Response response = chain.proceed(downloadRequest);
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        }).build();

        createRetrofitBuilder()
                .client(progressClient)
                .build()
                .create(DownloadService.class)
                .downloadFile(downloadUrl)
                .enqueue(callback);
    }

    private static OkHttpClient getClient() {
        if (client == null) {
            client = HttpClientFactory.createLightOkHttpClient().build();
        }
        return client;
    }

    private static Retrofit.Builder createRetrofitBuilder() {
        // The API root only meets Retrofit's need for a base URL; downloadFile's @Url replaces it.
        return new Retrofit.Builder()
                .baseUrl(HttpConfig.Companion.getNetworkConfig().getApiRootUrl())
                .addConverterFactory(GsonConverterFactory.create());
    }
}
