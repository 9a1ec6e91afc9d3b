/*
 * Binds one product row. A ProductBean given to setProduct fills three text views: its name, its
 * id prefixed by "#", and its price with unit. Three other views pass to the ProductItemBinding9
 * superclass untouched. setProduct records the bean and raises dirty flag 0, and invalidateAll
 * raises flag 1. executeBindings takes and clears the flags under the lock, and when either flag
 * is set it reads the bean once and writes all three texts. No observable fields are watched, so
 * the texts change only through setProduct or invalidateAll.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.view.ProductNumAddSubView;

public class ProductInfoBinding2 extends ProductItemBinding9 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 to 6 are listed by id. Slots 0 to 3 hold the root and the three bound text
        // views, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProductEdit, 4);
        sViewsWithIds.put(R.id.productSelectView, 5);
        sViewsWithIds.put(R.id.selectImg, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout containerLayout;
    @androidx.annotation.NonNull
    private final TextView nameText;
    @androidx.annotation.NonNull
    private final TextView idText;
    @androidx.annotation.NonNull
    private final TextView priceText;

    public ProductInfoBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, 0 to 6, cover the root, the three bound text views and the three views
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ProductNumAddSubView) bindings[5]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        // The tags on the root and the bound text views are cleared once they have been picked out
        // of the tree.
        this.containerLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.idText = (TextView) bindings[2];
        this.idText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        setRootTag(root);
        // Schedules the first bind. With no product set yet, all three texts are written from a
        // null bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for full invalidation, and executeBindings treats it like a
                // product change through its 0x3 mask.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8, the same id setProduct notifies, is accepted. For any other id nothing is
        // stored, and false tells the caller the variable is not known here.
        if (8 == variableId) {
            setProduct((ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@androidx.annotation.Nullable ProductBean Product) {
        // The field is set before the flag is raised, so the next executeBindings reads the new
        // bean.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the product property changed, then queues a
        // rebind instead of updating the views at once.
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
            // Copying and clearing the flags under the lock means a setProduct that arrives during
            // the text updates raises a new flag for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productPriceWithUnit = null;
        ProductBean product = this.mProduct;
        java.lang.String productId = null;
        java.lang.String stringConcatproductProductId = null;
        java.lang.String productProductName = null;

        // The 0x3 mask covers flag 0 (product changed) and flag 1 (full invalidation), and either
        // one recomputes all three strings. The id text is built by string concatenation, so id
        // "42" gives "#42", while a null product or a null id gives "#null".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product, name and price stay null, so those two texts are cleared.
                if (product != null) {
                    // read product.productName
                    productProductName = product.getProductName();
                    // read product.productId
                    productId = product.getProductId();
                    // read product.productPriceWithUnit
                    productPriceWithUnit = product.getProductPriceWithUnit();
                }


                // read ("#") + (product.productId)
                stringConcatproductProductId = ("#") + (productId);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are applied in one block under the same mask, so they always come
            // from the same bean.
            TextViewBindingAdapter.setText(this.nameText, productProductName);
            TextViewBindingAdapter.setText(this.idText, stringConcatproductProductId);
            TextViewBindingAdapter.setText(this.priceText, productPriceWithUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
