/*
 * Binds a FeedbackTypeBean to a layout made of a LinearLayout root and one TextView, which shows
 * the bean's name. setFeedbackType and setVariable store the bean, set a dirty bit and request a
 * rebind. The framework later runs executeBindings, which copies and clears the dirty bits under
 * the instance lock and then writes the text. mDirtyFlags is the state shared by these methods,
 * and every access to it is guarded by synchronized(this).
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torderio.xiaofu.bean.FeedbackTypeBean;

public class FeedbackTypeBinding2 extends FeedbackTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FeedbackTypeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the root: index 0 is the root LinearLayout and index
        // 1 is the TextView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedbackTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvItemCountrySelectName.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so invalidateAll replaces its
        // all-ones value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and lies inside the 0x3 mask, so the text is
                // written even if no bean was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the feedbackType variable
        if (5 == variableId) {
            setFeedbackType((FeedbackTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackType(@Nullable FeedbackTypeBean FeedbackType) {
        this.feedbackType = FeedbackType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torderio.xiaofu.bean.FeedbackTypeBean feedbackType = this.feedbackType;
        java.lang.String feedbackTypeName = null;

        // For example, after setFeedbackType alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the name is read. A null bean leaves feedbackTypeName null, and the TextView is then
        // given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (feedbackType != null) {
                    // read feedbackType.name
                    feedbackTypeName = feedbackType.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCountrySelectName, feedbackTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackType
        flag 1 (0x2L): null
    flag mapping end*/
}
