/*
 * Data-binding class for the one-key login screen. It maps seven views from the root down,
 * including the included include_login_quick layout, and passes them to OneKeyLoginBinding2. A
 * long bit mask of dirty flags decides whether a rebind is pending. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the included binding.
 * Nothing is bound by variable, and changes to the included binding set bit 0.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torderio.xiaofu.AppResources;

public class OneKeyLoginActivityBinding extends OneKeyLoginBinding2 {

    /**
     * Declares slot 1 as the include_login_quick layout, included from the root in slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot: 2 to 6 for the logo, container, back icon, title and tip.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor then replaces this with 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_login_quick"}, new int[]{1}, new int[]{AppResources.LayoutRes.include_login_quick});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.IdRes.iv_login_logo, 2);
        sViewsWithIds.put(AppResources.IdRes.ll_login_container, 3);
        sViewsWithIds.put(AppResources.IdRes.iv_login_back, 4);
        sViewsWithIds.put(AppResources.IdRes.tv_login_title, 5);
        sViewsWithIds.put(AppResources.IdRes.tv_login_tip, 6);
    }

    public OneKeyLoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills a seven-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OneKeyLoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the static tables. Slot 4 is the back image, slot 6 the tip
        // text, slot 2 the logo, slot 3 the container, slot 1 the included binding and slot 5 the
        // title.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (TextView) bindings[6],
                (ImageView) bindings[2], (LinearLayout) bindings[3], (OneKeyLoginBinding) bindings[1],
                (TextView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read, so the root's tag does not keep a layout marker.
        rootLayout.setTag(null);
        setContainedBinding(oneKeyLoginQuick);
        // setRootTag stores this binding on the root view, so the library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the flag set by invalidateAll, while bit 0x1 records a change in the included
            // binding.
            mDirtyFlags = 2L;
        }
        // Invalidates the included layout too, so a full rebind also refreshes its views.
        oneKeyLoginQuick.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, even when this
        // binding's flags are zero.
        if (oneKeyLoginQuick.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it follows the same lifecycle.
        oneKeyLoginQuick.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 1 local field was passed to the superclass, so 0 is the only local field ID handled.
        // Other IDs return false.
        switch (localFieldId) {
            case 0:
                return onChangeOneKeyLoginQuick((OneKeyLoginBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOneKeyLoginQuick(OneKeyLoginBinding OneKeyLoginQuick, int fieldId) {
        // Only a field ID of 0 marks this binding dirty. Any other change in the included binding
        // is ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the included binding runs. A change flagged during that
            // run sets bits again instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(oneKeyLoginQuick);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables of its own, and every call reports success whatever the
        // ID.
        boolean variableSet = true;
        return variableSet;
    }

}
