/*
 * Data binding for a product type item: it keeps a frame, a status text and a name text, and fills
 * them from a ProductTypeBeanV3. Setting the bean marks a dirty bit and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the object's lock and, when bit 1 or
 * 2 is set, applies the name, a selected or unselected background color and the status text
 * visibility. A null bean binds as unselected with no name.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.bean.ProductTypeBeanV3;

public class ProductTypeItemBinding extends ProductTypeBinding {

    /**
     * No included layouts and no extra id-mapped views, so mapBindings collects only the three
     * tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView nameText;

    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 2. Bit 1
     * marks a bean change and bit 2 a full rebind request.
     */
    private long mDirtyFlags = -1L;

    public ProductTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of tagged views mapBindings returns; the private constructor reads
        // indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ProductTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.containerLayout = (FrameLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.containerLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply values even if setProductType is never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Only variable id 9 maps to the bean; any other id is reported as not handled.
        if (9 == variableId) {
            setProductType((ProductTypeBeanV3) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setProductType(@Nullable ProductTypeBeanV3 ProductType) {
        this.productType = ProductType;
        synchronized (this) {
            // The OR keeps bit 2 set if a full rebind is already pending.
            mDirtyFlags |= 1L;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change made after this point sets a fresh
        // bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int visibl = View.VISIBLE;
        boolean isSelect;
        java.lang.String productTypeName = null;
        // Holds a color int resolved from resources, despite its name.
        int productTypeNameInt = 0;
        ProductTypeBeanV3 productType = this.productType;

        // Mask 3 covers both bits, so a pass after invalidateAll or after setProductType
        // recomputes everything; with flags at 0 the views are left as they are.
        if ((dirtyFlags & 3) != 0) {
            if (productType != null) {
                productTypeName = productType.getName();
                isSelect = productType.isSelected();
            } else {
                isSelect = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isSelect) {
                    dirtyFlags |= 40;
                } else {
                    dirtyFlags |= 20;
                }
            }
            // Selection picks the background color and whether the status text is shown.
            productTypeNameInt = getColorFromResource(this.containerLayout,
                    isSelect ? com.torderio.xiaofu.AppResources.ColorRes.product_type_selected_bg
                            : com.torderio.xiaofu.AppResources.ColorRes.product_type_unselected_bg);
            int productTypeNameInt2 = isSelect ? View.VISIBLE : View.INVISIBLE;
            visibl = productTypeNameInt2;
        }
        if ((dirtyFlags & 3) != 0) {
            // The color int is wrapped in a ColorDrawable before being set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout,
                    androidx.databinding.adapters.Converters.convertColorToDrawable(productTypeNameInt));
            this.statusText.setVisibility(visibl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productTypeName);
        }
    }
}
