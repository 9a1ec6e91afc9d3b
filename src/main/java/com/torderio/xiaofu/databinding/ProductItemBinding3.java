/*
 * Binds a ProductBean to a rounded product image and a product name text inside a FrameLayout
 * root. setProduct, or setVariable with id 8, stores the bean and sets a dirty bit, and
 * invalidateAll sets another. executeBindings later takes and clears those bits under the instance
 * lock. When either bit is set, it reads the thumbnail and name from the bean and pushes them into
 * the two views. The constructor maps the three views, clears their tags and schedules the first
 * full bind.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductItemBinding3 extends ProductBinding2 {
/**
 * Both this and sViewsWithIds are null: the layout has no included layouts and no extra views
 * looked up by id, so mapBindings collects only the tagged views.
 */
@Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final RoundedImageView productImage;
    @NonNull
    private final TextView productNameText;
    
    // status bit buffer
    private long mDirtyFlags = -1L;
    public ProductItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 views, which fill bindings[0] through bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. The cast throws ClassCastException if the value is not a
        // ProductBean.
        if (8 == variableId) {
            setProduct((com.torderio.xiaofu.bean.ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers 0 observable local fields.
        return false;
    }
    @Override
    public void setProduct(@Nullable com.torderio.xiaofu.bean.ProductBean ProductBean) {
        this.product = ProductBean;
        // Because the bit is set under the lock, a set that lands while executeBindings runs,
        // after it has taken its snapshot, keeps its bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.String imageUrl = null;
        com.torderio.xiaofu.bean.ProductBean product = this.product;

        // 0x3 covers both bits. After setProduct the flags are 0x1, and after invalidateAll they
        // are 0x2; either one ANDs to non-zero. A null product leaves both values null, so both
        // views are bound to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.productThumbnail
                    imageUrl = product.getProductThumbnail();
                    // read product.productName
                    productName = product.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.torderio.xiaofu.util.ImageBindingAdapters.loadRoundedImage(this.productImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productName);
        }
    }
    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Each mapped view's tag is cleared once the view is stored in its field.
        this.rootLayout.setTag(null);
        this.productImage = (RoundedImageView) bindings[1];
        this.productImage.setTag(null);
        this.productNameText = (TextView) bindings[2];
        this.productNameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings binds the current product even if setProduct
        // is never called.
        invalidateAll();
    }
}
