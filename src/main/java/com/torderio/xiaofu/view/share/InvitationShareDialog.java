/*
 * Bottom-anchored share dialog with a cancel row and two share rows, session and timeline, whose
 * actions the caller supplies through chainable setters. show() clears isClick, re-enables
 * tvCancel and plays the in-animation on llContent. The cancel row, the back key and both share
 * rows close through dismiss(), which hides the content, plays the out-animation and closes the
 * window 350 ms later, while dismissNoDelayed() closes at once. isClick lets those inputs act once
 * per showing, and a disabled tvCancel marks a close already under way.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DensityUtil;

public class InvitationShareDialog extends Dialog {

    /**
     * Used for the ActivityUtil liveness check and for loading the in and out animations.
     */
    Context mContext;

    TextView tvCancel;

    LinearLayout llContent;

    LinearLayout llSession;

    LinearLayout llTimeline;

    /**
     * Set by the first cancel tap, back press or share-row tap after show(), so later taps in the
     * same showing are ignored; only show() clears it.
     */
    boolean isClick;

    public InvitationShareDialog(Context context) {
        super(context, R.style.StyleDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_invitation_share);
        mContext = context;
        llContent = findViewById(R.id.share_invitation_ll);
        llSession = findViewById(R.id.share_invitation_session_ll);
        llTimeline = findViewById(R.id.share_invitation_timeline_ll);
        tvCancel = findViewById(R.id.share_invitation_cancel_tv);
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

        // set layout
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height spans the screen minus status bar and navigation bar, e.g. 2340 − 80 − 130 = 2130
        // px.
        lp.height = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight() - DensityUtil.getNavigationBarHeight();
        window.setAttributes(lp);

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key's ACTION_DOWN is consumed and turned into dismiss(); its
                // ACTION_UP and every other key return false for default handling.
                if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
                    if (isClick) {
                        return true;
                    }
                    isClick = true;
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public final void dismiss() {
        // Does nothing once ActivityUtil reports the activity gone, so no animation or delayed
        // close is scheduled for it.
        if (!ActivityUtil.isActivityAlive(mContext)) {
            return;
        }
        // tvCancel doubles as a close-in-progress flag: it is disabled here and re-enabled only in
        // show(), so repeat calls during the 350 ms wait return early.
        if (!tvCancel.isEnabled()) {
            return;
        }
        tvCancel.setEnabled(false);
        llContent.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.select_control_out);
        llContent.setAnimation(animation);
        Handler handler = new Handler(Looper.getMainLooper()); // 使用主线程消息队列
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Calls Dialog.dismiss directly, since this class's dismiss would now see
                    // tvCancel disabled and return.
                    InvitationShareDialog.super.dismiss();
                } catch (Exception e) {
                }
            }
        }, 350);
    }


    /**
     * Same guards and out-animation as dismiss, but the window closes right away, leaving the
     * animation no time to run.
     */
    public final void dismissNoDelayed() {
        if (!ActivityUtil.isActivityAlive(mContext)) {
            return;
        }
        if (!tvCancel.isEnabled()) {
            return;
        }
        tvCancel.setEnabled(false);
        llContent.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.select_control_out);
        llContent.setAnimation(animation);
        try {
            InvitationShareDialog.super.dismiss();
        } catch (Exception e) {
        }
    }

    public InvitationShareDialog setSessionListener(final View.OnClickListener clickListener) {
        llSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the isClick check; its tvCancel guard stops repeat taps
                // from restarting the close, and isClick lets the caller's listener fire once per
                // showing.
                dismiss();
                if (isClick) {
                    return;
                }
                isClick = true;
                // A null listener still closes the dialog and only skips the callback.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return this;
    }

    public InvitationShareDialog setTimelineListener(final View.OnClickListener clickListener) {
        llTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the session row: close first, then the once-per-showing callback.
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

    @Override
    public final void show() {
        if (!ActivityUtil.isActivityAlive(mContext)){
            return;
        }
        // The guard resets and in-animation follow super.show(), so a dialog reused after a close
        // accepts taps again.
        super.show();
        tvCancel.setEnabled(true);
        isClick = false;
        llContent.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.select_control_in);
        llContent.setAnimation(animation);
    }
}
