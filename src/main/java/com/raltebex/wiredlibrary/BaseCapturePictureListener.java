package com.raltebex.wiredlibrary;

import com.raltebex.wiredlibrary.bean.WiredMode;

/**
 * 双模式拍照监听的共同部分：{@link CapturePictureListener} 或 {@link BlueCapturePictureListener}
 */
public abstract class BaseCapturePictureListener {

    /**
     * 【拍照】失败回调
     */
    public abstract void onCaptureFail(WiredMode wiredMode);
}
