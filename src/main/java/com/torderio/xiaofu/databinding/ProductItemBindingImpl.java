/*
 * Data-binding implementation for a product item. It keeps a ProductBean and copies its thumbnail
 * string, name, capacity and price-with-unit into a RoundedImageView and three text views. Setters
 * mark bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * flags under the lock, reads the bean once and pushes the values to the views. A null product
 * leaves all four locals null, and they are still passed to the view setters.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ImageBindingAdapters;

public class ProductItemBindingImpl extends ProductBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.IdRes.iv_middle, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final RoundedImageView ivProductThumbnail;
    @NonNull
    private final TextView tvProductName;
    @NonNull
    private final TextView tvProductCapacity;
    @NonNull
    private final TextView tvProductPrice;

    /**
     * Starts at -1 so every bit is set before the first pass. Bit 0x1 marks a product change, and
     * 0x2 is what invalidateAll assigns.
     */
    private long mDirtyFlags = -1L;
    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a six-slot array. Slots 0 to 4 are the root and the
        // four bound views read below, and slot 5 is iv_middle from sViewsWithIds, which is handed
        // to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ivProductThumbnail = (RoundedImageView) bindings[1];
        this.ivProductThumbnail.setTag(null);
        this.tvProductName = (TextView) bindings[2];
        this.tvProductName.setTag(null);
        this.tvProductCapacity = (TextView) bindings[3];
        this.tvProductCapacity.setTag(null);
        this.tvProductPrice = (TextView) bindings[4];
        this.tvProductPrice.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings finds all views
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, replacing whatever was pending. That is enough because
            // executeBindings treats 0x1 and 0x2 alike.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted and routed to setProduct. Any other id returns false to
        // report it was not applied, and a non-ProductBean value for 8 throws ClassCastException.
        if (8 == variableId) {
            setProduct((ProductBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductBean Product) {
        this.product = Product;
        synchronized(this) {
            // The bit is raised under the same lock executeBindings uses to read and clear the
            // flags, so a change arriving during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productThumbnailProductBean = null;
        java.lang.String productNameProductBean = null;
        java.lang.String productCapacityProductBean = null;
        java.lang.String productPriceWithUnitProductBean = null;
        ProductBean productBean = this.product;

        // Mask 0x3 covers both bits. Example: after setProduct alone dirtyFlags is 1, and 1 & 3 =
        // 1, so the values are read and applied; with 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (productBean != null) {
                    // read product.productThumbnail
                    productThumbnailProductBean = productBean.getProductThumbnail();
                    // read product.productName
                    productNameProductBean = productBean.getProductName();
                    // read product.productCapacity
                    productCapacityProductBean = productBean.getProductCapacity();
                    // read product.productPriceWithUnit
                    productPriceWithUnitProductBean = productBean.getProductPriceWithUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadRoundedImage(this.ivProductThumbnail, productThumbnailProductBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productNameProductBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductCapacity, productCapacityProductBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductPrice, productPriceWithUnitProductBean);
        }
    }
}
