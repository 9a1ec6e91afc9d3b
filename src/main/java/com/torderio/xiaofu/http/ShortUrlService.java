/*
 * Single POST of a JSON body to the short path, relative to the base URL, parsed as ShortUrlBean.
 */
package com.torderio.xiaofu.http;

import com.torderio.xiaofu.bean.ShortUrlBean;

import okhttp3.RequestBody;
import retrofit2.Call;

public interface ShortUrlService {
    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.POST("short")
    Call<ShortUrlBean> transformShortUrl(@retrofit2.http.Body RequestBody body);
}
