// Stand-in for the skin analyzer's firmware channel (torderio.xiaofulibrary.ble.firmware.XFCoreTcp),
// which sends a core firmware image to the device over its Wi-Fi link. The device cannot be had
// here, so an update started with Listener() ends at once in fail(ip) on the main thread.
package torderio.xiaofulibrary.ble.firmware;

import android.app.Activity;

public class XFCoreTcp {
    private final Activity activity;
    private final String deviceIp;
    private XFCoreTcpListener listener;

    public XFCoreTcp(Activity activity, String deviceIp, byte[] bytes, boolean isBluetoothSend, XFCoreTcpListener listener) {
        this.activity = activity;
        this.deviceIp = deviceIp;
        this.listener = listener;
    }

    public void Listener() {
        activity.runOnUiThread(() -> {
            if (listener != null) {
                listener.fail(deviceIp);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
