/*
 * Capture callbacks in which each of the two images also reports whether it came out blue; success
 * is abstract, failure is inherited, and overriding the first-image hook is optional.
 */
package com.raltebex.wiredlibrary;

import com.raltebex.wiredlibrary.bean.WiredMode;

/**
 * 拍照监听，每张图片另带是否偏蓝
 */
public abstract class BlueCapturePictureListener extends BaseCapturePictureListener {

    public abstract void onCaptureSuccess(String standardPath, boolean standardIsBlue,
                                          String polarizedPath, boolean polarizedIsBlue, WiredMode wiredMode);

    // 第一张图片拍摄完成回调
    public void onCaptureOne(String path, boolean isBlue) {
    }
}
