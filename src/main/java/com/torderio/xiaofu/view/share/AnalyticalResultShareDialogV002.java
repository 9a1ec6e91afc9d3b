/*
 * Two-step bottom dialog for sharing an analysis result, where the user picks which parts to
 * include. The first panel has a summary row fixed as selected plus toggleable rows for detail
 * report, recommended products and comments; product and comment rows with no content show a
 * notice instead of toggling. Tapping share reads each toggleable row's selected state as a 0 or 1
 * flag and opens the second panel. That panel hands the password to AppUtil.copyText, fills the
 * password view and wires a final button that dismisses and calls shareV2 with the bean's ID, URL
 * and the flags.
 */
package com.torderio.xiaofu.view.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class AnalyticalResultShareDialogV002 extends analyticalResultParentShareDialog {

    private LinearLayout llFirst;
    private LinearLayout llSecond;
    private LinearLayout llProductRecommend;
    private LinearLayout llComment;
    private LinearLayout llDetailReport;
    private AnalyticalResultBean resultBean;

    private Context mContext;

    /**
     * The bean must be non-null, because setShareFirst reads its selected products and comment
     * fields right away.
     */
    public AnalyticalResultShareDialogV002(Context context, AnalyticalResultBean analyticalResultBean) {
        super(context, R.style.StyleDialog);
        setContentView(R.layout.dialog_analytical_result_share_v002);
        mContext = context;
        this.resultBean = analyticalResultBean;

        // setShareFirst looks up views, so it must run after setContentView.
        setShareFirst();

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight() - DensityUtil.getNavigationBarHeight();

        dialogWindow.setAttributes(lp);
    }


    /**
     * The summary row is shown selected and disabled so it cannot be toggled; no flag for it is
     * passed to shareV2.
     */
    private void setSummary() {
        LinearLayout llSummary = findViewById(R.id.analytical_result_share_summary_ll);
        llSummary.setSelected(true);
        llSummary.setEnabled(false);
    }

    /**
     * The row field is assigned in both branches so getShareParams can read it later; with a null
     * or empty list the row gets no toggle listener and keeps its layout selection state.
     */
    private void setProductRecommend(List<ProductBean> productBeanList) {
        TextView textView = findViewById(R.id.analytical_result_share_product_recommend_no_products_tv);
        TextView optionCircleTv = findViewById(R.id.analytical_result_share_product_recommend_option_circle);
        llProductRecommend = findViewById(R.id.analytical_result_share_product_recommend_ll);
        if (productBeanList == null || productBeanList.size() == 0) {
            textView.setVisibility(View.VISIBLE);
            optionCircleTv.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            llProductRecommend.setSelected(true);
            optionCircleTv.setVisibility(View.VISIBLE);
            // Each tap flips the row's selected state, which becomes share_product.
            llProductRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    llProductRecommend.setSelected(!llProductRecommend.isSelected());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    private void setComment(AnalyticalResultBean analyticalResultBean) {
        TextView textView = findViewById(R.id.analytical_result_share_product_no_comment_tv);
        TextView optionCircleTv = findViewById(R.id.analytical_result_share_comment_option_circle);
        llComment = findViewById(R.id.analytical_result_share_comment_ll);

        // Without a comment the row is forced unselected and given a listener that does nothing,
        // so taps never toggle it and share_comment stays 0.
        if (!hasComment(analyticalResultBean)) {
            llComment.setSelected(false);
            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            textView.setVisibility(View.VISIBLE);
            optionCircleTv.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            llComment.setSelected(true);
            optionCircleTv.setVisibility(View.VISIBLE);
            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    llComment.setSelected(!llComment.isSelected());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * A comment counts when its text is non-empty, or when a sound is present with a positive
     * duration; e.g. empty text with a sound and a duration of 0 gives false.
     */
    private boolean hasComment(AnalyticalResultBean analyticalResultBean) {
        boolean result = false;
        if (!TextUtils.isEmpty(analyticalResultBean.commentText)) {
            result = true;
        } else if (analyticalResultBean.commentSound != null && analyticalResultBean.commendSoundTime > 0) {
            result = true;
        }
        return result;
    }

    /**
     * The detail report starts selected, so it is shared unless the user taps it off; the field
     * keeps the row for getShareParams.
     */
    private void setDetailReport() {
        LinearLayout llReport = findViewById(R.id.analytical_result_share_report_detail_ll);
        llReport.setSelected(true);
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                llReport.setSelected(!llReport.isSelected());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        this.llDetailReport = llReport;
    }

    private void setCancelBtn() {
        TextView tvCancel = (TextView) findViewById(R.id.analytical_result_share_cancel_tv);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setShareBtn() {
        TextView tvShare = (TextView) findViewById(R.id.analytical_result_share_share_tv);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                String distinguishID = resultBean.distinguishID;
                String shareUrl = resultBean.shareUrl;
                // Flags are read at the moment of the tap, and the first panel is hidden right
                // after, so later toggles cannot change what is shared.
                int share_comment = getShareParams(llComment);
                int share_product = getShareParams(llProductRecommend);
                int share_report = getShareParams(llDetailReport);
                setShareSecond(distinguishID, shareUrl, share_comment, share_product, share_report);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Maps a row's selected state to an integer flag: 1 when selected, 0 otherwise.
     */
    private int getShareParams(View view) {
        int result = 0;
        if (view.isSelected()) {
            result = 1;
        }
        return result;
    }

    /**
     * Each call looks the views up again and re-applies the default selections, so calling it
     * again resets the user's toggles.
     */
    public AnalyticalResultShareDialogV002 setShareFirst() {
        llFirst = (LinearLayout) findViewById(R.id.analytical_result_share_content);
        llSecond = (LinearLayout) findViewById(R.id.analytical_result_share_password);

        llFirst.setVisibility(View.VISIBLE);
        llSecond.setVisibility(View.GONE);

        setSummary();
        setDetailReport();
        setProductRecommend(this.resultBean.selectedProduct);
        setComment(this.resultBean);
        setCancelBtn();
        setShareBtn();

        return this;
    }

    /**
     * The flags arrive from the share tap and are captured by the final button's listener.
     */
    public AnalyticalResultShareDialogV002 setShareSecond(final String distinguishID, final String shareUrl, final int share_comment, final int share_product, final int share_report) {
        llFirst.setVisibility(View.GONE);
        llSecond.setVisibility(View.VISIBLE);
        // The password goes to AppUtil.copyText and the inherited setPwds before the buttons are
        // wired.
        AppUtil.copyText(resultBean.sharePassword);
        setPwds(resultBean.sharePassword);
        setSecondCancel();
        setSecondShare(distinguishID, shareUrl, share_comment, share_product, share_report);
        return this;
    }

    /**
     * Cancel on the password panel closes the whole dialog instead of going back to the first
     * panel.
     */
    private void setSecondCancel() {
        TextView tvSecondCancel = (TextView) findViewById(R.id.analytical_result_share_password_cancel_tv);
        tvSecondCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setSecondShare(final String distinguishID, final String shareUrl, final int share_comment, final int share_product, final int share_report) {
        TextView tvSecondShare = (TextView) findViewById(R.id.analytical_result_share_password_share_tv);

        tvSecondShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The dialog is dismissed first, then shareV2 runs with the values captured from
                // the share tap.
                dismiss();
                shareV2(distinguishID, shareUrl, share_comment, share_product, share_report);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
