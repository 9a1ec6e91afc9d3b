/*
 * Shows a full-width dialog that the back key cannot close, with two alternative panels: one for
 * the multiple-device case and one for the no-device case, each with a close icon, a retry label
 * and a background image. The constructor inflates the layout, loads both backgrounds and hides
 * both panels. A caller must therefore pick one with setShowMultiDevice or setShowNoDevice before
 * show, or the dialog appears empty. Clicks are only forwarded to the supplied DeviceListerner,
 * and the dialog does not dismiss itself, so closing is left to the listener. show and dismiss act
 * only while the owning activity is alive.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.GlideUtil;

/**
 * 无设备或多设备提示弹框
 */

public class NoOrMultiDeviceDialog extends Dialog {
    /**
     * Receives the close and retry clicks of whichever panel is currently visible.
     */
    public interface DeviceListerner {
        void onClose();

        void onRetry();
    }

    Context mContext;
    LinearLayout llMulti;
    ImageView ivMultiClose;
    ImageView ivMultiBg;
    TextView tvMultiRetry;

    LinearLayout llNo;
    ImageView ivNoClose;
    ImageView ivNoBg;
    TextView tvNoRetry;

    public NoOrMultiDeviceDialog(Context context) {
        super(context, AppResources.Style.dialog_style);
        mContext = context;
        // The back key and touches outside cannot close the dialog, leaving the close icon as the
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(AppResources.LayoutRes.dialog_no_or_multi_device);

        llMulti = (LinearLayout) findViewById(AppResources.IdRes.ll_multi);
        ivMultiClose = (ImageView) findViewById(AppResources.IdRes.iv_multi_close);
        ivMultiBg = (ImageView) findViewById(AppResources.IdRes.iv_multi_bg);
        tvMultiRetry = (TextView) findViewById(AppResources.IdRes.tv_multi_retry);
        GlideUtil.loadSimple(context, ivMultiBg, AppResources.DrawableRes.multi_device_bg);

        llNo = (LinearLayout) findViewById(AppResources.IdRes.ll_no);
        ivNoClose = (ImageView) findViewById(AppResources.IdRes.iv_no_close);
        ivNoBg = (ImageView) findViewById(AppResources.IdRes.iv_no_bg);
        tvNoRetry = (TextView) findViewById(AppResources.IdRes.tv_no_retry);
        GlideUtil.loadSimple(context, ivNoBg, AppResources.DrawableRes.no_device_bg);

        // Both panels start hidden; the setShow methods decide which one becomes visible.
        llMulti.setVisibility(View.GONE);
        llNo.setVisibility(View.GONE);

        // The width is set after setContentView so the window spans the screen instead of wrapping
        // the layout.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    public final void dismiss() {
        // Dismissing is skipped when the activity behind mContext is no longer alive; final keeps
        // subclasses from bypassing this check.
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.dismiss();
        }
    }

    /**
     * 多个设备
     */
    public NoOrMultiDeviceDialog setShowMultiDevice(final DeviceListerner deviceListerner) {
        // Visibility is switched before the listeners are wired, and calling again replaces the
        // earlier click listeners. A null listener is allowed and makes both buttons do nothing.
        llMulti.setVisibility(View.VISIBLE);
        llNo.setVisibility(View.GONE);
        ivMultiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceListerner != null) {
                    deviceListerner.onClose();
                }
            }
        });
        tvMultiRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceListerner != null) {
                    deviceListerner.onRetry();
                }
            }
        });
        return this;
    }

    /**
     * 没有设备
     */
    public NoOrMultiDeviceDialog setShowNoDevice(final DeviceListerner deviceListerner) {
        // Mirror of setShowMultiDevice for the no-device panel, returning this so show can be
        // chained.
        llMulti.setVisibility(View.GONE);
        llNo.setVisibility(View.VISIBLE);
        ivNoClose.setOnClickListener(view -> {
            if (deviceListerner != null) {
                deviceListerner.onClose();
            }
        });
        tvNoRetry.setOnClickListener(view -> {
            if (deviceListerner != null) {
                deviceListerner.onRetry();
            }
        });
        return this;
    }

    @Override
    public final void show() {
        // Showing is silently skipped, with no error, when the activity is not alive.
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.show();
        }
    }
}
