/*
 * Adds onAP, which delivers an IP string, to the base notify callbacks; fail and disconnect must
 * still be implemented.
 */
package torderio.xiaofulibrary.ble.listener.notify;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class XFBleAPNotifyListener extends XFBleBaseNotifyListener {
    public XFBleAPNotifyListener(@NonNull Activity activity) {
        super(activity);
    }

    public abstract void onAP(String ip);
}
