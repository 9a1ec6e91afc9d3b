/*
 * Two-image capture callbacks: success gets both paths with the mode, failure is inherited, and
 * overriding the first-image hook is optional.
 */
package com.raltebex.wiredlibrary;

import com.raltebex.wiredlibrary.bean.WiredMode;

public abstract class CapturePictureListener extends BaseCapturePictureListener {

    /**
     * @param standardPath  标准光图片
     * @param polarizedPath 偏振光图片
     */
    public abstract void onCaptureSuccess(String standardPath, String polarizedPath, WiredMode wiredMode);

    // 第一张图片拍摄完成回调
    public void onCaptureOne(String path) {
    }
}
