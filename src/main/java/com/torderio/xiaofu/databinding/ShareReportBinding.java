/*
 * Binds activity_share_report to two beans through a bit set of dirty flags that all setters and
 * the rebind pass share under a lock on this binding. Each setter stores its bean, sets its bit
 * and schedules a rebind. invalidateAll sets the bit for a full rebind, and the constructor calls
 * it so the first pass always runs. executeBindings takes and clears the flags, then updates the
 * three end icons only when the result bean or the full-rebind bit is dirty. The eight views are
 * mapped once into final fields from the layout's ids.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.ShareReportActivity;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.ShareReportResultBean;

/**
 * Data binding for activity_share_report. Each share option row shows the state of its flag in
 * shareReportResult (1 selected, 0 unselected, -1 unavailable) as its end icon, through
 * ShareReportActivity.setDrawableEnd; analyticalResult is held for the layout.
 */
public class ShareReportBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_share_product_result, 1);
        sViewsWithIds.put(R.id.layout_share_comment, 2);
        sViewsWithIds.put(R.id.layout_share_quick_order, 3);
        sViewsWithIds.put(R.id.btn_select_product, 4);
        sViewsWithIds.put(R.id.btn_change_product, 5);
        sViewsWithIds.put(R.id.btn_add_comment, 6);
        sViewsWithIds.put(R.id.btn_share_report, 7);
        sViewsWithIds.put(R.id.btn_share_quick_order, 8);
    }

    @NonNull
    public final TextView layoutShareProductResult;
    @NonNull
    public final TextView layoutShareComment;
    @NonNull
    public final TextView layoutShareQuickOrder;
    @NonNull
    public final TextView btnSelectProduct;
    @NonNull
    public final TextView btnChangeProduct;
    @NonNull
    public final TextView btnAddComment;
    @NonNull
    public final TextView btnShareReport;
    @NonNull
    public final TextView btnShareQuickOrder;

    @Nullable
    private ShareReportResultBean mShareReportResult;
    @Nullable
    private AnalyticalResultBean mAnalyticalResult;

    // flag 0 (0x1L): shareReportResult, flag 1 (0x2L): analyticalResult
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShareReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: the root at 0 and the eight views at slots 1 to 8 as
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ShareReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutShareProductResult = (TextView) bindings[1];
        this.layoutShareComment = (TextView) bindings[2];
        this.layoutShareQuickOrder = (TextView) bindings[3];
        this.btnSelectProduct = (TextView) bindings[4];
        this.btnChangeProduct = (TextView) bindings[5];
        this.btnAddComment = (TextView) bindings[6];
        this.btnShareReport = (TextView) bindings[7];
        this.btnShareQuickOrder = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass, so the end icons are set even if no setter is ever called.
        invalidateAll();
    }

    public void setShareReportResult(@Nullable ShareReportResultBean shareReportResult) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // bean.
        this.mShareReportResult = shareReportResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so several
        // setter calls fold into a single pass.
        super.requestRebind();
    }

    @Nullable
    public ShareReportResultBean getShareReportResult() {
        return mShareReportResult;
    }

    public void setAnalyticalResult(@Nullable AnalyticalResultBean analyticalResult) {
        this.mAnalyticalResult = analyticalResult;
        synchronized (this) {
            // Bit 0x2 lies outside the 0x5 mask in executeBindings, so setting only this bean
            // schedules a pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public AnalyticalResultBean getAnalyticalResult() {
        return mAnalyticalResult;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone is the full-rebind bit and passes the 0x5 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declines every variable id, so beans reach this binding only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three values come from the same bean even if the setter replaces it
        // mid-pass.
        ShareReportResultBean result = mShareReportResult;
        // 0x5 joins the result bit 0x1 and the full-rebind bit 0x4; for example flags of 0x2 alone
        // give 0x2 & 0x5 = 0 and skip the icons, while 0x3 gives 0x1 and redraws them.
        if ((dirtyFlags & 0x5L) != 0) {
            // A missing bean reads every flag as 0, unselected.
            int productResult = result != null ? result.getShare_product_report_result() : 0;
            int comment = result != null ? result.getShare_comment() : 0;
            int quickOrder = result != null ? result.getShare_product_quick_order() : 0;
            ShareReportActivity.setDrawableEnd(layoutShareProductResult, productResult);
            ShareReportActivity.setDrawableEnd(layoutShareComment, comment);
            ShareReportActivity.setDrawableEnd(layoutShareQuickOrder, quickOrder);
        }
    }
}
