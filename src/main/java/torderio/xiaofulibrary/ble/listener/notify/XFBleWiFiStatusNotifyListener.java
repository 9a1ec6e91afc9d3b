/*
 * Adds onWiFiStatus, which passes an XFBleWiFiStatusBean with the type, SSID and IP, on top of the
 * base fail and disconnect callbacks.
 */
package torderio.xiaofulibrary.ble.listener.notify;

import android.app.Activity;

import androidx.annotation.NonNull;

import torderio.xiaofulibrary.ble.bean.XFBleWiFiStatusBean;

public abstract class XFBleWiFiStatusNotifyListener extends XFBleBaseNotifyListener {
    public XFBleWiFiStatusNotifyListener(@NonNull Activity activity) {
        super(activity);
    }

    public abstract void onWiFiStatus(XFBleWiFiStatusBean bean);
}
