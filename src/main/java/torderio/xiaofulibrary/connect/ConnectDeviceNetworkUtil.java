/*
 * Tracks how the phone reaches a device over Wi-Fi and reports each outcome to registered
 * callbacks. There are two ways: joining an access point the device reports (AP), or sending the
 * phone's network credentials to the device through XFBleHelper.sta (STA). listenWifiStatus
 * requests the device's Wi-Fi status through XFBleHelper, and handleWifiStatus uses that report
 * and the phone's current network to choose joinAp, startApConfig or connectSta. The static mode,
 * ssid and ip fields are shared with ConnectStaListener and StaConnectRunnable, which write them
 * once a station link is confirmed. init must run before any path reaches joinAp, because reset
 * leaves the connector null.
 */
package torderio.xiaofulibrary.connect;

import android.app.Activity;
import android.net.wifi.WifiConfiguration;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.bean.XFBleWiFiStatusBean;
import torderio.xiaofulibrary.ble.listener.notify.XFBleAPNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleWiFiStatusNotifyListener;
import torderio.xiaofulibrary.connect.bean.WifiConnector;
import torderio.xiaofulibrary.connect.model.ResultListener;
import torderio.xiaofulibrary.connect.model.StaConnectCallback;
import torderio.xiaofulibrary.util.StringUtils2;
import torderio.xiaofulibrary.util.WifiUtils;

public class ConnectDeviceNetworkUtil {

    /**
     * IDLE until some path confirms a link; isConnected counts both AP and STA as connected.
     */
    public enum Mode {
        IDLE, STA, AP
    }

    /**
     * Each notification goes only to the first non-null callback whose activity has the same class
     * name as the calling activity. Two screens of one class therefore share a single delivery
     * slot, and a later callback of that class is never reached.
     */
    static ArrayList<StaConnectCallback> listeners = new ArrayList<>();
    /**
     * Created only by init; reset sets it to null, and joinAp dereferences it without a check.
     */
    private static WifiConnector apConnector;
    static Mode mode = Mode.IDLE;
    /**
     * SSID of the joined hotspot while in AP mode, and empty in STA mode; disconnectWifi treats
     * empty as matching whatever network is current.
     */
    static String ssid = "";
    /**
     * Device address in STA mode; every AP path sets it to empty.
     */
    static String ip = "";
    /**
     * Network the phone was on when init ran; disconnectWifi uses it to send the phone back there,
     * and reset empties it.
     */
    private static String lastSsid = "";

    /**
     * Discards all callbacks, so addListener must be called after init; the old connector is reset
     * before a fresh one replaces it.
     */
    public static void init() {
        listeners = new ArrayList<>();
        if (apConnector != null) {
            apConnector.reset();
        }
        apConnector = null;
        apConnector = new WifiConnector();
        mode = Mode.IDLE;
        ssid = "";
        ip = "";
        // Read before any AP join moves the phone to another network, so disconnectWifi can later
        // return to this one.
        lastSsid = WifiUtils.getSsid();
    }

    public static void addListener(StaConnectCallback staConnectCallback) {
        listeners.add(staConnectCallback);
    }

    /**
     * Matches by activity class name and removes only the first match; the break right after
     * remove keeps the for-each from iterating over the modified list, which would throw
     * ConcurrentModificationException.
     */
    public static void removeListener(@NonNull Activity activityContext) {
        if (activityContext == null) return;
        for (StaConnectCallback staConnectCallback : listeners) {
            if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                listeners.remove(staConnectCallback);
                break;
            }
        }
    }

    public static void listenWifiStatus(Activity activityContext, boolean isUnknownStatus) {
        // State is cleared before the request is sent, so isConnected returns false while the new
        // status is pending.
        mode = Mode.IDLE;
        ssid = "";
        ip = "";
        XFBleHelper.wifiStatus(new XFBleWiFiStatusNotifyListener(activityContext) {
            @Override
            public void onWiFiStatus(XFBleWiFiStatusBean xfBleWiFiStatusBean) {
                handleWifiStatus(activityContext, isUnknownStatus, xfBleWiFiStatusBean);
            }

            @Override
            public void disconnect() {
                for (StaConnectCallback staConnectCallback : listeners) {
                    if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                        // Disconnects during the status request are tagged 0; the STA flow uses 1
                        // and the AP-config flow 2, so the value identifies which flow lost the
                        // link.
                        staConnectCallback.onBleDisconnect(0);
                        break;
                    }
                }
            }

            @Override
            public void fail() {
                for (StaConnectCallback staConnectCallback : listeners) {
                    if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                        // A failed status request asks the callback to retry, with the same 0 tag.
                        staConnectCallback.onTryReconnect(0);
                        break;
                    }
                }
            }
        });
    }

    /**
     * With isUnknownStatus, only a type 2 report is acted on: the phone joins it, or reports
     * success if already on it; any other report starts AP config. Otherwise, with the phone off
     * Wi-Fi, type 2 joins the reported SSID and anything else starts AP config. With the phone on
     * Wi-Fi, checks run in this order: type 2 on the same SSID means success, then the device
     * hotspot, then is5GConnected, then the type 1 IP check, then a saved password, and finally
     * setSTAPassword.
     */
    private static void handleWifiStatus(Activity activityContext, boolean isUnknownStatus, XFBleWiFiStatusBean xfBleWiFiStatusBean) {
        if (isUnknownStatus) {
            if (xfBleWiFiStatusBean.type == 2) {
                // An empty phone SSID or a different one means the phone still has to join; for
                // example, a phone on Home with a report naming DeviceAp goes to joinAp.
                if (StringUtils.isEmpty(WifiUtils.getSsid()) || !xfBleWiFiStatusBean.SSID.equals(WifiUtils.getSsid())) {
                    joinAp(activityContext, xfBleWiFiStatusBean.SSID);
                } else {
                    // The phone is already on the reported network, so AP mode is set without
                    // joining again, and the phone's own IP is passed as the success value.
                    mode = Mode.AP;
                    ip = "";
                    ssid = xfBleWiFiStatusBean.SSID;
                    for (StaConnectCallback staConnectCallback : listeners) {
                        if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                            staConnectCallback.onAPSuccess(WifiUtils.getIpAddress());
                            break;
                        }
                    }
                }
            } else {
                startApConfig(activityContext);
            }
        } else {
            if (!StringUtils.isEmpty(WifiUtils.getSsid())) {
                if (xfBleWiFiStatusBean.type == 2 && xfBleWiFiStatusBean.SSID.equals(WifiUtils.getSsid())) {

                    mode = Mode.AP;
                    ip = "";
                    ssid = xfBleWiFiStatusBean.SSID;
                    for (StaConnectCallback staConnectCallback : listeners) {
                        if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                            staConnectCallback.onAPSuccess(WifiUtils.getIpAddress());
                            break;
                        }
                    }
                } else {
                    // the phone on the device's own hotspot starts AP config and skips the STA checks below
                    if (("TordeRio_" + XFBleHelper.getDeviceId()).equals(WifiUtils.getSsid())) {
                        startApConfig(activityContext);
                        return;
                    } else if (WifiUtils.is5GConnected()) {
                        for (StaConnectCallback staConnectCallback : listeners) {
                            if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                                staConnectCallback.onSTAIs5G(null);
                                break;
                            }
                        }
                        return;
                    }
                    // A type 1 report naming the phone's own SSID is settled by the IP check
                    // alone; the saved-password and setSTAPassword branches below cover every
                    // other report.
                    if (xfBleWiFiStatusBean.type == 1 && xfBleWiFiStatusBean.SSID.equals(WifiUtils.getSsid())) {

                        // The IP check runs on a new thread and its result is posted to the main
                        // looper, so mode, ip and ssid are written, and callbacks fire, on the
                        // main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final boolean isValid = WifiUtils.isValidIp(xfBleWiFiStatusBean.IP);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isValid) {
                                            // Clears this SSID's entry from the default SPUtils
                                            // store, not from the wifilist_save store that holds
                                            // passwords.
                                            SPUtils.getInstance().remove(xfBleWiFiStatusBean.SSID);
                                            mode = Mode.STA;
                                            ip = xfBleWiFiStatusBean.IP;
                                            ssid = "";
                                            for (StaConnectCallback staConnectCallback : listeners) {
                                                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                                                    staConnectCallback.onSTASuccess(xfBleWiFiStatusBean.IP);
                                                    break;
                                                }
                                            }
                                        } else {
                                            for (StaConnectCallback staConnectCallback : listeners) {
                                                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                                                    staConnectCallback.onSTAPublicError();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // A password saved in wifilist_save by StaConnectRunnable after an earlier
                        // success is sent again without involving the callback; otherwise the
                        // callback receives the SSID through setSTAPassword.
                        if (SPUtils.getInstance("wifilist_save").contains(WifiUtils.getSsid())) {
                            connectSta(activityContext, WifiUtils.getSsid(), SPUtils.getInstance("wifilist_save").getString(WifiUtils.getSsid()));
                        } else {
                            for (StaConnectCallback staConnectCallback : listeners) {
                                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                                    staConnectCallback.setSTAPassword(WifiUtils.getSsid());
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                if (xfBleWiFiStatusBean.type == 2) {
                    joinAp(activityContext, xfBleWiFiStatusBean.SSID);
                } else {
                    startApConfig(activityContext);
                }
            }
        }
    }


    /**
     * Resets state to IDLE, then asks the device through XFBleHelper.ap for an access point; onAP
     * joins whatever SSID comes back.
     */
    public static void startApConfig(@NonNull Activity activityContext) {

        mode = Mode.IDLE;
        ip = "";
        ssid = "";
        XFBleHelper.ap(activityContext, new XFBleAPNotifyListener(activityContext) {
            @Override
            public void onAP(String SSID) {
                joinAp(activityContext, SSID);
            }

            @Override
            public void disconnect() {
                for (StaConnectCallback staConnectCallback : listeners) {
                    if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                        // Disconnects and failures during AP config are tagged 2.
                        staConnectCallback.onBleDisconnect(2);
                        break;
                    }
                }
            }

            @Override
            public void fail() {
                for (StaConnectCallback staConnectCallback : listeners) {
                    if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                        staConnectCallback.onTryReconnect(2);
                        break;
                    }
                }
            }
        });
    }

    /**
     * The connector's onResult is reported to callbacks as onAPFail with its message. onError is
     * the success path: it sets AP mode with this SSID and passes its msg to onAPSuccess.
     */
    private static void joinAp(Activity activityContext, final String SSID) {
        apConnector.connectTo(SSID, new ResultListener() {
            @Override
            public void onResult(String message) {
                for (StaConnectCallback staConnectCallback : listeners) {
                    if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                        staConnectCallback.onAPFail(message);
                        break;
                    }
                }
            }

            @Override
            public void onError(String msg) {
                mode = Mode.AP;
                ip = "";
                ssid = SSID;
                for (StaConnectCallback staConnectCallback : listeners) {
                    if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activityContext.getClass().getName())) {
                        staConnectCallback.onAPSuccess(msg);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Sends the credentials through XFBleHelper.sta, and ConnectStaListener handles the reply. The
     * password is saved only after the reported IP passes the check, and deleted on a password
     * error.
     */
    public static void connectSta(Activity activity, String ssid, String password) {
        XFBleHelper.sta(activity, ssid, password, new ConnectStaListener(activity, activity, ssid, password));
    }

    /**
     * Acts only when Wi-Fi is on and the phone's current network is the one recorded in ssid, or
     * no network was recorded. forceOff drops the link and turns Wi-Fi off. Otherwise, if the
     * phone was on a different network at init, that network is re-enabled; if not, the current
     * network is disconnected and disabled, and reconnect is requested when lastSsid is non-empty.
     * Any exception ends the call without a result.
     */
    public static void disconnectWifi(boolean forceOff) {
        try {
            if (WifiUtils.isWifiOpen()) {
                final String currentConnectionSsid = WifiUtils.getSsid();
                if (!StringUtils.isEmpty(currentConnectionSsid) && (StringUtils.isEmpty(ssid) || ssid.equals(currentConnectionSsid))) {
                    if (forceOff) {
                        WifiUtils.getWifiManager().disconnect();
                        WifiUtils.getWifiManager().setWifiEnabled(false);
                    } else {
                        // Example: with lastSsid Home and ssid DeviceAp while the phone is on
                        // DeviceAp, Home's saved configuration is enabled with enableNetwork(id,
                        // true), which also asks the system to connect to it.
                        if (StringUtils2.isNotEmpty(lastSsid) && !lastSsid.equals(ssid)) {
                            final WifiConfiguration configuration = WifiUtils.getConfiguredNetwork(lastSsid);
                            if (configuration != null) {
                                WifiUtils.getWifiManager().enableNetwork(configuration.networkId, true);
                            }
                        } else {
                            // With no earlier network, or the same one, the current network is
                            // dropped and disabled, so the system does not rejoin it on its own.
                            WifiUtils.getWifiManager().disconnect();
                            final WifiConfiguration wifiConfig = WifiUtils.getConfiguredNetwork(currentConnectionSsid);
                            if (wifiConfig != null) {
                                final boolean isDisabled = WifiUtils.getWifiManager().disableNetwork(wifiConfig.networkId);
                                if (isDisabled) {
                                    if (StringUtils2.isNotEmpty(lastSsid)) {
                                        WifiUtils.getWifiManager().reconnect();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike init, it leaves ssid unchanged and does not create a connector, so init must run
     * again before joinAp is reached.
     */
    public static void reset() {
        listeners = new ArrayList<>();
        if (apConnector != null) {
            apConnector.reset();
        }
        apConnector = null;
        mode = Mode.IDLE;
        ip = "";
        lastSsid = "";
    }

    // Reports AP success once the phone is on the given SSID and has an address; otherwise reports the SSID to join.
    public static void checkApConnection(Activity activity, String apSsid) {
        String currentSsid = WifiUtils.getSsid();
        if (!StringUtils.isEmpty(apSsid) && !StringUtils.isEmpty(currentSsid) && currentSsid.equals(apSsid)) {
            String ipAddress = WifiUtils.getIpAddress();
            // An empty address means the phone has no IP on that network yet, so the callback gets
            // the SSID instead of success and mode is not changed.
            if (StringUtils.isEmpty(ipAddress)) {
                for (StaConnectCallback staConnectCallback : listeners) {
                    if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                        staConnectCallback.onAPConnectSSID(apSsid);
                        break;
                    }
                }
                return;
            }
            mode = Mode.AP;
            ip = "";
            ssid = apSsid;
            for (StaConnectCallback staConnectCallback : listeners) {
                if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                    staConnectCallback.onAPSuccess(ipAddress);
                    break;
                }
            }
            return;
        }
        // When the phone is not on the requested network, only ip is cleared; mode and ssid keep
        // their values.
        ip = "";
        for (StaConnectCallback staConnectCallback : listeners) {
            if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                staConnectCallback.onAPConnectSSID(apSsid);
                break;
            }
        }
    }

    /**
     * Records the hotspot SSID and clears ip without touching mode, so isConnected does not
     * change; the callback receives the SSID through onAPConnectSSID.
     */
    public static void setApSsid(Activity activity, String ssid) {
        ConnectDeviceNetworkUtil.ssid = ssid;
        ip = "";
        for (StaConnectCallback staConnectCallback : listeners) {
            if (staConnectCallback != null && staConnectCallback.getActivity() != null && staConnectCallback.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                staConnectCallback.onAPConnectSSID(ssid);
                break;
            }
        }
    }

    public static String getSsid() {
        return ssid;
    }

    public static String getIp() {
        return ip;
    }

    public static Mode getMode() {
        return mode;
    }

    /**
     * True only in AP or STA mode; init, reset, listenWifiStatus and startApConfig all set IDLE,
     * which reads as disconnected.
     */
    public static boolean isConnected() {
        return mode == Mode.AP || mode == Mode.STA;
    }

}
