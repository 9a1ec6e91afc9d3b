/*
 * Adds onOVSuccess, which takes no arguments, to the base notify callbacks.
 */
package torderio.xiaofulibrary.ble.listener.notify;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class XFBleOVNotifyListener extends XFBleBaseNotifyListener {
    public XFBleOVNotifyListener(@NonNull Activity activity) {
        super(activity);
    }

    public abstract void onOVSuccess();
}
