/*
 * Result channel for an async JS call: success, error and a completion signal.
 */
package com.torderio.xiaofu.jsbridge;

/**
 * JS调用JAVA 的回调
 */
public interface JsCallback<T> {

    void onSuccess(T data);

    void onError(T data);

    void complete();

}
