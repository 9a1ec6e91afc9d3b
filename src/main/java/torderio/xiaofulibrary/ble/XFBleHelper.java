/*
 * Runs a single BLE device session on top of BluetoothClient, with all state held in static
 * fields. Scanning reports devices whose names carry an ID, and connect picks the service
 * characteristics. Command methods wrap a command code and payload in an XFBleWriteBean, and
 * writeData queues it for one BleSendThread. That thread frames it into 20-byte packets and waits
 * until the notify handler from initNotifyMain reassembles a reply and onSuccessData matches it by
 * send index in writeArrayMaps, or a timeout fires. A second path streams a firmware file over the
 * update service, advanced step by step by device notifications. Registered XFBleHelperListeners
 * get Bluetooth, GPS, battery and connection events on the main thread, and init must run before
 * anything else.
 */
package torderio.xiaofulibrary.ble;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import com.inuker.bluetooth.library.search.response.SearchResponse;

import com.blankj.utilcode.util.Utils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import torderio.xiaofulibrary.ble.bean.XFBleCalibrationStatusBean;
import torderio.xiaofulibrary.ble.bean.XFBleNotifyBean;
import torderio.xiaofulibrary.ble.bean.XFBleScanDevice;
import torderio.xiaofulibrary.ble.bean.XFBleWiFiStatusBean;
import torderio.xiaofulibrary.ble.bean.XFBleWriteBean;
import torderio.xiaofulibrary.ble.firmware.XFCoreTcp;
import torderio.xiaofulibrary.ble.firmware.XFCoreTcpListener;
import torderio.xiaofulibrary.ble.listener.XFBleConnectListener;
import torderio.xiaofulibrary.ble.listener.XFBleHelperListener;
import torderio.xiaofulibrary.ble.listener.XFBleScanListener;
import torderio.xiaofulibrary.ble.listener.XFBleUpdateListener;
import torderio.xiaofulibrary.ble.listener.XFCoreUpdateListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleAPNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleBaseNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleBindNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleCalibrationSkinAnalyzerNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleCalibrationStatusNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleOVNotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleSTANotifyListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleWiFiStatusNotifyListener;
import torderio.xiaofulibrary.ble.receiver.BleGPSBroadcastReceiver;
import torderio.xiaofulibrary.util.FileUtils;
import torderio.xiaofulibrary.util.SpUtils;
import torderio.xiaofulibrary.util.StringUtils2;

public class XFBleHelper {

    /**
     * Context from init; the client, the receiver registration, GPS checks and preference reads
     * all use it, so init must come first.
     */
    private static Context mContext;
    /**
     * Created on first use by getClient and kept for the life of the process.
     */
    private static BluetoothClient mBluetoothClient;

    /**
     * 初始化插件
     *
     * @param context
     */
    public static void init(Context context, String path) {
        // Utils.init takes an Application, so the context given to init must be the Application
        // itself; an Activity fails this cast.
        Utils.init((Application) context);
        // Set before the receiver registration at the end of this method, which needs it. That
        // registration unregisters first, so calling init again leaves a single receiver.
        mContext = context;
        FileUtils.setCameraPath(context, path);
        // Each init call replaces ports with a new list of the 18000 values from 2000 through
        // 19999.
        ports = new ArrayList<>();
        for (int i = 2000; i < 20000; i++) {
            ports.add(i);
        }
        //注册蓝牙，GPS广播
        registerBleBroadcastReceiver();
    }

    /**
     * A double-checked lock on the class creates one BluetoothClient from mContext, so init must
     * already have set the context.
     */
    static BluetoothClient getClient() {
        if (mBluetoothClient == null) {
            synchronized (XFBleHelper.class) {
                if (mBluetoothClient == null) {
                    mBluetoothClient = new BluetoothClient(mContext);
                }
            }
        }
        return mBluetoothClient;
    }

    //开启蓝牙
    public static void enableBle(Activity activity) {
        // Returns when Bluetooth is already on, so in that case no result with request code 10163
        // ever arrives.
        if (XFBleHelper.isBleEnable()) {
            return;
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        // On API 31 and later, without BLUETOOTH_CONNECT this only asks for the Bluetooth
        // permissions under request code 1006 and shows no enable dialog; the caller must call
        // enableBle again after the grant. 10163 is the code onActivityResult checks for the
        // answer to the enable dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT}, 1006);
            } else {
                activity.startActivityForResult(intent, 10163);
            }
        } else {
            activity.startActivityForResult(intent, 10163);
        }
    }

    //    关闭蓝牙
    public static void disableBle() {
        getClient().closeBluetooth();
    }

    //是否打开蓝牙
    public static boolean isBleEnable() {
        return getClient().isBluetoothOpened();
    }

    //==========================================监听===========================================
    static ArrayList<XFBleHelperListener> xfBleHelperListeners = new ArrayList<>();

    /**
     * Matches by the activity's class name, not the instance, so a listener from another instance
     * of the same Activity class also matches. The loop breaks right after the removal, so only
     * the first match is removed and iteration never continues over the changed list. Write beans
     * still queued for that activity class are dropped, but a bean already sent and waiting in
     * writeArrayMaps stays.
     */
    public static void unregisterListener(@NonNull final Activity activity) {
        if (activity == null) {
            return;
        }
        for (XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
            if (xfBleHelperListener != null) {
                if (xfBleHelperListener.getActivity() != null) {
                    if (xfBleHelperListener.getActivity().getClass().getName().equals(activity.getClass().getName())) {
                        xfBleHelperListeners.remove(xfBleHelperListener);
                        if (bleSendThread != null && bleSendThread.xfBleWriteBeanArrayList != null) {
                            // Holds the lock the send thread takes the queue head under, so
                            // nothing is dequeued while the queue is being rewritten.
                            synchronized (bleSendThread.xfBleWriteBeanArrayList) {
                                try {
                                    // Iterates a copy. Each match is removed from both the live
                                    // list and the copy, and the copy then becomes the queue.
                                    ArrayList<XFBleWriteBean> temp = (ArrayList<XFBleWriteBean>) bleSendThread.xfBleWriteBeanArrayList.clone();
                                    Iterator<XFBleWriteBean> iterator = temp.iterator();
                                    while (iterator.hasNext()) {
                                        XFBleWriteBean xfBleWriteBean = iterator.next();
                                        if (xfBleWriteBean != null && xfBleWriteBean.XFBleBaseNotifyListener() != null) {
                                            if (xfBleWriteBean.XFBleBaseNotifyListener().getActivity() != null) {
                                                if (xfBleWriteBean.XFBleBaseNotifyListener().getActivity().getClass().getName().equals(activity.getClass().getName())) {
                                                    bleSendThread.xfBleWriteBeanArrayList.remove(xfBleWriteBean);
                                                    iterator.remove();
                                                    new StringBuilder().append(xfBleWriteBean.sendIndex).append(" :exit");
                                                }
                                            }
                                        }
                                    }
                                    bleSendThread.xfBleWriteBeanArrayList = temp;
                                } catch (Exception e) {
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * A listener stays until unregisterListener or destroyBlueTooth; adding the same one twice
     * makes it receive every event twice.
     */
    public static void registerListener(XFBleHelperListener xfBleHelperListener) {
        xfBleHelperListeners.add(xfBleHelperListener);
    }

    /**
     * Must be forwarded from the host Activity's onActivityResult. 10163 is the code enableBle
     * uses and 10164 the one enableGPS uses. Other codes, and results other than OK or CANCELED
     * for 10163, are ignored.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode) {
        if (requestCode == 10163) {
            if (resultCode == Activity.RESULT_OK) {
                for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                    if (xfBleHelperListener != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleHelperListener.onBleStateChanged(true);
                            }
                        });
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A refused enable tears down any session still marked connected before listeners
                // hear false.
                if (getBleConnectStatus(DEVICE_MAC)) {
                    disconnectBlueTooth(DEVICE_MAC);
                }
                for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                    if (xfBleHelperListener != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleHelperListener.onBleStateChanged(false);
                            }
                        });
                    }
                }
            }
        } else if (requestCode == 10164) {
            for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                if (xfBleHelperListener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Whatever the result code, the GPS state is read again when each
                            // listener's callback runs.
                            xfBleHelperListener.onGPSStateChanged(XFBleHelper.isGPSEnable());
                        }
                    });
                }
            }
        }
    }

    //==========================================蓝牙状态，gps状态===========================================
    private static BleGPSBroadcastReceiver bleGPSBroadcastReceiver = new BleGPSBroadcastReceiver(new BleGPSBroadcastReceiver.BleGPSStateListener() {
        // Bluetooth turning off ends the current session. It also fails a running firmware update
        // once, since isCanSend is cleared on the way. Every listener then hears the new state on
        // the main thread.
        @Override
        public void onBleStateChanged(final boolean open) {
            if (getBleConnectStatus(DEVICE_MAC) && !open) {
                XFBleHelper.disconnectBlueTooth(DEVICE_MAC);
            }
            if (!open) {
                if (isCanSend && xfBleUpdateListener != null) {
                    isCanSend = false;
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            xfBleUpdateListener.fail();
                        }
                    });
                }
            }
            for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                if (xfBleHelperListener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            xfBleHelperListener.onBleStateChanged(open);
                        }
                    });
                }
            }
        }

        // No state is passed in, so isGPSEnable is queried at the moment each listener's runnable
        // runs.
        @Override
        public void onGPSStateChanged() {
            for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                if (xfBleHelperListener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            xfBleHelperListener.onGPSStateChanged(XFBleHelper.isGPSEnable());
                        }
                    });
                }
            }
        }
    });

    //注册广播
    private static void registerBleBroadcastReceiver() {
        // Unregistering first keeps repeated init calls from stacking registrations of the same
        // receiver.
        unregisterBleBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Bluetooth adapter state changes and location provider changes both reach
        // bleGPSBroadcastReceiver.
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        // From API 34 the export flag is passed explicitly to the runtime registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mContext.registerReceiver(bleGPSBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(bleGPSBroadcastReceiver, intentFilter);
        }
    }


    private static void unregisterBleBroadcastReceiver() {
        // unregisterReceiver throws for a receiver that is not registered, as on the first init;
        // that exception is swallowed.
        try {
            mContext.unregisterReceiver(bleGPSBroadcastReceiver);
        } catch (Exception e) {
        }
    }


    //    是否支持蓝牙
    public static boolean isBleSupported() {
        return getClient().isBleSupported();
    }

    //    打开GPS
    public static void enableGPS(Activity activity) {
        // No settings screen is opened when GPS is already on, so no 10164 result arrives then.
        if (XFBleHelper.isGPSEnable()) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 10164 makes onActivityResult re-check GPS and tell listeners.
        activity.startActivityForResult(intent, 10164);
    }

    /**
     * Only the GPS provider is checked, so network-only location still gives false.
     */
    public static boolean isGPSEnable() {
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

    /**
     * Runs inline when already on the main thread, so a callback can fire before the caller
     * returns; from any other thread it is posted to the main Looper.
     */
    static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            Mainhandler.post(runnable);
        }
    }

    /**
     * Main-looper handler behind runOnMainThread.
     */
    private static Handler Mainhandler = new Handler(Looper.getMainLooper());

    /**
     * 发送ssid和密码 转换为 STAmodel 。连接指定wifi
     *
     * @param activity
     * @param STAModelSSID
     * @param wifiPassword
     * @param xfBleSTANotifyListener
     */
    public static void sta(final Activity activity, final String STAModelSSID, final String wifiPassword, @NonNull final XFBleSTANotifyListener xfBleSTANotifyListener) {
        // Sets the OV788 switch to 0 and then 1, each step waiting for its reply, before sending
        // command 3. A fail or disconnect at any step goes to the STA listener and ends the chain.
        // The reply to command 3 reaches onSTA through onSuccessData.
        startOV788(false, new XFBleOVNotifyListener(activity) {
            @Override
            public void disconnect() {
                xfBleSTANotifyListener.disconnect();
            }

            @Override
            public void fail() {
                xfBleSTANotifyListener.fail();
            }

            @Override
            public void onOVSuccess() {
                startOV788(true, new XFBleOVNotifyListener(activity) {
                    @Override
                    public void disconnect() {
                        xfBleSTANotifyListener.disconnect();
                    }

                    @Override
                    public void fail() {
                        xfBleSTANotifyListener.fail();
                    }

                    @Override
                    public void onOVSuccess() {
                        // The command 3 payload is the SSID, one zero byte, then the password,
                        // encoded in the platform default charset. SSID "ab" with password "12"
                        // gives a, b, 0, 1, 2, five bytes. A null password leaves just the SSID
                        // and the zero byte.
                        XFBleWriteBean xfBleWriteBean = new XFBleWriteBean(3, xfBleSTANotifyListener);
                        byte[] ssid = STAModelSSID.getBytes();
                        byte[] password;
                        if (wifiPassword == null) {
                            password = "".getBytes();
                        } else {
                            password = wifiPassword.getBytes();
                        }
                        byte[] data = new byte[ssid.length + 1 + password.length];
                        for (int i = 0; i < ssid.length; i++) {
                            data[i] = ssid[i];
                        }
                        data[ssid.length] = (byte) 0x00;
                        for (int i = 0; i < password.length; i++) {
                            data[ssid.length + i + 1] = password[i];
                        }
                        // The 25 s limit is counted by the send thread from the first packet until
                        // the matching reply.
                        xfBleWriteBean.setOverTime(25000).setData(data).writeBlueTooth();
                    }

                    @Override
                    public void onSuccess(XFBleNotifyBean xfBleNotifyBean) {

                    }
                });
            }

            @Override
            public void onSuccess(XFBleNotifyBean xfBleNotifyBean) {

            }
        });
    }

    /**
     * wifi状态获取
     *
     * @param xfBleWiFiStatusNotifyListener
     */
    public static void wifiStatus(@NonNull final XFBleWiFiStatusNotifyListener xfBleWiFiStatusNotifyListener) {
        // Command 7 with no payload; onSuccessData decodes the reply into an XFBleWiFiStatusBean,
        // and the 10 s timeout counts from the first packet.
        new XFBleWriteBean(7, xfBleWiFiStatusNotifyListener).setOverTime(10000).writeBlueTooth();
    }

    /**
     * 切换 OV788，switchModel 为 true 时写入 1，否则写入 0
     *
     * @param switchModel
     * @param xfBleOVNotifyListener
     */
    public static void startOV788(boolean switchModel, @NonNull XFBleOVNotifyListener xfBleOVNotifyListener) {
        // Command 9 with one byte, 1 for true and 0 for false. sta, ap and version send 0 and then
        // 1; updateCore sends 0 when the transfer finishes.
        new XFBleWriteBean(9, xfBleOVNotifyListener).setData(switchModel ? new byte[]{0x01} : new byte[]{0x00}).writeBlueTooth();
    }

    /**
     * 关闭
     *
     * @param xfBleBaseNotifyListener
     */
    public static void ShutDown(@NonNull XFBleBaseNotifyListener xfBleBaseNotifyListener) {
        // Command 16 expects no reply. Once its packets are written the send thread calls
        // onSuccess(null) and moves on, and nothing is put into writeArrayMaps.
        new XFBleWriteBean(16, xfBleBaseNotifyListener).setOverTime(10000).setNeedNotify(false).writeBlueTooth();
    }

    /**
     * 电池
     *
     * @param activity
     */
    public static void battery(final Activity activity) {
        // Command 2. The result goes to every registered XFBleHelperListener rather than to a
        // caller-supplied one, and failure is reported as onBattery(0, false, false).
        XFBleWriteBean xfBleWriteBean = new XFBleWriteBean(2, new XFBleBaseNotifyListener(activity) {
            @Override
            public void fail() {
                for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                    if (xfBleHelperListener != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleHelperListener.onBattery(0, false, false);
                            }
                        });
                    }
                }
            }

            // A disconnect while waiting for the battery reply is not passed on to listeners.
            @Override
            public void disconnect() {

            }

            @Override
            public void onSuccess(final XFBleNotifyBean xfBleNotifyBean) {
                // Byte 1 is read as the unsigned level and byte 0 equal to 1 as the flag, so reply
                // bytes 0x01, 0x50 give onBattery(80, true, true). Fewer than two bytes counts as
                // a failure.
                final byte[] data = xfBleNotifyBean == null ? null : xfBleNotifyBean.bytes;
                if (data == null || data.length < 2) {
                    fail();
                    return;
                }
                for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                    if (xfBleHelperListener != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleHelperListener.onBattery(data[1] & 0xff, data[0] == 0x01, true);
                            }
                        });
                    }
                }
            }
        });
        xfBleWriteBean.writeBlueTooth();
    }

    /**
     * 绑定
     *
     * @param xfBleBindNotifyListener
     */
    public static void bind(@NonNull XFBleBindNotifyListener xfBleBindNotifyListener) {
        // Command 1 with a 30 s timeout; a reply reaches onDeviceBindSuccess and then onSuccess
        // through onSuccessData.
        new XFBleWriteBean(1, xfBleBindNotifyListener).setOverTime(30000).writeBlueTooth();
    }

    /**
     * 读取保存的蓝牙版本和固件版本
     *
     * @return [蓝牙版本, 固件版本]，未保存时为 -1
     */
    public static int[] getVersion() {
        // Both values are written by version() as major*10000 + minor*100 + patch, so bytes 2, 1,
        // 0 are stored as 20100. Until version() has succeeded once, both read -1.
        int ble_ver = (int) SpUtils.get(mContext, "bluetooth_version", -1);
        int ker_ver = (int) SpUtils.get(mContext, "firmware_version", -1);
        StringBuilder logs = new StringBuilder();
        logs.append("XFBleHelper -> getVersion ->  : ")
                .append("ble_ver : ").append(ble_ver).append("  ").append("ker_ver : ").append(ker_ver);
        return new int[]{ble_ver, ker_ver};
    }

    /**
     * 校准
     * XFBleCalibrationSkinAnalyzerNotifyListener
     *
     * @param state                                       写入设备的校准参数
     * @param xfBleCalibrationSkinAnalyzerNotifyListener xfBleCalibrationSkinAnalyzerNotifyListener
     */

    public static void calibrationSkinAnalyzer(int state, @NonNull XFBleCalibrationSkinAnalyzerNotifyListener xfBleCalibrationSkinAnalyzerNotifyListener) {
        // Command 19 carries only the low 8 bits of state, so 256 goes out as 0.
        new XFBleWriteBean(19, xfBleCalibrationSkinAnalyzerNotifyListener).setData(new byte[]{(byte) state}).writeBlueTooth();
    }

    /**
     * 是否需要校准
     *
     * @param xfBleCalibrationStatusNotifyListener
     */
    public static void calibrationStatus(@NonNull XFBleCalibrationStatusNotifyListener xfBleCalibrationStatusNotifyListener) {
        // Needs a stored Bluetooth version of at least 20100 and a firmware version of at least
        // 30100, which are bytes 2.1.0 and 3.1.0 in version()'s encoding. With nothing stored both
        // are -1 and the fallback branch runs.
        if (getVersion()[0] >= 20100 && getVersion()[1] >= 30100) {
            new XFBleWriteBean(18, xfBleCalibrationStatusNotifyListener).setOverTime(10000).writeBlueTooth();
        } else {
            if (xfBleCalibrationStatusNotifyListener != null) {
                XFBleCalibrationStatusBean calibrationStatusBean = new XFBleCalibrationStatusBean();
                calibrationStatusBean.type = -1;
                calibrationStatusBean.messgae = "蓝牙和固件暂不支持校验";
                // The fallback result is delivered synchronously on the caller's thread, not
                // through runOnMainThread.
                xfBleCalibrationStatusNotifyListener.onCalibrationStatus(calibrationStatusBean);
            }
        }
    }

    //==========================================蓝牙发送数据===========================================
    static int sendIndex = 0;
    /**
     * Beans that were sent and are waiting for a reply, keyed by send index. The send thread adds
     * them and removes them on timeout, and onSuccessData removes them when a reply arrives. Both
     * sides lock on this map.
     */
    static ArrayMap<Integer, XFBleWriteBean> writeArrayMaps = new ArrayMap<>();
    /**
     * Created by initNotifyMain and discarded on every disconnect. writeData refuses commands
     * while it is null or stopped.
     */
    static BleSendThread bleSendThread;

    /**
     * Holds the queue of pending beans and one worker thread that sends them strictly one at a
     * time. A bean that expects a reply holds back the next until the reply is matched or its
     * timeout passes.
     */
    static class BleSendThread {
        public ArrayList<XFBleWriteBean> xfBleWriteBeanArrayList = new ArrayList<>();

        /**
         * Start of the current bean's first packet; the reply timeout is measured from here.
         */
        long time = 0;
        public boolean isRun = false;
        /**
         * runLock guards isRun inside start; sendLock is what the idle worker waits on and what
         * send and stop notify.
         */
        Object runLock = new Object();
        Object sendLock = new Object();

        /**
         * Clears isRun and wakes an idle worker so its loop ends. It then empties the queue and
         * writeArrayMaps, posting disconnect() to each removed bean's listener, and replaces the
         * queue with a new list.
         */
        public void stop() {
            isRun = false;
            synchronized (sendLock) {
                sendLock.notifyAll();
            }
            synchronized (xfBleWriteBeanArrayList) {
                if (xfBleWriteBeanArrayList.size() > 0) {
                    while (xfBleWriteBeanArrayList.size() > 0) {
                        final XFBleWriteBean xfBleWriteBean = xfBleWriteBeanArrayList.get(0);
                        if (xfBleWriteBean != null) {
                            xfBleWriteBeanArrayList.remove(0);
                            if (xfBleWriteBean.XFBleBaseNotifyListener() != null) {
                                new StringBuilder().append(xfBleWriteBean.CMD() + "  A:  disconnect");
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        xfBleWriteBean.XFBleBaseNotifyListener().disconnect();
                                    }
                                });
                            }
                        }
                    }
                }
                xfBleWriteBeanArrayList = new ArrayList<>();
            }
            synchronized (writeArrayMaps) {
                if (writeArrayMaps.size() > 0) {
                    while (writeArrayMaps.size() > 0) {
                        Integer key = writeArrayMaps.keyAt(0);
                        // Null values are removed without a callback. keyAt(0) is read again on
                        // each pass because every removal shifts the map.
                        if (writeArrayMaps.valueAt(0) == null) {
                            writeArrayMaps.remove(key);
                            continue;
                        }
                        final XFBleWriteBean xfBleWriteBean = writeArrayMaps.get(key);
                        if (xfBleWriteBean != null) {
                            writeArrayMaps.remove(key);
                            if (xfBleWriteBean.XFBleBaseNotifyListener() != null) {
                                new StringBuilder().append(xfBleWriteBean.CMD() + "  B:  disconnect");
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        xfBleWriteBean.XFBleBaseNotifyListener().disconnect();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }

        /**
         * Wakes the worker if it is waiting on an empty queue.
         */
        public void send() {
            synchronized (sendLock) {
                sendLock.notifyAll();
            }
        }

        /**
         * The runLock check turns a second start on the same instance into a no-op, so one
         * instance never runs two workers.
         */
        public void start() {
            synchronized (runLock) {
                if (isRun) {
                    return;
                }
                isRun = true;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isRun) {
                        boolean isWait = false;
                        final XFBleWriteBean xfBleWriteBean;
                        // Takes the head under the queue lock, the same lock writeData and
                        // unregisterListener hold while changing the queue.
                        synchronized (xfBleWriteBeanArrayList) {
                            if (xfBleWriteBeanArrayList.size() == 0) {
                                isWait = true;
                                xfBleWriteBean = null;
                            } else {
                                xfBleWriteBean = xfBleWriteBeanArrayList.get(0);
                                xfBleWriteBeanArrayList.remove(0);
                            }
                        }
                        // Waits with no timeout until send or stop notifies; an exception from the
                        // wait ends the worker.
                        if (isWait && isRun) {
                            try {
                                synchronized (sendLock) {
                                    sendLock.wait();
                                }
                            } catch (Exception e) {
                                break;
                            }
                            continue;
                        }
                        if (isRun) {

                            try {
                                boolean isSuccess = true;

                                // isSend stays true while the bean waits for its reply; the wait
                                // loop below clears it on a reply or a timeout.
                                xfBleWriteBean.isSend = true;

                                // A bean with no data still goes out as one packet with an empty
                                // payload.
                                if (xfBleWriteBean.Data() == null) {
                                    xfBleWriteBean.setData(new byte[0]);
                                }
                                time = System.currentTimeMillis();
                                // 每包 20 字节：6 字节包头 + 最多 14 字节数据
                                int count = (xfBleWriteBean.Data().length / 14) + (xfBleWriteBean.Data().length % 14 == 0 ? 0 : 1);
                                // The payload is cut into 14-byte slices, rounding up: 30 bytes
                                // give 2 + 1 = 3 packets carrying 14, 14 and 2 bytes. Empty data
                                // gives 0, which is raised to 1 here.
                                if (count == 0) {
                                    count = 1;
                                }
                                for (int i = 0; i < count; i++) {
                                    // Checked before every packet. A stop or lost connection
                                    // partway through reports fail() once and skips the reply
                                    // wait.
                                    if (!isRun || !getBleConnectStatus(DEVICE_MAC)) {
                                        if (xfBleWriteBean.XFBleBaseNotifyListener() != null) {
                                            new StringBuilder().append(xfBleWriteBean.CMD() + "  :  Fail");
                                            runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    xfBleWriteBean.XFBleBaseNotifyListener().fail();
                                                }
                                            });
                                        }
                                        isSuccess = false;
                                        break;
                                    }
                                    // The last packet carries only the remainder: for 30 bytes and
                                    // i = 2 that is 30 - 28 = 2.
                                    int len = 14;

                                    if ((i + 1) * 14 > xfBleWriteBean.Data().length) {
                                        len = xfBleWriteBean.Data().length - (14 * i);
                                    }
                                    // Payload bytes past the data stay zero in the fixed 20-byte
                                    // packet.
                                    byte[] bytes = new byte[20];

                                    for (int j = 0; j < len; j++) {
                                        bytes[6 + j] = xfBleWriteBean.Data()[14 * i + j];
                                    }
                                    // Header: 0xAB, the command code, the send index as one byte,
                                    // the packet count, the 1-based packet number and a zero byte.
                                    bytes[0] = (byte) 0xAB;
                                    bytes[1] = (byte) xfBleWriteBean.CMD();
                                    bytes[2] = (byte) xfBleWriteBean.sendIndex;
                                    bytes[3] = (byte) count;
                                    bytes[4] = (byte) (i + 1);
                                    bytes[5] = (byte) 0x00;
                                    // A 100 ms gap comes before every packet after the first.
                                    if (i != 0) {
                                        try {
                                            Thread.sleep(100);
                                        } catch (Exception e) {
                                        }
                                    }
                                    // The write result is ignored; only the connection check above
                                    // can stop a bean midway.
                                    getClient().write(DEVICE_MAC, SERVICE, CHARACTER_WRITE, bytes, new BleWriteResponse() {
                                        @Override
                                        public void onResponse(int code) {
                                        }
                                    });
                                }

                                // A bean is registered in writeArrayMaps only after all its
                                // packets were written. time is stamped here so onSuccessData can
                                // report the round trip.
                                if (xfBleWriteBean.isNeedNotify()) {
                                    if (isSuccess) {
                                        synchronized (writeArrayMaps) {
                                            xfBleWriteBean.time = System.currentTimeMillis();
                                            writeArrayMaps.put(xfBleWriteBean.sendIndex, xfBleWriteBean);
                                        }
                                    }
                                    // Polls every 100 ms. When onSuccessData removes the entry,
                                    // the next poll ends the wait. Once OverTime has passed since
                                    // the first packet, this loop removes the entry, clears client
                                    // requests and calls fail(). If the entry is already gone at
                                    // that point, the wait ends without a callback.
                                    while (isSuccess && isRun && xfBleWriteBean.isSend) {
                                        try {
                                            Thread.sleep(100);
                                        } catch (Exception e) {
                                        }
                                        if (System.currentTimeMillis() - time >= xfBleWriteBean.OverTime()) {
                                            xfBleWriteBean.isSend = false;
                                            synchronized (writeArrayMaps) {
                                                if (writeArrayMaps.get(xfBleWriteBean.sendIndex) != null) {
                                                    writeArrayMaps.remove(xfBleWriteBean.sendIndex);
                                                    clearRequestBlueTooth();
                                                    if (xfBleWriteBean.XFBleBaseNotifyListener() != null) {
                                                        new StringBuilder().append(xfBleWriteBean.CMD() + "  :  Fail" + "");
                                                        runOnMainThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                xfBleWriteBean.XFBleBaseNotifyListener().fail();
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        } else {
                                            synchronized (writeArrayMaps) {
                                                if (writeArrayMaps.get(xfBleWriteBean.sendIndex) == null) {
                                                    xfBleWriteBean.isSend = false;
                                                }
                                            }
                                        }
                                    }
                                } else if (isSuccess && xfBleWriteBean.XFBleBaseNotifyListener() != null) {
                                    // Beans that need no notify, such as ShutDown, get
                                    // onSuccess(null) once all packets are written; no reply is
                                    // matched for them.
                                    new StringBuilder().append(xfBleWriteBean.CMD() + "  :  onSuccess== null");
                                    runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            xfBleWriteBean.XFBleBaseNotifyListener().onSuccess(null);
                                        }
                                    });
                                }
                                // A 200 ms pause after each bean before the next one is taken.
                                Thread.sleep(200);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Queues only while connected and while a send thread is running; otherwise the listener gets
     * disconnect() and nothing is sent. Send indexes run 1 to 255 and then wrap to 0.
     * initNotifyMain resets the counter, so the first command after a connect gets 1. An index is
     * unique across at most 256 consecutive commands, which is what lets onSuccessData match
     * replies.
     */
    public synchronized static void writeData(@NonNull final XFBleWriteBean xfBleWriteBean) {
        if (getBleConnectStatus(DEVICE_MAC) && bleSendThread != null && bleSendThread.isRun) {
            synchronized (bleSendThread.xfBleWriteBeanArrayList) {
                sendIndex++;
                if (sendIndex > 255) {
                    sendIndex = 0;
                }
                xfBleWriteBean.sendIndex = sendIndex;
                bleSendThread.xfBleWriteBeanArrayList.add(xfBleWriteBean);
                bleSendThread.send();
            }
        } else {
            if (xfBleWriteBean != null && xfBleWriteBean.XFBleBaseNotifyListener() != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        xfBleWriteBean.XFBleBaseNotifyListener().disconnect();
                    }
                });
            }
        }
    }

    /**
     * Calls clearRequest with 0 for the current device; with no device recorded it does nothing.
     */
    public static void clearRequestBlueTooth() {
        if (DEVICE_MAC != null && DEVICE_MAC.length() > 0) {
            getClient().clearRequest(DEVICE_MAC, 0);
        }
    }


    //==========================================设备 Notify===========================================
    static byte[] bytes;
    /**
     * countAll is the number of firmware blocks and selectPosition the 1-based block now being
     * sent; the step 2 notification turns them into a progress percentage.
     */
    static int countAll = 0;
    /**
     * Listener of the latest updateBLE call. Every report to it is gated by isCanSend, so nothing
     * more is reported once a fail or success has cleared that flag.
     */
    static XFBleUpdateListener xfBleUpdateListener;
    static int selectPosition = 0;

    /**
     * 电量与升级通知
     */
    static void initNotifyOther() {
//        电量变化通知
        getClient().notify(DEVICE_MAC, SERVICE, BUTTER_NOTIFY, new BleNotifyResponse() {

            // Battery notifications pass no value on; listeners learn only that the level changed
            // and can call battery() to read it.
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                    if (xfBleHelperListener != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleHelperListener.onBatteryChange();
                            }
                        });
                    }
                }
            }

            @Override
            public void onResponse(int code) {

            }
        });
//        升级 通知
        getClient().notify(DEVICE_MAC, UPDATE_SERVICE, UPDATE_NOTIFY, new BleNotifyResponse() {

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // Byte 2 picks the update step: 1 answers the header sent by getBlueToothSupport,
                // 2 acknowledges a firmware block, and 3 answers the check request. Shorter values
                // and other step codes are ignored.
                if (value == null || value.length < 3) {
                    return;
                }
                int oprateCode = value[2];
                if (oprateCode == 1) {
                    // The header is accepted only when bytes 3, 4 and 5 are all zero; then
                    // progress 3 is reported and block streaming starts. Any other answer fails
                    // the update once.
                    if (value.length >= 6 && value[3] == 0) {
                        if (value[4] == 0 && value[5] == 0) {
                            if (isCanSend && xfBleUpdateListener != null) {
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        xfBleUpdateListener.progress(3);
                                    }
                                });
                            }
                            sendAll();
                        } else {
                            if (isCanSend && xfBleUpdateListener != null) {
                                isCanSend = false;
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        xfBleUpdateListener.fail();
                                    }
                                });
                            }
                        }
                    } else {
                        if (isCanSend && xfBleUpdateListener != null) {
                            isCanSend = false;
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    xfBleUpdateListener.fail();
                                }
                            });
                        }
                    }
                } else if (oprateCode == 2) {
                    // Clearing isSendAll releases the worker in sendAllData that waits for this
                    // acknowledgment before the next block.
                    isSendAll = false;
                    if (isCanSend && xfBleUpdateListener != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Progress runs from 3 to 98 across the blocks: block 2 of 3 gives
                                // 2/3 * 95 + 3 = 66.3 + 3, reported as 69.
                                xfBleUpdateListener.progress((int) ((float) selectPosition / (float) countAll * 95.0f + 3.0f));
                            }
                        });
                    }
                    // The check request goes out only after the acknowledgment of the last block.
                    if (selectPosition == countAll) {
                        check();
                    }
//                    content
                } else if (oprateCode == 3) {
//                    update success code
                    if (value.length >= 4 && value[3] == 0) {
                        // The check passes when byte 3 is 0. Then progress 99 is reported and the
                        // final update request is written; any other value fails the update.
                        if (isCanSend && xfBleUpdateListener != null) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    xfBleUpdateListener.progress(99);
                                }
                            });
                        }
                        update();
                    } else {
                        if (isCanSend && xfBleUpdateListener != null) {
                            isCanSend = false;
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    xfBleUpdateListener.fail();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onResponse(int code) {

            }
        });
    }

    /**
     * Writes the fixed check request without response on the update characteristic. Only a nonzero
     * write code fails here; the verdict arrives as notify step 3.
     */
    static private void check() {
        byte[] bytes = {0x01, 0x00, 0x03, 0x03, 0x00};
        getClient().writeNoRsp(DEVICE_MAC, UPDATE_SERVICE, UPDATE_WRITE, bytes, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code != 0 && isCanSend && xfBleUpdateListener != null) {
                    isCanSend = false;
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            xfBleUpdateListener.fail();
                        }
                    });
                }
            }
        });
    }

    // 写入升级指令，写入成功回调 success，否则回调 fail
    static private void update() {
        // isCanSend is cleared in both outcomes, which also silences any other update callback
        // still pending.
        byte[] bytes = {0x01, 0x00, 0x04, 0x04, 0x00};
        getClient().writeNoRsp(DEVICE_MAC, UPDATE_SERVICE, UPDATE_WRITE, bytes, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == 0) {
                    if (isCanSend && xfBleUpdateListener != null) {
                        isCanSend = false;
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleUpdateListener.success();
                            }
                        });
                    }
                } else {
                    if (isCanSend && xfBleUpdateListener != null) {
                        isCanSend = false;
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleUpdateListener.fail();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * notify 监听
     */
    static void initNotifyMain(final Handler mhandler) {
        // Pending client requests are cleared before subscribing to the main notify
        // characteristic.
        clearRequestBlueTooth();
        getClient().notify(DEVICE_MAC, SERVICE, CHARACTER_NOTIFY, new BleNotifyResponse() {
            // The reply being assembled across notifications, and getDataTime, the count of
            // continuation frames added to it.
            XFBleNotifyBean xfBleNotifyBean;
            int getDataTime = 1;

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // A frame needs the full 6-byte header, and frames not starting with 0xBA are
                // ignored.
                if (value == null || value.length < 6) {
                    return;
                }
                final int head = value[0] & 0xFF;
                if (head == 0xBA) {
                    int cmd;
                    byte[] frfr = new byte[6];

                    byte[] datas = new byte[value.length - 6];
                    System.arraycopy(value, 0, frfr, 0, 6);
                    System.arraycopy(value, 6, datas, 0, value.length - 6);
                    // The top bit of the command byte is masked off. Byte 2 is the send index that
                    // onSuccessData looks up, and byte 5 (obligate) is a status some decoders
                    // read.
                    cmd = frfr[1] & 0x7F;
                    int sendIndex = frfr[2] & 0xFF;
                    int index = frfr[3] & 0xFF;
                    int total = frfr[4] & 0xFF;
                    int obligate = frfr[5] & 0xFF;
                    // Byte 4 equal to 1 starts a new reply and resets the continuation count.
                    // Frames that arrive before any such frame are dropped by the null check
                    // below.
                    if (total == 1) {
                        xfBleNotifyBean = new XFBleNotifyBean();
                        xfBleNotifyBean.cmd = cmd;
                        xfBleNotifyBean.sendIndex = sendIndex;
                        xfBleNotifyBean.obligate = obligate;
                        getDataTime = 0;
                    }
                    if (xfBleNotifyBean == null) {
                        return;
                    }
                    // Byte 3 equal to 1 completes the reply at once. For byte 3 above 1, data is
                    // appended only when command and send index match the current reply. The reply
                    // is then dispatched when byte 3 equals byte 4 and the appended-frame count
                    // equals byte 3.
                    if (index == 1) {
                        for (int i = 0; i < datas.length; i++) {
                            xfBleNotifyBean.datas.add(datas[i]);
                        }
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onSuccessData(xfBleNotifyBean);
                            }
                        });
                    } else if (index > 1) {
                        if (xfBleNotifyBean.cmd == cmd && xfBleNotifyBean.sendIndex == sendIndex) {
                            getDataTime = getDataTime + 1;
                            for (int i = 0; i < datas.length; i++) {
                                xfBleNotifyBean.datas.add(datas[i]);
                            }
                        }
                        if (index == total && getDataTime == index) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    onSuccessData(xfBleNotifyBean);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onResponse(int code) {
                // The subscribe result code goes to the handler; connect treats 0 as success and
                // anything else as a failed connection.
                mhandler.sendEmptyMessage(code);
            }
        });
        // Each subscription gets a new send thread, index counter and pending map. The old thread
        // is stopped first, so its queued and waiting beans get disconnect().
        if (bleSendThread != null) {
            bleSendThread.stop();
            bleSendThread = null;
        }
        sendIndex = 0;
        writeArrayMaps = new ArrayMap<>();
        bleSendThread = new BleSendThread();
        bleSendThread.start();
    }

    /**
     * Runs on the main thread. A reply whose send index has no waiting bean, for instance after a
     * timeout, is dropped. Removing the entry is what releases the send thread from its wait.
     */
    private static void onSuccessData(XFBleNotifyBean xfBleNotifyBean) {
        synchronized (writeArrayMaps) {
            final XFBleWriteBean xfBleWriteBean = writeArrayMaps.get(xfBleNotifyBean.sendIndex);
            if (xfBleWriteBean != null) {
                writeArrayMaps.remove(xfBleNotifyBean.sendIndex);
                if (xfBleWriteBean.XFBleBaseNotifyListener() != null) {
                    // time becomes the delay from the bean's registration in writeArrayMaps to
                    // this reply.
                    xfBleNotifyBean.time = System.currentTimeMillis() - xfBleWriteBean.time;
                    if (xfBleNotifyBean.datas.size() > 0) {
                        xfBleNotifyBean.bytes = new byte[xfBleNotifyBean.datas.size()];
                        for (int i = 0; i < xfBleNotifyBean.datas.size(); i++) {
                            xfBleNotifyBean.bytes[i] = xfBleNotifyBean.datas.get(i);
                        }
                    }


                    new StringBuilder().append(xfBleNotifyBean.cmd + " : onSuccess" + xfBleNotifyBean.sendIndex + " ==  " + xfBleNotifyBean.time);

                    // Dispatch goes by the request's command code, not the reply's. Each case
                    // checks the listener type; on a mismatch control falls into the next case and
                    // its check, so a plain base listener reaches none of the typed callbacks.
                    switch (xfBleWriteBean.CMD()) {
                        case 1: {
                            if (xfBleWriteBean.XFBleBaseNotifyListener() instanceof XFBleBindNotifyListener) {
                                ((XFBleBindNotifyListener) xfBleWriteBean.XFBleBaseNotifyListener()).onDeviceBindSuccess();
                                break;
                            }
                        }
                        // Command 9 replies drive the OV788 chains in sta, ap, version and
                        // updateCore through onOVSuccess.
                        case 9: {
                            if (xfBleWriteBean.XFBleBaseNotifyListener() instanceof XFBleOVNotifyListener) {
                                ((XFBleOVNotifyListener) xfBleWriteBean.XFBleBaseNotifyListener()).onOVSuccess();
                                break;
                            }

                        }
                        case 7: {
                            if (xfBleWriteBean.XFBleBaseNotifyListener() instanceof XFBleWiFiStatusNotifyListener) {
                                XFBleWiFiStatusBean xfBleWiFiStatusBean = new XFBleWiFiStatusBean();
                                // obligate 1 means the SSID, a zero byte, then four IP bytes.
                                // "Home", 0, 192, 168, 1, 5 gives SSID Home and IP 192.168.1.5.
                                // With no zero byte the IP comes from bytes 1 to 4, and too few
                                // bytes throws, which gives fail().
                                if (xfBleNotifyBean.obligate == 1) {
                                    byte[] data = xfBleNotifyBean.bytes;
                                    int index = 0;
                                    String ssid;
                                    String ip;
                                    try {
                                        for (int i = 0; i < data.length; i++) {
                                            if (data[i] == 0) {
                                                index = i;
                                                break;
                                            }
                                        }
                                        int a = data[index + 1] & 0xff;
                                        int b = data[index + 2] & 0xff;
                                        int c = data[index + 3] & 0xff;
                                        int d = data[index + 4] & 0xff;
                                        String split = new String(new byte[]{(byte) 0x00}, "UTF-8");
                                        ip = a + "." + b + "." + c + "." + d;
                                        String[] info = new String(data, "UTF-8").split(split);
                                        ssid = info[0];
                                        xfBleWiFiStatusBean.type = 1;
                                        xfBleWiFiStatusBean.SSID = ssid;
                                        xfBleWiFiStatusBean.IP = ip;
                                    } catch (Exception e) {
                                        xfBleWriteBean.XFBleBaseNotifyListener().fail();
                                        break;
                                    }
                                } else if (xfBleNotifyBean.obligate == 2) {
                                    // obligate 2 gives type 2 with only the SSID before the first
                                    // zero byte and no IP; any other obligate gives type 0.
                                    byte[] data = xfBleNotifyBean.bytes;
                                    String ssid;
                                    try {
                                        String split = new String(new byte[]{0x00}, "UTF-8");
                                        String[] info = new String(data, "UTF-8").split(split);
                                        ssid = info[0];
                                        xfBleWiFiStatusBean.type = 2;
                                        xfBleWiFiStatusBean.SSID = ssid;
                                    } catch (Exception e) {
                                        xfBleWriteBean.XFBleBaseNotifyListener().fail();
                                        break;
                                    }
                                } else {
                                    xfBleWiFiStatusBean.type = 0;
                                }
                                ((XFBleWiFiStatusNotifyListener) xfBleWriteBean.XFBleBaseNotifyListener()).onWiFiStatus(xfBleWiFiStatusBean);
                                break;
                            }
                        }
                        case 4: {
                            // The command 4 reply text up to the first zero byte goes to onAP; a
                            // null or unreadable reply gives fail().
                            if (xfBleWriteBean.XFBleBaseNotifyListener() instanceof XFBleAPNotifyListener) {
                                byte[] data = xfBleNotifyBean.bytes;
                                String status;
                                try {
                                    String split = new String(new byte[]{0x00}, "UTF-8");
                                    String[] info = new String(data, "UTF-8").split(split);
                                    status = info[0];
                                    ((XFBleAPNotifyListener) xfBleWriteBean.XFBleBaseNotifyListener()).onAP(status);
                                } catch (Exception e) {
                                    xfBleWriteBean.XFBleBaseNotifyListener().fail();
                                    break;
                                }
                                break;
                            }
                        }
                        case 3: {
                            if (xfBleWriteBean.XFBleBaseNotifyListener() instanceof XFBleSTANotifyListener) {
                                byte[] data = xfBleNotifyBean.bytes;
                                String status;
                                int index = 0;
                                try {
                                    for (int i = 0; i < data.length; i++) {
                                        if (data[i] == 0) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    int a = data[index + 1] & 0xff;
                                    int b = data[index + 2] & 0xff;
                                    int c = data[index + 3] & 0xff;
                                    int d = data[index + 4] & 0xff;
                                    status = a + "." + b + "." + c + "." + d;
                                    ((XFBleSTANotifyListener) xfBleWriteBean.XFBleBaseNotifyListener()).onSTA(status);
                                } catch (Exception e) {
                                    xfBleWriteBean.XFBleBaseNotifyListener().fail();
                                    break;
                                }
                                break;
                            }
                        }
                        case 18: {
                            if (xfBleWriteBean.XFBleBaseNotifyListener() instanceof XFBleCalibrationStatusNotifyListener) {
                                XFBleCalibrationStatusBean xfBleCalibrationStatusBean = new XFBleCalibrationStatusBean();
                                try {
                                    // First byte 0, 1 or 2 maps to the same type, and any other
                                    // value is treated like 0. An empty or null reply throws and
                                    // gives fail().
                                    byte b = xfBleNotifyBean.bytes[0];
                                    if (b == 0) {
                                        xfBleCalibrationStatusBean.type = 0;
                                        xfBleCalibrationStatusBean.messgae = "不需要校准";
                                    } else if (b == 1) {
                                        xfBleCalibrationStatusBean.type = 1;
                                        xfBleCalibrationStatusBean.messgae = "需要校准";
                                    } else if (b == 2) {
                                        xfBleCalibrationStatusBean.type = 2;
                                        xfBleCalibrationStatusBean.messgae = "已校准";
                                    } else {
                                        xfBleCalibrationStatusBean.type = 0;
                                        xfBleCalibrationStatusBean.messgae = "不需要校准";
                                    }
                                    ((XFBleCalibrationStatusNotifyListener) xfBleWriteBean.XFBleBaseNotifyListener()).onCalibrationStatus(xfBleCalibrationStatusBean);
                                } catch (Exception e) {
                                    xfBleWriteBean.XFBleBaseNotifyListener().fail();
                                    break;
                                }
                                break;
                            }
                        }
                        case 19: {
                            if (xfBleWriteBean.XFBleBaseNotifyListener() instanceof XFBleCalibrationSkinAnalyzerNotifyListener) {
                                try {
                                    int code = -1;
                                    // First byte 1 gives code 1 and anything else gives -1.
                                    if (xfBleNotifyBean.bytes[0] == 1) {
                                        code = 1;
                                    }
                                    ((XFBleCalibrationSkinAnalyzerNotifyListener) xfBleWriteBean.XFBleBaseNotifyListener()).onCalibrationSkinAnalyzer(code);
                                } catch (Exception e) {
                                    xfBleWriteBean.XFBleBaseNotifyListener().fail();
                                    break;
                                }
                            }
                            break;
                        }
                    }

                    // Runs after the switch on every path, including after a typed fail(), with
                    // the assembled reply bean.
                    xfBleWriteBean.XFBleBaseNotifyListener().onSuccess(xfBleNotifyBean);
                }
            }
        }
    }


    /**
     * Any status change for the current device, whatever its value, ends the session through
     * disconnectBlueTooth. A change for any other address disconnects that address. The listener
     * is registered only once connect has found all the characteristics.
     */
    static BleConnectStatusListener mConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            new StringBuilder().append(status + "              :               " + mac);
            if (StringUtils2.isNotEmpty(DEVICE_MAC) && StringUtils2.isNotEmpty(mac) && mac.equals(DEVICE_MAC)) {
                if (status == 32) {
                    disconnectBlueTooth(DEVICE_MAC);
                } else {
                    disconnectBlueTooth(DEVICE_MAC);
                }
            } else {
                getClient().disconnect(mac);
            }
        }
    };

    /**
     * Main service and its write, reply-notify and battery-notify characteristics, all set by
     * connect from the discovered profile.
     */
    static UUID SERVICE;
    static UUID CHARACTER_WRITE;
    static UUID CHARACTER_NOTIFY;
    static UUID BUTTER_NOTIFY;


    //    更新
    static UUID UPDATE_SERVICE;
    /**
     * Write and notify characteristics of the update service, used only by the firmware update
     * path.
     */
    static UUID UPDATE_WRITE;
    static UUID UPDATE_NOTIFY;
    /**
     * Address of the current device; empty means none, and getBleConnectStatus then reports not
     * connected. It is set only after connect finds all characteristics and is cleared by every
     * teardown.
     */
    static String DEVICE_MAC = "";
    static String DEVICE_ID = "";
    static String DEVICE_NAME = "";
    /**
     * isCanSend marks a running firmware update that may still report, and it is cleared by its
     * first fail or success. isSendAll marks a block that is written but not yet acknowledged by
     * the device.
     */
    static boolean isCanSend = false;
    static boolean isSendAll = false;


    public static String getDeviceMAC() {
        return DEVICE_MAC;
    }

    public static String getDeviceName() {
        return DEVICE_NAME;
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }

    /**
     * 连接蓝牙 ，在收到BLEhelper 打开蓝牙消息后，开始连接 onBleStateChanged true
     *
     * @param activity
     */
    public static void connect(final Activity activity, final XFBleScanDevice xfBleScanDevice, final XFBleConnectListener xfBleConnectListener) {
        // With Bluetooth off, the error is reported and nothing else happens. The caller's
        // listener is never told of success, which reaches registered XFBleHelperListeners as
        // onConnectSuccess; every failure goes through closeConnect to onConnectError.
        if (!isBleEnable()) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (xfBleConnectListener != null) {
                        xfBleConnectListener.onConnectError();
                    }
                }
            });
            return;
        }
        getClient().refreshCache(xfBleScanDevice.MAC);
        getClient().unregisterConnectStatusListener(xfBleScanDevice.MAC, mConnectStatusListener);
        // 12 s connect timeout with one retry, and 25 s for service discovery.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectTimeout(12000)
                .setConnectRetry(1)
                .setServiceDiscoverTimeout(25000)
                .build();

        getClient().connect(xfBleScanDevice.MAC, options, new BleConnectResponse() {
            // isOne lets only the first response through; later ones return at once.
            Boolean isOne = true;

            @Override
            public void onResponse(int arg0, BleGattProfile arg1) {
                synchronized (isOne) {
                    if (!isOne) {
                        return;
                    }
                    isOne = false;
                }
                getClient().unregisterConnectStatusListener(xfBleScanDevice.MAC, mConnectStatusListener);
                if (arg0 == 0) {
                    List<BleGattService> ble = arg1.getServices();
                    int code = 0;
                    // The last discovered service is taken as the main one and the one before it
                    // as the update service, so fewer than two services leaves code at 0 and
                    // closes the connection.
                    if (ble != null && ble.size() > 1) {
                        BleGattService gattService = ble.get(ble.size() - 1);
                        BleGattService updateGattService = ble.get(ble.size() - 2);
                        SERVICE = gattService.getUUID();
                        UPDATE_SERVICE = updateGattService.getUUID();
                        List<BleGattCharacter> mBaseCharacters = gattService.getCharacters();
                        List<BleGattCharacter> mupdateCharacters = updateGattService.getCharacters();
                        // code must end at exactly 6: 1 for the two services and 3 on the main
                        // service, for property 12 as write, a UUID ending in 1 as notify and one
                        // ending in 2 as battery. The update service adds 2. A missing or extra
                        // match on the main service changes the total and closes the connection.
                        code = 1;
                        if (mBaseCharacters != null && mBaseCharacters.size() > 0) {
                            for (BleGattCharacter bleGattCharacter : mBaseCharacters) {
                                int Property = bleGattCharacter.getProperty();
                                if (Property == 12) {
                                    code++;
                                    CHARACTER_WRITE = bleGattCharacter.getUuid();
                                } else {
                                    if (bleGattCharacter.getUuid().toString().endsWith("1")) {
                                        code++;
                                        CHARACTER_NOTIFY = bleGattCharacter.getUuid();
                                    } else if (bleGattCharacter.getUuid().toString().endsWith("2")) {
                                        code++;
                                        BUTTER_NOTIFY = bleGattCharacter.getUuid();
                                    }
                                }
                            }
                        }
                        // On the update service, the first characteristic with property 4 becomes
                        // the write one and the first other one the notify one; later ones are
                        // skipped, so this part adds at most 2.
                        if (mupdateCharacters != null && mupdateCharacters.size() > 0) {
                            boolean isW = false;
                            boolean isN = false;
                            for (BleGattCharacter bleGattCharacter : mupdateCharacters) {
                                int Property = bleGattCharacter.getProperty();
                                if (Property == 4 && !isW) {
                                    code++;
                                    isW = true;
                                    UPDATE_WRITE = bleGattCharacter.getUuid();
                                } else {
                                    if (!isN) {
                                        code++;
                                        isN = true;
                                        UPDATE_NOTIFY = bleGattCharacter.getUuid();
                                    }
                                }
                            }
                        }
                    }
                    if (code != 6) {
                        closeConnect(xfBleScanDevice.MAC, xfBleConnectListener);
                    } else {
                        // After 150 ms on the main thread, the device fields are set before
                        // initNotifyMain, which subscribes and starts the send thread using
                        // DEVICE_MAC; writeData and getBleConnectStatus read it too.
                        getClient().registerConnectStatusListener(xfBleScanDevice.MAC, mConnectStatusListener);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DEVICE_MAC = xfBleScanDevice.MAC;
                                DEVICE_NAME = xfBleScanDevice.Name;
                                DEVICE_ID = xfBleScanDevice.DeviceId;
                                new StringBuilder().append("XFBleHelper -> run ->  : " + "DEVICE_MAC : " + DEVICE_MAC + "  " + "DEVICE_NAME : " + DEVICE_NAME + "  " + "DEVICE_ID : " + DEVICE_ID);
                                XFBleHelper.initNotifyMain(new Handler(Looper.getMainLooper()) {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        if (msg.what == 0) {
                                            // 120 ms after a successful subscribe, version() runs
                                            // the OV788 switch and the version read; a failure
                                            // there closes the connection.
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    version(activity, new Handler(Looper.getMainLooper()) {
                                                        @Override
                                                        public void handleMessage(Message msg) {
                                                            super.handleMessage(msg);
                                                            if (msg.what != 0) {
                                                                closeConnect(xfBleScanDevice.MAC, xfBleConnectListener);
                                                            } else {
                                                                // Battery and update notifications are set up only
                                                                // after the versions are stored. Listeners hear
                                                                // onConnectSuccess 120 ms later, and only if the
                                                                // link is still up.
                                                                initNotifyOther();
                                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                                    public void run() {
                                                                        if (XFBleHelper.getBleConnectStatus()) {
                                                                            for (final XFBleHelperListener listener : xfBleHelperListeners) {
                                                                                if (listener != null) {
                                                                                    runOnMainThread(new Runnable() {
                                                                                        public void run() {
                                                                                            listener.onConnectSuccess();
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }, 120);
                                                            }
                                                        }
                                                    });
                                                }
                                            }, 120);
                                        } else {
                                            closeConnect(xfBleScanDevice.MAC, xfBleConnectListener);
                                        }
                                    }
                                });
                            }
                        }, 150);
                    }
                } else {
                    new StringBuilder().append("code : " + arg0);
                    // Connect errors reported by the client also go through closeConnect.
                    closeConnect(xfBleScanDevice.MAC, xfBleConnectListener);
                }
            }
        });
    }


    public static void disconnectBlueTooth() {
        disconnectBlueTooth(DEVICE_MAC);
    }

    public static boolean getBleConnectStatus() {
        return getBleConnectStatus(DEVICE_MAC);
    }

    /**
     * Needs a non-empty address and a client status of exactly 2.
     */
    public static boolean getBleConnectStatus(String mac) {
        return getClient() != null && StringUtils2.isNotEmpty(mac) && getClient().getConnectStatus(mac) == 2;
    }


    /**
     * Tears down the recorded session whatever mac is passed: status listener off, disconnect, and
     * send thread stopped, so queued and waiting beans get disconnect(). Fields are cleared and
     * every listener gets onDisConnected. A running firmware update is then failed once.
     */
    public static void disconnectBlueTooth(String mac) {
        if (StringUtils2.isNotEmpty(DEVICE_MAC)) {
            getClient().unregisterConnectStatusListener(DEVICE_MAC, mConnectStatusListener);
            getClient().disconnect(DEVICE_MAC);
            if (bleSendThread != null) {
                bleSendThread.stop();
                bleSendThread = null;
            }
            clearRequestBlueTooth();
            getClient().refreshCache(DEVICE_MAC);
            DEVICE_MAC = "";
            DEVICE_ID = "";
            DEVICE_NAME = "";
            for (final XFBleHelperListener xfBleHelperListener : xfBleHelperListeners) {
                if (xfBleHelperListener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            xfBleHelperListener.onDisConnected();
                        }
                    });
                }
            }
        }
        if (isCanSend && xfBleUpdateListener != null) {
            isCanSend = false;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    xfBleUpdateListener.fail();
                }
            });
        }
        // Disconnects mac itself when it is not the recorded device. DEVICE_MAC is already empty
        // after the block above, so passing the current address also reaches this call.
        if (StringUtils2.isNotEmpty(mac) && (!StringUtils2.isNotEmpty(DEVICE_MAC) || !DEVICE_MAC.equals(mac))) {
            getClient().disconnect(mac);
        }
    }

    /**
     * 升级蓝牙
     *
     * @param FileUrl
     * @param monBleFevigateListener
     */
    public static void updateBLE(final String FileUrl, XFBleUpdateListener monBleFevigateListener) {
        // The listener is stored before the checks, so an early failure is also reported to it on
        // the main thread.
        xfBleUpdateListener = monBleFevigateListener;
        if (!getBleConnectStatus() || !StringUtils2.isNotEmpty(FileUrl)) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    xfBleUpdateListener.fail();
                }
            });
            return;
        }
        try {
            // The static array is cleared first, so an unreadable file leaves it null. The file is
            // sized with available() and read with a single read call into a local array, which is
            // published only after the read.
            bytes = null;
            FileInputStream stream = new FileInputStream(FileUrl);
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            XFBleHelper.bytes = bytes;
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
        // A file under 18 bytes, or an unreadable one, gives datafail() rather than fail();
        // otherwise isCanSend opens the update and the header goes out.
        if (XFBleHelper.bytes == null || XFBleHelper.bytes.length < 18) {
            if (xfBleUpdateListener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        xfBleUpdateListener.datafail();
                    }
                });
            }
        } else {
            isCanSend = true;
            getBlueToothSupport();
        }
    }

    /**
     * Sends a 20-byte header: three fixed bytes, file bytes 2 to 17 in positions 3 to 18, and in
     * position 19 the low byte of their unsigned sum plus one. A sum of 300 gives 301, so 45 goes
     * into position 19. Progress 1 and 2 mark the two writes, and the device answers through
     * update notify step 1.
     */
    static private void getBlueToothSupport() {
        short allCount = 0;

        byte[] datas = new byte[20];

        datas[0] = (byte) 0x11;
        datas[1] = (byte) 0x00;
        datas[2] = (byte) 0x01;
        for (int j = 2; j < 18; j++) {
            datas[j + 1] = XFBleHelper.bytes[j];
            allCount = (short) (allCount + (XFBleHelper.bytes[j] & 0xff));
        }
        final short finalCount = (short) (allCount + 1);

        datas[19] = (byte) finalCount;

        getClient().writeNoRsp(DEVICE_MAC, UPDATE_SERVICE, UPDATE_WRITE, datas, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == 0) {
                    if (isCanSend && xfBleUpdateListener != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleUpdateListener.progress(1);
                            }
                        });
                    }
                    // The high byte of the same value follows as a one-byte write; for 301 that is
                    // 1.
                    byte bys = (byte) (finalCount >> 8);
                    byte[] bts = {bys};
                    getClient().writeNoRsp(DEVICE_MAC, UPDATE_SERVICE, UPDATE_WRITE, bts, new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            if (code != 0) {
                                if (isCanSend && xfBleUpdateListener != null) {
                                    isCanSend = false;
                                    runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            xfBleUpdateListener.fail();
                                        }
                                    });
                                }
                            } else {
                                if (isCanSend && xfBleUpdateListener != null) {
                                    runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            xfBleUpdateListener.progress(2);
                                        }
                                    });
                                }
                            }
                        }
                    });
                } else {
                    if (isCanSend && xfBleUpdateListener != null) {
                        isCanSend = false;
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleUpdateListener.fail();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Splits the file after its first 18 bytes into blocks of 256, the last taking the rest. A
     * 600-byte file gives (600 - 19) / 256 + 1 = 3 blocks of 256, 256 and 70, and an 18-byte file
     * gives one empty block.
     */
    static private void sendAll() {
        countAll = (bytes.length - 19) / 256 + 1;
        selectPosition = 0;
        ArrayList<byte[]> list = new ArrayList<>();
        for (int i = 0; i < countAll; i++) {
            int len;
            if (i < countAll - 1) {
                len = 256;
            } else {
                len = bytes.length - 18 - 256 * i;
            }
            // 包结构：2 字节长度 + 0x02 + 数据 + 2 字节校验和
            byte[] bts = new byte[len + 5];
            // The stored length counts the data plus the 0x02 byte, little-endian in bytes 0 and
            // 1, so 70 data bytes store 71.
            len++;
            bts[0] = (byte) (len & 0xFF);
            bts[1] = (byte) (len >> 8 & 0xFF);
            bts[2] = (byte) 0x02;
            short blockCount = 0;
            for (int j = 256 * i + 18; j < 256 * i + 18 + len - 1; j++) {
                bts[j - (256 * i + 18) + 3] = bytes[j];
                // Each byte adds its unsigned value. The sum plus 2 follows the data
                // little-endian, so a 70-byte block fills 3 + 70 + 2 = 75 bytes.
                blockCount = (short) (blockCount + Short.valueOf(Integer.toHexString(bytes[j] & 0xFF), 16));
            }

            blockCount += 2;
            bts[len + 2] = (byte) (blockCount & 0xFF);
            len++;
            bts[len + 2] = (byte) (blockCount >> 8 & 0xFF);

            list.add(bts);
        }
        sendAllData(list);
    }

    /**
     * Marks a block as unacknowledged, advances selectPosition and writes the list's first block.
     * Once all its pieces are written, a background thread polls every 50 ms until notify step 2
     * clears isSendAll or the update stops, then drops the block and recurses. A write failure
     * fails the update once.
     */
    private static void sendAllData(final ArrayList<byte[]> arrayList) {
        isSendAll = true;
        selectPosition++;
        if (!isCanSend) {
            return;
        }
        sendOneData(arrayList.get(0), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (isSendAll && isCanSend) {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            arrayList.remove(0);
                            if (arrayList.size() != 0) {
                                sendAllData(arrayList);
                            }
                        }
                    }).start();
                } else {
                    if (isCanSend && xfBleUpdateListener != null) {
                        isCanSend = false;
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                xfBleUpdateListener.fail();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same OV788 0-then-1 sequence as sta, then command 4 with no payload; the reply text reaches
     * onAP.
     */
    static public void ap(@NonNull final Activity activity, @NonNull final XFBleAPNotifyListener xfBleAPNotifyListener) {
        startOV788(false, new XFBleOVNotifyListener(activity) {
            @Override
            public void disconnect() {
                xfBleAPNotifyListener.disconnect();
            }

            @Override
            public void fail() {
                xfBleAPNotifyListener.fail();
            }

            @Override
            public void onSuccess(XFBleNotifyBean xfBleNotifyBean) {

            }

            @Override
            public void onOVSuccess() {
                startOV788(true, new XFBleOVNotifyListener(activity) {
                    @Override
                    public void disconnect() {
                        xfBleAPNotifyListener.disconnect();
                    }

                    @Override
                    public void fail() {
                        xfBleAPNotifyListener.fail();
                    }

                    @Override
                    public void onSuccess(XFBleNotifyBean xfBleNotifyBean) {

                    }

                    @Override
                    public void onOVSuccess() {
                        XFBleWriteBean xfBleWriteBean = new XFBleWriteBean(4, xfBleAPNotifyListener);
                        xfBleWriteBean.writeBlueTooth();
                    }
                });
            }
        });
    }

    /**
     * Writes the pieces one at a time, each write started from the previous write's callback. The
     * handler gets 0 after the last piece and -1 on the first failed write. Once isCanSend is
     * false nothing more is sent or reported.
     */
    static private void sendData(final ArrayList<byte[]> list, final Handler handler) {
        if (!isCanSend) {
            return;
        }
        getClient().writeNoRsp(DEVICE_MAC, UPDATE_SERVICE, UPDATE_WRITE, list.get(0), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code != 0) {
                    handler.sendEmptyMessage(-1);
                } else {
                    list.remove(0);
                    if (list.size() == 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        sendData(list, handler);
                    }
                }
            }
        });
    }

    // 按 20 字节拆分后依次写入
    static private void sendOneData(byte[] byts, final Handler handler) {
        // Cuts the block into 20-byte pieces with a shorter last one: 75 bytes give (75 - 1) / 20
        // = 3, so 4 pieces of 20, 20, 20 and 15. An 80-byte block ends with a full piece of 20.
        int maxCount = (byts.length - 1) / 20;

        int count = maxCount + 1;
        ArrayList<byte[]> list = new ArrayList<>();
        for (int j = 0; j < count; j++) {
            byte[] bytes;
            if (maxCount == j) {
                bytes = new byte[byts.length - maxCount * 20];
            } else {
                bytes = new byte[20];
            }
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = byts[j * 20 + i];
            }
            list.add(bytes);
        }
        sendData(list, handler);
    }


    /**
     * Teardown for a failed connect: status listener off, disconnect, requests cleared, cache
     * refreshed and send thread stopped. onConnectError is posted and the device fields are
     * cleared. Unlike disconnectBlueTooth it sends no onDisConnected.
     */
    static void closeConnect(String mac, final XFBleConnectListener xfBleConnectListener) {
        getClient().unregisterConnectStatusListener(mac, mConnectStatusListener);
        getClient().disconnect(mac);
        getClient().clearRequest(mac, 0);
        getClient().refreshCache(mac);
        if (bleSendThread != null) {
            bleSendThread.stop();
            bleSendThread = null;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (xfBleConnectListener != null) {
                    xfBleConnectListener.onConnectError();
                }
            }
        });
        DEVICE_MAC = "";
        DEVICE_ID = "";
        DEVICE_NAME = "";
    }

    /**
     * Fails with "data failed" when not connected, when the file is empty or unreadable, or when
     * no device IP is given. On transfer success the OV788 switch is set to 0, and whatever that
     * step answers, the session is disconnected before onSuccess is reported.
     */
    public static void updateCore(@NonNull final Activity activity, String coreUrl, String deviceIp, final int version, XFCoreUpdateListener listener) {
        final XFCoreUpdateListener xfCoreUpdateListener = listener;

        byte[] bytes = null;
        try {
            FileInputStream stream = new FileInputStream(coreUrl);
            bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }

        if (!getBleConnectStatus() || bytes == null || bytes.length == 0 || !StringUtils2.isNotEmpty(deviceIp)) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (xfCoreUpdateListener != null) {
                        xfCoreUpdateListener.onFail("data failed");
                    }
                }
            });
        } else {
            // A stored firmware version of at least 20000, bytes 2, 0, 0, sets the flag passed to
            // XFCoreTcp as its fourth argument.
            boolean isBluetoothSend = getVersion()[1] >= 20000;
            // Kept in xfCoreTcp so updateCoreStop and destroyBlueTooth can destroy it; the
            // success, fail and failVersion callbacks each stop it first.
            xfCoreTcp = new XFCoreTcp(activity, deviceIp, bytes, isBluetoothSend, new XFCoreTcpListener() {
                @Override
                public void success() {
                    updateCoreStop();
                    startOV788(false, new XFBleOVNotifyListener(activity) {
                        @Override
                        public void disconnect() {
                            updateCoreSuccess(xfCoreUpdateListener);
                        }

                        @Override
                        public void fail() {
                            updateCoreSuccess(xfCoreUpdateListener);
                        }

                        @Override
                        public void onOVSuccess() {
                            updateCoreSuccess(xfCoreUpdateListener);
                        }
                    });
                }

                @Override
                public void fail(final String ip) {
                    updateCoreStop();
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (xfCoreUpdateListener != null) {
                                xfCoreUpdateListener.onFail("当前连接ip地址------" + ip);
                            }
                        }
                    });
                }

                @Override
                public void progress(final int value) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (xfCoreUpdateListener != null) {
                                xfCoreUpdateListener.onProgress(value);
                            }
                        }
                    });
                }

                @Override
                public void failVersion() {
                    updateCoreStop();
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // failVersion still ends as success when the stored firmware version
                            // already reaches the requested one; that check runs on the main
                            // thread.
                            if (getVersion()[1] >= version) {
                                startOV788(false, new XFBleOVNotifyListener(activity) {
                                    @Override
                                    public void disconnect() {
                                        updateCoreSuccess(xfCoreUpdateListener);
                                    }

                                    @Override
                                    public void fail() {
                                        updateCoreSuccess(xfCoreUpdateListener);
                                    }

                                    @Override
                                    public void onOVSuccess() {
                                        updateCoreSuccess(xfCoreUpdateListener);
                                    }
                                });
                            } else {
                                if (xfCoreUpdateListener != null) {
                                    xfCoreUpdateListener.onFail("failversion");
                                }
                            }
                        }
                    });


                }
            });
            xfCoreTcp.Listener();
        }
    }

    /**
     * Disconnects before reporting success, so listeners also get onDisConnected.
     */
    static private void updateCoreSuccess(XFCoreUpdateListener listener) {
        disconnectBlueTooth();
        final XFCoreUpdateListener xfCoreUpdateListener = listener;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (xfCoreUpdateListener != null) {
                    xfCoreUpdateListener.onSuccess();
                }
            }
        });
    }

    /**
     * Runs OV788 0 then 1, then command 14, and stores the Bluetooth and firmware versions from
     * the six reply bytes. The handler gets 0 on success, and -1 on any failure, disconnect or a
     * reply shorter than 6 bytes; connect closes the connection on -1.
     */
    static public void version(final Activity activity, final Handler handler) {
        startOV788(false, new XFBleOVNotifyListener(activity) {
            @Override
            public void disconnect() {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void fail() {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void onSuccess(XFBleNotifyBean xfBleNotifyBean) {

            }

            @Override
            public void onOVSuccess() {
                startOV788(true, new XFBleOVNotifyListener(activity) {
                    @Override
                    public void disconnect() {
                        handler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void fail() {
                        handler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void onSuccess(XFBleNotifyBean xfBleNotifyBean) {

                    }

                    @Override
                    public void onOVSuccess() {
                        new XFBleWriteBean(14, new XFBleBaseNotifyListener(activity) {
                            @Override
                            public void fail() {
                                handler.sendEmptyMessage(-1);
                            }

                            @Override
                            public void disconnect() {
                                handler.sendEmptyMessage(-1);
                            }

                            @Override
                            public void onSuccess(XFBleNotifyBean xfBleNotifyBean) {
                                byte[] data = xfBleNotifyBean == null ? null : xfBleNotifyBean.bytes;
                                if (data == null || data.length < 6) {
                                    handler.sendEmptyMessage(-1);
                                    return;
                                }
                                int ble_0 = data[0] & 0xFF;
                                int ble_1 = data[1] & 0xFF;
                                int ble_2 = data[2] & 0xFF;
                                int ker_0 = data[3] & 0xFF;
                                int ker_1 = data[4] & 0xFF;
                                int ker_2 = data[5] & 0xFF;
                                // Bytes 2, 1, 0 store 20100 and bytes 3, 1, 0 store 30100, the
                                // minimums calibrationStatus requires.
                                SpUtils.put(mContext, "bluetooth_version", ble_0 * 10000 + ble_1 * 100 + ble_2);
                                SpUtils.put(mContext, "firmware_version", ker_0 * 10000 + ker_1 * 100 + ker_2);
                                handler.sendEmptyMessage(0);
                            }
                        }).writeBlueTooth();

                    }
                });
            }
        });
    }

    /**
     * The core update transfer now running, or null when there is none.
     */
    static private XFCoreTcp xfCoreTcp;

    /**
     * Destroys the transfer and clears the reference; with no transfer it does nothing.
     */
    static public void updateCoreStop() {
        if (xfCoreTcp != null) {
            xfCoreTcp.destroy();
            xfCoreTcp = null;
        }
    }


    //==========================================退出删除数据===========================================
    /**
     * 断开蓝牙，清除缓存并结束进程
     */
    public static void destroyBlueTooth() {
        // Ends the session and any scan, drops every listener and any core transfer, then kills
        // the process, so callers must not expect to continue after it.
        XFBleHelper.disconnectBlueTooth();

        stopScan();

        xfBleHelperListeners.clear();
        getClient().unregisterConnectStatusListener(DEVICE_MAC, mConnectStatusListener);

        if (bleSendThread != null) {
            bleSendThread.stop();
            bleSendThread = null;
        }

        clearRequestBlueTooth();

        if (DEVICE_MAC != null && DEVICE_MAC.length() > 0) {
            getClient().refreshCache(DEVICE_MAC);
        }
        updateCoreStop();
        getClient().disconnect(DEVICE_MAC);
        DEVICE_MAC = "";
        DEVICE_ID = "";
        DEVICE_NAME = "";
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    //==========================================扫描设备===========================================

    /**
     * 扫描
     *
     * @param SCAN_TIME         扫描时长，小于 3000 时按 3000
     * @param xfBleScanListener xfBleScanListener
     */
    public static void startScan(final int SCAN_TIME, final XFBleScanListener xfBleScanListener) {
        if (!isBleEnable()) {
            if (xfBleScanListener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        xfBleScanListener.onBleScanError();
                    }
                });
            }
            return;
        }
        // Durations under 3 s are raised to 3 s, and the search is one LE pass of that length.
        int time = SCAN_TIME;
        if (time < 3000) {
            time = 3000;
        }
        SearchRequest searchRequest = new SearchRequest.Builder()
                .searchBluetoothLeDevice(time, 1).build();
        getClient().search(searchRequest, new SearchResponse() {
            // Addresses already reported in this search. It is reset when the search starts, so
            // each search reports a device once.
            ArrayMap<String, XFBleScanDevice> searchResults = new ArrayMap<>();

            @Override
            public void onSearchStarted() {
                searchResults = new ArrayMap<>();
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (xfBleScanListener != null) {
                            xfBleScanListener.onBleScanStart();
                        }
                    }
                });
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Only named devices not yet seen are considered, and a name containing "!@" is
                // handled before the "mk" form.
                if (device != null && searchResults.get(device.getAddress()) == null && device.getName() != null && !device.getName().equals("")) {
                    String name = device.getName();
                    new StringBuilder().append("XFBleHelper -> onDeviceFounded ->  : " + "name : " + name);
                    // The name must split into exactly two parts, so a name ending in the
                    // separator gives one part and is skipped. Name is the text before, and
                    // DeviceId the text after cut to 11 characters: "Scope!@123456789012345" gives
                    // Scope and 12345678901.
                    if (name.contains("!@")) {
                        String[] names = name.split("!@");
                        if (names.length == 2) {
                            // The address is recorded with a placeholder so repeats are skipped;
                            // the listener receives the separate object filled in below.
                            searchResults.put(device.getAddress(), new XFBleScanDevice());
                            XFBleScanDevice bleScanDevice = new XFBleScanDevice();
                            bleScanDevice.Name = name.split("!@")[0];
                            bleScanDevice.MAC = device.getAddress();
                            bleScanDevice.mRssi = device.rssi;
                            try {
                                String device_id = device.getName().split("!@")[1];
                                if (StringUtils2.isNotEmpty(device_id) && device_id.length() > 11) {
                                    device_id = device_id.substring(0, 11);
                                }
                                bleScanDevice.DeviceId = device_id;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (xfBleScanListener != null) {
                                        xfBleScanListener.onBleScanDevice(bleScanDevice);
                                    }
                                }
                            });
                        }
                    } else if (name.contains("mk")) {
                        // Split the same way, case-sensitive. A 6-character ID gets the last
                        // character of the name appended, so "AB1mk123456" gives Name AB1 and
                        // DeviceId 1234561.
                        String[] names = name.split("mk");
                        if (names.length == 2) {
                            searchResults.put(device.getAddress(), new XFBleScanDevice());
                            XFBleScanDevice bleScanDevice = new XFBleScanDevice();
                            bleScanDevice.Name = name.split("mk")[0];
                            bleScanDevice.MAC = device.getAddress();
                            bleScanDevice.mRssi = device.rssi;
                            try {
                                String device_id = device.getName().split("mk")[1];
                                if (StringUtils2.isNotEmpty(device_id) && device_id.length() == 6) {
                                    device_id = device_id + bleScanDevice.Name.substring(bleScanDevice.Name.length() - 1);
                                }
                                bleScanDevice.DeviceId = device_id;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (xfBleScanListener != null) {
                                        xfBleScanListener.onBleScanDevice(bleScanDevice);
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onSearchStopped() {
                // A finished search and a canceled one both end with onBleScanComplete.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (xfBleScanListener != null) {
                            xfBleScanListener.onBleScanComplete();
                        }
                    }
                });
            }

            @Override
            public void onSearchCanceled() {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (xfBleScanListener != null) {
                            xfBleScanListener.onBleScanComplete();
                        }
                    }
                });
            }
        });

    }


    /**
     * 停止扫描蓝牙
     */
    public static void stopScan() {
        getClient().stopSearch();
    }

    /**
     * Replaced by init with 2000 through 19999; empty until then.
     */
    public static ArrayList<Integer> ports = new ArrayList<>();

}
