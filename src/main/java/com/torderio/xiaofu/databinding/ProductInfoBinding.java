/*
 * Data-binding implementation that shows a ProductBean's name, capacity and price-with-unit in
 * three TextViews. setProduct, reached directly or through setVariable, stores the product and
 * sets a dirty bit, invalidateAll sets another, and each path requests a rebind. executeBindings
 * then takes and clears the flags under the instance lock, reads the three getters and writes them
 * to the views. The product image and quantity view are only located by id and passed to the
 * superclass; no data is bound to them here.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.view.ProductNumAddSubView;

public class ProductInfoBinding extends ProductNumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions; 4 and 5 are their slots in the array
        // filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.IdRes.productImage, 4);
        sViewsWithIds.put(AppResources.IdRes.productNumAddSub, 5);
    }
    // views
    @NonNull
    private final LinearLayout productInfoLayout;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final TextView productCapacityText;
    @NonNull
    private final TextView productPriceText;

    /**
     * Bit 0x1 marks a product change and 0x2 a full rebind; it is read and written only under this
     * object's lock so setters and executeBindings see a consistent value.
     */
    private long dirtyFlags = -1;
    public ProductInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: indices 0 to 3 hold the views bound here, and 4 and 5 the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ProductNumAddSubView) bindings[5]
            );
        this.productInfoLayout = (LinearLayout) bindings[0];
        this.productInfoLayout.setTag(null);
        this.productNameText = (TextView) bindings[1];
        this.productNameText.setTag(null);
        this.productCapacityText = (TextView) bindings[2];
        this.productCapacityText.setTag(null);
        this.productPriceText = (TextView) bindings[3];
        this.productPriceText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first executeBindings writes all three texts even
        // before any product is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled, and its value must be a ProductBean or the cast throws;
        // any other id returns false.
        if (8 == variableId) {
            setProduct((ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductBean product) {
        this.mProduct = product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces a pending 0x1, but both bits fall under
                // the 0x3 mask, so the product is still rebound.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setProduct arriving during the bind sets
            // the flag again for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String productCapacity = null;
        java.lang.String productNameProductInfo = null;
        java.lang.String productPriceWithUnit = null;
        com.torderio.xiaofu.bean.ProductBean product = this.mProduct;

        // Example: after setProduct(p) the snapshot is 0x1, and 0x1 & 0x3 is non-zero, so the
        // three getters run; with a null product the strings stay null and each view receives null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.productName
                    productNameProductInfo = product.getProductName();
                    // read product.productCapacity
                    productCapacity = product.getProductCapacity();
                    // read product.productPriceWithUnit
                    productPriceWithUnit = product.getProductPriceWithUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productNameProductInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCapacityText, productCapacity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPriceText, productPriceWithUnit);
        }
    }
}
