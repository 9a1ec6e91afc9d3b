/*
 * Adds onCalibrationSkinAnalyzer, which reports the verification result as an int status, to the
 * base fail and disconnect callbacks.
 */
package torderio.xiaofulibrary.ble.listener.notify;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 验证测肤仪
 */
public abstract class XFBleCalibrationSkinAnalyzerNotifyListener extends XFBleBaseNotifyListener {
    public XFBleCalibrationSkinAnalyzerNotifyListener(@NonNull Activity activity) {
        super(activity);
    }

    public abstract void onCalibrationSkinAnalyzer(int status);
}
