package com.raltebex.aoalibrary;

import com.raltebex.aoalibrary.bean.AOAMode;

/**
 * 单张拍照监听
 */
public interface AOAUvcCameraCaptureOneListener {

    void onCaptureSuccess(String filePath, AOAMode captureMode);

    void onCaptureFail(AOAMode errorCode);
}
