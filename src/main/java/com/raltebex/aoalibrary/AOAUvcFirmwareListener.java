package com.raltebex.aoalibrary;

import com.raltebex.aoalibrary.bean.FirmWareNotSupport;

/**
 * Firmware upgrade callbacks of AOAUvcCameraUtil.updateFirmware, delivered on the UI thread.
 */
public interface AOAUvcFirmwareListener {
    void onDisconnect();

    void onUpdateProgress(int progress);

    void onUpdateFailed(String error);

    void onNotSupportUpgrade(FirmWareNotSupport firmWareNotSupport);

    void onUpdateSuccess();
}
