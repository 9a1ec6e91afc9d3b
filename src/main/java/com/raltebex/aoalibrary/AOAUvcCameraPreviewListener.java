package com.raltebex.aoalibrary;

import com.raltebex.aoalibrary.bean.AOAMode;
import com.raltebex.aoalibrary.bean.AOAUsbDevice;
import com.raltebex.aoalibrary.bean.PreviewError;

/**
 * 预览监听，回调在UI线程
 */
public interface AOAUvcCameraPreviewListener {

    void onPreviewOpen(AOAUsbDevice aoaUsbDevice, AOAMode aoaMode);

    void onPreviewError(PreviewError previewError);

    void onSwitchSuccess(AOAMode aoaMode);

    void onSwitchFail(AOAMode aoaMode);

    /**
     * 测肤仪上的拍照键被按下
     */
    void onClickCapture();
}
