/*
 * Runs the screen that connects a measuring device before a test starts. It keeps one integer
 * connection state, which setConnectStatus draws, and moves it from three sources: Bluetooth scan
 * and connect callbacks, station and hotspot network callbacks from ConnectDeviceNetworkUtil, and
 * wired or AOA USB callbacks inherited from BaseActivity. A wired or AOA link, or a pending AOA
 * kernel upgrade, takes priority over everything else: almost every wireless callback returns
 * early when isWiredConnected(), isAoaConnected() or isAoaKernel holds. The Bluetooth path goes
 * from the location permission to the Bluetooth and GPS checks, then to repeated scans, a connect,
 * firmware and kernel upgrade checks, and finally Wi-Fi setup. Dialogs are closed through
 * dismissAllDialog before a new one opens. Reaching a connected state makes the container open the
 * photo activity for that link type and passes the failure bean on.
 */
package com.torderio.xiaofu.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestTrackerBean;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.PermissionType;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.SettingUtil;
import torderio.xiaofulibrary.util.WifiUtils;
import com.torderio.xiaofu.view.CalibrateBrightnessDialog;
import com.torderio.xiaofu.view.DeviceConnectionNetworkDialog;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.NoOrMultiDeviceDialog;
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu;
import com.torderio.xiaofu.view.dialog.WiredConnectedTipsDialog;
import com.torderio.xiaofu.view.upgrade.AoaKernelUpgradeDialog;
import com.torderio.xiaofu.view.upgrade.BlueToothUpgradeDialog;
import com.torderio.xiaofu.view.upgrade.KernelUpgradeDialog;
import com.torderio.xiaofu.view.upgrade.WiredUpgradeDialog;
import com.raltebex.aoalibrary.AOAUvcCameraUtil;
import com.raltebex.aoalibrary.bean.AOAUsbDevice;
import com.raltebex.aoalibrary.bean.AOAUsbState;
import com.raltebex.wiredlibrary.bean.WiredUsbDevice;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.bean.XFBleCalibrationStatusBean;
import torderio.xiaofulibrary.ble.bean.XFBleScanDevice;
import torderio.xiaofulibrary.ble.listener.XFBleHelperListener;
import torderio.xiaofulibrary.ble.listener.XFBleScanListener;
import torderio.xiaofulibrary.ble.listener.notify.XFBleCalibrationStatusNotifyListener;
import torderio.xiaofulibrary.connect.ConnectDeviceNetworkUtil;
import torderio.xiaofulibrary.connect.ConnectController;
import torderio.xiaofulibrary.connect.model.StaConnectCallback;

import storage.PreferenceStore;
import com.torderio.xiaofu.util.XFDeviceUtil;
import app.analytics.SessionExpiredEvent;
import com.torderio.xiaofu.view.upgrade.AoaUpgradeListener;
import app.callbacks.StateListener;
import com.torderio.xiaofu.view.upgrade.WiredUpgradeListener;

/**
 * @Description: 测试准备Activity
 */
public class TestPreparationActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * The wired and AOA states use 10 and 11, above the 1–9 wireless states that setConnectStatus
     * switches on, so the same switch can draw them without clashing.
     */
    private final static int CONNECT_STATE_WIRED_HAS_CONNECTED = 10;
    private final static int CONNECT_STATE_AOA_HAS_CONNECTED = 11;
    private TextView tvOperationTip, tvConnectState,
            tvConnectBtn, tvTestTips, tvTestTipsHeader, tvTestHelp;
    private RelativeLayout rlContainer;
    private ProgressBar pbConnecting;
    private ImageView ivEquipment;
    private HintDialog dialogPermission;
    private DeviceConnectionNetworkDialog dialogConnect;
    private NoOrMultiDeviceDialog dialogDevice;
    private WiredConnectedTipsDialog dialogWiredConnectedTips;
    private WiredUpgradeDialog dialogWired;
    private KernelUpgradeDialog dialogKernel;
    private BlueToothUpgradeDialog dialogBlueTooth;
    private CustomerBean customer;
    private AOAUsbDevice mAoaUsbDevice;
    private SkinAnalysisFailBean failBean;
    /**
     * Holds devices reported during one 2-second scan. It is cleared before every scan, after any
     * result that does not lead to a connect, and on a scan error, so each decision sees only the
     * latest scan.
     */
    private ArrayList<XFBleScanDevice> xfBleScanDevices = new ArrayList<>();
    // 扫描次数
    int scanDeviceTimes = 0;
    private String pwd, connectedNetSSID;
    /**
     * The state last drawn. It starts at 0, which matches no case, and setConnectStatus ignores a
     * call with the value already stored.
     */
    int connectStatus;
    /**
     * These become true only in states 9, 10 and 11, and every call to setConnectStatus clears
     * them first. The receiver compares connectedNetSSID with the current SSID to detect that the
     * phone left the network.
     */
    private boolean isNetConnected = false;
    /**
     * Makes the Bluetooth tracking record go out only on the first successful connect that this
     * activity instance sees.
     */
    private boolean isBleFirstConnect = true;
    /**
     * True from connectDevice until the connect succeeds or its error callback ends. While it is
     * true, GPS changes and disconnects from the Bluetooth listener are ignored.
     */
    boolean isConnecting;
    // wifi密码错误次数和公共wifi错误次数
    int wifiPwdErrorTime, publicWifiErrorTime;
    private boolean initViewCompleted;
    /**
     * isBlueTooth and isKernel are true while an upgrade dialog is pending, which makes
     * setGpsOrBleClose show the error state instead of scanning. The Success flags are set when an
     * upgrade is confirmed, and onDisConnected then shows the error state. isAoaKernel blocks
     * wireless handling while an AOA upgrade is in progress.
     */
    boolean isBlueTooth, isBlueToothSuccess, isKernel, isKernelSuccess, isAoaKernel;
    boolean isAoaDeauthorizationFisrt;
    AoaKernelUpgradeDialog aoaKernelUpgradeDialog;
    private final static int connect_success_noupdate = 6;
    private final static int connect_erro = 1111;
    /**
     * Listens for Wi-Fi and connectivity broadcasts. It first drops a reached network connection
     * if the SSID has changed. On a connectivity change to a connected network, it hands over to
     * the access-point check when the phone has joined the SSID that an open kernel or connect
     * dialog is waiting for.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                return;
            }
            // 已连网时，当前wifi与连接时的wifi不一致，则重置连接状态
            if (isNetConnected) {
                String connectedNetSSID = WifiUtils.getSsid();
                // Example: in state 9 on "Lab", the phone moves to "Home", so the names differ,
                // dialogs close and the error state appears. An empty stored or current SSID
                // counts as a change too.
                if (StringUtil.isEmpty(TestPreparationActivity.this.connectedNetSSID) || StringUtil.isEmpty(connectedNetSSID)
                        || !TestPreparationActivity.this.connectedNetSSID.equals(connectedNetSSID)) {
                    isNetConnected = false;
                    dismissAllDialog();
                    setConnectStatus(connect_erro);
                }
            }
            String action = intent.getAction();
            if (StringUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        // The placeholder stays in place when neither dialog is showing, so the
                        // SSID match below only succeeds while a dialog has supplied a target.
                        String ssidTarget = "- -";
                        if (dialogKernel != null && dialogKernel.isShowing()) {
                            ssidTarget = dialogKernel.getSsid();
                        } else if (dialogConnect != null && dialogConnect.isShowing()) {
                            ssidTarget = dialogConnect.getSsid();
                        }
                        String ssidCurrent = WifiUtils.getSsid();
                        if (!TextUtils.isEmpty(ssidTarget) && ssidCurrent != null
                                && TextUtils.equals(ssidCurrent, ssidTarget)) {
                            // The kernel dialog takes precedence, but only during its Wi-Fi
                            // setting step. That path checks the connection through
                            // ConnectController, while the connect-dialog path closes the dialog
                            // and uses ConnectDeviceNetworkUtil.
                            if (dialogKernel != null && dialogKernel.isShowing() && dialogKernel.isWifiSetting()) {
                                dialogKernel.hideHotModeLayout();
                                ConnectController.checkApConnection(TestPreparationActivity.this, ssidTarget);
                            } else if (dialogConnect != null && dialogConnect.isShowing()) {
                                dialogConnect.dismiss();
                                ConnectDeviceNetworkUtil.checkApConnection(TestPreparationActivity.this, ssidTarget);
                            }
                        }
                        new StringBuilder().append("TestPreparationActivity -> onReceive -> ssidTarget : ")
                                .append(ssidTarget).append(" , ssidCurrent : ").append(ssidCurrent);
                    }
                }
            }
        }
    };
    /**
     * Reacts to the Bluetooth link. A success can start the upgrade checks or Wi-Fi setup, and
     * GPS, Bluetooth and disconnect events send the screen back through setGpsOrBleClose.
     */
    XFBleHelperListener bleConnectListener = new XFBleHelperListener(this) {
        @Override
        public void onConnectSuccess() {
            new StringBuilder().append("TestPreparationActivity -> onConnectSuccess ->  : ble connect success! device id : ").append(XFBleHelper.getDeviceId());
            // 发埋点
            if (isBleFirstConnect) {
                // State 10 marks a Bluetooth connection for generateTestTracker; the wired and AOA
                // callbacks pass 11.
                generateTestTracker(XFBleHelper.getDeviceId(), 10);
                isBleFirstConnect = false;
            }
            if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                return;
            }
            isConnecting = false;
            // The || short-circuits, so when a Bluetooth firmware dialog opens, checkKernel is not
            // reached. The kernel check then runs from that dialog's onAccept. State 6 is entered
            // only when neither upgrade is needed.
            if (!checkBlueTooth() && !checkKernel()) {
                setConnectStatus(connect_success_noupdate);
            }
        }

        @Override
        public void onGPSStateChanged(boolean isOpen) {
            new StringBuilder().append("TestPreparationActivity -> onGPSStateChanged -> openOrClose : ").append(isOpen);
            if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                return;
            }
            if (isConnecting) {
                // 当连接时GPS发生变化则不做处理
                return;
            }
            // Passing false means a still-connected device is not treated as success, so with
            // Bluetooth and GPS on and no upgrade pending, the screen moves to state 3 and scans
            // again.
            setGpsOrBleClose(false);
        }

        @Override
        public void onBleStateChanged(boolean isOpen) {
            new StringBuilder().append("TestPreparationActivity -> onBleStateChanged -> openOrClose : ").append(isOpen);
            if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                return;
            }
            if (isOpen) {
                // 能走到这里，说明已经开了蓝牙了
                checkLocationAuthority();
            }
        }

        @Override
        public void onDisConnected() {
            if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                return;
            }
            if (isConnecting) {
                // 当连接时蓝牙断开则不做处理
                return;
            }
            // After an upgrade has been confirmed, a disconnect only shows the retryable error
            // state. Otherwise the checks run again, which usually starts a new scan.
            if (isBlueToothSuccess || isKernelSuccess) {
                setConnectStatus(connect_erro);
            } else {
                setGpsOrBleClose(false);
            }
        }
    };
    private List<String> tips = new ArrayList<>();

    /**
     * 检查AOA内核是否需要升级
     */
    public void checkAoaUpdate() {
        // 需要升级固件
        if (AppUtil.needAoaKernelUpgrade(this, BaseActivity.aoaUsbDevice.kernelVersion) && !SpUtils.getSp("appversion")
                .getBoolean("version_aoa_kernel_next", false)) {
            // Returning here keeps a second AOA upgrade dialog from opening on top of one that is
            // already showing.
            if (aoaKernelUpgradeDialog != null && aoaKernelUpgradeDialog.isShowing()) {
                return;
            }
            isAoaKernel = true;
            aoaKernelUpgradeDialog = new AoaKernelUpgradeDialog(TestPreparationActivity.this);
            aoaKernelUpgradeDialog.setAoaKernelInfo(new AoaUpgradeListener() {
                @Override
                public void onUpgradeSuccess() {
                    isAoaKernel = false;
                    // setGpsOrBleClose returns at once while an AOA device is still connected, so
                    // this re-check only has an effect once that link is gone.
                    setGpsOrBleClose(false);
                }

                @Override
                public void onUpgradeFinish() {
                    // A finished upgrade leaves isAoaKernel true, so wireless handling stays
                    // blocked after that outcome.
                    isAoaKernel = true;
                }

                @Override
                public void onUpgradeFailed() {
                    isAoaKernel = false;
                    setGpsOrBleClose(false);
                }

                @Override
                public void onNotUpgrade() {
                    isAoaKernel = false;
                    setGpsOrBleClose(false);
                }
            }, BaseActivity.aoaUsbDevice.getKernelVersion()).show();
        }
    }

    /**
     * 检查内核是否升级
     *
     * @param wiredUsbDevice wiredUsbDevice
     */
    public void checkWiredUpdate(final WiredUsbDevice wiredUsbDevice) {
        // The wired firmware check is skipped while an AOA device reports itself connected, so
        // only one USB path prompts for upgrades.
        if (AOAUvcCameraUtil.getAOADeviceState() != AOAUsbState.STATE_CONNECTED) {
            checkWiredKernel(wiredUsbDevice);
        }
    }

    /**
     * Switches to the hotspot flow: it records the operation, shows state 8, starts access-point
     * configuration, and then closes any network dialog that was still open.
     */
    private void startHot() {
        TestTrackerUtil.trackOperation(this, 100);
        setConnectStatus(8);
        ConnectDeviceNetworkUtil.startApConfig(this);
        dismissAllDialog();
    }

    /**
     * @param isRetry 是否隐藏重试连接wifi按钮
     */
    private void displayHot(boolean isRetry, DeviceConnectionNetworkDialog.HotErrorMode errorMode) {
        // isRetry is true from the second public-network error on, and the dialog then drops its
        // button for retrying the same Wi-Fi.
        displayHot(errorMode);
        if (isRetry) {
            dialogConnect.hideBtnRetryConnectWifi();
        }
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.test_preparation_title);
        setBaseTitleBarLayoutRightTextStatus(true);
        setBaseTitleBarLayoutRightTextSize(15);
        setBaseTitleBarLayoutBack(v -> onBackPressed());
        setBaseTitleBarLayoutRightTextGone();
        // Upgrade flags are cleared here so that setGpsOrBleClose does not show a stale error
        // state on a new screen.
        isBlueTooth = false;
        isBlueToothSuccess = false;
        isKernel = false;
        isKernelSuccess = false;
        tvOperationTip = (TextView) findViewById(R.id.tv_operation_tip);
        tvConnectState = (TextView) findViewById(R.id.tv_connect_state);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        tvConnectBtn = (TextView) findViewById(R.id.tv_connect_btn);
        pbConnecting = (ProgressBar) findViewById(R.id.pb_connecting);
        tvTestTips = (TextView) findViewById(R.id.tv_test_tips);
        tvTestTipsHeader = (TextView) findViewById(R.id.tv_test_tips_header);
        tvTestHelp = (TextView) findViewById(R.id.tv_test_help);
        ivEquipment = (ImageView) findViewById(R.id.iv_equipment);
        setTips();
        // Device type 6 gets its own picture; every other type shows the generic device image.
        if(XFDeviceUtil.getDeviceType() == 6){
            ivEquipment.setImageResource(R.drawable.device_6);
        }else {
            ivEquipment.setImageResource(R.drawable.ip_device);
        }

        // Registers the network callbacks for this activity; onDestroy removes them with
        // removeListener(this).
        ConnectDeviceNetworkUtil.addListener(new StaConnectCallback(this) {

            @Override
            public void onBleDisconnect(int scenes) {
                new StringBuilder().append("TestPreparationActivity -> onBleDisconnect -> type : ").append(scenes);
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                dismissAllDialog();
                setGpsOrBleClose(false);
            }

            @Override
            public void onTryReconnect(int scenes) {
                new StringBuilder().append("TestPreparationActivity -> onTryReconnect -> type : ").append(scenes);
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                // Scene 0 goes to state 6, which starts Wi-Fi status listening again. Scene 1
                // opens the hotspot dialog, scene 2 shows the error state, and any other value is
                // ignored.
                switch (scenes) {
                    case 0: {
                        dismissAllDialog();
                        setConnectStatus(connect_success_noupdate);
                        break;
                    }
                    case 1: {
                        displayHot(DeviceConnectionNetworkDialog.HotErrorMode.Default);
                        break;
                    }
                    case 2: {
                        dismissAllDialog();
                        setConnectStatus(connect_erro);
                        break;
                    }
                }
            }

            @Override
            public void setSTAPassword(String ssid) {
                new StringBuilder().append("TestPreparationActivity -> setSTAPassword -> ssid : ").append(ssid);
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                // A password prompt counts toward the same limit as wrong passwords, so the first
                // prompt already raises the count to 1.
                wifiPwdErrorTime++;
                dismissAllDialog();
                dialogConnect = new DeviceConnectionNetworkDialog(TestPreparationActivity.this);
                dialogConnect.show();
                dialogConnect.connectWifiMode(ssid, new DeviceConnectionNetworkDialog.WifiModelistener() {
                    @Override
                    public void onWifiDeterMine(String ssidTemp, String pwd) {
                        // The password is kept so that the retry button in the hotspot dialog can
                        // reconnect with it.
                        TestPreparationActivity.this.pwd = pwd;
                        super.onWifiDeterMine(ssidTemp, pwd);
                        ConnectDeviceNetworkUtil.connectSta(TestPreparationActivity.this, ssidTemp, pwd);
                        dismissAllDialog();
                    }

                    @Override
                    public void onWifiToHot() {
                        super.onWifiToHot();
                        startHot();
                    }

                    @Override
                    public void onClose() {
                        setConnectStatus(connect_erro);
                        dismissAllDialog();
                    }
                });
            }

            @Override
            public void onSTASuccess(String ip) {
                TestTrackerUtil.trackOperation(TestPreparationActivity.this, 70);
                new StringBuilder().append("TestPreparationActivity -> onSTASuccess -> ip : ").append(ip);
                if (isWiredConnected() || isAoaConnected() ||isAoaKernel) {
                    return;
                }
                dismissAllDialog();
                setConnectStatus(9);
            }

            @Override
            public void onSTAPasswordError(String ssid, String password) {
                TestTrackerUtil.trackOperation(TestPreparationActivity.this, 80);
                new StringBuilder().append("TestPreparationActivity -> onSTAPasswordError -> ssid : ").append(ssid).append(" , password : ").append(password);
                if (isWiredConnected() || isAoaConnected() ||isAoaKernel) {
                    return;
                }
                wifiPwdErrorTime++;
                // Example: one prompt makes 1, and wrong passwords make 2, 3 and 4. At 4 the count
                // is above 3, so the hotspot dialog replaces the password prompt.
                if (wifiPwdErrorTime > 3) {
                    displayHot(DeviceConnectionNetworkDialog.HotErrorMode.Default);
                } else {
                    // 此处应该打开对话框
                    setConnectStatus(7);
                    dismissAllDialog();
                    dialogConnect = new DeviceConnectionNetworkDialog(TestPreparationActivity.this);
                    dialogConnect.show();
                    dialogConnect.connectWifiModePwdError(ssid, password, new DeviceConnectionNetworkDialog.WifiModelistener() {
                        @Override
                        public void onWifiDeterMine(String ssidTemp, String pwd) {
                            TestPreparationActivity.this.pwd = pwd;
                            // State 8 is drawn before connectSta so the screen shows configuring
                            // while the station connection is tried again.
                            super.onWifiDeterMine(ssidTemp, pwd
                            );
                            setConnectStatus(8);
                            ConnectDeviceNetworkUtil.connectSta(TestPreparationActivity.this, ssidTemp, pwd);
                            dismissAllDialog();
                        }

                        @Override
                        public void onWifiToHot() {
                            super.onWifiToHot();
                            startHot();
                        }

                        @Override
                        public void onClose() {
                            setConnectStatus(connect_erro);
                            dismissAllDialog();
                        }
                    });
                }
            }

            @Override
            public void onSTAPublicError() {
                TestTrackerUtil.trackOperation(TestPreparationActivity.this, 80);
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                // The counter is read before it is incremented, so the first public-network error
                // shows the full hotspot dialog and later ones hide its Wi-Fi retry button.
                if (publicWifiErrorTime > 0) {
                    displayHot(true, DeviceConnectionNetworkDialog.HotErrorMode.PUBLIC);
                } else {
                    displayHot(DeviceConnectionNetworkDialog.HotErrorMode.PUBLIC);
                }
                publicWifiErrorTime++;
            }

            @Override
            public void onSTAIs5G(String ssid) {
                new StringBuilder().append("TestPreparationActivity -> onSTAIs5G -> ssid : ").append(ssid);
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                displayHot(DeviceConnectionNetworkDialog.HotErrorMode.WIFI_5G);
            }

            @Override
            public void onAPSuccess(String ip) {
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                dismissAllDialog();
                // The SSID the phone is on when the access-point connection succeeds is stored
                // under "ap_mode_ssid" before the connected state is drawn.
                PreferenceStore.getInstance().put("ap_mode_ssid", WifiUtils.getSsid());
                setConnectStatus(9);
            }

            @Override
            public void onAPFail(String connectSSID) {
                new StringBuilder().append("TestPreparationActivity -> onAPFail -> ssid : ").append(connectSSID);
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                dismissAllDialog();
                // Passes the SSID that failed back to ConnectDeviceNetworkUtil so it can carry on
                // with the access-point flow.
                ConnectDeviceNetworkUtil.setApSsid(TestPreparationActivity.this, connectSSID);
            }

            @Override
            public void onAPConnectSSID(String ssid) {
                new StringBuilder().append("TestPreparationActivity -> onAPConnectSSID -> ssid : ").append(ssid);
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                dismissAllDialog();
                dialogConnect = new DeviceConnectionNetworkDialog(TestPreparationActivity.this);
                dialogConnect.show();
                // Asks the user to join the device's access point. Confirming opens the system
                // Wi-Fi settings, and the broadcast receiver finishes the check once the phone is
                // on that SSID.
                dialogConnect.connectAPModeForShowSSID(ssid, new DeviceConnectionNetworkDialog.WifiModelistener() {
                    @Override
                    public void onHotDeterMine() {
                        super.onHotDeterMine();
                        setConnectStatus(8);
                        ActivityUtil.openWifiSettings(TestPreparationActivity.this);
                    }

                    @Override
                    public void onClose() {
                        // 当前处于ap模式，或者存在ap的ssid
                        if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.AP || !StringUtil.isEmpty(ConnectDeviceNetworkUtil.getSsid())) {
                            ConnectDeviceNetworkUtil.disconnectWifi(false);
                        }
                        setConnectStatus(connect_erro);
                        dismissAllDialog();
                    }
                });
            }
        });
        // setConnectStatus ignores every call made before this point, because the views it updates
        // are only assigned above.
        initViewCompleted = true;
    }

    /**
     * 活动各参数初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The failure bean must be in the intent: it is used right away to read the customer, and
        // it is later forwarded to the photo activity. Its memo is set to "APP_DEVICE" before
        // anything else runs.
        failBean = (SkinAnalysisFailBean) getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
        customer = failBean.getCustomer();
        failBean.setMemo("APP_DEVICE");
        super.onCreate(savedInstanceState);
        new StringBuilder().append("TestPreparationActivity -> onCreate -> 当前蓝牙是否已经连接 : ").append(XFBleHelper.getBleConnectStatus());
        // If Bluetooth is already connected when the screen opens, the tracking record is sent
        // now, because onConnectSuccess may not fire again.
        if (XFBleHelper.getBleConnectStatus()) {
            generateTestTracker(XFBleHelper.getDeviceId(), 10);
        }
        setContentView(R.layout.activity_test_preparation);
        PageLogUtil.log(this, "D");
        // The network helper, the AOA firmware helper and the receiver are set up before initView.
        // The Bluetooth listener is registered after it, so its callbacks can already draw states.
        ConnectDeviceNetworkUtil.init();
        AOAUvcCameraUtil.initAOAFirmware();
        registerWifiStateChangedReceiver();
        // 设置没有在连接
        isConnecting = false;
        isNetConnected = false;
        connectedNetSSID = "";
        initView(true);
        XFBleHelper.registerListener(bleConnectListener);
        // The first state is chosen in this order: wired 10, then AOA 11, then Bluetooth off 2.
        // Otherwise the location permission is checked, and when it is granted the
        // setGpsOrBleClose logic decides, through checkLocationAuthority and isGpsOrBleClose.
        if (isWiredConnected()) {
            setConnectStatus(CONNECT_STATE_WIRED_HAS_CONNECTED);
        } else if (isAoaConnected()) {
            setConnectStatus(CONNECT_STATE_AOA_HAS_CONNECTED);
        } else if (!XFBleHelper.isBleEnable()) {
            setConnectStatus(2);
        } else if (checkLocationAuthority()) {
            isGpsOrBleClose();
            checkLocationAuthority();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate. The network listener and the AOA
        // firmware helper are released at the same time.
        unregisterReceiver(receiver);
        dismissAllDialog();
        ConnectDeviceNetworkUtil.removeListener(this);
        AOAUvcCameraUtil.onFirmWareDestroy();
    }
    private void registerWifiStateChangedReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Android 14 and later require an export flag when a receiver is registered at runtime, so
        // the exported form is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Starts two independent requests. One fills the tip line with a random tip from the server
     * list, the other shows the help link only when the server returns an article address.
     */
    private void setTips() {
        // 获取AIFlow页面提示
        HttpContentUtil.getTestPreparationTips(new HttpCallback<PagerResource>() {
            @Override
            public void onSuccess(final PagerResource data, int code, String msg) {
                List<ModuleResource> moduleResources = data.getModuleResources();
                if (ListUtil.isEmpty(moduleResources)) {
                    return;
                }
                for (int i = 0; i < moduleResources.size(); i++) {
                    tips.add(moduleResources.get(i).getResourceName());
                }
                // Shuffling and then taking index 0 shows one random tip. The isEmpty check above
                // guarantees that index 0 exists.
                Collections.shuffle(tips);
                String tipHeader = getResources().getString(R.string.test_preparation_tips_header);
                tvTestTipsHeader.setText(String.format("%s: ", tipHeader));
                tvTestTips.setText(tips.get(0));
            }

            @Override
            public void onError(@NonNull HttpErrorBean bean) {
                new StringBuilder().append("getAIFlowPageTips -> onError ->  : ").append(bean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                ActivityUtil.logout(TestPreparationActivity.this);
            }
        });

        // 获取H5网站
        HttpContentUtil.getCannotConnectPage(new HttpCallback<PagerResource>() {
            @Override
            public void onSuccess(final PagerResource data, int code, String msg) {
                // The help link is hidden when the list is empty, the first module has no article,
                // or its URL is empty; only the first module is looked at.
                if (ListUtil.isEmpty(data.getModuleResources()) || data.getModuleResources().get(0).getArticleJson() == null || TextUtils.isEmpty(data.getModuleResources().get(0).getArticleJson().getArticleUrl())) {
                    tvTestHelp.setVisibility(View.GONE);
                } else {
                    tvTestHelp.setVisibility(View.VISIBLE);
                    tvTestHelp.setOnClickListener(view -> {
                        Intent intent = new Intent(TestPreparationActivity.this, WebViewActivity.class);
                        intent.putExtra("url", data.getModuleResources().get(0).getArticleJson().getArticleUrl());
                        TestPreparationActivity.this.startActivity(intent);
                    });
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean bean) {
                new StringBuilder().append("getH5_cannot_connect -> onError ->  : ").append(bean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                ActivityUtil.logout(TestPreparationActivity.this);
            }
        });
    }

    /**
     * Decides the next wireless state. In order: connected and isConnectSuccess gives 6, Bluetooth
     * off gives 2, GPS off gives 1, a pending upgrade gives the error state, and anything else
     * gives 3, which scans. Example: Bluetooth on, GPS on, no upgrade, false passed gives state 3.
     */
    private void setGpsOrBleClose(boolean isConnectSuccess) {
        if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
            return;
        }
        if (XFBleHelper.getBleConnectStatus() && isConnectSuccess) {
            dismissAllDialog();
            setConnectStatus(connect_success_noupdate);
        } else if (!XFBleHelper.isBleEnable()) {
            dismissAllDialog();
            setConnectStatus(2);
        } else if (!XFBleHelper.isGPSEnable()) {
            dismissAllDialog();
            setConnectStatus(1);
        } else if (isBlueTooth || isKernel) {
            setConnectStatus(connect_erro);
        } else {
            dismissAllDialog();
            setConnectStatus(3);
        }
    }

    /**
     * The only variant that lets an existing Bluetooth connection count as success and go straight
     * to state 6.
     */
    private void isGpsOrBleClose() {
        setGpsOrBleClose(true);
    }

    /**
     * A drawable of 0 clears the left icon. Any other resource is drawn at its natural size to the
     * left of the state text, with 7 dp of padding.
     */
    private void setConnectStateView(String tipOperation, String connectState, String buttonName, @DrawableRes int drawableRes) {
        tvOperationTip.setText(tipOperation);
        tvConnectState.setText(connectState);
        if (drawableRes == 0) {
            tvConnectState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = getDrawable(drawableRes);
            tvConnectState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tvConnectState.setCompoundDrawablePadding(com.blankj.utilcode.util.ConvertUtils.dp2px(7f));
        tvConnectBtn.setText(buttonName);
    }

    /**
     * 1、 GPS没打开
     * 2、 蓝牙没打开
     * 3、 快扫描
     * 4、 扫描不到设备
     * 5、 已扫描到，正在连接
     * 6、 连接成功
     * 7、 wifi连接错误，包括wifi密码错误，使用默认密码连接不上，私有wifi
     * 8、 热点已开启
     * 9、 设备已连接
     */
    private void setConnectStatus(int status) {
        new StringBuilder().append("TestPreparationActivity -> setConnectStatus ->  : ").append(status);
        if (!initViewCompleted) {
            return;
        }
        if (connectStatus == status) {
            return;
        }
        connectStatus = status;
        String tipOperation = "";
        String connectState = "";
        String buttonName = "";
        @DrawableRes int drawableRes = 0;
        pbConnecting.setVisibility(View.GONE);
        rlContainer.setBackgroundColor(getResources().getColor(R.color.test_preparation_bg));
        rlContainer.setOnClickListener(null);
        // Clearing these here means that only states 9, 10 and 11 leave the screen counted as
        // connected.
        isNetConnected = false;
        connectedNetSSID = "";
        switch (connectStatus) {
            case connect_erro:
                isNetConnected = false;
                connectState = getString(R.string.test_preparation_not_connected);
                drawableRes = R.drawable.ic_connect_error;
                buttonName = getString(R.string.test_preparation_retry);
                // Retry checks the permission first. If it is held, that check already reruns
                // setGpsOrBleClose(false), and the follow-up call passes true so an existing link
                // can count as success.
                rlContainer.setOnClickListener(v -> {
                    if (checkLocationAuthority()) {
                        isGpsOrBleClose();
                    }
                });
                break;
            case 1:
                XFBleHelper.stopScan();
                connectState = getString(R.string.test_preparation_gps_closed);
                buttonName = getString(R.string.test_preparation_open_gps);
                drawableRes = R.drawable.ic_gps_closed;
                rlContainer.setOnClickListener(v -> {
                    if (checkLocationAuthority()) {
                        XFBleHelper.enableGPS(TestPreparationActivity.this);
                    }
                });
                break;
            case 2:
                XFBleHelper.stopScan();
                connectState = getString(R.string.test_preparation_ble_closed);
                buttonName = getString(R.string.test_preparation_open_ble);
                drawableRes = R.drawable.ic_ble_closed;
                rlContainer.setOnClickListener(v -> XFBleHelper.enableBle(TestPreparationActivity.this));
                break;
            case 3:
                // Any running scan is stopped and the counter reset before scanDevice starts a
                // fresh round, so the scan limit counts from this point.
                XFBleHelper.stopScan();
                buttonName = getString(R.string.test_preparation_searching);
                tipOperation = WifiUtils.getSsid();
                connectState = getString(R.string.test_preparation_connecting);
                drawableRes = R.drawable.ic_connecting;
                scanDeviceTimes = 0;
                rlContainer.setBackgroundColor(getResources().getColor(R.color.test_preparation_bg_connecting));
                pbConnecting.setVisibility(View.VISIBLE);
                scanDevice();
                break;
            // States 4 and 5 reset the scan counter but start nothing; 4 comes with a device
            // dialog and 5 comes before a connect.
            case 4:
                buttonName = getString(R.string.test_preparation_searching);
                tipOperation = WifiUtils.getSsid();
                connectState = getString(R.string.test_preparation_connecting);
                drawableRes = R.drawable.ic_connecting;
                scanDeviceTimes = 0;
                rlContainer.setBackgroundColor(getResources().getColor(R.color.test_preparation_bg_connecting));
                pbConnecting.setVisibility(View.VISIBLE);
                break;
            case 5:
                tipOperation = WifiUtils.getSsid();
                connectState = getString(R.string.test_preparation_connecting);
                buttonName = getString(R.string.test_preparation_searching);
                drawableRes = R.drawable.ic_connecting;
                scanDeviceTimes = 0;
                rlContainer.setBackgroundColor(getResources().getColor(R.color.test_preparation_bg_connecting));
                pbConnecting.setVisibility(View.VISIBLE);
                break;
            case connect_success_noupdate:
                tipOperation = WifiUtils.getSsid();
                connectState = getString(R.string.test_preparation_connecting);
                buttonName = getString(R.string.test_preparation_configuring);
                drawableRes = R.drawable.ic_connecting;
                rlContainer.setBackgroundColor(getResources().getColor(R.color.test_preparation_bg_connecting));
                // Reaching the configuring state clears the password error count. Wi-Fi status
                // listening starts now only if no brightness calibration is required; otherwise
                // calibrateBrightness decides when.
                wifiPwdErrorTime = 0;
                if (BaseActivity.isCheckCalibrateBrightness()) {
                    calibrateBrightness();
                } else {
                    boolean wifiNameEqual = SettingUtil.getWifiNameEqualSerial() == 1;
                    ConnectDeviceNetworkUtil.listenWifiStatus(TestPreparationActivity.this, wifiNameEqual);
                }
                break;
            case 7:
                connectState = getString(R.string.test_preparation_network_error);
                drawableRes = R.drawable.ic_connect_error;
                buttonName = getString(R.string.test_preparation_retry);
                // Retry calls scanDevice directly, so the scan counter keeps its current value and
                // grows from there.
                rlContainer.setOnClickListener(v -> scanDevice());
                break;
            case 8:
                tipOperation = WifiUtils.getSsid();
                connectState = getString(R.string.test_preparation_connecting);
                buttonName = getString(R.string.test_preparation_configuring);
                drawableRes = R.drawable.ic_connecting;
                rlContainer.setBackgroundColor(getResources().getColor(R.color.test_preparation_bg_connecting));
                break;
            case 9:
                tipOperation = WifiUtils.getSsid();
                // The SSID shown is also remembered, so the receiver can detect when the phone
                // later moves to another network.
                connectedNetSSID = tipOperation;
                isNetConnected = true;
                buttonName = getString(R.string.test_preparation_start_test);
                connectState = getString(R.string.test_preparation_connected);
                drawableRes = R.drawable.ic_connected;
                // Station mode stores instrument type 1 (onConnectedAoa stores 2). Each mode
                // records a different tracking operation.
                if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.STA) {
                    SpUtils.getDefaultSp().put("type_instrument", 1);
                    TestTrackerUtil.trackOperation(TestPreparationActivity.this,90);
                } else if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.AP) {
                    TestTrackerUtil.trackOperation(TestPreparationActivity.this,110);
                }
                // Tapping starts the photo activity with the failure bean under the same key it
                // came in with, then finishes this screen.
                rlContainer.setOnClickListener(v -> {
                    // 进入检测拍摄图片页面
                    Intent intent = new Intent(TestPreparationActivity.this, EquipmentPhotoActivity.class);
                    intent.putExtra("serial_model_fail_bean_full_face", failBean);
                    startActivity(intent);
                    finish();
                });
                break;
            case CONNECT_STATE_WIRED_HAS_CONNECTED:
                isNetConnected = true;
                tipOperation = getString(R.string.test_preparation_connected);
                buttonName = getString(R.string.test_preparation_start_test);
                // With a USB link, Bluetooth scanning is stopped and the Bluetooth link dropped,
                // so wireless callbacks do not compete.
                XFBleHelper.stopScan();
                XFBleHelper.disconnectBlueTooth();
                dismissAllDialog();
                showWiredConnectedTipsDialog();
                rlContainer.setOnClickListener(v -> {
                    Intent intent = new Intent(TestPreparationActivity.this, WiredEquipmentPhotoActivity.class);
                    intent.putExtra("serial_model_fail_bean_full_face", failBean);
                    startActivity(intent);
                    finish();
                });
                break;
            case CONNECT_STATE_AOA_HAS_CONNECTED:
                isNetConnected = true;
                tipOperation = getString(R.string.test_preparation_connected);
                buttonName = getString(R.string.test_preparation_start_test);
                XFBleHelper.stopScan();
                XFBleHelper.disconnectBlueTooth();
                dismissAllDialog();
                showAoaConnectedTipsDialog();
                rlContainer.setOnClickListener(v -> {
                    Intent intent = new Intent(TestPreparationActivity.this, AoaEquipmentPhotoActivity.class);
                    intent.putExtra("serial_model_fail_bean_full_face", failBean);
                    startActivity(intent);
                    finish();
                });
                break;
            default:
                break;
        }
        setConnectStateView(tipOperation, connectState, buttonName, drawableRes);
    }

    /**
     * The wired and AOA tip dialogs share one field, and an existing instance is shown again with
     * the callback it was built with. The disconnect callbacks clear the field so the next
     * connection builds a new one.
     */
    private void showAoaConnectedTipsDialog() {
        if (dialogWiredConnectedTips != null) {
            dialogWiredConnectedTips.show();
            return;
        }
        dialogWiredConnectedTips = new WiredConnectedTipsDialog(this,
                () -> {
                    dialogWiredConnectedTips.dismiss();
                    if (checkLocationAuthority()) {
                        checkAoaUpdate();
                    }
                });
        dialogWiredConnectedTips.show();
    }

    private void showWiredConnectedTipsDialog() {
        if (dialogWiredConnectedTips != null) {
            dialogWiredConnectedTips.show();
            return;
        }
        dialogWiredConnectedTips = new WiredConnectedTipsDialog(this,
                () -> {
                    dialogWiredConnectedTips.dismiss();
                    if (checkLocationAuthority()) {
                        checkWiredUpdate(getWiredUsbDevice());
                    }
                });
        dialogWiredConnectedTips.show();
    }

    /**
     * 定位权限
     */
    private void permission() {
        setConnectStatus(connect_erro);
        if (dialogWiredConnectedTips != null && dialogWiredConnectedTips.isShowing()) {
            return;
        }
        if (dialogPermission != null) {
            dialogPermission.show();
            return;
        }
        dialogPermission = new HintDialog(this);
        dialogPermission.setHintTitle(R.string.location_permission_title)
                .setHintContent(R.string.location_permission_content)
                .setHintButtonDoubleLeft(R.string.location_permission_exit, v -> {
                    dialogPermission.dismiss();
                    onBackPressed();
                })
                .setHintButtonDoubleLeftTextColor(R.color.hint_button_left_text)
                .setHintButtonDoubleRight(R.string.location_permission_setting, v -> {
                    dialogPermission.dismiss();
                    //去权限
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rlContainer);
                    AppUtil.openAppSettings();
                    if (isWiredConnected()) {
                        showWiredConnectedTipsDialog();
                    } else if (isAoaConnected()) {
                        showAoaConnectedTipsDialog();
                    }
                })
                .show();
    }

    /**
     * 定位权限
     */
    private boolean checkLocationAuthority() {
        // Only coarse location is checked, but both are requested under code 1001. The instruction
        // popup is posted 800 ms later. When the permission is held, this call already runs
        // setGpsOrBleClose(false), so callers that test its result also move the state.
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            rlContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.LOCATION.toString(),TestPreparationActivity.this,rlContainer);
                }
            },800);
            ActivityCompat.requestPermissions(TestPreparationActivity.this, permissions, 1001);
            return false;
        } else {
            PermissionDialogTipsPopu.Companion.hideInstructionsView(rlContainer);
            setGpsOrBleClose(false);
            getLocation();
        }
        return true;
    }

    /**
     * Only hides the permission instruction popup; no location is read here.
     */
    private void getLocation() {
        PermissionDialogTipsPopu.Companion.hideInstructionsView(rlContainer);
    }

    /**
     * 扫描设备
     */
    private void scanDevice() {
        // 扫描之前需要清空之前扫描到的设备
        xfBleScanDevices.clear();
        scanDeviceTimes++;
        XFBleHelper.startScan(2000, new XFBleScanListener() {
            @Override
            public void onBleScanDevice(XFBleScanDevice bleScanDevice) {
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                new StringBuilder().append("device_name").append(bleScanDevice.Name).append("\ndevice_address")
                        .append(bleScanDevice.MAC).append("\ndevice_mRssi").append(bleScanDevice.mRssi);
                xfBleScanDevices.add(bleScanDevice);
            }

            @Override
            public void onBleScanComplete() {
                // 有线或AOA已连接时，不做任何操作
                if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                    return;
                }
                // If Bluetooth or GPS went off during the scan, the result is dropped, and the
                // state-change listener moves the screen.
                if (!XFBleHelper.isBleEnable() || !XFBleHelper.isGPSEnable()) {
                    return;
                }
                // Example: after state 3 the counter is 0. Scans 1 to 3 with no strong device
                // rescan, and scan 4 makes the count 4, above 3, so the dialog appears. Exactly
                // one strong device connects at once.
                ArrayList<XFBleScanDevice> scanDevices = getScanDeviceResults();
                if (scanDevices.size() == 1) {
                    connectDevice(scanDevices.get(0));
                } else if (scanDevices.size() > 1) {
                    // 清空扫描结果
                    xfBleScanDevices.clear();
                    // 超过3次，不再扫描
                    if (scanDeviceTimes > 3) {
                        setConnectStatus(4);
                        dismissAllDialog();
                        dialogDevice = new NoOrMultiDeviceDialog(TestPreparationActivity.this);
                        dialogDevice
                                .setShowMultiDevice(new NoOrMultiDeviceDialog.DeviceListerner() {
                                    @Override
                                    public void onRetry() {
                                        dismissAllDialog();
                                        setConnectStatus(3);
                                    }
                                    @Override
                                    public void onClose() {
                                        dismissAllDialog();
                                        setConnectStatus(connect_erro);
                                    }
                                }).show();
                    } else {
                        scanDevice();
                    }
                } else {
                    // 清空扫描结果
                    xfBleScanDevices.clear();
                    if (scanDeviceTimes > 3) {
                        setConnectStatus(4);
                        dismissAllDialog();
                        dialogDevice = new NoOrMultiDeviceDialog(TestPreparationActivity.this);
                        dialogDevice
                                .setShowNoDevice(new NoOrMultiDeviceDialog.DeviceListerner() {
                                    @Override
                                    public void onRetry() {
                                        dismissAllDialog();
                                        setConnectStatus(3);
                                    }
                                    @Override
                                    public void onClose() {
                                        dismissAllDialog();
                                        setConnectStatus(connect_erro);
                                    }
                                }).show();
                    } else {
                        scanDevice();
                    }
                }
            }

            @Override
            public void onBleScanError() {
                // 扫描错误，所以之前扫描的设备需要全部清空
                xfBleScanDevices.clear();
            }
        });
    }

    /**
     * Keeps devices with RSSI of -60 or higher, so -55 passes and -70 is dropped. It returns a new
     * list, so the caller's result does not change when the buffer is cleared.
     */
    synchronized ArrayList<XFBleScanDevice> getScanDeviceResults() {
        ArrayList<XFBleScanDevice> results = new ArrayList<>();
        for (int i = 0; i < xfBleScanDevices.size(); i++) {
            if (xfBleScanDevices.get(i).mRssi >= -60) {
                results.add(xfBleScanDevices.get(i));
            }
        }
        return results;
    }

    /**
     * Asks the device for its calibration status. Type 1 shows the calibration dialog and does not
     * start Wi-Fi listening. Any other type starts Wi-Fi status listening, and a disconnect or
     * failure runs the state checks again.
     */
    private void calibrateBrightness() {
        XFBleHelper.calibrationStatus(new XFBleCalibrationStatusNotifyListener(this) {
            @Override
            public void onCalibrationStatus(XFBleCalibrationStatusBean xfBleCalibrationStatusBean) {
                try {
                    // The log text is built inside a try so that an error while reading the status
                    // fields cannot stop the calibration handling below.
                    new StringBuilder().append("TestPreparationActivity -> onCalibrationStatus ->  type : ").append(xfBleCalibrationStatusBean.type)
                            .append(" messge : ").append(xfBleCalibrationStatusBean.messgae);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (xfBleCalibrationStatusBean.type == 1) {
                    new CalibrateBrightnessDialog(TestPreparationActivity.this, CalibrateBrightnessDialog.TYPE_CONNECT_MODE_WIRELESS).show();
                } else {
                    boolean spSettingWifiNameEqualSerial = SettingUtil.getWifiNameEqualSerial() == 1;
                    ConnectDeviceNetworkUtil.listenWifiStatus(TestPreparationActivity.this, spSettingWifiNameEqualSerial);
                }
            }

            @Override
            public void disconnect() {
                setGpsOrBleClose(false);
            }

            @Override
            public void fail() {
                setGpsOrBleClose(false);
            }
        });
    }

    /**
     * 判断更新内核
     */
    private boolean checkKernel() {
        if (dialogKernel != null && dialogKernel.isShowing()) {
            return true;
        }
        if (AppUtil.needKernelUpgrade(this)) {
            isKernel = true;
            isKernelSuccess = false;
            dialogKernel = new KernelUpgradeDialog(this);
            dialogKernel.setKernelInfo(new StateListener() {
                @Override
                public void onConfirm() {
                    setGpsOrBleClose(false);
                    isKernel = false;
                    isKernelSuccess = true;
                }

                @Override
                public void onReject() {
                    isKernel = false;
                    setGpsOrBleClose(false);
                }

                // Accepting only moves to state 6 if the Bluetooth link survived; otherwise the
                // listener's disconnect handling takes over.
                @Override
                public void onAccept() {
                    isKernel = false;
                    if(XFBleHelper.getBleConnectStatus()){
                        setGpsOrBleClose(true);
                    }
                }
            }).show();
            return true;
        }
        return false;
    }

    /**
     * 判断更新蓝牙固件
     */
    private boolean checkBlueTooth() {
        if (dialogBlueTooth != null && dialogBlueTooth.isShowing()) {
            return true;
        }
        if (AppUtil.needBlueToothUpgrade(this)) {
            isBlueTooth = true;
            isBlueToothSuccess = false;
            dialogBlueTooth = new BlueToothUpgradeDialog(this);
            dialogBlueTooth.setBlueToothInfo(new StateListener() {
                @Override
                public void onConfirm() {
                    setGpsOrBleClose(false);
                    isBlueTooth = false;
                    isBlueToothSuccess = true;
                }

                @Override
                public void onReject() {
                    isBlueTooth = false;
                    setGpsOrBleClose(false);
                }

                @Override
                public void onAccept() {
                    if(XFBleHelper.getBleConnectStatus()){
                        if (!checkKernel()) {
                            setGpsOrBleClose(true);
                        }
                    }
                    isBlueTooth = false;
                }
            }).show();
            return true;
        }
        return false;
    }

    /**
     * Checks the wired device's Bluetooth part before its kernel, and shows at most one dialog per
     * call. Choosing to upgrade now leaves the screen through onBackPressed, and declining keeps
     * the user here.
     */
    private boolean checkWiredKernel(final WiredUsbDevice wiredUsbDevice) {
        if (dialogWired != null && dialogWired.isShowing()) {
            return true;
        }
        if (AppUtil.needWiredBleUpgrade(wiredUsbDevice)) {
            dialogWired = new WiredUpgradeDialog(TestPreparationActivity.this, WiredUpgradeDialog.TYPE_WIRED_UPGRADE_BLE);
            dialogWired.setWiredKernelInfo(wiredUsbDevice, new WiredUpgradeListener() {
                @Override
                public void onUpgradeNow() {
                    onBackPressed();
                }

                @Override
                public void onNotUpgrade() {
                }
            }).show();
            return true;
        }
        if (AppUtil.needWiredKernelUpgrade(wiredUsbDevice)) {
            dialogWired = new WiredUpgradeDialog(TestPreparationActivity.this, WiredUpgradeDialog.TYPE_WIRED_UPGRADE_KERNEL);
            dialogWired.setWiredKernelInfo(wiredUsbDevice, new WiredUpgradeListener() {
                @Override
                public void onUpgradeNow() {
                    onBackPressed();
                }

                @Override
                public void onNotUpgrade() {
                }
            }).show();
            return true;
        }
        return false;
    }

    /**
     * Shows state 5, marks the connect as running and starts it. Success arrives through
     * bleConnectListener. The lambda handles failure: Bluetooth off gives 2, GPS off gives 1,
     * anything else gives state 4 with the no-device dialog.
     */
    private void connectDevice(final XFBleScanDevice xfBleScanDior) {
        setConnectStatus(5);
        isConnecting = true;
        //如果连接错误，则会消失所有dialog,并展示错误dialog
        XFBleHelper.connect(TestPreparationActivity.this, xfBleScanDior, () -> {
            if (isWiredConnected() || isAoaConnected() || isAoaKernel) {
                return;
            }
            if (!XFBleHelper.isBleEnable()) {
                dismissAllDialog();
                setConnectStatus(2);
            } else if (!XFBleHelper.isGPSEnable()) {
                dismissAllDialog();
                setConnectStatus(1);
            } else {
                new StringBuilder().append("TestPreparationActivity -> onConnectError ->  : ").append(xfBleScanDior.DeviceId);
                setConnectStatus(4);
                dismissAllDialog();
                dialogDevice = new NoOrMultiDeviceDialog(TestPreparationActivity.this);
                dialogDevice.setShowNoDevice(new NoOrMultiDeviceDialog.DeviceListerner() {
                    @Override
                    public void onClose() {
                        dismissAllDialog();
                        setConnectStatus(connect_erro);
                    }

                    @Override
                    public void onRetry() {
                        dismissAllDialog();
                        setConnectStatus(3);
                    }
                }).show();
            }
            // Clearing the flag after the error branches lets GPS and disconnect events be handled
            // normally again.
            isConnecting = false;
        });
    }

    /**
     * 关闭所有对话框
     */
    private void dismissAllDialog() {
        if (dialogDevice != null && dialogDevice.isShowing()) {
            dialogDevice.dismiss();
        }
        if (dialogConnect != null && dialogConnect.isShowing()) {
            dialogConnect.dismiss();
        }
        if (dialogBlueTooth != null && dialogBlueTooth.isShowing()) {
            dialogBlueTooth.dismiss();
        }
        isBlueTooth = false;
        if (dialogKernel != null && dialogKernel.isShowing()) {
            dialogKernel.dismiss();
        }
        isKernel = false;
        if (dialogWired != null && dialogWired.isShowing()) {
            dialogWired.dismiss();
        }
        if (dialogPermission != null && dialogPermission.isShowing()) {
            dialogPermission.dismiss();
        }
        if (dialogWiredConnectedTips != null && dialogWiredConnectedTips.isShowing()) {
            dialogWiredConnectedTips.dismiss();
        }
        if (aoaKernelUpgradeDialog != null && aoaKernelUpgradeDialog.isShowing()) {
            aoaKernelUpgradeDialog.dismiss();
        }
    }



    /**
     * Opens a tracking record for the given state and stores the device id and a connection type:
     * "02" for state 10, "01" for any other. The customer id comes from the separate "serialmodel"
     * extra and is written only when that extra is present.
     */
    private void generateTestTracker(final String deviceId, final int state) {
        //发送开始检测埋点
        TestTrackerUtil.trackInitRecord(this, state);
        //更新当前bleId
        TestTrackerUtil.trackRecordField(TestPreparationActivity.this, deviceId, TestTrackerBean.FIELD_TYPE_DEVICE_ID);
        if (state == 10) {
            TestTrackerUtil.trackRecordField(TestPreparationActivity.this, "02", TestTrackerBean.FIELD_TYPE_CONNECTION_TYPE);
        } else {
            TestTrackerUtil.trackRecordField(TestPreparationActivity.this, "01", TestTrackerBean.FIELD_TYPE_CONNECTION_TYPE);
        }
        CustomerBean temp = (CustomerBean) getIntent().getSerializableExtra("serialmodel");
        if (temp != null) {
            //记录顾客id
            TestTrackerUtil.trackRecordField(TestPreparationActivity.this, temp.userid, TestTrackerBean.FIELD_TYPE_USER_ID);
        }
    }

    /**
     * Offers to leave the screen or open the system Bluetooth settings; a new dialog is built on
     * every call.
     */
    private void openBlueToothSetting() {
        HintDialog dialog = new HintDialog(TestPreparationActivity.this);
        dialog.setHintTitle(R.string.bluetooth_setting_title)
                .setHintButtonDoubleLeft(R.string.bluetooth_setting_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                })
                .setHintButtonDoubleRight(R.string.bluetooth_setting_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 权限请求结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            new StringBuilder()
                    .append("TestPreparationActivity -> 权限请求结果 ->  permissions : ").append(Arrays.toString(permissions)).append("    grantResults : ").append(Arrays.toString(grantResults));
            for (int result : grantResults) {
                // 报错提示
                if (result == PackageManager.PERMISSION_DENIED) {
                    permission();
                    return;
                }
            }
            isGpsOrBleClose();
            getLocation();
        } else if (requestCode == 1006) {
            new StringBuilder()
                    .append("TestPreparationActivity -> 权限请求结果 ->  permissions : ").append(Arrays.toString(permissions)).append("    grantResults : ").append(Arrays.toString(grantResults));
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    openBlueToothSetting();
                    return;
                }
            }
            setGpsOrBleClose(false);
        }
    }

    /**
     * 重写返回键，停止扫描并重置设备网络
     */
    @Override
    public void onBackPressed() {
        new SessionExpiredEvent().withType(1).post();
        XFBleHelper.stopScan();
        if (!XFBleHelper.getBleConnectStatus()) {
            XFBleHelper.disconnectBlueTooth();
        }
        if (ConnectDeviceNetworkUtil.getMode() == ConnectDeviceNetworkUtil.Mode.AP || !StringUtil.isEmpty(ConnectDeviceNetworkUtil.getSsid())) {
            ConnectDeviceNetworkUtil.disconnectWifi(false);
        }
        ConnectDeviceNetworkUtil.reset();

        AOAUvcCameraUtil.onFirmWareDestroy();
        super.onBackPressed();
    }

    /**
     * Stores instrument type 2, sends the USB tracking record and draws the AOA state, which shows
     * the tip dialog and disconnects Bluetooth.
     */
    @Override
    public void onConnectedAoa(AOAUsbDevice aoaUsbDevices) {
        super.onConnectedAoa(aoaUsbDevices);
        SpUtils.getDefaultSp().put("type_instrument", 2);
        // 发送埋点
        generateTestTracker(aoaUsbDevices.deviceID, 11);
        setConnectStatus(CONNECT_STATE_AOA_HAS_CONNECTED);
    }

    @Override
    public void onDisconnectAoa() {
        super.onDisconnectAoa();
        dismissAllDialog();
        // The field is cleared after dismissal so the next USB connection builds a tip dialog with
        // the right callback.
        dialogWiredConnectedTips = null;
        setConnectStatus(connect_erro);
    }

    @Override
    public void onDeviceConnectionFailedAoa(String msg) {
        // A failed AOA connection closes every dialog and falls back to the retryable error state;
        // the tip dialog field is kept.
        super.onDeviceConnectionFailedAoa(msg);
        dismissAllDialog();
        setConnectStatus(connect_erro);
    }

    @Override
    public void onConnectedWired(WiredUsbDevice wiredUsbDevices) {
        super.onConnectedWired(wiredUsbDevices);
        // 发送埋点
        generateTestTracker(wiredUsbDevices.deviceID, 11);
        setConnectStatus(CONNECT_STATE_WIRED_HAS_CONNECTED);
    }

    @Override
    public void onDisconnectWired() {
        super.onDisconnectWired();
        dismissAllDialog();
        dialogWiredConnectedTips = null;
        setConnectStatus(connect_erro);
    }

    /**
     * Shows state 7 with the Wi-Fi-failed dialog. Opening the hotspot goes to startHot. Retry
     * shows state 8 and reconnects to the phone's current SSID with the last password entered
     * here.
     */
    private void displayHot(DeviceConnectionNetworkDialog.HotErrorMode errorMode) {
        setConnectStatus(7);
        dismissAllDialog();
        dialogConnect = new DeviceConnectionNetworkDialog(this);
        dialogConnect.show();
        dialogConnect.connectWifiModeFailedAndOpenHot(errorMode, new DeviceConnectionNetworkDialog.WifiModelistener() {
            @Override
            public void onClose() {
                setConnectStatus(connect_erro);
                dismissAllDialog();
            }

            @Override
            public void onOpenHot() {
                super.onOpenHot();
                startHot();
            }

            @Override
            public void onRetryConnectWifi() {
                super.onRetryConnectWifi();
                setConnectStatus(8);
                ConnectDeviceNetworkUtil.connectSta(TestPreparationActivity.this, WifiUtils.getSsid(), pwd);
                dismissAllDialog();
            }
        });
    }
}
