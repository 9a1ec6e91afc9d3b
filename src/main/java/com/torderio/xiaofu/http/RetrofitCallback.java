/*
 * Generic subtype of Retrofit's raw Callback that redeclares both callback methods with raw Call
 * and Response parameters.
 */
package com.torderio.xiaofu.http;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public interface RetrofitCallback<T> extends Callback {

    @Override
    void onResponse(Call call, Response response);

    @Override
    void onFailure(Call call, Throwable t);
}
