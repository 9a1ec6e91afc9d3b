package com.torderio.xiaofu.jsbridge;

/**
 * Callback for value result
 *
 */
public interface ResultCallback<T> {

    void onResult(T callback);

}
