package com.raltebex.aoalibrary;

/**
 * 单次对焦监听
 */
public interface AOAUvcFocusOnceListener {

    void onSuccess();

    void onFail();
}
