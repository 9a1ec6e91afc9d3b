/*
 * A share sheet anchored to the bottom of the screen at full width, with its height equal to the
 * screen minus the status and navigation bars. Outside touches and the default cancel are turned
 * off, so the cancel button, the back key and the row taps all close it through the overridden
 * dismiss. That dismiss plays an exit animation and closes the window 350 ms later. Two flags
 * guard against repeat actions: isClick lets only the first tap act, and tvCancel's enabled state
 * marks a dismiss already under way. show resets both flags.
 */
package com.torderio.xiaofu.view.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources.AnimResources;
import com.torderio.xiaofu.AppResources.Id;
import com.torderio.xiaofu.AppResources.Layout2;
import com.torderio.xiaofu.AppResources.Style;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

public class AnalyticalResultCNShareDialog extends Dialog {
    LinearLayout llContent, llSession, llCopy;
    TextView tvCancel;
    Context mContext;
    /**
     * A latch set by the first cancel, back or row tap. While it is true, further taps are
     * ignored; show clears it.
     */
    boolean isClick;

    public AnalyticalResultCNShareDialog(Context context) {
        super(context, Style.share_dialog);
        // Because the dialog is not cancelable, the back key does nothing by default; the key
        // listener below sends it through dismiss so the exit animation plays.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(Layout2.dialog_analytical_result_cn_share);
        this.mContext = context;
        llContent = findViewById(Id.ll_cn_share_content);
        llSession = findViewById(Id.ll_cn_share_session);
        llCopy = findViewById(Id.ll_cn_share_copy);
        tvCancel = findViewById(Id.tv_cn_share_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    return;
                }
                isClick = true;

                dismiss();
            }
        });
        //初始化Dialog宽高
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: a 2340 px screen with an 80 px status bar and a 130 px navigation bar gives a
        // height of 2130.
        lp.height = ScreenSizeUtils.getScreenHeight() - ScreenSizeUtils.getStatusBarHeight() - ScreenSizeUtils.getNavigationBarHeight();
        dialogWindow.setAttributes(lp);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Only back ACTION_DOWN is consumed; back ACTION_UP and every other key return
                // false. A repeated back press after the first is consumed without acting.
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (isClick) {
                                return true;
                            }
                            isClick = true;
                            dismiss();
                            return true;
                        }
                        break;

                    default:
                        return false;

                }

                return false;
            }
        });
    }

    @Override
    public final void dismiss() {
        // Does nothing if the activity is no longer alive. A disabled tvCancel means a dismiss is
        // already pending, so a second call returns early. The content is hidden with the out
        // animation attached, and the base dismiss is posted 350 ms later on the main looper; any
        // exception from it is caught and ignored.
        if (ActivityUtil.isActivityAlive(mContext)) {
            if (!tvCancel.isEnabled()) {
                return;
            }
            tvCancel.setEnabled(false);
            llContent.setVisibility(View.GONE);
            Animation outAnimation = AnimationUtils.loadAnimation(mContext, AnimResources.share_dialog_out);
            llContent.setAnimation(outAnimation);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        AnalyticalResultCNShareDialog.super.dismiss();
                    } catch (Exception e) {
                    }
                }
            }, 350);
        }
    }

    /**
     * Uses the same guard and hiding steps as dismiss, but closes the window at once instead of
     * after 350 ms.
     */
    public final void dismissNoDelayed() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            if (!tvCancel.isEnabled()) {
                return;
            }
            tvCancel.setEnabled(false);
            llContent.setVisibility(View.GONE);
            Animation outAnimation = AnimationUtils.loadAnimation(mContext, AnimResources.share_dialog_out);
            llContent.setAnimation(outAnimation);

            try {
                super.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * dismiss runs before the isClick check, so every tap starts closing the dialog. Only the
     * first tap since show reaches clickListener, and a null listener is allowed. Returns this so
     * setup calls can be chained.
     */
    public AnalyticalResultCNShareDialog setCopyListener(final View.OnClickListener clickListener) {
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (isClick) {
                    return;
                }
                isClick = true;
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return this;
    }

    public AnalyticalResultCNShareDialog setSessionListener(final View.OnClickListener clickListener) {
        llSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (isClick) {
                    return;
                }
                isClick = true;
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Shows the dialog only while the activity is alive. Re-enabling tvCancel and clearing isClick
     * after super.show is what lets dismiss and the tap latch work again for this showing. The
     * content then slides in with the in animation.
     */
    @Override
    public final void show() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.show();
            tvCancel.setEnabled(true);
            isClick = false;
            llContent.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(mContext, AnimResources.share_dialog_in);
            llContent.setAnimation(animation);
        }
    }


}
