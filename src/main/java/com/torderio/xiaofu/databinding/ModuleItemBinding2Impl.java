/*
 * Binds a ModuleResource to a list-item layout that shows a name, a sale unit and a price.
 * setResource stores the resource, marks flag 0x1, notifies property id 7 and requests a rebind.
 * executeBindings then clears the flags under the object lock, reads the name and the SKU fields,
 * builds the price text by concatenation, and writes all three text views. Two image views that
 * carry ids are passed to the base class and are not bound here.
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

import com.torderio.xiaofu.AppResources;

public class ModuleItemBinding2Impl extends ModuleItemBinding2 {

    /**
     * Null means there are no included layouts. The id map covers only the two image views in
     * slots 4 and 5, and the root and the three text views in slots 0 to 3 are found by their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.IdRes.iv_module_image, 4);
        sViewsWithIds.put(AppResources.IdRes.iv_module_icon, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The sale-unit and price views have no ids, so the base class does not expose them. This
     * implementation can reach them only through bindings slots 2 and 3.
     */
    @NonNull
    private final TextView saleUnitText;
    @NonNull
    private final TextView priceText;

    public ModuleItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size and must stay one greater than the highest slot used, which is
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the icon (slot 5), the rounded image (slot 4) and the name text
        // (slot 1) in its own parameter order, and 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saleUnitText = (android.widget.TextView) bindings[2];
        this.saleUnitText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 matches the id that setResource notifies with. Any other id is rejected with false.
        if (7 == variableId) {
            setResource((com.torderio.xiaofu.bean.resources.ModuleResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable com.torderio.xiaofu.bean.resources.ModuleResource ModuleResource) {
        this.resource = ModuleResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding for property 7 are notified before the rebind is queued.
        notifyPropertyChanged(7);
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
        java.lang.String skuJsonPriceUnit = null;
        com.torderio.xiaofu.bean.resources.ModuleResource resource = this.resource;
        java.lang.String saleUnit = null;
        int skuJsonPrice = 0;
        com.torderio.xiaofu.bean.resources.SkuJson skuJson = null;
        java.lang.String priceFormatStringSkuJsonPriceUnitSkuJsonPrice = null;
        java.lang.String resourceResourceName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null resource leaves the name null, and the SKU fields keep their defaults.
                if (resource != null) {
                    // read resource.skuJson
                    skuJson = resource.getSkuJson();
                    // read resource.resourceName
                    resourceResourceName = resource.getResourceName();
                }


                if (skuJson != null) {
                    // read resource.skuJson.priceUnit
                    skuJsonPriceUnit = skuJson.getPrice_unit();
                    // read resource.skuJson.saleUnit
                    saleUnit = skuJson.getSale_unit();
                    // read resource.skuJson.price
                    skuJsonPrice = skuJson.getPrice();
                }
                // read (resource.skuJson.priceUnit) + (resource.skuJson.price)
                priceFormatStringSkuJsonPriceUnitSkuJsonPrice = skuJsonPriceUnit + skuJsonPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written in one pass whenever either flag bit is set, so a single
            // setResource call refreshes name, unit and price together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleUnitText, saleUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceFormatStringSkuJsonPriceUnitSkuJsonPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resourceResourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
