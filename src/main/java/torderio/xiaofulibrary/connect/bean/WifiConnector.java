/*
 * Joins an open Wi-Fi network by SSID and reports the outcome through a ResultListener. connectTo
 * turns Wi-Fi on if needed. A worker thread then waits for Wi-Fi, replaces any saved profile for
 * the SSID with an open one, enables it and arms a 20 s timeout. The broadcast receiver registered
 * in the constructor watches connectivity changes; when the active network is connected, the SSID
 * matches and an attempt is pending, it cancels the timeout and reports after a delay. A timeout,
 * a rejected addNetwork or Wi-Fi not turning on in about 7 s each call onResult with the SSID,
 * while a found IP goes to onError.
 */
package torderio.xiaofulibrary.connect.bean;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;

import torderio.xiaofulibrary.connect.model.ResultListener;
import torderio.xiaofulibrary.util.WifiUtils;

public class WifiConnector {
    /**
     * Target of the latest connectTo; disconnectWifi also uses it so it acts only when the phone
     * is on that network.
     */
    private String ssid;
    private ResultListener callback;
    /**
     * Keeps the worker loop polling. The loop clears it itself when it finishes, and reset clears
     * it to stop the wait early, since the loop checks it every 100 ms.
     */
    private boolean running = false;
    /**
     * True from the time the profile is added until the network is matched, the attempt times out,
     * or addNetwork fails. The receiver reports only while this is set, so broadcasts for other
     * networks, or after the outcome is known, are ignored.
     */
    private boolean pending = false;

    private NetWorkReceiver networkReceiver;

    // Fires when the connection attempt times out
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Clearing pending first stops a late matching broadcast from reporting a connection
            // after the timeout result.
            pending = false;

            if (callback != null) {
                callback.onResult(ssid);
            }
        }
    };

    /**
     * Used by runOnMainThread to move worker-thread results onto the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public WifiConnector() {
        // Builds the receiver with a main-looper handler so connectivity checks run on the main
        // thread, then registers it at once; each new connector listens until reset.
        networkReceiver = new NetWorkReceiver(new Handler(Looper.getMainLooper()){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                Object obj = msg.obj;
                if (obj != null && obj instanceof NetWorkBean) {
                    NetWorkBean bean = (NetWorkBean) obj;
                    Context context = bean.context;

                    bean.intent.getAction();
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    // Only a fully connected active network can complete an attempt; the other
                    // branches report nothing.
                    if ((info != null) && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {

                        String ssid = WifiUtils.getSsid();

                        // One connection raises several of the registered broadcasts. Requiring
                        // pending and then clearing it means a single attempt is reported only
                        // once.
                        if (pending && ssid != null && ssid.equals(WifiConnector.this.ssid)) {
                            timeoutHandler.removeCallbacksAndMessages(null);

                            pending = false;

                            // With no IP yet the report waits 3.5 s, otherwise 2.5 s. Either way,
                            // a found IP is passed to onError, and a still-empty address leads to
                            // onResult with the SSID.
                            if (StringUtils.isEmpty(WifiUtils.getIpAddress())) {
                                new Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (callback != null) {
                                            String ip = WifiUtils.getIpAddress();
                                            if (!StringUtils.isEmpty(ip)) {
                                                callback.onError(ip);
                                            }
                                            else {
                                                callback.onResult(WifiConnector.this.ssid);
                                            }
                                        }


                                    }
                                }, 3500);
                            }
                            else {
                                new Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            String ip = WifiUtils.getIpAddress();
                                            if (!StringUtils.isEmpty(ip)) {
                                                callback.onError(ip);
                                            }
                                            else {
                                                callback.onResult(WifiConnector.this.ssid);
                                            }
                                        }
                                    }
                                }, 2500);
                            }
                        }

                    } else if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTING && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        // still connecting to Wi-Fi: nothing to do
                    } else if (info != null && info.isConnected()) {
                        info.getState();
                        NetworkInfo.State state = NetworkInfo.State.DISCONNECTED;
                    }
                }
            }
        });

        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        // Unregistering first stops the same receiver from being registered twice.
        unregisterNetworkReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Android 14 and later need an explicit export flag when registering a receiver, so older
        // versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Utils.getApp().registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            Utils.getApp().registerReceiver(networkReceiver, intentFilter);
        }
    }

    private void unregisterNetworkReceiver() {
        try
        {
            // Exceptions, such as the one thrown for a receiver that is not registered, are
            // ignored so callers can call this unconditionally.
            Utils.getApp().unregisterReceiver(networkReceiver);
        } catch(Exception err) {
        }
    }

    public void reset() {
        // Stops broadcast handling, the timeout and any waiting worker loop, but keeps the
        // callback and SSID. Nothing is registered again, so this connector stays silent;
        // ConnectController.reset replaces it with a new one.
        unregisterNetworkReceiver();

        timeoutHandler.removeCallbacksAndMessages(null);

        running = false;
        pending = false;
    }

    /**
     * Acts only when Wi-Fi is on and the phone is on the last target SSID. The saved profile is
     * disabled first. With off set, the phone then disconnects and turns Wi-Fi off; otherwise it
     * disconnects and asks the system to reconnect. Any exception is ignored.
     */
    public void disconnectWifi(boolean off) {
        try {
            if (WifiUtils.isWifiOpen()) {
                String ssid = WifiUtils.getSsid();
                if (ssid != null && ssid.equals(this.ssid)) {

                    WifiConfiguration config = WifiUtils.getConfiguredNetwork(this.ssid);
                    if (config != null) {
                        WifiUtils.getWifiManager().disableNetwork(config.networkId);
                    }

                    if (off) {
                        WifiUtils.getWifiManager().disconnect();

                        WifiUtils.getWifiManager().setWifiEnabled(false);
                    }
                    else {
                        WifiUtils.getWifiManager().disconnect();

                        WifiUtils.getWifiManager().reconnect();
                    }
                }
            }
        }
        catch(Exception e) {

        }
    }

    /**
     * Replaces any earlier attempt's SSID, listener and timeout, switches Wi-Fi on if it is off,
     * and starts a worker thread. This call never invokes the listener itself; results arrive
     * later on the main thread.
     */
    public void connectTo(String SSID, ResultListener callback) {
        ssid = SSID;
        this.callback = callback;
        pending = false;
        timeoutHandler.removeCallbacksAndMessages(null);

        if (!WifiUtils.isWifiOpen()) {
            WifiUtils.setWifiEnabled(true);
        }

        running = true;

        // Waits up to 7 seconds for Wi-Fi to be enabled, then adds and enables an open network
        new Thread(new Runnable() {

            // Elapsed wait in 100 ms steps. After 70 failed checks it equals 7000, which is not
            // yet over the limit, so the loop gives up on the 71st failed check at 7100, about 7.1
            // s.
            long mills = 0;

            @Override
            public void run() {
                while (running) {
                    if (WifiUtils.isWifiOpen()) {
                        // Clearing this ends the loop; the break below also exits after the
                        // profile is submitted.
                        running = false;

                        WifiConfiguration config = new WifiConfiguration();
                        // Every allowed set is emptied, then only key-management index 0 is
                        // allowed, which makes the profile an open network with no password.
                        config.allowedAuthAlgorithms.clear();
                        config.allowedGroupCiphers.clear();
                        config.allowedKeyManagement.clear();
                        config.allowedPairwiseCiphers.clear();
                        config.allowedProtocols.clear();
                        config.SSID = WifiUtils.quoteSsid(ssid);
                        config.allowedKeyManagement.set(0);

                        // Any saved profile for this SSID is removed so only the new open profile
                        // remains.
                        WifiConfiguration c = WifiUtils.getConfiguredNetwork(ssid);
                        if (c != null) {
                            WifiUtils.getWifiManager().removeNetwork(c.networkId);
                        }

                        // pending is set and the 20 s timeout armed before addNetwork, so a
                        // connection broadcast that arrives quickly can already be matched.
                        pending = true;

                        Message message = new Message();
                        message.what = 10;
                        timeoutHandler.sendMessageDelayed(message, 20000);

                        int id = WifiUtils.getWifiManager().addNetwork(config);
                        // -1 is addNetwork's failure result. The timeout is cancelled and onResult
                        // reports the SSID straight away.
                        if (id == -1) {
                            pending = false;
                            timeoutHandler.removeCallbacksAndMessages(null);

                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (WifiConnector.this.callback != null) {
                                        WifiConnector.this.callback.onResult(ssid);
                                    }
                                }
                            });
                        }
                        else {
                            // Passing true asks the system to disable other networks and attempt
                            // this one.
                            WifiUtils.getWifiManager().enableNetwork(id, true);
                        }

                        break;
                    }

                    mills += 100;
                    if (mills > 7000) {
                        running = false;

                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (WifiConnector.this.callback != null) {
                                    WifiConnector.this.callback.onResult(ssid);
                                }
                            }
                        });

                        break;
                    }

                    try {
                        Thread.sleep(100);
                    }
                    catch(InterruptedException e) {

                    }
                }
            }
        }).start();
    }

    private void runOnMainThread(Runnable runnable) {
        // Runs the task directly when already on the main thread and posts it otherwise, so
        // listener calls always happen on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        }
        else {
            mainHandler.post(runnable);
        }
    }
}
