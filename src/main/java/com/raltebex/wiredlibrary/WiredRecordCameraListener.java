/*
 * Connection listener plus recording start, a failure message and the saved file path.
 */
package com.raltebex.wiredlibrary;

/**
 * 带录像回调的状态监听
 */
public interface WiredRecordCameraListener extends WiredCameraListerner {

    void onRecordStart();

    void onRecordFailed(String msg);

    void onRecordSuccess(String filePath);
}
