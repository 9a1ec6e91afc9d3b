/*
 * Single-method callback that hands back one string result.
 */
package com.torderio.xiaofu.jsbridge;

/**
 * JS调用JAVA 的回调
 */
public interface JsStringCallback {

    void onResult(String value);

}
