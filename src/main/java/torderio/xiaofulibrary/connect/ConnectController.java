/*
 * Coordinates the phone-side flow that joins a device's Wi-Fi access point, with all state held in
 * static fields shared by every caller. listenWifiStatus asks the BLE helper for the device's
 * Wi-Fi status. handleWifiStatus then either reports the current connection after a delay, joins
 * the reported SSID through the WifiConnector, or listens for an AP notification that leads to the
 * join. Each outcome goes to the first registered ConnectCallback whose activity has the same
 * class name as the caller's activity. reset creates both the listener list and the WifiConnector,
 * so it must run before addListener or any listening.
 */
package torderio.xiaofulibrary.connect;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.bean.XFBleWiFiStatusBean;
import torderio.xiaofulibrary.ble.listener.notify.XFBleAPNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleWiFiStatusNotifyListener;
import torderio.xiaofulibrary.connect.bean.WifiConnector;
import torderio.xiaofulibrary.connect.model.ConnectCallback;
import torderio.xiaofulibrary.connect.model.ResultListener;
import torderio.xiaofulibrary.util.WifiUtils;

public class ConnectController {

    /**
     * SSID last recorded as joined; it is set when an IP is found or by notifyConnectSsid, and
     * reset empties it.
     */
    private static String ssid = "";

    /**
     * Starts out null and is only created by reset or release, so addListener and every
     * notification loop need one of those calls first.
     */
    private static ArrayList<ConnectCallback> listeners;

    private static WifiConnector wifiConnector;

    /**
     * Guard so only one checkApConnection run is in flight; it is cleared when the mismatch path
     * returns or after the delayed check has reported.
     */
    private static Boolean connecting = false;

    /**
     * Checks whether the phone is already on the given AP SSID. If it is not, the matching
     * callback gets onAPConnectSSID so the user can be asked to join. If it is, the check waits
     * 3.5 s when no IP is assigned yet (2.5 s otherwise), then reports onAPSuccess with the IP, or
     * onAPConnectSSID if there is still no address. A call made while a check is in flight returns
     * at once with no callback.
     */
    public static void checkApConnection(Activity activity, String ssid) {
        synchronized (connecting) {
            if (connecting) {
                return;
            }
            connecting = true;
        }

        String c = WifiUtils.getSsid();
        // A missing current SSID, or one that differs from the wanted one, means the phone is not
        // on the AP.
        if (StringUtils.isEmpty(c) || StringUtils.isEmpty(c) || !c.equals(ssid)) {
            // Only the first callback whose activity class name equals the caller's activity class
            // name receives the event; the break stops the loop after it.
            for (ConnectCallback callback : listeners) {
                if (callback != null && callback.getActivity() != null
                        && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                    callback.onAPConnectSSID(ssid);

                    break;
                }
            }
            connecting = false;
        } else {
            // The phone is joined but has no IP yet, so the longer delay gives address assignment
            // time before the address is read again.
            if (StringUtils.isEmpty(WifiUtils.getIpAddress())) {
                new Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (ConnectCallback callback : listeners) {
                            if (callback != null && callback.getActivity() != null
                                    && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                                String ip = WifiUtils.getIpAddress();
                                if (!StringUtils.isEmpty(ip)) {
                                    // The SSID is recorded only once an IP exists, so an IP-less
                                    // join is not stored as connected.
                                    ConnectController.ssid = ssid;

                                    callback.onAPSuccess(ip);
                                }
                                else {
                                    callback.onAPConnectSSID(ssid);
                                }
                                break;
                            }
                        }

                        connecting = false;
                    }
                }, 3500);
            }
            else {
                new Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (ConnectCallback callback : listeners) {
                            if (callback != null && callback.getActivity() != null
                                    && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                                String ip = WifiUtils.getIpAddress();
                                if (!StringUtils.isEmpty(ip)) {
                                    ConnectController.ssid = ssid;

                                    callback.onAPSuccess(ip);
                                }
                                else {
                                    callback.onAPConnectSSID(ssid);
                                }
                                break;
                            }
                        }

                        connecting = false;
                    }
                }, 2500);
            }
        }
    }

    /**
     * Drops all callbacks and tears down the connector's receiver and timeout without creating a
     * new connector, so connectToAp cannot run again until reset is called.
     */
    public static void release() {
        listeners = new ArrayList<>();

       if (wifiConnector != null) {
           wifiConnector.reset();
       }

       wifiConnector = null;
    }

    /**
     * Restores a fresh state: a new empty listener list, the old connector torn down and replaced
     * by one whose constructor registers its network receiver, the stored SSID emptied, and the
     * in-flight guard cleared.
     */
    public static void reset() {
        listeners = new ArrayList<>();

        if (wifiConnector != null) {
            wifiConnector.reset();
        }

        wifiConnector = null;

        wifiConnector = new WifiConnector();

        ssid = "";

        connecting = false;
    }

    /**
     * Subscribes to the device's Wi-Fi status over BLE for this activity. Status reports go to
     * handleWifiStatus, while a BLE disconnect or failure is forwarded as onBleDisconnect or
     * onFail to the matching callback.
     */
    public static void listenWifiStatus(Activity activity) {
        XFBleHelper.wifiStatus(new XFBleWiFiStatusNotifyListener(activity) {
            @Override
            public void onWiFiStatus(XFBleWiFiStatusBean status) {
                handleWifiStatus(activity, status);
            }

            @Override
            public void disconnect() {
                for (ConnectCallback callback : listeners) {
                    if (callback != null && callback.getActivity() != null
                            && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                        callback.onBleDisconnect();
                        break;
                    }
                }
            }

            @Override
            public void fail() {
                for (ConnectCallback callback : listeners) {
                    if (callback != null && callback.getActivity() != null
                            && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                        callback.onFail();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Waits for the device to announce its AP SSID over BLE and then joins it through connectToAp;
     * a disconnect or failure is forwarded the same way as in listenWifiStatus.
     */
    private static void listenApNotify(@NonNull Activity activity) {
        XFBleHelper.ap(activity, new XFBleAPNotifyListener(activity) {
            @Override
            public void onAP(String ssid) {
                connectToAp(activity, ssid);
            }

            @Override
            public void disconnect() {
                for (ConnectCallback callback : listeners) {
                    if (callback != null && callback.getActivity() != null
                            && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                        callback.onBleDisconnect();
                        break;
                    }
                }
            }

            @Override
            public void fail() {
                for (ConnectCallback callback : listeners) {
                    if (callback != null && callback.getActivity() != null
                            && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                        callback.onFail();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Duplicates are not checked; when several callbacks share an activity class, only the first
     * one added receives events.
     */
    public static void addListener(ConnectCallback listener) {
        listeners.add(listener);
    }

    /**
     * Does nothing when no connector exists, for example after release.
     */
    public static void disconnectWifi(boolean off) {
        if (wifiConnector != null) {
            wifiConnector.disconnectWifi(off);
        }
    }

    /**
     * Picks the next step from the phone's current SSID and the device's status. Phone on "X" with
     * status type 2 and SSID "X": after 2 s, report the IP or ask the user to connect. Phone on
     * "Y", or a status type other than 2: wait for an AP notification. Phone on no network with
     * type 2: join status.SSID directly.
     */
    private static void handleWifiStatus(Activity activity, XFBleWiFiStatusBean status) {
        String ssid = WifiUtils.getSsid();

        if (!StringUtils.isEmpty(ssid)) {
            if (status.type == 2 && status.SSID.equals(WifiUtils.getSsid())) {
                new Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (ConnectCallback callback : listeners) {
                            if (callback != null && callback.getActivity() != null
                                    && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                                String ip = WifiUtils.getIpAddress();
                                if (!StringUtils.isEmpty(ip)) {
                                    ConnectController.ssid = status.SSID;

                                    callback.onAPSuccess(ip);
                                }
                                else {
                                    callback.onAPConnectSSID(status.SSID);
                                }
                                break;
                            }
                        }
                    }
                }, 2000);
            }
            else {
                listenApNotify(activity);
            }
        }
        else {
            if (status.type == 2) {
                connectToAp(activity, status.SSID);
            }
            else {
                listenApNotify(activity);
            }
        }
    }

    /**
     * Starts joining the SSID with the shared WifiConnector and relays the result. The connector
     * passes the IP address to onError once the phone is on the network, and this method forwards
     * it as onAPSuccess. The connector's onResult carries the SSID after a timeout or failure and
     * is forwarded as onAPFail. The connector must already exist, which means reset must have run.
     */
    private static void connectToAp(Activity activity, String ssid) {
        wifiConnector.connectTo(ssid, new ResultListener() {
            @Override
            public void onError(String errorMsg) {
                for (ConnectCallback callback : listeners) {
                    if (callback != null && callback.getActivity() != null
                            && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                        callback.onAPSuccess(errorMsg);
                        break;
                    }
                }
            }

            @Override
            public void onResult(String ssid) {
                for (ConnectCallback callback : listeners) {
                    if (callback != null && callback.getActivity() != null
                            && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                        callback.onAPFail(ssid);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Stores the SSID and asks the matching callback to have the user join it, without checking
     * the phone's current network.
     */
    public static void notifyConnectSsid(Activity activity, String ssid) {
        ConnectController.ssid = ssid;

        for (ConnectCallback callback : listeners) {
            if (callback != null && callback.getActivity() != null
                    && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                callback.onAPConnectSSID(ssid);
                break;
            }
        }
    }

    public static void removeListener(@NonNull Activity activity) {
        // Returns quietly when no activity is given.
        if (activity == null) {
            return;
        }

        for (ConnectCallback callback : listeners) {
            if (callback != null && callback.getActivity() != null
                    && (callback.getActivity().getClass().getName().equals(activity.getClass().getName()))) {
                // Only the first callback with a matching class is removed. Breaking right after
                // remove keeps the for-each loop from stepping through the changed list, which
                // would throw ConcurrentModificationException.
                listeners.remove(callback);
                break;
            }
        }
    }
}
