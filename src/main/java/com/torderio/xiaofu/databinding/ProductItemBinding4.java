/*
 * Data-binding class that shows one Product's image, SKU name, SKU unit and quantity in a row. The
 * constructor maps the inflated views into an array, keeps five of them as private fields and
 * hands the iv_select view to ProductSkuBinding. setProduct stores the product, sets a dirty bit
 * and requests a rebind. executeBindings later copies and clears the flags under the lock and
 * pushes the product's values into the views. invalidateAll drives the same path by setting the
 * full-refresh bit.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.Product;
import com.torderio.xiaofu.util.ImageBindingAdapters;

public class ProductItemBinding4 extends ProductSkuBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts iv_select in slot 5 of the bindings array, after the five tagged views in slots 0
        // to 4, which is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.iv_select, 5);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RoundedImageView productImage;
    @NonNull
    private final TextView skuNameText;
    @NonNull
    private final TextView skuUnitText;
    @NonNull
    private final TextView numText;
    /**
     * Bit 1 marks a new product and bit 2 a full invalidation. The initial -1 sets every bit,
     * though the constructor's invalidateAll replaces it with 2 straight away.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5]);
        this.container = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker mapBindings used to find the view. The same
        // is done for each of the five views below.
        this.container.setTag(null);
        this.productImage = (RoundedImageView) bindings[1];
        this.productImage.setTag(null);
        this.skuNameText = (TextView) bindings[2];
        this.skuNameText.setTag(null);
        this.skuUnitText = (TextView) bindings[3];
        this.skuUnitText.setTag(null);
        this.numText = (TextView) bindings[4];
        this.numText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setProduct or invalidateAll, means executeBindings has not run
            // since the last change.
            if (this.mDirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough here, because executeBindings tests the mask 3, which covers
            // both this bit and the product bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        variableSet = true;
        // Only variable id 8, the product, is accepted; any other id leaves state untouched and
        // returns false.
        if (8 == variableId) {
            setProduct((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same id 8 that setVariable accepts, so listeners on this binding see the
        // product change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and zeroed under the lock. A setProduct call that arrives during this
        // pass therefore sets a fresh bit and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Product product = this.product;


        int productNum = 0;
        java.lang.String productUrl = null;
        String productName = null;
        String skuUnit = null;
        String productnumText = null;

        if ((dirtyFlags & 3L) != 0) {
            if (product != null) {
                productNum = product.getNum();
                productUrl = product.getUrl();

                productName = product.getSkuName();

                skuUnit = product.getSkuUnitName();
            }
            // Built even when product is null, so a null product shows "x0". A product with num 3
            // shows "x3".
            productnumText = "x" + productNum;
        }

        if ((dirtyFlags & 3L) != 0) {
            // With a null product the url, name and unit stay null and are passed on as null, so
            // the previous row's values are not left showing.
            ImageBindingAdapters.loadRoundedImage(this.productImage, productUrl);
            TextViewBindingAdapter.setText(this.skuNameText, productName);
            TextViewBindingAdapter.setText(this.skuUnitText, skuUnit);
            TextViewBindingAdapter.setText(this.numText, productnumText);
        }
    }
}
