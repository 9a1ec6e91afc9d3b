package torderio.xiaofulibrary.connect;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.connect.model.StaConnectCallback;
import torderio.xiaofulibrary.util.WifiUtils;

/**
 * Runs on a worker thread started by ConnectStaListener.onSTA. Shared state is written here, and
 * callbacks are posted to the main looper.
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
        // A valid IP is recorded as STA mode, with ssid cleared and the ssid/password pair passed
        // to "wifilist_save". This matches the STA branch in handleWifiStatus.
        if (WifiUtils.isValidIp(ip)) {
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
                    new Handler(Looper.getMainLooper()).post(new StaSuccessRunnable(this, staConnectCallback));
                    break;
                }
            }
        } else {
            // For an invalid IP, startOV788 is started with a listener that ignores every outcome,
            // and the public error is reported immediately.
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
