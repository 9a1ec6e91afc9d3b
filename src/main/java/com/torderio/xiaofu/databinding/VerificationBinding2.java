/*
 * Extends VerificationCodeBinding2 with the concrete data binding for a verification-code screen.
 * The code has no bound variables or observed fields. The constructor asks
 * ViewDataBinding.mapBindings to fill a 12-slot array from sViewsWithIds and passes the slots to
 * the superclass as typed views. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock. invalidateAll sets a flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.torderio.xiaofu.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class VerificationBinding2 extends VerificationCodeBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, which is
        // why 11 ids fill slots 1 to 11 of 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torderio.xiaofu.R.id.iv_code_header, 1);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.cl_code_content, 2);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.tv_code_title, 3);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.tv_code_hint, 4);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.tv_code_hint_sub, 5);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.code_verification_view, 6);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.tv_code_resend, 7);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.tv_code_resend_time, 8);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.tv_code_footer_left, 9);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.tv_code_footer_right, 10);
        sViewsWithIds.put(com.torderio.xiaofu.R.id.tv_code_tip, 11);
    }

    public VerificationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 12 must match the root slot plus the 11 entries above, or mapBindings
        // cannot place every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VerificationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never reports
        // a change. Each cast picks a slot by index from sViewsWithIds; for example, bindings[6]
        // is code_verification_view and is passed as the VerificationView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.torderio.widget.VerificationView) bindings[6]
            );
        // Clearing this tag runs after the superclass constructor and the field initializer, so
        // mDirtyFlags already holds its start value here.
        this.codeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses, and it marks the whole layout as needing
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value set before
            // the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever observed (local field count 0), so no change is reported and no rebind
        // is triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to push into views, so running the bindings only clears the
            // dirty flags. After this, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // Non-zero while a rebind is pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
