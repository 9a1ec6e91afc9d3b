/*
 * Runs the connection step that comes before a full-face skin test: it shows the device connection
 * state and leads the user on to the photo screen once an AOA device is connected. Lifecycle
 * callbacks and device events (AOA connect, disconnect or failure, wired disconnect) call
 * setConnectStatus, the single place that rewrites the status text, icon, button and click action.
 * setConnectStatus ignores calls until initView has run and ignores repeats of the current status,
 * so onCreate must run initView before choosing the first status. Connection dialogs are kept in
 * fields, and dismissAllDialog also clears the Bluetooth and kernel flags that setGpsOrBleClose
 * reads. A shuffled tip loaded from the server fills the tip text.
 */
package com.torderio.xiaofu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestTrackerBean;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import app.analytics.FilterChangeEvent;
import com.torderio.xiaofu.view.upgrade.AoaUpgradeListener;
import com.torderio.xiaofu.view.upgrade.WiredUpgradeListener;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.base.LocationUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import torderio.xiaofulibrary.util.WifiUtils;
import com.torderio.xiaofu.view.DeviceConnectionNetworkDialog;
import com.torderio.xiaofu.view.dialog.WiredConnectedTipsDialog;
import com.torderio.xiaofu.view.upgrade.AoaKernelUpgradeDialog;
import com.torderio.xiaofu.view.upgrade.WiredUpgradeDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.raltebex.aoalibrary.AOAUvcCameraUtil;
import com.raltebex.aoalibrary.bean.AOAUsbDevice;
import com.raltebex.aoalibrary.bean.AOAUsbState;
import com.raltebex.wiredlibrary.bean.WiredUsbDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.bean.XFBleScanDevice;
import torderio.xiaofulibrary.connect.ConnectDeviceNetworkUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全面部检测流程的检测准备界面
 */
@NBSInstrumented
public class TestPreparationLaActivity extends com.torderio.xiaofu.base.BaseActivity {

  /**
   * Status codes used by setConnectStatus; only 11, 1111, 8, 7 and 4 have their own branch, so
   * codes such as 6, 1, 2 and 3 fall to the default branch and leave the view with empty texts and
   * no icon.
   */
  private static final int CONNECT_STATE_AOA_HAS_CONNECTED = 11;
  private static final int connect_erro = 1111;
  private static final int connect_success_noupdate = 6;
  public NBSTraceUnit _nbs_trace;
  private final String TAG = this.getClass().getSimpleName();
  LocationUtil locationUtil;
  /**
   * Last status applied by setConnectStatus; it starts at 0, so the first non-zero status is
   * always applied.
   */
  int connectStatus;
  int scanDeviceTimes = 0;
  int wifiPwdErrorTime;
  boolean isAoaDeauthorizationFisrt;
  boolean isAoaKernel;
  boolean isKernel; // 升级内核
  /**
   * Together with isKernel, read by setGpsOrBleClose to choose the failed state over status 3;
   * dismissAllDialog resets both flags to false.
   */
  boolean isKernelSuccess; // 升级内核成功
  boolean isBlueTooth; // 连接蓝牙
  boolean isBlueToothSuccess; // 连接蓝牙成功
  AoaKernelUpgradeDialog aoaKernelUpgradeDialog;
  private ArrayList<XFBleScanDevice> xfBleScanDevices = new ArrayList<>();
  private boolean initViewCompleted;
  private boolean isNetConnected;
  private String connectedNetSSID;
  private DeviceConnectionNetworkDialog dialogConnect;
  private WiredUpgradeDialog dialogWired;
  private WiredConnectedTipsDialog dialogWiredConnectedTips;
  /**
   * Passed as the password when a Wi-Fi retry calls connectSta.
   */
  private String pwd;
  private TextView tvOperationTip;
  private TextView tvConnectState;
  private RelativeLayout rlContainer;
  private TextView tvConnectBtn;
  private ProgressBar pbConnecting;
  private AOAUsbDevice mAoaUsbDevice;
  boolean isConnecting;
  private CustomerBean customer;
  private SkinAnalysisFailBean failBean;
  private boolean isBleFirstConnect = true;
  private TextView tvTestTips;
  /**
   * Filled by setTips from the server response and shuffled there.
   */
  private List<String> tips = new ArrayList<>();

  /**
   * 返回
   */
  private void onBackClick(View view) {
    // The instrumentation enter and exit calls wrap onBackPressed, so the click is recorded around
    // the whole back handling.
    NBSActionInstrumentation.onClickEventEnter(view);
    onBackPressed();
    NBSActionInstrumentation.onClickEventExit();
  }

  /**
   * 检测内核
   */
  private boolean checkWiredKernel(WiredUsbDevice currentUsbDevice) {
    // While a wired upgrade dialog is already on screen, the device counts as still needing an
    // upgrade and no second dialog is built.
    if (dialogWired != null && dialogWired.isShowing()) {
      return true;
    }
    // The Bluetooth check comes before the kernel check, so a device matching both gets the Bluetooth upgrade dialog.
    if (AppUtil.needWiredBleUpgrade(currentUsbDevice)) {
      // In both branches, choosing to upgrade now leaves the screen through onBackPressed, which
      // also releases the AOA firmware. Declining does nothing, so the user stays on this screen.
      // A true result tells the caller that a dialog was shown or is still showing.
      dialogWired = new WiredUpgradeDialog(this, WiredUpgradeDialog.TYPE_WIRED_UPGRADE_BLE);
      dialogWired.setWiredKernelInfo(currentUsbDevice, new WiredUpgradeListener() {

        @Override
        public void onUpgradeNow() {
          onBackPressed();
        }

        @Override
        public void onNotUpgrade() {
        }
      }).show();
      return true;
    } else if (AppUtil.needWiredKernelUpgrade(currentUsbDevice)) {
      dialogWired = new WiredUpgradeDialog(this, WiredUpgradeDialog.TYPE_WIRED_UPGRADE_KERNEL);
      dialogWired.setWiredKernelInfo(currentUsbDevice, new WiredUpgradeListener() {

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

  private void toAoaEquipmentPhoto(View v) {
    // The same fail bean this screen got in onCreate is forwarded under the same extra key, so the
    // photo screen gets the customer context as well.
    Intent intent = new Intent(this, AoaEquipmentPhotoActivity.class);
    intent.putExtra("serial_model_fail_bean_full_face", failBean);
    startActivity(intent);
    NBSActionInstrumentation.onClickEventExit();
  }

  /**
   * 隐藏所有Dialog
   */
  private void dismissAllDialog() {
    // Each dialog is dismissed only when it exists and is showing, so this can be called at any
    // time, including from onDestroy before a dialog was ever built.
    if (dialogConnect != null && dialogConnect.isShowing()) {
      dialogConnect.dismiss();
    }
    // Clearing these flags here means that a later setGpsOrBleClose call picks status 3 instead of
    // the failed state.
    isBlueTooth = false;
    isKernel = false;
    if (dialogWired != null && dialogWired.isShowing()) {
      dialogWired.dismiss();
    }

    if (dialogWiredConnectedTips != null && dialogWiredConnectedTips.isShowing()) {
      dialogWiredConnectedTips.dismiss();
    }

    if (aoaKernelUpgradeDialog != null && aoaKernelUpgradeDialog.isShowing()){
      aoaKernelUpgradeDialog.dismiss();
    }
  }

  private void displayHot(DeviceConnectionNetworkDialog.HotErrorMode hotErrorMode) {
    // The status is set before the old dialogs are dismissed and a fresh connection dialog is
    // built. Each call makes a new dialog object rather than reusing the one in the field.
    setConnectStatus(7);

    dismissAllDialog();

    dialogConnect = new DeviceConnectionNetworkDialog(this);
    dialogConnect.show();

    dialogConnect.connectWifiModeFailedAndOpenHot(hotErrorMode, new DeviceConnectionNetworkDialog.WifiModelistener() {
      @Override
      public void onOpenHot() {
        super.onOpenHot();
        startHot();
      }

      @Override
      public void onRetryConnectWifi() {
        super.onRetryConnectWifi();
        // Retry sets status 8 first, then sends the current SSID and the stored pwd to connectSta,
        // then closes the dialog. Opening the hotspot goes through startHot instead.
        setConnectStatus(8);
        ConnectDeviceNetworkUtil.connectSta(TestPreparationLaActivity.this, WifiUtils.getSsid(), pwd);
        dismissAllDialog();

      }

      @Override
      public void onClose() {
        // Closing the dialog shows the not-connected state, whose click action does nothing.
        setConnectStatus(connect_erro);
        dismissAllDialog();
      }
    });
  }

  private void displayHot(boolean isWarning, DeviceConnectionNetworkDialog.HotErrorMode hotErrorMode) {
    // This relies on the overload above having just assigned dialogConnect, so the retry button
    // can be hidden on the new dialog.
    displayHot(hotErrorMode);

    if (isWarning) {
      dialogConnect.hideBtnRetryConnectWifi();
    }
  }

  /**
   * 继续aoa
   */
  private void onAoaTipsContinue() {
    // Reads the shared tips dialog field, so it assumes that dialog was built, as
    // showAoaConnectedTipsDialog does before wiring this callback.
    dialogWiredConnectedTips.dismiss();

    checkAoaUpdate();
  }

  /**
   * 内核更新
   */
  public void checkAoaUpdate() {

    // The dialog is shown only when an upgrade is needed and the version_aoa_kernel_next
    // preference is not true. Example: if an upgrade is needed but the preference is true, the
    // method returns at once.
    boolean isUpdate = AppUtil.needAoaKernelUpgrade(this, aoaUsbDevice.kernelVersion);
    if (!(isUpdate && !SpUtils.getSp("appversion").getBoolean("version_aoa_kernel_next", false))) {
      return;
    }
    if (aoaKernelUpgradeDialog != null && aoaKernelUpgradeDialog.isShowing()) {
      return;
    }

    // isAoaKernel makes setGpsOrBleClose return early while the upgrade flow runs. Declining,
    // success and failure clear it and re-run that check, while onUpgradeFinish sets it to true
    // again.
    isAoaKernel = true;
    aoaKernelUpgradeDialog = new AoaKernelUpgradeDialog(this);
    aoaKernelUpgradeDialog.setAoaKernelInfo(new AoaUpgradeListener() {
      @Override
      public void onNotUpgrade() {
        isAoaKernel = false;
        setGpsOrBleClose(false);
      }

      @Override
      public void onUpgradeSuccess() {
        isAoaKernel = false;
        setGpsOrBleClose(false);
      }

      @Override
      public void onUpgradeFailed() {
        isAoaKernel = false;
        setGpsOrBleClose(false);
      }

      @Override
      public void onUpgradeFinish() {
        isAoaKernel = true;
      }
    }, aoaUsbDevice.getKernelVersion()).show();
  }

  /**
   * 内核升级
   */
  public void checkWiredUpdate(WiredUsbDevice currentWiredDevice) {
    // The wired kernel check runs only while no AOA device is connected, so an AOA connection
    // takes precedence over wired upgrade prompts.
    if (AOAUvcCameraUtil.getAOADeviceState() != AOAUsbState.STATE_CONNECTED) {
      if (checkWiredKernel(currentWiredDevice)) {
        return;
      }
    }
  }

  /**
   * 继续有线
   */
  private void onWiredTipsContinue() {
    dialogWiredConnectedTips.dismiss();
    checkWiredUpdate(getWiredUsbDevice());
  }

  /**
   * 产生一次连接的log
   */
  private void generateTestTracker(String deviceId, int connectMode) {
    // Starts a tracker record for this connection mode and adds the device id. Mode 10 records
    // connection type "02" and any other mode records "01"; onConnectedAoa passes 11, so an AOA
    // connection records "01".
    TestTrackerUtil.trackInitRecord(this, connectMode);
    TestTrackerUtil.trackRecordField(this, deviceId, TestTrackerBean.FIELD_TYPE_DEVICE_ID);
    if (connectMode == 10) {
      TestTrackerUtil.trackRecordField(this, "02", TestTrackerBean.FIELD_TYPE_CONNECTION_TYPE);
    } else {
      TestTrackerUtil.trackRecordField(this, "01", TestTrackerBean.FIELD_TYPE_CONNECTION_TYPE);
    }
    // The user id is added only when the launching intent carries a CustomerBean under
    // "serialmodel"; without one the record has no user id.
    CustomerBean serializableExtra = (CustomerBean) getIntent().getSerializableExtra("serialmodel");
    if (serializableExtra != null) {
      TestTrackerUtil.trackRecordField(this, serializableExtra.userid, TestTrackerBean.FIELD_TYPE_USER_ID);
    }
  }

  /**
   * 设置连接状态的提示View，包括图标、文字描述和按钮文字
   */
  private void setConnectStateView(String deviceName, String stateDesc, String stateBtnText,
      @DrawableRes int picRes) {
    tvOperationTip.setText(deviceName);

    tvConnectState.setText(stateDesc);
    // A resource id of 0 means no icon, so every drawable on the status text is cleared instead of
    // loading resource 0.
    if (picRes == 0) {
      tvConnectState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    } else {
      tvConnectState.setCompoundDrawablesWithIntrinsicBounds(getDrawable(picRes), null, null, null);
    }
    // The 7dp padding between icon and text is applied even when no icon is set.
    tvConnectState.setCompoundDrawablePadding(ConvertUtils.dp2px(7f));

    tvConnectBtn.setText(stateBtnText);
  }

  /**
   * 按连接状态设置提示文字、状态描述、按钮文字、图标和点击事件
   */
  private void setConnectStatus(int connectStatus) {
    String deviceName = "";
    String stateDesc = "";
    String stateBtnText = "";
    int picRes = 0;

    // Calls made before initView has set the views are dropped, and so is any call that repeats
    // the current status. For example, two calls with 8 in a row rebuild the view once.
    if (!initViewCompleted) {
      return;
    }

    if (this.connectStatus == connectStatus) {
      return;
    }

    this.connectStatus = connectStatus;
    // Each status change first resets shared state: the spinner is hidden, the default gradient
    // background is restored, the click listener is cleared and the network fields are reset. A
    // branch then changes only what differs.
    pbConnecting.setVisibility(View.GONE);
    rlContainer.setBackgroundResource(R.drawable.bg_corner_99_gradient_e74783_f3716d_shape);
    rlContainer.setOnClickListener(null);
    isNetConnected = false;
    connectedNetSSID = "";
    switch (this.connectStatus) {

      case connect_erro:
        stateDesc = getString(R.string.test_preparation_设备未连接);
        stateBtnText = getString(R.string.test_preparation_重试);
        picRes = R.drawable.ic_connect_fail_test_preparation;
        // 未连接时点击不做处理
        rlContainer.setOnClickListener(v -> {
          NBSActionInstrumentation.onClickEventEnter(v);
          NBSActionInstrumentation.onClickEventExit();
        });
        break;
      case CONNECT_STATE_AOA_HAS_CONNECTED:
        deviceName = getString(R.string.test_preparation_设备已成功连接);
        stateBtnText = getString(R.string.test_preparation_继续检测);
        // Entering the AOA-connected state closes every other dialog before showing the tips
        // dialog. The container click then opens the photo screen.
        dismissAllDialog();
        showAoaConnectedTipsDialog();
        rlContainer.setOnClickListener(v -> toAoaEquipmentPhoto(v));
        break;
      case 8:
        deviceName = WifiUtils.getSsid();
        stateDesc = getString(R.string.test_preparation_正在连接);
        stateBtnText = getString(R.string.test_preparation_设备通讯连接中);
        picRes = R.drawable.ic_connecting_test_preparation;
        rlContainer.setBackgroundResource(R.drawable.bg_corner_99_dbdbdb_shape);
        break;
      case 7:
        stateDesc = getString(R.string.test_preparation_设备通讯连接失败);
        stateBtnText = getString(R.string.test_preparation_重试);
        picRes = R.drawable.ic_connect_fail_test_preparation;
        break;
      case 4:
        deviceName = WifiUtils.getSsid();
        stateDesc = getString(R.string.test_preparation_设备等待连接);
        stateBtnText = getString(R.string.test_preparation_等待连接);
        // The waiting state resets the scan counter and shows the spinner on a grey background.
        scanDeviceTimes = 0;
        rlContainer.setBackgroundResource(R.drawable.bg_corner_99_dbdbdb_shape);
        pbConnecting.setVisibility(View.VISIBLE);
        picRes = R.drawable.ic_connecting_test_preparation;
        break;
      default:
        break;
    }

    setConnectStateView(deviceName, stateDesc, stateBtnText, picRes);
  }

  private void setGpsOrBleClose(boolean isAuthorizationSu) {
    // The checks run in a fixed order: a wired or AOA connection, or a running AOA kernel upgrade,
    // leaves the status unchanged. Next, an authorized BLE connection gives 6, location services
    // off gives 1 and Bluetooth off gives 2. Otherwise the Bluetooth and kernel flags choose
    // between the failed state and 3.
    if (isWiredConnected()) {
      return;
    }
    if (isAoaConnected()) {
      return;
    }
    if (isAoaKernel) {
      return;
    }
    if (XFBleHelper.getBleConnectStatus() && isAuthorizationSu) {
      dismissAllDialog();
      setConnectStatus(connect_success_noupdate);
      return;
    }

    if (!XFBleHelper.isGPSEnable()) { // 未检测到位置信息服务
      dismissAllDialog();
      setConnectStatus(1);
      return;
    }
    if (!XFBleHelper.isBleEnable()) { // 未检测到蓝牙
      dismissAllDialog();
      setConnectStatus(2);
      return;
    }

    // This branch runs without dismissing dialogs, so any open Bluetooth or kernel dialog stays on
    // screen while the status shows failure.
    if (isBlueTooth || isKernel) {
      setConnectStatus(connect_erro);
    } else {
      dismissAllDialog();
      setConnectStatus(3);
    }
  }

  private void setTips() {
    // Server errors are ignored and leave the tip text unchanged. A logged-out response sends the
    // user through logout.
    HttpContentUtil.getTestPreparationTips(new com.torderio.xiaofu.base.HttpCallback<PagerResource>() {
      @Override
      public void onLogOut() {
        ActivityUtil.logout(TestPreparationLaActivity.this);
      }

      @Override
      public void onError(@NonNull HttpErrorBean httpErrorBean) {
      }

      @Override
      public void onSuccess(PagerResource result, int httpCode, String httpDesc) {
        // Resource names are appended to the tips list, which is not cleared first, then shuffled,
        // so the tip shown is a random one. An empty response leaves the text as it was.
        List<ModuleResource> moduleResources = result.getModuleResources();
        for (int i = 0; i < moduleResources.size(); i++) {
          ModuleResource moduleResource = moduleResources.get(i);
          tips.add(moduleResource.getResourceName());
        }
        Collections.shuffle(tips);
        if (tips.size() > 0) {
          tvTestTips.setText(tips.get(0));
        }
      }
    });
  }

  private void showAoaConnectedTipsDialog() {
    // The two show methods share one dialog field. Once it exists it is only shown again and keeps
    // the continue action it was first built with, either the AOA or the wired path.
    if (dialogWiredConnectedTips != null) {
      dialogWiredConnectedTips.show();
      return;
    }

    dialogWiredConnectedTips = new WiredConnectedTipsDialog(this, () -> onAoaTipsContinue());
    dialogWiredConnectedTips.show();
  }

  private void showWiredConnectedTipsDialog() {
    if (dialogWiredConnectedTips != null) {
      dialogWiredConnectedTips.show();
      return;
    }

    dialogWiredConnectedTips = new WiredConnectedTipsDialog(this, () -> onWiredTipsContinue());
    dialogWiredConnectedTips.show();
  }

  /**
   * Any FilterChangeEvent closes this screen, delivered on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBus(FilterChangeEvent event) {
    finish();
  }

  private void startHot() {
    // Records operation 100, shows status 8 and starts AP configuration, then closes any dialog
    // still open.
    TestTrackerUtil.trackOperation(this, 100);
    setConnectStatus(8);
    ConnectDeviceNetworkUtil.startApConfig(this);

    dismissAllDialog();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(this.getClass().getName());
    // The launching intent must carry the fail bean under this key, because its customer is read
    // before the view exists.
    failBean = (SkinAnalysisFailBean) getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
    customer = failBean.getCustomer();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test_preparation_la);
    PageLogUtil.log(this, "D");

    // AOA firmware setup comes before the first status is chosen. It is released again in
    // onDestroy and onBackPressed.
    AOAUvcCameraUtil.initAOAFirmware();

    isConnecting = false;
    isNetConnected = false;
    connectedNetSSID = "";
    initView(true);
    // The first status depends on whether an AOA device is already attached: the connected state
    // if it is, otherwise the waiting state 4.
    if (isAoaConnected()) {
      setConnectStatus(CONNECT_STATE_AOA_HAS_CONNECTED);
    } else {
      setConnectStatus(4);
    }
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  protected void initView(boolean isInitImmersionBar) {
    super.initView(isInitImmersionBar);
    setBaseTitleBarLayoutTitle(R.string.test_preparation_ai测肤);
    setBaseTitleBarLayoutBack(view -> onBackClick(view));
    // The Bluetooth and kernel flags are reset before the views are bound.
    isBlueTooth = false;
    isBlueToothSuccess = false;
    isKernel = false;
    isKernelSuccess = false;
    tvOperationTip = (TextView) findViewById(R.id.tv_operation_tip_test_preparation);
    tvConnectState = (TextView) findViewById(R.id.tv_connect_state_test_preparation);
    rlContainer = (RelativeLayout) findViewById(R.id.rl_container_connect_btn_test_preparation);
    tvConnectBtn = (TextView) findViewById(R.id.tv_connect_btn_test_preparation);
    pbConnecting = findViewById(R.id.pb_connecting_test_preparation);
    tvTestTips = findViewById(R.id.tv_test_tips_test_preparation);
    setTips();

    // This flag is set last, so setConnectStatus works only after every status view has been
    // found.
    initViewCompleted = true;
  }

  @Override
  protected void onDestroy() {
    // After the base teardown, open dialogs are closed, the AOA firmware is released and the
    // location helper is stopped if one was created.
    super.onDestroy();
    dismissAllDialog();
    AOAUvcCameraUtil.onFirmWareDestroy();
    if (locationUtil != null) {
      locationUtil.stop();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onDisconnectAoa() {
    // AOA disconnect, wired disconnect and AOA connection failure all close the dialogs and show
    // the not-connected state.
    super.onDisconnectAoa();
    dismissAllDialog();
    setConnectStatus(connect_erro);
  }

  @Override
  public void onDisconnectWired() {
    super.onDisconnectWired();
    dismissAllDialog();
    setConnectStatus(connect_erro);
  }

  @Override
  public void onConnectedAoa(AOAUsbDevice aoaUsbDevice) {
    super.onConnectedAoa(aoaUsbDevice);
    // The tracker record is created before the status changes to connected, so it exists before
    // the user can continue to the photo screen.
    generateTestTracker( aoaUsbDevice.deviceID, 11);
    setConnectStatus(CONNECT_STATE_AOA_HAS_CONNECTED);
  }

  @Override
  public void onDeviceConnectionFailedAoa(String msg) {
    super.onDeviceConnectionFailedAoa(msg);
    dismissAllDialog();
    setConnectStatus(connect_erro);
  }

  @Override
  public void onBackPressed() {
    // The AOA firmware is released before the default back handling finishes the screen.
    AOAUvcCameraUtil.onFirmWareDestroy();
    super.onBackPressed();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e) {
    // Each touch event is first handed to the instrumentation, then dispatched normally.
    NBSGestureInstrument.dispatchTouchEvent(e);
    return super.dispatchTouchEvent(e);
  }

  @Override
  public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onStart() {
    // The state monitor is told about start and stop before the base class runs.
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
  }
}
