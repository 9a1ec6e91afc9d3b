/*
 * Binds a layout whose root ConstraintLayout holds twenty-one views found by id plus one included
 * layout, and hands those views to the LoginBinding superclass, keeping only the root itself. The
 * included code view binding is the one piece of state that drives rebinding here. Its changes set
 * dirty flag 0, a full invalidation sets flag 1, and executeBindings clears both and then runs the
 * contained binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to that contained binding, so the two behave as one unit.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torderio.widget.CleanableEditText;
import com.torderio.xiaofu.R;

public class CodeInputFormBinding extends LoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 23 slots, indices 0 to 22. Slot 0 is the root, slot 1 the included layout,
        // and slots 2 to 22 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Declares that the view in slot 0 contains one include of input_code_view_item, whose
        // binding lands in slot 1; the constructor later casts slot 1 to the code view binding.
        sIncludes.setIncludes(0
            , new String[] {"input_code_view_item"}
            , new int[] {1}
            , new int[] {R.layout.input_code_view_item});
        // Maps each view id to its slot in the bindings array. mapBindings fills the array by
        // these slots and the constructor reads them back by the same numbers, so the two must
        // stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivBack2, 3);
        sViewsWithIds.put(R.id.ivHudMan, 4);
        sViewsWithIds.put(R.id.ll_email_container, 5);
        sViewsWithIds.put(R.id.ll_mobile_container, 6);
        sViewsWithIds.put(R.id.et_mobile, 7);
        sViewsWithIds.put(R.id.ivTickMan, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.ll_code_container, 10);
        sViewsWithIds.put(R.id.ivTickPhone, 11);
        sViewsWithIds.put(R.id.ll_btm_container, 12);
        sViewsWithIds.put(R.id.tv_bc_first, 13);
        sViewsWithIds.put(R.id.tv_bc_timer, 14);
        sViewsWithIds.put(R.id.tv_policy_desc, 15);
        sViewsWithIds.put(R.id.login_bgImage, 16);
        sViewsWithIds.put(R.id.iv_logo, 17);
        sViewsWithIds.put(R.id.tv_first, 18);
        sViewsWithIds.put(R.id.tv_bottom_first, 19);
        sViewsWithIds.put(R.id.tv_bottom_sec, 20);
        sViewsWithIds.put(R.id.tv_copy_right, 21);
        sViewsWithIds.put(R.id.tv_bottom_tip, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CodeInputFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CodeInputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single localFieldId 0 handled
        // in onFieldChange. Each cast must agree with the view's real type in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (TextView) bindings[18]
            , (Button) bindings[17]
            , (TextView) bindings[19]
            , (VerificationCodeBinding2) bindings[1]
            , (CleanableEditText) bindings[10]
            , (CleanableEditText) bindings[7]
            , (ImageView) bindings[14]
            , (TextView) bindings[20]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (View) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (View) bindings[12]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            );
        // Links the included binding to this one, so its rebind requests go through this binding;
        // this is why executeBindings runs it.
        setContainedBinding(this.codeView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the root carries no binding marker
        // afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full invalidation. It overwrites the flags instead of ORing them,
                // because everything is redone anyway.
                mDirtyFlags = 0x2L;
        }
        // The contained binding is invalidated too, so the next pass rebinds both.
        this.codeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (codeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that observable data in the included layout follows the same lifecycle.
        this.codeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the code view binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCodeView((VerificationCodeBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeView(VerificationCodeBinding2 CodeView, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole contained binding
            case 0: {
                synchronized(this) {
                        // Sets flag 0, so hasPendingBindings reports true until executeBindings
                        // clears it; returning true asks for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the contained binding runs, so a change that
            // arrives during that run sets a fresh flag for another pass.
            mDirtyFlags = 0;
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(this.codeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codeView
        flag 1 (0x2L): null
    flag mapping end*/
}
