/*
 * Data-binding class for a title bar layout whose RelativeLayout root holds a BaseTitleBarLayout
 * with id titleBarLayout. It binds no variables or expressions. Its rebind cycle only sets a
 * single dirty bit in invalidateAll and clears it in executeBindings.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public class TitleBarBinding3 extends TitleBarBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts titleBarLayout in slot 1 after the root in slot 0, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.titleBarLayout, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public TitleBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The titleBarLayout view from slot 1 is handed to TitleBarBinding2, which holds it.
        super(bindingComponent, root, 0, (BaseTitleBarLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the binding marker mapBindings used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing can become dirty through field changes.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so clearing the flags only makes
            // hasPendingBindings return false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }

    }
}
