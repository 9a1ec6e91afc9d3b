/*
 * Concrete CountryInfoBinding that only locates views and evaluates no data expressions. The
 * constructor has mapBindings fill an eight-slot array and hands those slots to the parent in its
 * parameter order. Slot 0 is the root and slots 1 to 7 are the views whose ids are registered in
 * sViewsWithIds. A rebind merely resets the dirty flag.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

public class CountryInfoBindingImpl extends CountryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value is the slot in the bindings array: title reads slot 1, brazil 2, mexico 3,
        // colombia 4, argentina 5, peru 6 and goToButton 7, so each id and its slot must stay
        // paired with the constructor casts.
        sViewsWithIds.put(R.id.sn, 1);
        sViewsWithIds.put(R.id.Z1, 2);
        sViewsWithIds.put(R.id.Yc, 3);
        sViewsWithIds.put(R.id.d3, 4);
        sViewsWithIds.put(R.id.F1, 5);
        sViewsWithIds.put(R.id.Fd, 6);
        sViewsWithIds.put(R.id.v2, 7);
    }

    @NonNull
    private final RelativeLayout root;

    public CountryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one more than the highest slot used, since slots run from 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CountryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        // Stores this binding on the root view so a later bind of the same view can find it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though nothing is stored, since this binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
