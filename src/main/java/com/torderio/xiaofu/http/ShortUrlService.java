package com.torderio.xiaofu.http;

import com.torderio.xiaofu.bean.ShortUrlBean;

import okhttp3.RequestBody;
import retrofit2.Call;

public interface ShortUrlService {
    /**
     * Expects the JSON body built by ShortUrlClient.shortenUrl.
     */
    @E3.k_2("Content-Type: application/json")
    @E3.o_2("short")
    Call<ShortUrlBean> transformShortUrl(@E3.a RequestBody body);
}
