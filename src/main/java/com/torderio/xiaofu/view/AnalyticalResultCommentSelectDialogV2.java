/*
 * Presents a bottom-anchored dialog, built from its own v2 layout, where the user picks a text or
 * voice comment or cancels. The constructor sizes the window, then setCommmentSelect connects both
 * choices to one listener and returns this for chaining; show and dismiss do nothing unless the
 * host activity is alive.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.account.CountryConfig;

public class AnalyticalResultCommentSelectDialogV2 extends Dialog {
    Context mContext;
    TextView tvCommentSelectCancel;
    LinearLayout llCommentSelectText,llCommentSelectVoice;

    public AnalyticalResultCommentSelectDialogV2(Context context) {
        super(context, R.style.StyleDialog);
        setContentView(R.layout.dialog_analytical_result_comment_select_v2);
        this.mContext = context;

        tvCommentSelectCancel = (TextView) findViewById(R.id.analytical_result_comment_select_cancel_tv);
        llCommentSelectText = (LinearLayout) findViewById(R.id.analytical_result_comment_select_select_text_ll);
        llCommentSelectVoice = (LinearLayout) findViewById(R.id.analytical_result_comment_select_select_voice_ll);
        // Hidden by country configuration; the row still gets a click handler later, but a GONE
        // view takes no taps.
        if(CountryConfig.Config.isVoiceCommentDisabled()){
            llCommentSelectVoice.setVisibility(View.GONE);
        }

        // Cancel goes through the overridden dismiss, so it is ignored once the activity is no
        // longer alive.
        tvCommentSelectCancel.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//显示在底部

        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the full screen minus the system bars, measured once here, with the window
        // pinned to the bottom and stretched to full width.
        lp.height = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight() - DensityUtil.getNavigationBarHeight();// 高
        window.setAttributes(lp);
    }

    /**
     * Final overrides so no subclass can bypass the alive check.
     */
    @Override
    public final void show() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.dismiss();
        }
    }

    /**
     * Each call overwrites the previous handlers; clicks forward to the listener only when it is
     * non-null and leave the dialog open.
     */
    public AnalyticalResultCommentSelectDialogV2 setCommmentSelect(CommnentListener commnentListener) {

        llCommentSelectText.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (null != commnentListener) {
               commnentListener.onSelectText();
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        llCommentSelectVoice.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (null != commnentListener) {
                commnentListener.onSelectVoice();
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        return this;
    }

    public interface CommnentListener {

        void onSelectText();

        void onSelectVoice();

    }
}
