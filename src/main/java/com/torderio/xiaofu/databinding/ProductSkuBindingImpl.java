/*
 * Binds a module resource to three text views showing the first product SKU's sale unit, price and
 * name. setModuleResource stores the value, sets dirty bit 0x1 and requests a rebind, which leads
 * to executeBindings. That pass snapshots and clears the bits under the lock, walks the resource
 * to its first SKU with a null check at each step, and writes the texts. Views come from a
 * six-slot array built by mapBindings: slot 0 is the root FrameLayout, slots 1 to 3 are text
 * views, and slots 4 and 5 are found by the ids in sViewsWithIds.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

public class ProductSkuBindingImpl extends ModuleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 becomes the RoundedImageView and slot 5 the ImageView passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.Ig, 4);
        sViewsWithIds.put(R.id.e9, 5);
    }

    @NonNull
    private final FrameLayout root;
    @NonNull
    private final TextView unitText;
    @NonNull
    private final TextView priceText;

    public ProductSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.root = (FrameLayout) bindings[0];
        // Clears the tags of the root and of each text view this class writes into, after
        // mapBindings has resolved them.
        this.root.setTag(null);
        this.unitText = (TextView) bindings[2];
        this.unitText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted and it must be a ModuleResource, otherwise the cast
        // throws ClassCastException; any other id returns false so the caller knows the variable
        // was not set.
        if (7 == variableId) {
            setModuleResource((com.torderio.xiaofu.bean.resources.ModuleResource) variable);
        } else {
            variableSet = false;
        }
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
            // Sets only bit 0x2, which executeBindings' 0x3 mask also matches, so a full
            // invalidation rewrites all three texts even when no resource was ever set.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModuleResource(@Nullable com.torderio.xiaofu.bean.resources.ModuleResource moduleResource) {
        this.moduleResource = moduleResource;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for property 7, the same id setVariable
        // accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under one lock, so a setModuleResource call made during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String moduleResourceGetProductSkusZeroSaleUnit = null;
        java.lang.String moduleResourceGetProductSkusZeroName = null;
        com.torderio.xiaofu.bean.resources.ModuleResource moduleResource = this.moduleResource;
        java.util.List<com.torderio.xiaofu.bean.resources.ProductSku> moduleResourceGetProductSkus = null;
        com.torderio.xiaofu.bean.resources.ProductSku moduleResourceGetProductSkusZero = null;
        com.torderio.xiaofu.bean.resources.ProductSkuJson moduleResourceGetProductSKUJson = null;
        java.lang.String moduleResourceGetProductSkusZeroPriceUnit = null;
        int moduleResourceGetProductSkusZeroPrice = 0;
        java.lang.String stringJavaLangStringPriceUnitProductSkusZeroPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (moduleResource != null) {
                // read moduleResource.getProductSKUJson()
                moduleResourceGetProductSKUJson = moduleResource.getProductSKUJson();
            }


            if (moduleResourceGetProductSKUJson != null) {
                // read moduleResource.getProductSKUJson().getList()
                moduleResourceGetProductSkus = moduleResourceGetProductSKUJson.getList();
            }

            // An absent resource, SKU wrapper, list or first element leaves the defaults: null
            // strings and a price of 0.
            if (moduleResourceGetProductSkus != null && !moduleResourceGetProductSkus.isEmpty()) {

                // read moduleResource.getProductSKUJson().getList().get(0)
                moduleResourceGetProductSkusZero = moduleResourceGetProductSkus.get(0);
                if (moduleResourceGetProductSkusZero != null) {

                    // read moduleResource.getProductSKUJson().getList().get(0).getName()
                    moduleResourceGetProductSkusZeroName = moduleResourceGetProductSkusZero.getName();
                    // read moduleResource.getProductSKUJson().getList().get(0).getSale_unit()
                    moduleResourceGetProductSkusZeroSaleUnit = moduleResourceGetProductSkusZero.getSale_unit();
                    // read moduleResource.getProductSKUJson().getList().get(0).getPrice()
                    moduleResourceGetProductSkusZeroPrice = moduleResourceGetProductSkusZero.getPrice();
                    // read moduleResource.getProductSKUJson().getList().get(0).getPrice_unit()
                    moduleResourceGetProductSkusZeroPriceUnit = moduleResourceGetProductSkusZero.getPrice_unit();
                }

            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // read (moduleResource.getProductSKUJson().getList().get(0).getPrice_unit()) + (moduleResource.getProductSKUJson().getList().get(0).getPrice())
            stringJavaLangStringPriceUnitProductSkusZeroPrice = (moduleResourceGetProductSkusZeroPriceUnit) + (moduleResourceGetProductSkusZeroPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together whenever either dirty bit was set; fields the
            // walk above did not reach are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, moduleResourceGetProductSkusZeroSaleUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringJavaLangStringPriceUnitProductSkusZeroPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, moduleResourceGetProductSkusZeroName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moduleResource
        flag 1 (0x2L): null
    flag mapping end*/
}
