/*
 * Non-cancelable, full-width dialog offering a wired firmware upgrade of the kind chosen by type.
 * Callers construct it, call setWiredKernelInfo to fill the text and wire the buttons against the
 * app version info from AppUtil, then call show on the returned instance. A forced upgrade shows
 * only a single button; otherwise a left button postpones and a right one upgrades. show and
 * dismiss are final and do nothing unless ActivityUtil reports the activity alive.
 */
package com.torderio.xiaofu.view.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.SpUtils;
import com.raltebex.wiredlibrary.bean.WiredUsbDevice;


/**
 * 有线升级弹窗
 */
public class WiredUpgradeDialog extends Dialog {

    /**
     * 升级蓝牙
     */
    public final static int TYPE_WIRED_UPGRADE_BLE = 1;
    /**
     * 升级内核
     */
    public final static int TYPE_WIRED_UPGRADE_KERNEL = 2;

    /**
     * Fixed at construction; one of the TYPE constants selects the title, and any other value
     * leaves the layout's own title text.
     */
    private final int type;
    private Activity mActivity;

    private final TextView tvTitle;
    private final TextView tvContent;

    private final TextView tvButtonSingle;
    private final LinearLayout llDoubleBtnContainer;
    private final TextView tvButtonDoubleLeft;
    private final TextView tvButtonDoubleRight;

    public WiredUpgradeDialog(Activity activity, int type) {
        super(activity, AppResources.style.DialogStyle);
        this.type = type;
        mActivity = activity;
        // With both flags off, back presses and outside taps don't close the dialog, so only the
        // button handlers dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(AppResources.layout.dialog_wired_upgrade);
        tvTitle = findViewById(AppResources.id.tv_title);
        tvContent = findViewById(AppResources.id.tv_content);
        tvButtonSingle = findViewById(AppResources.id.tv_button_single);
        llDoubleBtnContainer = findViewById(AppResources.id.ll_double_btn_container);
        tvButtonDoubleLeft = findViewById(AppResources.id.tv_button_double_left);
        tvButtonDoubleRight = findViewById(AppResources.id.tv_button_double_right);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretch the dialog to the screen width instead of wrapping its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public final void dismiss() {
        // 仅在 Activity 有效时关闭
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.dismiss();
        }
    }

    public WiredUpgradeDialog setWiredKernelInfo(WiredUsbDevice device, final WiredUpgradeListener upgradeListener) {
        if (type == TYPE_WIRED_UPGRADE_BLE) {
            tvTitle.setText(AppResources.string.wired_upgrade_ble_title);
        } else if (type == TYPE_WIRED_UPGRADE_KERNEL) {
            tvTitle.setText(AppResources.string.wired_upgrade_kernel_title);
        }
        tvContent.setText(AppResources.string.wired_upgrade_content);

        // 蓝牙或内核版本低于后台要求的最低版本时必须升级，只显示“立即升级”按钮
        boolean hasDoubleButton = false;
        BaseHttpBean<AppBean> appVersion = AppUtil.getAppVersionInfo();

        // BLE upgrade is forced only when the device reports a positive bleVersion below the
        // server's bluetooth must_update_version; a null anywhere along appVersion.Data skips the
        // check.
        boolean isNeedUpgradeBLE = device.bleVersion > 0 && appVersion != null && appVersion.Data != null && appVersion.Data.bluetooth != null
                && appVersion.Data.bluetooth.must_update_version > device.bleVersion;

        // The kernel check runs only when BLE is not forced. Example: bleVersion 0 skips the BLE
        // test, and with wifi must_update_version 5 and kernelVersion 3 the flag turns true.
        if (!isNeedUpgradeBLE && appVersion != null && appVersion.Data != null && appVersion.Data.wifi != null
                && appVersion.Data.wifi.must_update_version > device.kernelVersion) {
            hasDoubleButton = true;
        }

        if (isNeedUpgradeBLE) {
            hasDoubleButton = true;
        }
        // Despite its name, a true flag shows the single upgrade button and hides the two-button
        // row.
        if (hasDoubleButton) {
            llDoubleBtnContainer.setVisibility(View.GONE);
            tvButtonSingle.setVisibility(View.VISIBLE);
            tvButtonSingle.setOnClickListener(v -> {
                if (upgradeListener != null) {
                    upgradeListener.onUpgradeNow();
                }
                dismiss();
            });
        } else {
            tvButtonSingle.setVisibility(View.GONE);
            llDoubleBtnContainer.setVisibility(View.VISIBLE);

            tvButtonDoubleLeft.setOnClickListener(v -> {
                // 点击左按钮：暂不升级
                SpUtils.getSp("appversion").put("version_kernel_next", true);
                if (upgradeListener != null) {
                    upgradeListener.onNotUpgrade();
                }
                dismiss();
            });
            tvButtonDoubleRight.setOnClickListener(v -> {
                if (upgradeListener != null) {
                    upgradeListener.onUpgradeNow();
                }
                dismiss();
            });
        }
        // Returning this lets a caller chain show().
        return this;
    }

    @Override
    public final void show() {
        // 仅在 Activity 有效时显示
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.show();
        }
    }
}
