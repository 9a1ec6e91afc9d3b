/*
 * Connection and preview callbacks of the wired skin camera. They cover finding a device and
 * asking for permission, opening the preview or failing to, refusal, connection errors, no device,
 * and the success or failure of light-mode switches.
 */
package com.raltebex.wiredlibrary;

import com.raltebex.wiredlibrary.bean.WiredMode;
import com.raltebex.wiredlibrary.bean.WiredUsbDevice;

/**
 * 有线测肤仪的连接与预览状态，回调在UI线程
 */
public interface WiredCameraListerner {

    /** 发现设备，正在申请权限 */
    void onConnecting(WiredUsbDevice wiredUsbDevice);

    /** 预览已打开 */
    void onOpen(WiredUsbDevice wiredUsbDevice, WiredMode wiredMode);

    /** 用户拒绝了USB权限 */
    void onCancel();

    void onConnectError(String error);

    void onNoDevice();

    /** 打开预览失败，需要退出 */
    void onNoPreviewExit(String error);

    void onSwitchSuccess(WiredMode wiredMode);

    void onSwitchFail(WiredMode wiredMode);
}
