/*
 * Binding for a layout with no variables or observed fields. The public constructor maps the
 * inflated tree into a 13-slot array. The private constructor passes twelve typed views from that
 * array to InitialTestBinding and takes slot 0 as the root layout. The dirty flag only records
 * whether a rebind is pending, because executeBindings has nothing to evaluate.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReportDetailBinding extends InitialTestBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * these ids use slots 1 to 12.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.tvBottom, 2);
        viewsWithIds.put(R.id.scoreContainer, 3);
        viewsWithIds.put(R.id.initialScoreText, 4);
        viewsWithIds.put(R.id.ivFirst, 5);
        viewsWithIds.put(R.id.initialUnitText, 6);
        viewsWithIds.put(R.id.reportHead, 7);
        viewsWithIds.put(R.id.ivSecond, 8);
        viewsWithIds.put(R.id.tvFirst, 9);
        viewsWithIds.put(R.id.tvSecond, 10);
        viewsWithIds.put(R.id.tvThird, 11);
        viewsWithIds.put(R.id.tvFourth, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ReportDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve ids above. Adding an id means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, running the bindings only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int n, Object obj, int n2) {
        // The local field count passed up is 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object obj) {
        return true;
    }

    private ReportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot. For example, slot 3 is the FrameLayout for scoreContainer
        // and slot 1 is the title bar.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[5], (ReportHeadView) bindings[7], (BaseTitleBarLayout) bindings[1], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[10]);
        // Marks everything dirty until invalidateAll below sets the flag to 1 and schedules a
        // rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

}
