/*
 * Runs a five-step guided capture in which a Wi-Fi camera takes one standard and one polarized
 * photo of each face region, then hands the set to the analysis screen. On creation it reads the
 * record bean from the intent, fills in device and location fields, and registers a Wi-Fi
 * broadcast receiver. It then builds the views, registers network-connection callbacks and
 * schedules the first camera connect. Each shot is checked on worker threads for blue or dark
 * frames before the pair is shown for review. Confirming a pair uploads it (except in AP mode) and
 * advances `step`. The fields `step`, `equipmentPhotos`, `cachePhotos` and `uploadTaskId` tie
 * capture, retake, going back and the final hand-off together.
 */
package com.torderio.xiaofu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torderio.xiaofu.AppResources.IdRes;
import com.torderio.xiaofu.AppResources.LayoutRes;
import com.torderio.xiaofu.AppResources.StringRes;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.LocationUtil;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.EquipmentPhotoBean;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ConnectModeHelper;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import torderio.xiaofulibrary.util.WifiUtils;
import com.torderio.xiaofu.view.ComparePhotoLayout;
import com.torderio.xiaofu.view.EquipmentPhotoShootLayout;
import com.torderio.xiaofu.view.EquipmentPhotoStepView;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.SelectControlDialog;
import com.torderio.xiaofu.view.dialog.WiredConnectedWhenWirelessDialog;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torderio.xiaofulibrary.camera.callbacks.CameraStatusCallback;
import torderio.xiaofulibrary.camera.callbacks.CaptureCallback;
import app.callbacks.SelectControlListener;
import app.photo.upload.PhotoUploadManager;
import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.bean.XFBleScanDevice;
import torderio.xiaofulibrary.ble.listener.XFBleConnectListener;
import torderio.xiaofulibrary.ble.listener.XFBleHelperListener;
import torderio.xiaofulibrary.camera.MuscleMode;
import torderio.xiaofulibrary.camera.WifiCamController;
import torderio.xiaofulibrary.connect.ConnectDeviceNetworkUtil;
import torderio.xiaofulibrary.connect.model.StaConnectCallback;

/**
 * Must be started with a `SkinAnalysisFailBean` extra under "serial_model_fail_bean_full_face"
 * whose customer is set. The same bean is enriched here and forwarded to the analysis screen, so
 * the key string must match on both sides.
 */
public class EquipmentPhotoActivity extends BaseActivity {


    public static final String TAG = "EquipmentPhoto";
    /**
     * Tags stored on the entries of the back-press menu and read back in `showPopupWindow` to tell
     * "go back one photo" from "exit the test".
     */
    private static final int TAG_SELECT_CONTROL_BEAN_BACK = 1;
    private static final int TAG_SELECT_CONTROL_BEAN_EXIT = 2;
    ImageView ivBack;
    FrameLayout flTitle;
    EquipmentPhotoStepView equipmentPhotoStepView;
    EquipmentPhotoShootLayout equipmentPhotoShootLayout;
    ComparePhotoLayout comparePhotoLayout;
    FrameLayout flView;
    TextView tvTitleMuscleStandard;
    TextView tvTitleMusclePolarized;
    private LinearLayout llLightSource;
    /**
     * Created in `initCamera` and used by every shoot, mode and reconnect path. Its `isReady()`
     * gates all user actions that need the camera.
     */
    WifiCamController xfCameraHelper;
    /**
     * The light mode last chosen while the live preview was showing. It is reapplied after a
     * reconnect and when moving to the next step, and it is not changed when the user only
     * switches which captured image is displayed.
     */
    boolean isMuscleStandard;
    /**
     * Counts consecutive camera disconnects as a flag. The first loss triggers a silent retry, and
     * a second loss before any successful connect shows the reconnect prompt; a successful connect
     * clears it.
     */
    boolean isReconnect = false;
    /**
     * Current face region, 1 to 5, used as the key into `equipmentPhotos` and `cachePhotos`.
     * `shootSure` raises it and the back menu lowers it, never below 1.
     */
    int step = 1;
    /**
     * Paths from the most recent successful capture, kept so the dark-photo dialog's close action
     * can still show that pair.
     */
    public String muscle_standard, muscle_polarized;
    /**
     * Maps step to a two-item list named "<region>_rgb" and "<region>_pl", holding camera paths
     * with the base path stripped. `toAnalytical` reads keys 1 through 5 from it, in order.
     */
    ArrayMap<Integer, ArrayList<EquipmentPhotoBean>> equipmentPhotos = new ArrayMap<>();
    private CustomerBean customer;
    private String muscle_name = "";
    /**
     * Null until the first upload in STA mode creates a task. After that, every confirmed pair is
     * added to this same task, and cancellations and log lookups refer to it.
     */
    private String uploadTaskId;
    /**
     * Value is {standard, polarized} for the step key. `getPhotoList` only produces paths once all
     * five keys are present.
     */
    ArrayMap<Integer, String[]> cachePhotos = new ArrayMap<>();//原始本地路径
    private WiredConnectedWhenWirelessDialog dialogWiredConnectedWhenWireless;

    /**
     * Record read from the intent in `onCreate`. It gets device, location and version data here
     * and photo data in `toAnalytical`.
     */
    SkinAnalysisFailBean failBean;

    /**
     * Snapshot of the paired Bluetooth device taken in `onCreate`, reused by every reconnect
     * attempt.
     */
    XFBleScanDevice connectDevice;
    /**
     * Guards `onBleStateChanged` so that only the first state change after a reconnect request
     * acts. It is set false only when Bluetooth has to be switched on first.
     */
    boolean isBleEnable;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.ACT_EQUIPMENT_PHOTO);
        // The cast assumes the extra is present and holds this type. A missing extra fails on the
        // next line when `getCustomer` is called on null.
        failBean = (SkinAnalysisFailBean) getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
        customer = failBean.getCustomer();
        if (customer == null)
            throw new RuntimeException("需要先选择顾客,才能进行测肤,所以 customer 不能为空!");
        PageLogUtil.log(this, "E");
        TestTrackerUtil.trackOperation(this, 167);
        // The device identity is copied from the Bluetooth helper's current values, so later
        // reconnects target the device that was connected when this screen opened.
        connectDevice = new XFBleScanDevice();
        connectDevice.MAC = XFBleHelper.getDeviceMAC();
        connectDevice.Name = XFBleHelper.getDeviceName();
        connectDevice.DeviceId = XFBleHelper.getDeviceId();
        Log.d("bleScanCallback=====", "MAC " + connectDevice.MAC + "   Name" + connectDevice.Name + "   DeviceId" + connectDevice.DeviceId);
        // Registered before the views exist. Any broadcast delivered right away is harmless
        // because `ssidTarget` is still null, so the receiver only logs.
        registerWifiStateChangedReceiver();
        initFailBean();
        initView(true);
        // Upload manager is prepared before any capture can finish, because confirming a photo may
        // call it.
        PhotoUploadManager.getInstance().init(this);

        // After 5 s the tracker records an event only if no photo has been cached yet. `new
        // Handler()` binds to the main looper because `onCreate` runs on the main thread.
        new Handler().postDelayed(() -> {
            if (cachePhotos.size() == 0) {
                TestTrackerUtil.trackOperation(this, 168);
            }
        }, 5000);
    }


    /**
     * Order matters: the title bar and layouts are looked up before `initCamera`, which uses
     * `flView` and `equipmentPhotoShootLayout`. The shoot and review listeners are wired only
     * after that.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        titleBar();
        flView = findViewById(IdRes.FL_VIEW);
        equipmentPhotoStepView = findViewById(IdRes.EQUIPMENT_PHOTO_STEP_VIEW);
        equipmentPhotoShootLayout = findViewById(IdRes.EQUIPMENT_PHOTO_SHOOT_LAYOUT);

        comparePhotoLayout = findViewById(IdRes.COMPARE_PHOTO_LAYOUT);
        llLightSource = findViewById(IdRes.LL_LIGHT_SOURCE);
        equipmentPhotoShootLayout.setComparePhotoLayout(comparePhotoLayout);
        // Callbacks from network setup. Every STA failure (password prompt, wrong password, 5 GHz,
        // generic error) falls back to AP configuration through `connectAP`. Both success paths
        // wait 2500 ms and then connect the camera to the IP the utility reports.
        ConnectDeviceNetworkUtil.addListener(new StaConnectCallback(this) {
            @Override
            public void setSTAPassword(String ssid) {
                connectAP();
            }

            @Override
            public void onSTASuccess(String ssid) {
                TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 400);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xfCameraHelper.connect(ConnectDeviceNetworkUtil.getIp());
                    }
                }, 2500);
            }

            @Override
            public void onSTAPasswordError(String ssid, String pwd) {
                TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 80);
                connectAP();
            }

            @Override
            public void onSTAIs5G(String ssid) {
                connectAP();
            }

            @Override
            public void onSTAPublicError() {
                TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 80);
                connectAP();
            }

            // Stores the SSID so the broadcast receiver can resume AP setup once the phone has
            // joined that network through Wi-Fi settings. The prompt either opens settings or asks
            // to quit.
            @Override
            public void onAPConnectSSID(String ssid) {// AP连接WIFI
                ssidTarget = ssid;
                equipmentPhotoShootLayout.setReConnectWithAPSecond(ssid, new EquipmentPhotoShootLayout.ReConnectWithAPSecondListener() {
                    @Override
                    public void onDetermine() {
                        ActivityUtil.openWifiSettings(EquipmentPhotoActivity.this);
                    }

                    @Override
                    public void onClose() {
                        quitTest();
                    }
                });
            }

            @Override
            public void onAPSuccess(String ip) {
                TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 110);
                ssidTarget = null;
                equipmentPhotoShootLayout.setReconnect();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xfCameraHelper.connect(ConnectDeviceNetworkUtil.getIp());
                    }
                }, 2500);
            }

            @Override
            public void onAPFail(String apSsid) {
                ConnectDeviceNetworkUtil.setApSsid(EquipmentPhotoActivity.this, apSsid);
            }

            @Override
            public void onBleDisconnect(int status) {
                connectError();
            }

            @Override
            public void onTryReconnect(int count) {
                connectError();
            }
        });
        initCamera();
        initEquipmentPhoto();
    }

    /**
     * Dark-photo checking after capture is turned on only when `isCn()` is true; otherwise only
     * the blue-photo check runs.
     */
    private boolean getBlackTip() {
        return isCn();
    }

    /**
     * Index 0 of the location array is written as longitude and index 1 as latitude. Index 0 of
     * the version array is the Bluetooth version and index 1 the kernel version. The device id
     * fills both the device id and bind id fields.
     */
    private void initFailBean() {
        failBean.setDeviceId(XFBleHelper.getDeviceId());
        failBean.setLng(String.valueOf(LocationUtil.getLocation()[0]));
        failBean.setLat(String.valueOf(LocationUtil.getLocation()[1]));
        failBean.setKernelVersion(String.valueOf(XFBleHelper.getVersion()[1]));
        failBean.setBleVersion(String.valueOf(XFBleHelper.getVersion()[0]));
        failBean.setDeviceName(XFBleHelper.getDeviceName());
        failBean.setDeviceBindId(XFBleHelper.getDeviceId());
        failBean.setAppVersion(String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()));
    }

    /**
     * Listens for Wi-Fi network, Wi-Fi state and connectivity changes. From Android 14, receivers
     * registered at runtime must state their export flag, so the flag is passed only on those
     * versions.
     */
    private void registerWifiStateChangedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Runs on every matching broadcast. It only compares the phone's current SSID with
     * `ssidTarget` and does nothing else with the intent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String ssidCurrent = WifiUtils.getSsid();
            // Acts only after onAPConnectSSID has named a target and the phone reports that same
            // SSID. Each matching broadcast starts the AP connect again until it succeeds.
            if (!TextUtils.isEmpty(ssidTarget) && ssidCurrent != null && TextUtils.equals(ssidCurrent, ssidTarget)) {
                equipmentPhotoShootLayout.setReconnect();
                ConnectDeviceNetworkUtil.checkApConnection(EquipmentPhotoActivity.this, ssidTarget);
            }

            Log.d("TestPreparationActivity", "TestPreparationActivity -> onReceive -> ssidTarget : " + ssidTarget + " , ssidCurrent : " + ssidCurrent);
        }
    };

    /**
     * Set by `onAPConnectSSID` and cleared by `onAPSuccess`; null or empty means the receiver has
     * nothing to wait for.
     */
    public String ssidTarget;

    private void titleBar() {
        flTitle = findViewById(IdRes.FL_TITLE);
        ivBack = findViewById(IdRes.IV_BACK);
        tvTitleMuscleStandard = findViewById(IdRes.TV_TITLE_MUSCLE_STANDARD);
        tvTitleMusclePolarized = findViewById(IdRes.TV_TITLE_MUSCLE_POLARIZED);
        LinearLayout.LayoutParams flTitleParams = (LinearLayout.LayoutParams) flTitle.getLayoutParams();
        // Pushes the title below the status bar: status bar height plus 4 dp, for example 24 px +
        // 12 px = 36 px on a 3x screen.
        flTitleParams.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        flTitle.setLayoutParams(flTitleParams);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The screen always starts in standard mode, matching the default of `isMuscleStandard`.
        tvTitleMuscleStandard.setSelected(true);
        isMuscleStandard = true;
        tvTitleMusclePolarized.setSelected(false);

        // Ignored until the camera is ready or when standard is already selected. While a captured
        // pair is on screen it only switches the displayed image, leaving `isMuscleStandard` and
        // the camera mode unchanged. Otherwise it switches the live camera to standard.
        tvTitleMuscleStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!xfCameraHelper.isReady()) {
                    return;
                }
                if (tvTitleMuscleStandard.isSelected()) {
                    return;
                }
                tvTitleMuscleStandard.setSelected(true);
                tvTitleMusclePolarized.setSelected(false);
                if (equipmentPhotoShootLayout.getIsShowView()) {
                    equipmentPhotoShootLayout.setViewPhotoMuscleStandard();
                } else {
                    isMuscleStandard = true;
                    xfCameraHelper.setMuscleMode(MuscleMode.STANDARD);
                }

            }
        });

        // Mirror of the standard handler. While a pair is under review it shows the polarized
        // image; otherwise it records polarized mode and pushes it to the camera.
        tvTitleMusclePolarized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!xfCameraHelper.isReady()) {
                    return;
                }
                if (tvTitleMusclePolarized.isSelected()) {
                    return;
                }
                tvTitleMuscleStandard.setSelected(false);
                tvTitleMusclePolarized.setSelected(true);
                if (equipmentPhotoShootLayout.getIsShowView()) {
                    equipmentPhotoShootLayout.setViewPhotoMusclePolarizede();
                } else {
                    isMuscleStandard = false;
                    xfCameraHelper.setMuscleMode(MuscleMode.POLARIZED);
                }
            }
        });
    }


    /**
     * Starts a Bluetooth connect to the device captured in `onCreate`. Only the error is handled
     * here; success arrives through the listener that `setConnectDevice` registers.
     */
    private void connectDevice() {
        XFBleHelper.connect(this, connectDevice, new XFBleConnectListener() {//连接设备
            @Override
            public void onConnectError() {
                Log.d(TAG, "TestPreparationActivity -> onConnectError ->  : " + connectDevice.DeviceId);
                connectError();
            }
        });

    }

    /**
     * Returns true only when Bluetooth is already connected, letting the caller continue at once.
     * Otherwise it starts the Bluetooth path and returns false, and the flow resumes in
     * `onConnectSuccess` through `connectSuccess`. If Bluetooth is off, it asks to enable it and
     * waits for `onBleStateChanged`.
     */
    private boolean setConnectDevice() {
        if (XFBleHelper.getBleConnectStatus()) {
            return true;
        }
        isBleEnable = true;
        // Drops any earlier listener for this activity so repeated reconnect requests do not stack
        // callbacks.
        XFBleHelper.unregisterListener(this);
        //连接监听
        XFBleHelper.registerListener(new XFBleHelperListener(this) {
            @Override
            public void onDisConnected() {
            }

            @Override
            public void onConnectSuccess() {// 连接蓝牙成功
                TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 390);
                XFBleHelper.unregisterListener(EquipmentPhotoActivity.this);
                connectSuccess();
            }

            @Override
            public void onBleStateChanged(boolean isEnable) {//蓝牙开关状态监听
                //isBleEnable 防止重复连接 onBleStateChanged
                if (isBleEnable) {
                    return;
                }
                // Set before branching so that a further state change cannot start a second
                // connect or error prompt.
                isBleEnable = true;
                if (isEnable) {//打开，连接设备
                    isBleEnable = true;
                    connectDevice();
                } else {//关闭
                    connectError();
                    XFBleHelper.unregisterListener(EquipmentPhotoActivity.this);
                }
            }
        });

        // `isBleEnable` is cleared only on this path so that the state change caused by
        // `enableBle` is the one that proceeds.
        if (!XFBleHelper.isBleEnable()) {
            isBleEnable = false;
            XFBleHelper.enableBle(this);
            return false;
        }

        connectDevice();

        return false;
    }

    /**
     * After Bluetooth reconnects, STA mode waits for the device to report its Wi-Fi status. The
     * boolean reflects whether the connect mode helper is in `MODE_1`. Any other mode goes
     * straight to AP configuration. Outcomes return through the network callbacks registered in
     * `initView`.
     */
    private void connectSuccess() {
        if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.STA) {
            ConnectDeviceNetworkUtil.listenWifiStatus(this, ConnectModeHelper.getMode() == ConnectModeHelper.MODE_1);
        } else {
            connectAP();
        }
    }

    private void connectAP() {
        ConnectDeviceNetworkUtil.startApConfig(this);
    }

    /**
     * Shows a reconnect panel whose choices depend on the network mode. Each retry choice first
     * shows the reconnecting state and then calls `setConnectDevice`. When Bluetooth is already up
     * it continues directly; otherwise it continues after the Bluetooth success callback.
     */
    private void connectError() {
        TestTrackerUtil.trackOperation(this, 370);
        if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.STA) {
            // STA mode offers a retry over the same network (camera connect after 2500 ms), a
            // switch to AP setup, or quitting.
            equipmentPhotoShootLayout.setReConnectWithSTA(new EquipmentPhotoShootLayout.ReConnectWithSTAListener() {
                @Override
                public void onReconnect() {
                    equipmentPhotoShootLayout.setReconnect();
                    if (setConnectDevice()) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                xfCameraHelper.connect(ConnectDeviceNetworkUtil.getIp());
                            }
                        }, 2500);
                    }
                }

                @Override
                public void onOpenAP() {
                    equipmentPhotoShootLayout.setReconnect();
                    if (setConnectDevice()) {
                        connectAP();
                    }
                }

                @Override
                public void onClose() {
                    quitTest();
                }
            });
        } else {
            // AP mode offers only a fresh AP configuration or abandoning the test.
            equipmentPhotoShootLayout.setReConnectWithAPFirst(new EquipmentPhotoShootLayout.ReConnectWithAPFirstListener() {
                @Override
                public void onReconnect() {
                    equipmentPhotoShootLayout.setReconnect();
                    if (setConnectDevice()) {
                        connectAP();
                    }
                }

                @Override
                public void onAbandon() {
                    quitTest();
                }
            });
        }
    }

    /**
     * Resets the reconnect flag and `step`, shows the boot-up state, and creates the camera
     * controller rendering into `flView`. It then schedules the first connect after 2500 ms using
     * the IP held by the network utility.
     */
    private void initCamera() {
        isReconnect = false;
        equipmentPhotoShootLayout.setBootUp();
        xfCameraHelper = new WifiCamController(this, flView, new CameraStatusCallback() {
            @Override
            public void onCameraBlueStatus(boolean isError) {
                if (isError) {
                    equipmentPhotoShootLayout.setBlueTip();
                    if (setConnectDevice()) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                xfCameraHelper.connect(ConnectDeviceNetworkUtil.getIp());
                            }
                        }, 5000);
                    }
                } else {
                    isReconnect = false;
                    if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.STA) {
                        equipmentPhotoShootLayout.setReConnectWithSTA(new EquipmentPhotoShootLayout.ReConnectWithSTAListener() {
                            @Override
                            public void onReconnect() {
                                equipmentPhotoShootLayout.setReconnect();
                                if (setConnectDevice()) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            xfCameraHelper.connect(ConnectDeviceNetworkUtil.getIp());
                                        }
                                    }, 2500);
                                }
                            }

                            @Override
                            public void onOpenAP() {
                                equipmentPhotoShootLayout.setReconnect();
                                if (setConnectDevice()) {
                                    connectAP();
                                }
                            }

                            @Override
                            public void onClose() {
                                quitTest();
                            }
                        });
                        return;
                    }
                    equipmentPhotoShootLayout.setReConnectWithAPFirst(new EquipmentPhotoShootLayout.ReConnectWithAPFirstListener() {
                        @Override
                        public void onReconnect() {
                            equipmentPhotoShootLayout.setReconnect();
                            if (setConnectDevice()) {
                                connectAP();
                            }
                        }

                        @Override
                        public void onAbandon() {
                            quitTest();
                        }
                    });
                }
            }

            @Override
            public void onCameraStatus(boolean connected) {
                // On connect, the step indicator and shoot view are restored to the current
                // `step`. Only polarized mode is pushed back to the camera; the standard branch
                // just updates the title selection.
                if (connected) {
                    if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.STA) {
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 400);
                    } else if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.AP) {
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 410);
                    }
                    isReconnect = false;
                    equipmentPhotoStepView.setSelectPosition(step);
                    equipmentPhotoShootLayout.setShootStep(step);
                    if (isMuscleStandard) {
                        tvTitleMuscleStandard.setSelected(true);
                        tvTitleMusclePolarized.setSelected(false);
                    } else {
                        tvTitleMuscleStandard.setSelected(false);
                        tvTitleMusclePolarized.setSelected(true);
                        xfCameraHelper.setMuscleMode(MuscleMode.POLARIZED);
                    }
                } else {
                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 370);
                    if (!isReconnect) {
                        isReconnect = true;
                        equipmentPhotoShootLayout.setReconnect();
                        if (setConnectDevice()) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    xfCameraHelper.connect(ConnectDeviceNetworkUtil.getIp());
                                }
                            }, 2500);
                        }
                    } else {
                        if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.STA) {
                            equipmentPhotoShootLayout.setReConnectWithSTA(new EquipmentPhotoShootLayout.ReConnectWithSTAListener() {
                                @Override
                                public void onReconnect() {
                                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 380);
                                    equipmentPhotoShootLayout.setReconnect();
                                    if (setConnectDevice()) {
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                xfCameraHelper.connect(ConnectDeviceNetworkUtil.getIp());
                                            }
                                        }, 2500);
                                    }
                                }

                                @Override
                                public void onOpenAP() {
                                    equipmentPhotoShootLayout.setReconnect();
                                    if (setConnectDevice()) {
                                        connectAP();
                                    }
                                }

                                @Override
                                public void onClose() {
                                    quitTest();
                                }
                            });
                        } else {
                            equipmentPhotoShootLayout.setReConnectWithAPFirst(new EquipmentPhotoShootLayout.ReConnectWithAPFirstListener() {
                                @Override
                                public void onReconnect() {
                                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 380);
                                    equipmentPhotoShootLayout.setReconnect();
                                    if (setConnectDevice()) {
                                        connectAP();
                                    }
                                }

                                @Override
                                public void onAbandon() {
                                    quitTest();
                                }
                            });
                        }
                    }
                }
            }
        });
        xfCameraHelper.setBitrate(800);
        step = 1;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                xfCameraHelper.connect(ConnectDeviceNetworkUtil.getIp());
            }
        }, 2500);
    }

    private void initEquipmentPhoto() {
        // Taps are ignored until the camera is ready. The capture then runs on a new thread, and
        // the step number at that moment picks the region name used in the file name and bean
        // names.
        equipmentPhotoShootLayout.setShootClickListerner(new View.OnClickListener() {
                                                             @Override
                                                             public void onClick(View v) {
                                                                 if (!xfCameraHelper.isReady()) {
                                                                     return;
                                                                 }
                                                                 equipmentPhotoShootLayout.setShooting();
                                                                 new Thread(new Runnable() {
                                                                     @Override
                                                                     public void run() {
                                                                         switch (step) {
                                                                             case 1:
                                                                                 muscle_name = "forehead";
                                                                                 break;
                                                                             case 2:
                                                                                 muscle_name = "leftface";
                                                                                 break;
                                                                             case 3:
                                                                                 muscle_name = "rightface";
                                                                                 break;
                                                                             case 4:
                                                                                 muscle_name = "nose";
                                                                                 break;
                                                                             case 5:
                                                                                 muscle_name = "chin";
                                                                                 break;
                                                                             // A step outside 1 to 5 takes no photo. It only
                                                                             // resets the shoot view to the current step when the
                                                                             // camera is ready.
                                                                             default:
                                                                                 muscle_name = "";
                                                                                 if (xfCameraHelper.isReady()) {
                                                                                     equipmentPhotoStepView.setSelectPosition(step);
                                                                                     equipmentPhotoShootLayout.setShootStep(step);
                                                                                 }
                                                                                 return;
                                                                         }
                                                                         // Example: step 2 at time 123456 gives
                                                                         // md5Hex("2_123456") followed by "_leftface".
                                                                         String getCurrentTime = StringUtil.md5Hex(step + "_" + System.currentTimeMillis());
                                                                         String filePath = getCurrentTime + "_" + muscle_name;

                                                                         // The callback gives local paths for the standard
                                                                         // and polarized images of this capture.
                                                                         xfCameraHelper.startCapture(filePath, new CaptureCallback() {
                                                                             @Override
                                                                             public void onCaptureSuccess(String muscle_standard, String muscle_polarized) {
                                                                                 Log.d(TAG, "EquipmentPhotoActivity -> onCaptureSuccess ->  拍照成功 : " + muscle_standard + " , " + muscle_polarized);
                                                                                 // Each step reports its own tracking event on a
                                                                                 // successful capture.
                                                                                 switch (step) {
                                                                                     case 1:
                                                                                         TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 170);
                                                                                         break;
                                                                                     case 2:
                                                                                         TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 210);
                                                                                         break;
                                                                                     case 3:
                                                                                         TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 250);
                                                                                         break;
                                                                                     case 4:
                                                                                         TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 290);
                                                                                         break;
                                                                                     case 5:
                                                                                         TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 330);
                                                                                         break;
                                                                                 }

                                                                                 // Kept on the activity so the dark-photo dialog's
                                                                                 // close action can still show this pair after the
                                                                                 // worker thread has finished.
                                                                                 EquipmentPhotoActivity.this.muscle_standard = muscle_standard;
                                                                                 EquipmentPhotoActivity.this.muscle_polarized = muscle_polarized;

                                                                                 // The bean names use the region suffixes "_rgb" and
                                                                                 // "_pl", and the paths have the camera's base path
                                                                                 // stripped. A later capture for the same step
                                                                                 // replaces this list.
                                                                                 ArrayList<EquipmentPhotoBean> beans = new ArrayList<>();
                                                                                 beans.add(new EquipmentPhotoBean(muscle_name + "_rgb", xfCameraHelper.stripBasePath(EquipmentPhotoActivity.this.muscle_standard)));
                                                                                 beans.add(new EquipmentPhotoBean(muscle_name + "_pl", xfCameraHelper.stripBasePath(EquipmentPhotoActivity.this.muscle_polarized)));
                                                                                 equipmentPhotos.put(step, beans);
                                                                                 Log.i(TAG, "EquipmentPhotoActivity -> onCaptureSuccess -> 加入 equipmentPhotos : " + beans.toString());

                                                                                 // Unlike `equipmentPhotos`, the cache keeps the full
                                                                                 // local paths; these are used for uploads, going
                                                                                 // back, and the final path list.
                                                                                 String[] paths = new String[]{muscle_standard, muscle_polarized};
                                                                                 cachePhotos.put(step, paths);
                                                                                 Log.d(TAG, "EquipmentPhotoActivity -> onCaptureSuccess -> 加入 cache photos : " + cachePhotos.toString());

                                                                                 // Both branches run the blue check first; a blue
                                                                                 // pair ends there, because `IsBlue` has already
                                                                                 // reset the UI. Only when `getBlackTip()` is true
                                                                                 // are the images also checked for darkness before
                                                                                 // the pair is shown for review.
                                                                                 if (getBlackTip()) {
                                                                                     // 开启子线程进行耗时的黑图判断，并在必要时切换到主线程更新UI
                                                                                     new Thread(new Runnable() {
                                                                                         @Override
                                                                                         public void run() {
                                                                                             if (new IsBlue(muscle_standard, muscle_polarized).invoke()) {
                                                                                                 return;
                                                                                             }

                                                                                             // Standard is checked before polarized, and only the
                                                                                             // first dark image found goes to the dark-photo
                                                                                             // dialog.
                                                                                             if (FileUtilsExt.isDarkPicture(muscle_standard)) {//黑图提示
                                                                                                 setShootBlack(muscle_standard);
                                                                                             } else if (FileUtilsExt.isDarkPicture(muscle_polarized)) {//黑图提示
                                                                                                 setShootBlack(muscle_polarized);
                                                                                             } else {
                                                                                                 // 切换到主线程更新UI
                                                                                                 runOnUiThread(new Runnable() {
                                                                                                     @Override
                                                                                                     public void run() {
                                                                                                         setViewPhotos(muscle_standard, muscle_polarized);
                                                                                                     }
                                                                                                 });
                                                                                             }
                                                                                         }
                                                                                     }).start();
                                                                                 } else {
                                                                                     // 开启子线程进行判断，并在必要时切换到主线程更新UI
                                                                                     new Thread(new Runnable() {
                                                                                         @Override
                                                                                         public void run() {
                                                                                             if (new IsBlue(muscle_standard, muscle_polarized).invoke()) {
                                                                                                 return;
                                                                                             }

                                                                                             // 切换到主线程更新UI
                                                                                             runOnUiThread(new Runnable() {
                                                                                                 @Override
                                                                                                 public void run() {
                                                                                                     setViewPhotos(muscle_standard, muscle_polarized);
                                                                                                 }
                                                                                             });
                                                                                         }
                                                                                     }).start();
                                                                                 }
                                                                             }

                                                                             @Override
                                                                             public void onCaptureFail() {
                                                                                 TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 166);
                                                                                 if (xfCameraHelper.isReady()) {
                                                                                     equipmentPhotoStepView.setSelectPosition(step);
                                                                                     equipmentPhotoShootLayout.setShootStep(step);
                                                                                 }
                                                                             }
                                                                         });
                                                                     }
                                                                 }

                                                                 ).start();
                                                             }
                                                         }

        );

        // Retry resets the view and empties the bean list for this step. Close accepts the dark
        // pair and shows it for review anyway.
        equipmentPhotoShootLayout.setShootBlackListener(new EquipmentPhotoShootLayout.ShootBlackListener() {
            @Override
            public void onBlackRetry() {
                reTryShoot();
            }

            @Override
            public void onBlackClose() {
                setViewPhotos(muscle_standard, muscle_polarized);
            }
        });
        equipmentPhotoShootLayout.setViewPhotoListener(new EquipmentPhotoShootLayout.ShowViewPhotoListener() {

            @Override
            public void onDeterMine(String muscle_standard, String muscle_polarized) {

                try {
                    Log.d(TAG, "点击了 ✔ -> 点击之前 step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
                } catch (Exception e) {
                    Log.d(TAG, "点击了 ✔ -> 点击之前 step : " + step);
                    e.printStackTrace();
                }

                switch (step) {
                    case 1:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 180);
                        break;
                    case 2:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 220);
                        break;
                    case 3:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 260);
                        break;
                    case 4:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 300);
                        break;
                    case 5:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 340);
                        break;
                }

                // The light-source panel stays visible while more regions remain and is hidden
                // when the fifth pair is confirmed.
                if (step < 5) {
                    llLightSource.setVisibility(View.VISIBLE);
                } else {
                    llLightSource.setVisibility(View.GONE);
                }

                // The upload starts for the confirmed pair before `shootSure` raises `step` or
                // moves on to analysis.
                startUploadPhotos(muscle_standard, muscle_polarized);
                shootSure();
            }


            @Override
            public void onDelete(String muscle_standard, String muscle_polarized) {
                showDeletePhotoDialog(muscle_standard, muscle_polarized);
            }
        });
    }

    /**
     * Hides the light-source panel and shows the captured pair for review. The review's confirm
     * and delete buttons then drive the flow.
     */
    private void setViewPhotos(String muscle_standard, String muscle_polarized) {
        llLightSource.setVisibility(View.GONE);
        equipmentPhotoShootLayout.setViewPhotos(muscle_standard, muscle_polarized);
    }

    /**
     * 黑图处理
     */
    private void setShootBlack(final String muscle_standard) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                equipmentPhotoShootLayout.setShootBlack(muscle_standard);
            }
        });
    }

    /**
     * 退出测试
     */
    private void exitTest() {

        // Disconnects the camera, drops the Wi-Fi link when in AP mode or when an SSID is
        // remembered, and resets the network utility. Leaving waits 1500 ms and calls the
        // superclass back action directly, which bypasses this class's `onBackPressed` and its
        // menu.
        TestTrackerUtil.trackOperation(this, 430);
        if (xfCameraHelper != null) {
            xfCameraHelper.disconnect();
        }
        //关闭wifi网络
        if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.AP || !StringUtil.isEmpty(ConnectDeviceNetworkUtil.getSsid())) {
            ConnectDeviceNetworkUtil.disconnectWifi(false);
        }
        ConnectDeviceNetworkUtil.reset();

        // 延迟执行 onBackPressed()，使用Handler确保在延迟后执行
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //返回上一级
                EquipmentPhotoActivity.super.onBackPressed(); // 执行原始返回操作
            }
        }, 1500);
    }

    /**
     * 退出确认
     */
    private void quitTest() {
        equipmentPhotoShootLayout.setEquipmentPhotoDispaly(false);
        HintDialog hdQuit = new HintDialog(this);
        hdQuit.setHintTitle(StringRes.QUIT_THIS_SHOOT_HINT)
                .setHintButtonDoubleLeft(StringRes.QUIT_THIS_SHOOT_CANCEL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hdQuit.dismiss();
                        equipmentPhotoShootLayout.setEquipmentPhotoDispaly(true);
                    }
                })
                .setHintButtonDoubleRight(StringRes.BUTTON_YES, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hdQuit.dismiss();
                        exitTest();
                    }
                })
                .show();
    }


    /**
     * 退出
     */
    @Override
    public void onBackPressed() {
        if (!equipmentPhotoShootLayout.getIsCanBack()) {
            return;
        }
        showPopupWindow(step == 1);
    }

    /**
     * 设备拍摄错误，重新拍摄
     */
    private void reTryShoot() {
        equipmentPhotoStepView.setSelectPosition(step);
        equipmentPhotoShootLayout.setShootStep(step);
        equipmentPhotos.put(step, new ArrayList<EquipmentPhotoBean>());
    }

    /**
     * 删除并重拍
     */
    private void showDeletePhotoDialog(String muscle_standard, String muscle_polarized) {
        HintDialog dialogDeletePhoto = new HintDialog(this);
        dialogDeletePhoto.setHintTitle(StringRes.HINT_DELETE);

        dialogDeletePhoto.setHintButtonDoubleLeft(StringRes.BUTTON_NO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeletePhoto.dismiss();
            }
        });
        dialogDeletePhoto.setHintButtonDoubleRight(StringRes.BUTTON_DELETE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (step) {
                    case 1:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 200);
                        break;
                    case 2:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 240);
                        break;
                    case 3:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 280);
                        break;
                    case 4:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 320);
                        break;
                    case 5:
                        TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 360);
                        break;
                }
                llLightSource.setVisibility(View.VISIBLE);
                dialogDeletePhoto.dismiss();

                // 取消当前正在进行的上传任务
                clearCurrentStepPhotos();

                // 显示调试信息
                if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                    ShortToast.showLong("debug info : \nstep : " + step + "\ncache size : " + cachePhotos.size());
                }
                try {
                    Log.d(TAG, "点击了 删除并重拍 当前step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
                } catch (Exception e) {
                    Log.d(TAG, "点击了 删除并重拍 当前step : " + step);
                }

                // 重拍
                reTryShoot();
            }
        });
        dialogDeletePhoto.show();
    }

    /**
     * Builds the back-press menu. The "retake previous" entry is added only when `isNoRetry` is
     * false, and "exit test" is always last.
     */
    private void showPopupWindow(boolean isNoRetry) {
        ArrayList<SelectControlBean> controlBeans = new ArrayList<>();
        if (!isNoRetry) {
            SelectControlBean bean = new SelectControlBean();
            bean.name = getString(StringRes.RETAKE_BACK);
            bean.tag = TAG_SELECT_CONTROL_BEAN_BACK;
            controlBeans.add(bean);
        }
        SelectControlBean bean = new SelectControlBean();
        bean.name = getString(StringRes.EXIT_TEST);
        bean.tag = TAG_SELECT_CONTROL_BEAN_EXIT;
        controlBeans.add(bean);

        SelectControlDialog selectControlDialog = new SelectControlDialog(this);
        selectControlDialog.setSelectControlBeans(controlBeans)
                .setSelectControlListener(new SelectControlListener() {
                    @Override
                    public void onSelectControl(SelectControlBean bean) {
                        switch ((Integer) bean.tag) {
                            // Going back clears uploads for the current and later steps and
                            // removes the current step's cache before `step` is lowered. Example:
                            // at step 3, cache entries 3 to 5 are cancelled, entry 3 is dropped,
                            // step becomes 2, and the cached pair for step 2 is shown for review.
                            case TAG_SELECT_CONTROL_BEAN_BACK:
                                if (step == 1) {
                                    return;
                                }
                                clearCurrentStepPhotos();
                                // 设置返回到上一张的操作
                                step--;

                                // 显示调试信息
                                if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                                    ShortToast.showLong("debug info : \nstep : " + step + "\ncache size : " + cachePhotos.size());
                                }
                                try {
                                    Log.d(TAG, "返回到上一张 -> 当前step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
                                } catch (Exception e) {
                                    Log.d(TAG, "返回到上一张 -> 当前step : " + step);
                                }

                                // 更新UI显示
                                equipmentPhotoStepView.setSelectPosition(step);
                                equipmentPhotoShootLayout.setShootStep(step);

                                // 如果缓存中存在上一张照片，则显示
                                String[] lastCache = cachePhotos.get(step);
                                // The previous pair is shown only if it was cached with both
                                // paths; otherwise the view stays on shooting.
                                if (lastCache != null && lastCache.length >= 2) {
                                    setViewPhotos(lastCache[0], lastCache[1]);
                                }
                                break;

                            case TAG_SELECT_CONTROL_BEAN_EXIT:
                                quitTest();
                                break;
                        }

                        selectControlDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * 确认，拍摄下一张
     */
    private void shootSure() {
        if (step < 5) {
            equipmentPhotoStepView.setSelectPosition(++step);
            equipmentPhotoShootLayout.setShootStep(step);
            if (isMuscleStandard) {
                tvTitleMuscleStandard.setSelected(true);
                tvTitleMusclePolarized.setSelected(false);
            } else {
                tvTitleMuscleStandard.setSelected(false);
                tvTitleMusclePolarized.setSelected(true);
            }
        } else {
            toAnalytical();
            equipmentPhotoShootLayout.setEquipmentPhotoDispaly(false);
        }
    }

    /**
     * 上传照片
     */
    private void uploadPhotos(String muscle_standard, String muscle_polarized) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(muscle_standard);
        paths.add(muscle_polarized);

        if (!StringUtil.isEmpty(uploadTaskId)) {
            if (hasUpload(uploadTaskId, muscle_standard, muscle_polarized)) {
                return;
            }
            PhotoUploadManager.getInstance().uploadFiles(uploadTaskId, paths);
            try {
                Log.d(TAG, "没有上传过该图片  当前step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
            } catch (Exception e) {
                Log.d(TAG, "没有上传过该图片  当前step : " + step);
            }
        } else {
            // 第一次进行上传
            uploadTaskId = PhotoUploadManager.getInstance().uploadFileList(paths, photoUploadListener);
        }
    }

    /**
     * Failures only report the task's api flag. On success, the last path in the list is matched
     * against region-and-mode file name endings to choose the tracking event for that region.
     */
    private FileUploadListener photoUploadListener = new PhotoUploadManager.PhotoUploadListener() {
        @Override
        public void onFail(MKCFileUploadTaskInfo info) {
            HttpUtil.trackTokenSource("EquipmentPhotoS3Fail", info.apiFlag);
        }

        @Override
        public void onSuccess(List<String> listPath, List<String> listUrl) {
            if (listPath != null && listPath.size() > 0) {
                Log.d(TAG, "EquipmentPhotoActivity -> onSuccess -> listPath : " + listPath.toString());
                String path = listPath.get(listPath.size() - 1);
                if (path.endsWith("forehead_standard.jpg") || path.endsWith("forehead_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 190);
                } else if (path.contains("leftface_standard.jpg") || path.endsWith("leftface_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 230);
                } else if (path.contains("rightface_standard.jpg") || path.endsWith("rightface_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 270);
                } else if (path.contains("nose_standard.jpg") || path.endsWith("nose_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 310);
                } else if (path.contains("chin_standard.jpg") || path.endsWith("chin_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 350);
                }


            }
        }
    };

    /**
     * 判断某张照片是否上传
     */
    private boolean hasUpload(String upLoadTaskId, String muscle_standard, String muscle_polarized) {
        MKCFileUploadTaskInfo info = PhotoUploadManager.getInstance().getTaskInfo(upLoadTaskId);
        List<MKCFileUploadJob> jobs = info.getTasks();
        boolean hasStandard = false;
        boolean hasPolarized = false;
        for (int i = 0; i < jobs.size(); i++) {
            MKCFileUploadJob job = jobs.get(i);
            if (TextUtils.equals(job.getPath(), muscle_standard)) {
                hasStandard = true;
            }
            if (TextUtils.equals(job.getPath(), muscle_polarized)) {
                hasPolarized = true;
            }
        }
        if (hasStandard && hasPolarized) {
            return true;
        }
        return false;
    }

    /**
     * 照片上传
     */
    private void startUploadPhotos(String muscle_standard, String muscle_polarized) {
        if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.AP) {
            return;
        }
        uploadPhotos(muscle_standard, muscle_polarized);
    }


    /**
     * 测试完毕
     */
    private void toAnalytical() {
        ArrayList<EquipmentPhotoBean> photoBeans = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            photoBeans.addAll(equipmentPhotos.get(i));
        }
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_AP_mode", ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.AP);
        if (ConnectDeviceNetworkUtil.getMode() != ConnectDeviceNetworkUtil.Mode.AP) {
            StringUtil.isEmpty(ConnectDeviceNetworkUtil.getSsid());
        }
        // Photo paths are stored as JSON of the ten cached paths, or of an empty list when fewer
        // than five steps are cached. The existing task id is reused when present; otherwise a new
        // task with no listener is created from those paths.
        failBean.setPhotoPaths(gson.toJson(getPhotoList(cachePhotos)));
        failBean.setUploadTaskId(uploadTaskId == null ? generateTaskId(getPhotoList(cachePhotos)) : uploadTaskId);
        failBean.setEquipmentPhotoBeans(new SkinAnalysisFailBean.EquipmentPhotoBeans(photoBeans));
        try {
            Log.d(TAG, "toAnalytical -> photoPaths size = " + cachePhotos.size() + "  tasks size : " + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putSerializable("serial_model_fail_bean_full_face", failBean);
        ActivityUtil.startActivityWithBundle(this, AnalyticalActivityV3.class, bundle);
        // Also finishes the full-face result screen, so going back from analysis does not return
        // to it.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(FullFaceTestResultActivity.class);
    }

    /**
     * 取消当前及之后step对应的上传任务，并移除当前step的缓存
     */
    private void clearCurrentStepPhotos() {
        List<String> toBeDeleted = new ArrayList<>();
        for (Map.Entry<Integer, String[]> entry : cachePhotos.entrySet()) {
            if (entry.getKey() >= step) {
                String[] paths = entry.getValue();
                // Each cached value holds exactly two paths, standard first, as written in the
                // capture callback.
                toBeDeleted.add(paths[0]);
                toBeDeleted.add(paths[1]);
            }
        }
        PhotoUploadManager.getInstance().cancelUpload(toBeDeleted, uploadTaskId);
        cachePhotos.remove(step);
    }

    /**
     * 生成任务id
     */
    private String generateTaskId(List<String> photoList) {
        return PhotoUploadManager.getInstance().uploadFileList(photoList, null);
    }

    /**
     * 收集图片地址
     */
    private List<String> getPhotoList(ArrayMap<Integer, String[]> cachePhotos) {
        List<String> photoList = new ArrayList<>();
        if (cachePhotos.size() == 5) {
            for (int i = 1; i <= 5; i++) {
                String[] paths = cachePhotos.get(i);
                photoList.add(paths[0]);
                photoList.add(paths[1]);
            }
        } else {
            Log.d(TAG, "getPhotoList: " + cachePhotos.size());
        }
        return photoList;
    }

    /**
     * Confirming restarts the app; declining only closes the dialog.
     */
    private void permission() {
        HintDialog dialogPermission = new HintDialog(this);
        dialogPermission.setHintTitle(StringRes.PERMISSION_HINT)
                .setHintButtonDoubleLeft(StringRes.BUTTON_NO, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPermission.dismiss();
                    }
                })
                .setHintButtonDoubleRight(StringRes.BUTTON_CONFIRM, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPermission.dismiss();
                        AppUtil.restartApp();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (xfCameraHelper != null) {
            xfCameraHelper.disconnect();
        }

        ConnectDeviceNetworkUtil.removeListener(this);
        XFBleHelper.unregisterListener(this);
        ConnectDeviceNetworkUtil.reset();
    }


    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 是否有蓝图
     */
    private class IsBlue {
        private String muscle_standard;
        private String muscle_polarized;

        public IsBlue(String muscle_standard, String muscle_polarized) {
            this.muscle_standard = muscle_standard;
            this.muscle_polarized = muscle_polarized;
        }

        /**
         * Runs from a worker thread, so it posts to the UI thread. It logs and tracks the event,
         * and only resets the step view and shows the reflection toast when the camera is still
         * ready.
         */
        private void toShow() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PageLogUtil.log(EquipmentPhotoActivity.this, "P");
                    TestTrackerUtil.trackOperation(EquipmentPhotoActivity.this, 165);
                    if (xfCameraHelper.isReady()) {
                        equipmentPhotoStepView.setSelectPosition(step);
                        equipmentPhotoShootLayout.setShootStep(step);
                        ShortToast.showLongRes(StringRes.POST_REFLECTION);
                    }
                }
            });
        }


        /**
         * Standard is checked before polarized. A blue standard image returns at once without
         * reading the polarized file.
         */
        public boolean invoke() {
            // 判断是否为蓝图
            if (FileUtilsExt.isBluePicture(muscle_standard)) {
                toShow();
                return true;
            }
            if (FileUtilsExt.isBluePicture(muscle_polarized)) {
                toShow();
                return true;
            }
            return false;
        }
    }
}
