/*
 * Two-step bottom dialog for sharing an analysis result: a first panel with share and cancel, and
 * a second panel that shows a four-character share password before sharing the link. The
 * constructor hides both panels and sizes the window, so callers must call setShareBean and then
 * setShareFirst before anything shows. Tapping share in the first panel calls setShareSecond,
 * which hands the password to AppUtil.copyText and wires the final share button to dismiss and
 * share the bean's URL. Cancel in the second panel goes back to the first panel.
 */
package com.torderio.xiaofu.view.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AnalyticalResultShareDialog extends analyticalResultParentShareDialog {

    private LinearLayout llFirst;
    private LinearLayout llSecond;

    private TextView tvPwd1;
    private TextView tvPwd2;
    private TextView tvPwd3;
    private TextView tvPwd4;

    private TextView tvSecondShare;
    private TextView tvSecondCancel;
    private LinearLayout llBase;
    private TextView tvShare;
    private TextView tvCancel;

    private AnalyticalResultBean resultBean;

    public AnalyticalResultShareDialog(Context context) {
        super(context, R.style.StyleDialog);
        // Back presses and outside taps do not close the dialog; only the first cancel button or
        // the final share does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_analytical_result_share);
        llFirst = (LinearLayout) findViewById(R.id.analytical_result_share_content);

        llBase = (LinearLayout) findViewById(R.id.analytical_result_share_base_ll);
        llBase.setEnabled(false);
        tvCancel = (TextView) findViewById(R.id.analytical_result_share_cancel_tv);
        tvShare = (TextView) findViewById(R.id.analytical_result_share_share_tv);
        llSecond = (LinearLayout) findViewById(R.id.analytical_result_share_password);
        tvPwd1 = (TextView) findViewById(R.id.analytical_result_share_password_1_tv);
        tvPwd2 = (TextView) findViewById(R.id.analytical_result_share_password_2_tv);
        tvPwd3 = (TextView) findViewById(R.id.analytical_result_share_password_3_tv);
        tvPwd4 = (TextView) findViewById(R.id.analytical_result_share_password_4_tv);
        tvSecondCancel = (TextView) findViewById(R.id.analytical_result_share_password_cancel_tv);
        tvSecondShare = (TextView) findViewById(R.id.analytical_result_share_password_share_tv);

        // Both panels start hidden, so the dialog shows no panel until setShareFirst or
        // setShareSecond runs.
        llFirst.setVisibility(View.GONE);
        llSecond.setVisibility(View.GONE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //設置對話框位置
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //去除dialog的邊距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The dialog fills the height left after removing the status and navigation bars, e.g.
        // 2000 - 60 - 120 = 1820.
        lp.height = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight() - DensityUtil.getNavigationBarHeight();

        dialogWindow.setAttributes(lp);

    }

    /**
     * Must run before the first share tap and before setShareSecond, since both use the bean's
     * password and the share button has no listener until here.
     */
    public AnalyticalResultShareDialog setShareBean(AnalyticalResultBean analyticalResultBean) {
        this.resultBean = analyticalResultBean;

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setShareSecond();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Only a password of exactly four characters is split into the four boxes, e.g. "ab12"
        // gives a, b, 1 and 2; otherwise the boxes keep their layout text.
        if (!StringUtil.isEmpty(analyticalResultBean.sharePassword) && analyticalResultBean.sharePassword.length() == 4) {
            char[] textCharList = analyticalResultBean.sharePassword.toCharArray();
            tvPwd1.setText(textCharList[0] + "");
            tvPwd2.setText(textCharList[1] + "");
            tvPwd3.setText(textCharList[2] + "");
            tvPwd4.setText(textCharList[3] + "");

        }
        // Cancel on the password panel returns to the first panel rather than closing the dialog.
        tvSecondCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setShareFirst();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return this;

    }

    public AnalyticalResultShareDialog setShareFirst() {
        llFirst.setVisibility(View.VISIBLE);
        llSecond.setVisibility(View.GONE);
        return this;
    }

    /**
     * The password is passed to AppUtil.copyText each time this panel opens, and the share
     * listener is replaced on each call.
     */
    public AnalyticalResultShareDialog setShareSecond() {
        llFirst.setVisibility(View.GONE);
        llSecond.setVisibility(View.VISIBLE);
        AppUtil.copyText(resultBean.sharePassword);
        tvSecondShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The dialog is dismissed before the inherited share call runs with the bean's
                // URL.
                dismiss();
                share(resultBean.shareUrl);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return this;
    }

}
