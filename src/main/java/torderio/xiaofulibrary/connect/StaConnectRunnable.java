/*
 * Checks the address the device reported, then either records a station link or reports that the
 * address failed the check.
 */
package torderio.xiaofulibrary.connect;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.connect.model.StaConnectCallback;
import torderio.xiaofulibrary.util.WifiUtils;

/**
 * Runs on a worker thread started by ConnectStaListener.onSTA. Only the IP check runs there; shared
 * state is written and callbacks are posted on the main looper.
 */
class StaConnectRunnable implements Runnable {
    final ConnectStaListener listener;
    final String ip;

    StaConnectRunnable(ConnectStaListener listener, String ip) {
        this.listener = listener;
        this.ip = ip;
    }

    @Override
    public void run() {
        final boolean isValid = WifiUtils.isValidIp(ip);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onIpChecked(isValid);
            }
        });
    }

    private void onIpChecked(boolean isValid) {
        if (isValid) {
            // Saving the password under the SSID lets handleWifiStatus send it again through
            // connectSta without involving the callback.
            SPUtils
                    .getInstance("wifilist_save")
                    .put(listener.ssid
                            , listener.password
                    );
            ConnectDeviceNetworkUtil.mode = ConnectDeviceNetworkUtil.Mode.STA;
            ConnectDeviceNetworkUtil.ip = ip;
            ConnectDeviceNetworkUtil.ssid = "";
            for (StaConnectCallback staConnectCallback : ConnectDeviceNetworkUtil.listeners) {
                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(listener.activity.getClass().getName())) {
                    // This already runs on the main looper, yet the callback is posted again, so
                    // it fires only after the current message finishes.
                    new Handler(Looper.getMainLooper()).post(new StaSuccessRunnable(this, staConnectCallback));
                    break;
                }
            }
        } else {
            // An invalid address leaves the saved password and mode as they were, unlike the
            // wrong-password path in ConnectStaListener, and calls startOV788 with a listener that
            // ignores results.
            XFBleHelper.startOV788(false, new EmptyOvListener(this, listener.activity));
            for (StaConnectCallback staConnectCallback : ConnectDeviceNetworkUtil.listeners) {
                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(listener.activity.getClass().getName())) {
                    new Handler(Looper.getMainLooper()).post(new StaPublicErrorRunnable(this, staConnectCallback));
                    break;
                }
            }
        }
    }
}
