/*
 * Notify listener for the binding command. It adds onDeviceBindSuccess, and fail and disconnect
 * stay abstract from the base class.
 */
package torderio.xiaofulibrary.ble.listener.notify;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 绑定状态查询
 */
public abstract class XFBleBindNotifyListener extends XFBleBaseNotifyListener {

    public XFBleBindNotifyListener(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * 设备已经绑定
     */
    public abstract void onDeviceBindSuccess();
}
