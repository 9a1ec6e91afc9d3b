package com.torderio.xiaofu.base;

import com.torderio.xiaofu.http.HttpErrorBean;

/**
 * Answer of one request made through HttpUtil / HttpRequests: the Data with the reply's code and
 * message, an error, or the end of the session (HTTP 401, refused refresh).
 */
public interface HttpCallback<T> {
    void onSuccess(T data, int code, String msg);

    void onError(HttpErrorBean errorBean);

    void onLogOut();
}
