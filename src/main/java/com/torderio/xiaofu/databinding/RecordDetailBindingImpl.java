/*
 * Concrete RecordDetailBinding that only locates views and runs no binding expressions. Its
 * constructor asks mapBindings for an eleven-slot array and passes the slots to the parent
 * constructor. Slot 0 is the root LinearLayout and slots 1 to 10 are the views registered by id in
 * sViewsWithIds. executeBindings merely clears the dirty flag.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

public class RecordDetailBindingImpl extends RecordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers map to parent fields: 1 titleBar, 2 scrollContainer, 3 scoreContainer, 4
        // dangerousContainer, 5 dangerousList, 6 warningContainer, 7 warningList, 8 safeContainer,
        // 9 safeList, 10 otherList; changing an id's slot here requires moving its cast in the
        // constructor.
        sViewsWithIds.put(R.id.Lg, 1);
        sViewsWithIds.put(R.id.od, 2);
        sViewsWithIds.put(R.id.p6, 3);
        sViewsWithIds.put(R.id.Sb, 4);
        sViewsWithIds.put(R.id.Ue, 5);
        sViewsWithIds.put(R.id.jc, 6);
        sViewsWithIds.put(R.id.nf, 7);
        sViewsWithIds.put(R.id.dc, 8);
        sViewsWithIds.put(R.id.gf, 9);
        sViewsWithIds.put(R.id.ef, 10);
    }

    @NonNull
    private final LinearLayout container;

    public RecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must be one more than the highest slot used, since slots run from 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.torderio.xiaofu.view.BaseTitleBarLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 so hasPendingBindings reports true until the first executeBindings
        // pass clears it.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
