/*
 * Records, for one report named by distinguish_id, which of five share sections are enabled and
 * selected, each as a tri-state int using the constants declared here, plus the resulting share
 * URL. Accessors are plain get/set pairs with no checks, so any int can be stored, even outside
 * -1, 0 and 1.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 报告分享
 *
 * 1：貌肌报告总结文案
 * 2：助手界评测报告
 * 3：肤质报告详情页
 * 4：评论
 * 5：快速下单
 *
 * -1：不可选
 * 1：默认选择并不可取消
 * 0：可选，非默认
 */
public class ShareReportResultBean implements Serializable {
    public static final int UNSELECTED = 0;
    public static final int SELECTED = 1;
    public static final int DISABLE_SELECT = -1;

    private String distinguish_id;
    /**
     * A new instance starts with the summary selected and the other four disabled: share_summary
     * is 1, the rest are -1. To make comments optional, a caller sets share_comment to UNSELECTED,
     * which is 0.
     */
    private int share_summary = SELECTED;
    private int share_report = DISABLE_SELECT;
    private int share_product_report_result = DISABLE_SELECT;
    private int share_comment = DISABLE_SELECT;
    private int share_product_quick_order = DISABLE_SELECT;
    /**
     * Null until set; nothing here derives it from the other fields.
     */
    private String shareUrl;

    public String getDistinguish_id() {
        return distinguish_id;
    }

    public void setDistinguish_id(String distinguish_id) {
        this.distinguish_id = distinguish_id;
    }

    public int getShare_summary() {
        return share_summary;
    }

    public void setShare_summary(int share_summary) {
        this.share_summary = share_summary;
    }

    public int getShare_report() {
        return share_report;
    }

    public void setShare_report(int share_report) {
        this.share_report = share_report;
    }

    public int getShare_product_report_result() {
        return share_product_report_result;
    }

    public void setShare_product_report_result(int share_product_report_result) {
        this.share_product_report_result = share_product_report_result;
    }

    public int getShare_comment() {
        return share_comment;
    }

    public void setShare_comment(int share_comment) {
        this.share_comment = share_comment;
    }

    public int getShare_product_quick_order() {
        return share_product_quick_order;
    }

    public void setShare_product_quick_order(int share_product_quick_order) {
        this.share_product_quick_order = share_product_quick_order;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
