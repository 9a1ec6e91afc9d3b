/*
 * Handles the device's reply after connectSta sends Wi-Fi credentials, and tells the matching
 * callback whether the password failed, the BLE link dropped, or an address must be checked. If
 * the reply starts with "0", or a failure arrives while XFBleHelper still reports a BLE
 * connection, the saved password is deleted from wifilist_save and onSTAPasswordError is reported.
 * Any other address goes to StaConnectRunnable on a new thread. StaConnectRunnable reads the
 * package-private fields to save the password and to find the callback.
 */
package torderio.xiaofulibrary.connect;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.listener.notify.XFBleOVNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleSTANotifyListener;
import torderio.xiaofulibrary.connect.model.StaConnectCallback;

class ConnectStaListener extends XFBleSTANotifyListener {
    final Activity activity;
    final String ssid;
    final String password;

    /**
     * connectSta passes the same activity as both arguments; the first goes to the superclass, and
     * the second is kept for matching callbacks.
     */
    ConnectStaListener(Activity activityContext, Activity activity, String ssid, String password) {
        super(activityContext);
        this.activity = activity;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void onSTA(String ip) {
        // an address starting with "0" is treated as a wrong password
        if (ip.startsWith("0")) {
            // Calls startOV788(false, ...) with a listener that ignores every outcome, before the
            // password is deleted.
            XFBleHelper.startOV788(false, new XFBleOVNotifyListener(activity) {
                @Override
                public void disconnect() {

                }

                @Override
                public void fail() {

                }

                @Override
                public void onOVSuccess() {

                }
            });
            // Removing the entry stops handleWifiStatus from resending this password through
            // connectSta on the next status report.
            SPUtils.getInstance("wifilist_save").remove(ssid);
            for (StaConnectCallback staConnectCallback : ConnectDeviceNetworkUtil.listeners) {
                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                    staConnectCallback.onSTAPasswordError(ssid, password);
                    break;
                }
            }
        } else {
            new Thread(new StaConnectRunnable(this, ip)).start();
        }
    }

    @Override
    public void disconnect() {
        for (StaConnectCallback staConnectCallback : ConnectDeviceNetworkUtil.listeners) {
            if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                staConnectCallback.onBleDisconnect(1);
                break;
            }
        }
    }

    @Override
    public void fail() {
        // A failure while the BLE link is still up is handled like a wrong password; otherwise it
        // is reported as a disconnect tagged 1.
        if (XFBleHelper.getBleConnectStatus()) {
            XFBleHelper.startOV788(false, new XFBleOVNotifyListener(activity) {
                @Override
                public void disconnect() {

                }

                @Override
                public void fail() {

                }

                @Override
                public void onOVSuccess() {

                }
            });
            SPUtils.getInstance("wifilist_save").remove(ssid);
            for (StaConnectCallback staConnectCallback : ConnectDeviceNetworkUtil.listeners) {
                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                    staConnectCallback.onSTAPasswordError(ssid, password);
                    break;
                }
            }
        } else {
            for (StaConnectCallback staConnectCallback : ConnectDeviceNetworkUtil.listeners) {
                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                    staConnectCallback.onBleDisconnect(1);
                    break;
                }
            }
        }
    }
}
