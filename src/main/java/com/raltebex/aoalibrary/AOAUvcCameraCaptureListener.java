package com.raltebex.aoalibrary;

import com.raltebex.aoalibrary.bean.AOAMode;

/**
 * An abstract class, so onCaptureOne can stay optional with an empty default while the other two
 * callbacks must be implemented.
 */
public abstract class AOAUvcCameraCaptureListener {

    /**
     * 【拍照】失败回调
     *
     * @param errorCode 失败类型
     */
    public abstract void onCaptureFail(AOAMode errorCode);

    /**
     * 【拍照】成功回调
     *
     * @param filePath        图片地址
     * @param fileName        图片名称
     * @param captureMode     拍照模式
     */
    public abstract void onCaptureSuccess(String filePath, String fileName, AOAMode captureMode);

    // 单张图片拍摄完成回调
    public void onCaptureOne(String filePath) {
    }

}
