/*
 * Adds onSTA, which delivers an IP string, to the base fail and disconnect callbacks.
 */
package torderio.xiaofulibrary.ble.listener.notify;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class XFBleSTANotifyListener extends XFBleBaseNotifyListener {
    public XFBleSTANotifyListener(@NonNull Activity activity) {
        super(activity);
    }

    public abstract void onSTA(String ip);
}
