/*
 * Declares one Retrofit GET endpoint, resolved against the creating client's base URL, that sends
 * the token as a query parameter.
 */
package com.torderio.xiaofu.http;

import annotation.RequestMarker;

import com.torderio.xiaofu.bean.MyContactBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContactApiService {
    //获取我的客户列表
    @RequestMarker
    @GET("api/v1/customers")
    Call<MyContactBean> getMyContacts(@Query("access_token") String access_token);
}
