/*
 * A two-step share dialog for an analysis result, anchored to the bottom at full width. Step one
 * shows option rows: the summary is always on and locked, the detail report starts on, and the
 * product and comment rows start on only when the result has products or a comment. The share
 * button reads each row's selected state as 1 or 0 and switches to step two. Step two copies the
 * share password to the clipboard, displays it, and its share button closes the dialog and calls
 * shareV2 with the ID, URL and the three flags.
 */
package com.torderio.xiaofu.view.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources.Id;
import com.torderio.xiaofu.AppResources.Layout2;
import com.torderio.xiaofu.AppResources.Style;
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.List;

public class AnalyticalResultShareDialogV003 extends analyticalResultParentShareDialog {
    private LinearLayout llFirst, llSecond;
    private LinearLayout llDetailReport, llProductRecommend, llComment;
    private Context mContext;


    public AnalyticalResultShareDialogV003(Context context, AnalyticalResultBeanV3 bean) {
        // resultBean must be set before setShareFirst, because that call reads the product list
        // and the comment from it.
        super(context, Style.share_dialog);
        this.setContentView(Layout2.dialog_analytical_result_share);
        this.mContext = context;
        resultBean = bean;
        setShareFirst();
        //初始化Dialog宽高
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Same sizing as the other share sheet: screen height minus the status and navigation
        // bars.
        lp.height = ScreenSizeUtils.getScreenHeight() - ScreenSizeUtils.getStatusBarHeight() - ScreenSizeUtils.getNavigationBarHeight();
        dialogWindow.setAttributes(lp);
    }

    /**
     * Turns a row's selected state into the 1 or 0 flag the share call expects.
     */
    private int getShareParams(View view) {
        if (view.isSelected()) {
            return 1;
        }
        return 0;
    }

    //是否有评论
    private boolean hasComment(AnalyticalResultBeanV3 bean) {
        // A comment counts if its text is non-empty, or if a sound is present with a duration
        // above 0. For example, empty text with a sound but a time of 0 returns false.
        if (TextUtils.isEmpty(bean.getCommentText())) {
            if (bean.getCommentSound() != null) {
                if (bean.getCommendSoundTime() > 0) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    private void setCancelBtn() {
        TextView tvCancel = findViewById(Id.tv_share_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * When a comment exists, the row starts selected and toggles on each tap. Otherwise it is
     * forced to unselected and given an empty listener, which replaces any earlier toggle so taps
     * do nothing.
     */
    private void setComment(AnalyticalResultBeanV3 bean) {
        TextView tvCommentEmpty = findViewById(Id.tv_comment_empty);
        TextView tvComment = findViewById(Id.tv_comment);
        llComment = findViewById(Id.ll_comment);

        if (hasComment(bean)) {
            tvCommentEmpty.setVisibility(View.GONE);
            llComment.setSelected(true);
            tvComment.setVisibility(View.VISIBLE);
            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llComment.setSelected(!llComment.isSelected());
                }
            });

        } else {
            llComment.setSelected(false);
            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tvCommentEmpty.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);

        }

    }

    private void setDetailReport() {
        // The detail report starts selected and toggles on each tap.
        llDetailReport = findViewById(Id.ll_detail_report);
        llDetailReport.setSelected(true);

        llDetailReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDetailReport.setSelected(!llDetailReport.isSelected());

            }
        });

    }

    private void setProductRecommend(List<ProductBean> productList) {
        TextView tvPrdEmpty = findViewById(Id.tv_product_empty);
        TextView tvPrd = findViewById(Id.tv_product);
        llProductRecommend = findViewById(Id.ll_product_recommend);

        // A null or empty list shows the empty text and attaches no toggle; the row's selected
        // state is not changed here.
        if (productList == null || productList.size() == 0) {
            tvPrdEmpty.setVisibility(View.VISIBLE);
            tvPrd.setVisibility(View.GONE);

        } else {
            tvPrdEmpty.setVisibility(View.GONE);
            llProductRecommend.setSelected(true);
            tvPrd.setVisibility(View.VISIBLE);
            llProductRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llProductRecommend.setSelected(!llProductRecommend.isSelected());
                }
            });
        }
    }

    //点返回
    private void setSecondCancel() {
        TextView tv = findViewById(Id.tv_second_cancel);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //点分享
    private void setSecondShare(final String analyticalId,
                                final String shareUrl,
                                final int share_comment,
                                final int share_product,
                                final int share_report) {
        TextView tv = findViewById(Id.tv_second_share);
        // Closes the dialog first, then shares with the flags captured when step one's share
        // button was tapped.
        tv.setOnClickListener(view -> {
            dismiss();
            shareV2(analyticalId, shareUrl, share_comment, share_product, share_report);
        });
    }

    private void setShareBtn() {
        TextView tvShare = findViewById(Id.tv_share);
        // Reads the three row states at tap time, so whatever the user toggled is what gets passed
        // on. The summary is not passed.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShareSecond(resultBean.getDistinguishID(), resultBean.getShareUrl(),
                        getShareParams(llComment),
                        getShareParams(llProductRecommend),
                        getShareParams(llDetailReport));
            }
        });
    }

    private void setSummary() {
        LinearLayout llSummary = findViewById(Id.ll_summary);
        // Kept selected and disabled so the summary cannot be switched off.
        llSummary.setSelected(true);
        llSummary.setEnabled(false);
    }

    /**
     * Shows step one and hides step two, then sets up every row before wiring the buttons. The
     * rows must be set up first because setShareBtn later reads the fields they assign. Returns
     * this so calls can be chained.
     */
    public AnalyticalResultShareDialogV003 setShareFirst() {
        llFirst = findViewById(Id.ll_first);
        llSecond = findViewById(Id.ll_second);
        llFirst.setVisibility(View.VISIBLE);
        llSecond.setVisibility(View.GONE);
        setSummary();
        setDetailReport();
        setProductRecommend(resultBean.getSelectedProduct());
        setComment(resultBean);

        setCancelBtn();
        setShareBtn();
        return this;
    }

    public void setShareSecond(final String analyticalId,
                               final String shareUrl,
                               final int share_comment,
                               final int share_product,
                               final int share_report) {
        // Swaps to step two, copies the share password to the clipboard and displays it, then
        // wires step two's buttons with the values passed in.
        llFirst.setVisibility(View.GONE);
        llSecond.setVisibility(View.VISIBLE);
        AppUtil.copyToClipboard(resultBean.getSharePassword());
        setPwds(resultBean.getSharePassword());
        setSecondCancel();
        setSecondShare(analyticalId, shareUrl, share_comment, share_product, share_report);
    }
}
