/*
 * Shows a bottom-anchored, full-width dialog offering two ways to leave a comment, text or voice,
 * plus a cancel button that closes it. The constructor builds the views and sizes the window;
 * setCommmentSelect then wires the two choices to a listener and returns the dialog so it can be
 * chained into show(). The voice choice is hidden when CountryConfig reports voice comments
 * disabled.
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

public class AnalyticalResultCommentSelectDialog extends Dialog {
    Context mContext;
    TextView tvCommentSelectCancel;
    LinearLayout llCommentSelectText,llCommentSelectVoice;

    public AnalyticalResultCommentSelectDialog(Context context) {
        super(context, R.style.StyleDialog);
        setContentView(R.layout.dialog_analytical_result_comment_select);
        this.mContext = context;

        tvCommentSelectCancel = (TextView) findViewById(R.id.analytical_result_comment_select_cancel_tv);
        llCommentSelectText = (LinearLayout) findViewById(R.id.analytical_result_comment_select_select_text_ll);
        llCommentSelectVoice = (LinearLayout) findViewById(R.id.analytical_result_comment_select_select_voice_ll);
        // Only visibility changes; the voice row still receives a click handler from
        // setCommmentSelect but cannot be tapped while GONE.
        if(CountryConfig.Config.isVoiceCommentDisabled()){
            llCommentSelectVoice.setVisibility(View.GONE);
        }

        tvCommentSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//显示在底部

        // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges; the
        // height is the screen minus the status and navigation bars.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight() - DensityUtil.getNavigationBarHeight();// 高
        window.setAttributes(lp);
    }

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
     * Replaces both row click handlers on each call; with a null listener a click does nothing
     * beyond instrumentation, and neither choice dismisses the dialog, so closing it is up to the
     * listener.
     */
    public AnalyticalResultCommentSelectDialog setCommmentSelect(CommnentListener commnentListener) {

        llCommentSelectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (null != commnentListener) {
                    commnentListener.onSelectText();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        llCommentSelectVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (null != commnentListener) {
                    commnentListener.onSelectVoice();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return this;
    }

    public interface CommnentListener {

        void onSelectText();

        void onSelectVoice();

    }
}
