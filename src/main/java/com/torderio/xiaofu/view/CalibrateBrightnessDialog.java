/*
 * Shows a non-cancelable, full-width dialog with brightness-calibration instructions for a wired
 * or wireless connection. Its button closes the dialog, leaves the current screen and opens a
 * download link with an ACTION_VIEW intent. Both show and dismiss do nothing unless ActivityUtil
 * reports the owning activity alive.
 */
package com.torderio.xiaofu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ActivityUtil;

import app.account.HttpConfig;

import torderio.xiaofulibrary.ble.XFBleHelper;

public class CalibrateBrightnessDialog extends Dialog {

    /**
     * Values for the type argument. Any value other than TYPE_CONNECT_MODE_WIRED shows the
     * wireless tip, but only TYPE_CONNECT_MODE_WIRELESS disconnects Bluetooth on click.
     */
    public static final int TYPE_CONNECT_MODE_WIRED = 1;
    public static final int TYPE_CONNECT_MODE_WIRELESS = 2;

    private Activity mActivity;

    public CalibrateBrightnessDialog(final Activity activity, final int type) {
        super(activity, AppResources.Style.custom_dialog);
        mActivity = activity;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);//点击外部不可dismiss
        setContentView(AppResources.LayoutRes.dialog_calibrate_brightness);
        TextView tv_btn = findViewById(AppResources.IdRes.tv_btn);
        TextView tv_content = findViewById(AppResources.IdRes.tv_content);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Only the width is overridden, so the dialog spans the screen while its height stays as
        // the window already had it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        if (type == TYPE_CONNECT_MODE_WIRED) {
            tv_content.setText(AppResources.StringRes.calibrate_brightness_wired_tip);
        } else {
            tv_content.setText(AppResources.StringRes.calibrate_brightness_wireless_tip);
        }
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 断开蓝牙连接
                if (type == TYPE_CONNECT_MODE_WIRELESS) {
                    XFBleHelper.disconnectBlueTooth();
                }
                dismiss();
                // The dialog is dismissed and the activity is sent back before the viewer is
                // launched from that same activity reference.
                activity.onBackPressed();
                // The link is read from the network configuration when the button is pressed, not
                // when the dialog is built.
                Uri uri = Uri.parse(HttpConfig.Companion.getNetworkConfig().getCalibrateBrightnessDownloadUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(it);
            }
        });

    }

    @Override
    public final void dismiss() {
        // Skips the dismissal when ActivityUtil reports the activity as no longer alive.
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.dismiss();
        }
    }

    @Override
    public final void show() {
        // Showing is skipped the same way, so creating the dialog for an activity that is not
        // alive leaves nothing on screen.
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.show();
        }
    }

}
