/*
 * Binds the two image views of a module resource row and holds the row's item. The public
 * constructor lets mapBindings collect the views into an array by the slots in sViewsWithIds, and
 * the private one takes them out by slot. No binding expressions run here, so nothing is ever
 * pending.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.resources.ModuleResource;

/**
 * Data binding for R.layout.item_sku_module_resources: the sku image and info views of a module
 * resource row; the item itself is drawn by ModuleResourcesAdapter.
 */
public class SkuModuleResourcesBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.iv_info, 2);
    }

    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final ImageView ivInfo;
    @Nullable
    protected ModuleResource mItem;

    public SkuModuleResourcesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at 0 and the two id views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SkuModuleResourcesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivProduct = (ImageView) bindings[1];
        this.ivInfo = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public void setItem(@Nullable ModuleResource item) {
        // Only stores the item; no view changes and nothing is marked dirty.
        this.mItem = item;
    }

    @Nullable
    public ModuleResource getItem() {
        return mItem;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so the item can only be set through setItem.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
