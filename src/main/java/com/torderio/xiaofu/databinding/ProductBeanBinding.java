/*
 * Binds a ProductBean to a product row. The constructor pulls seven views out of the inflated root
 * through mapBindings. It hands the image and the add/subtract counter view to ProductBinding and
 * keeps the root and four text views itself. setProduct, or setVariable with id 8, stores the bean
 * and raises dirty bit 0x1, and invalidateAll sets bit 0x2. Both then request a rebind. Later,
 * executeBindings takes and clears the bits under the instance lock and copies name, id, capacity
 * and price-with-unit into the text views.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;

public class ProductBeanBinding extends ProductBinding {

    @NonNull
    private final TextView productCapacity;
    @NonNull
    private final TextView productId;
    @NonNull
    private final TextView productName;
    @NonNull
    private final TextView productPrice;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Views found by id go into fixed slots of the bindings array: the image into slot 5 and
        // the counter view into slot 6. The private constructor casts these two slots and passes
        // them to the superclass.
        VIEWS_WITH_IDS.put(R.id.iv_product, 5);
        VIEWS_WITH_IDS.put(R.id.view_product_num, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true and the first executeBindings
     * passes the 0x3 test before any product is set. Bit 0x1 marks a product change and bit 0x2
     * marks a full invalidation.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout layoutRoot;

    public ProductBeanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root in slot 0, the four text views in slots 1 to 4 and the two
        // id-mapped views in slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProductBeanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 is the count of observable local fields, which is why onFieldChange never reports
        // a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ProductNumAddSubViewV3) bindings[6]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once it is held in its slot.
        this.layoutRoot.setTag(null);
        this.productCapacity = (TextView) bindings[3];
        this.productCapacity.setTag(null);
        this.productId = (TextView) bindings[2];
        this.productId.setTag(null);
        this.productName = (TextView) bindings[1];
        this.productName.setTag(null);
        this.productPrice = (TextView) bindings[4];
        this.productPrice.setTag(null);

        setRootTag(root);
        // bind _all values
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable accepted here; any other id returns false so the caller can
        // tell it was not set by this binding.
        if (8 == variableId) {
            setProduct((ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // invalidate bit, which still passes the 0x3 check in executeBindings.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProduct(@Nullable ProductBean Product) {
        // The field is written before the dirty bit is raised under the lock, so a pass that sees
        // bit 0x1 also reads this bean. notifyPropertyChanged uses the same id 8 that setVariable
        // routes here.
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so bits raised after this point stay
            // set for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String productName = null;
        String productPriceWithUnit = null;
        String productCapacity = null;
        String productId = null;
        String productIdText = null;
        ProductBean product = this.product;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null product every string below stays null.
                if (product != null) {
                        productName = product.getProductName();
                        productId = product.getProductId();
                        productCapacity = product.getProductCapacity();
                        productPriceWithUnit = product.getProductPriceWithUnit();
                }

                // the product id is shown with a leading '#'
                productIdText = "#" + productId;
        }
        // Same mask as the block above, so the four text views are written only when the product
        // or invalidate bit was set. For example, a productId of "A7" is shown as "#A7".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.productCapacity, productCapacity);
            TextViewBindingAdapter.setText(this.productId, productIdText);
            TextViewBindingAdapter.setText(this.productName, productName);
            TextViewBindingAdapter.setText(this.productPrice, productPriceWithUnit);
        }
    }
}
