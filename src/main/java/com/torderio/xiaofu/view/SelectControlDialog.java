/*
 * A bottom-sheet dialog listing SelectControlBean options above a cancel button. Choosing an
 * option, tapping cancel, or pressing back while cancelable first dismisses the sheet if isDimiss
 * is set. It then notifies selectControlListener at most once, guarded by isClick; an option
 * choice re-arms the guard 500 ms later. dismiss plays an exit animation and closes the window 350
 * ms later. show and both dismiss methods do nothing once the owning activity is no longer alive.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.adapter.SelectControlAdapter;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import app.callbacks.SelectControlListener;

import java.util.ArrayList;

public class SelectControlDialog extends Dialog {
    /**
     * Set after the first callback and checked before each one, so rapid taps report only once;
     * show clears it.
     */
    boolean isClick;
    SelectControlListener selectControlListener;
    /**
     * When false, choosing or cancelling only notifies the listener and leaves the sheet open.
     */
    boolean isDimiss;
    TextView tvSelectControlCancel;
    LinearLayout llSelectControl;
    ListView lvSelectControl;
    /**
     * Mirrors the cancelable flag for the back-key handler. The constructor's setCancelable(false)
     * makes it false, so back does nothing until setCancelable(true) is called.
     */
    boolean mCancelable = true;
    Context mContext;
    /**
     * Read only when setSelectControlBeans builds the adapter.
     */
    private int itemTextColor;


    public SelectControlDialog(Context context) {
        super(context, R.style.BottomDialog);
        // This runs after the field initializers, so it also sets mCancelable to false through the
        // override below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_select_control);
        mContext = context;
        isDimiss = true;
        llSelectControl = (LinearLayout) findViewById(R.id.ll_select_control);
        lvSelectControl = (ListView) findViewById(R.id.lv_select_control);
        tvSelectControlCancel = (TextView) findViewById(R.id.tv_select_control_cancel);
        tvSelectControlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing comes before the repeat check; a second tap reaches dismiss again,
                // which returns early while a dismiss is pending.
                if (isDimiss) {
                    dismiss();
                }
                if (isClick) {
                    return;
                }
                isClick = true;
                if (selectControlListener != null) {
                    selectControlListener.onCancel();
                }
            }
        });
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window is full width and as tall as the screen minus the status and navigation bars,
        // anchored to the bottom with no decor padding.
        lp.height = ScreenSizeUtils.getScreenHeight() - ScreenSizeUtils.getStatusBarHeight() - ScreenSizeUtils.getNavigationBarHeight();
        window.setAttributes(lp);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of back is handled and consumed; the matching ACTION_UP falls
                // through and returns false.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mCancelable) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (isDimiss) {
                            dismiss();
                        }
                        if (isClick) {
                            return true;
                        }
                        isClick = true;
                        if (selectControlListener != null) {
                            selectControlListener.onCancel();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        itemTextColor = mContext.getResources().getColor(R.color.color_text_primary);
    }

    /**
     * 取消按钮颜色
     */
    public SelectControlDialog setCancelTextColor(int resourceId) {
        // The value goes straight to setTextColor, so it is used as a color value.
        tvSelectControlCancel.setTextColor(resourceId);
        return this;
    }

    /**
     * 选项颜色
     */
    public SelectControlDialog setItemTextColor(int resourceId) {
        // Affects only adapters built after this call, so call it before setSelectControlBeans.
        itemTextColor = resourceId;
        return this;
    }

    /**
     * 控件选择数据集合，不能为null
     */
    public SelectControlDialog setSelectControlBeans(@NonNull ArrayList<SelectControlBean> selectControlBeans) {
        // Each call replaces the list's adapter. The adapter's cancel callback is empty because
        // the button and the back key handle cancelling.
        if (selectControlBeans != null) {
            lvSelectControl.setAdapter(new SelectControlAdapter(mContext, selectControlBeans, itemTextColor, new SelectControlListener() {
                @Override
                public void onSelectControl(SelectControlBean selectControlBean) {
                    if (isDimiss) {
                        dismiss();
                    }
                    if (isClick) {
                        return;
                    }
                    isClick = true;
                    if (selectControlListener != null) {
                        selectControlListener.onSelectControl(selectControlBean);
                    }
                    // isShowing stays true right after an animated dismiss, because the window
                    // closes 350 ms later. The reset lets a later choice be reported while the
                    // sheet is still open.
                    if (isShowing()) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClick = false;
                            }
                        }, 500);
                    }
                }

                @Override
                public void onCancel() {
                }
            }));
        }
        return this;
    }

    /**
     * @param selectControlListener 点击监听不能为null
     */
    public SelectControlDialog setSelectControlListener(@NonNull SelectControlListener selectControlListener) {
        this.selectControlListener = selectControlListener;
        return this;
    }

    /**
     * 是否点击就销毁弹框
     */
    public SelectControlDialog setSelectControlDismiss(boolean isDimiss) {
        this.isDimiss = isDimiss;
        return this;
    }

    /**
     * 也可以用dismissNoDelayed即时销毁，效果差点。
     */
    @Override
    public final void dismiss() {
        // A disabled cancel button marks a dismiss already in progress, so repeat calls return
        // here until show enables it again.
        if (ActivityUtil.isActivityAlive(mContext)) {
            if (!tvSelectControlCancel.isEnabled()) {
                return;
            }
            tvSelectControlCancel.setEnabled(false);
            llSelectControl.setVisibility(View.GONE);
            Animation bottomAnimationXML = AnimationUtils.loadAnimation(mContext, R.anim.select_popup_anim_out);
            llSelectControl.setAnimation(bottomAnimationXML);
            // The window closes after 350 ms so the exit animation can play; any exception from
            // that late call is swallowed.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        SelectControlDialog.super.dismiss();
                    } catch (Exception ingonore) {
                    }
                }
            }, 350);
        }
    }

    /**
     * 即时销毁
     */
    public final void dismissNoDelayed() {
        // Uses the same guard and animation setup as dismiss, but the window closes in the same
        // call.
        if (ActivityUtil.isActivityAlive(mContext)) {
            if (!tvSelectControlCancel.isEnabled()) {
                return;
            }
            tvSelectControlCancel.setEnabled(false);
            llSelectControl.setVisibility(View.GONE);
            Animation bottomAnimationXML = AnimationUtils.loadAnimation(mContext, R.anim.select_popup_anim_out);
            llSelectControl.setAnimation(bottomAnimationXML);
            try {
                SelectControlDialog.super.dismiss();
            } catch (Exception ingonore) {
            }
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        // Keeps mCancelable in step so the back-key handler follows the same setting as the
        // dialog.
        mCancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public final void show() {
        // Prepares a new round: enables the cancel button that dismiss disabled, clears isClick
        // and plays the entry animation.
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.show();
            tvSelectControlCancel.setEnabled(true);
            isClick = false;
            llSelectControl.setVisibility(View.VISIBLE);
            Animation bottomAnimationXML = AnimationUtils.loadAnimation(mContext, R.anim.select_popup_anim_in);
            llSelectControl.setAnimation(bottomAnimationXML);
        }
    }
}
