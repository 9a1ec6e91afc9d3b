/*
 * Adds onCalibrationStatus, which passes an XFBleCalibrationStatusBean holding a type code and a
 * message, on top of the base fail and disconnect callbacks.
 */
package torderio.xiaofulibrary.ble.listener.notify;

import android.app.Activity;

import androidx.annotation.NonNull;

import torderio.xiaofulibrary.ble.bean.XFBleCalibrationStatusBean;

/**
 * 校准状态
 */
public abstract class XFBleCalibrationStatusNotifyListener extends XFBleBaseNotifyListener {
    public XFBleCalibrationStatusNotifyListener(@NonNull Activity activity) {
        super(activity);
    }

    public abstract void onCalibrationStatus(XFBleCalibrationStatusBean bean);
}
