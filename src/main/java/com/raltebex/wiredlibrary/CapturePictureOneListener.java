/*
 * Callbacks for a single-image capture: the saved path with its mode on success, or the mode on
 * failure.
 */
package com.raltebex.wiredlibrary;

import com.raltebex.wiredlibrary.bean.WiredMode;

/**
 * 单张拍照监听
 */
public interface CapturePictureOneListener {

    void onCaptureSuccess(String path, WiredMode wiredMode);

    void onCaptureFail(WiredMode wiredMode);
}
