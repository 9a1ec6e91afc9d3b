/*
 * Binds a ShoppingCartBean to a cart row layout through the data-binding runtime. setCartItem
 * stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then requests a
 * rebind. The runtime later calls executeBindings, which takes and clears the flags under the
 * lock, reads name, id, sale unit, price unit and price from the item, and writes four text views.
 * The image and quantity views reach the superclass through fixed slots in the mapped bindings
 * array. No observable fields are tracked, so a change inside an item already set appears only
 * after another set or invalidate.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.ShoppingCartBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShoppingCartItemBinding2 extends ShoppingCartItemBinding {
	
    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into slots 5 and 6 of the bindings array, after slots 0 to 4, which
        // the constructor reads as the root and the four text views. mapBindings is told there are
        // 7 slots, so another id-mapped view would need a new index and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.IdRes.ivProduct, 5);
        sViewsWithIds.put(AppResources.IdRes.productNumView, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView idText;
    @NonNull
    private final TextView saleUnitText;
    @NonNull
    private final TextView priceText;

    /**
     * Bit 0x1 marks a new cart item and bit 0x2 marks a full rebind. It starts with all bits set,
     * so hasPendingBindings() reports pending work until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    public ShoppingCartItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShoppingCartItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.torderio.xiaofu.view.ProductNumAddSubViewV3) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag has served its purpose during mapBindings, so it is cleared
        // here; the root's tag is then set by setRootTag.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.idText = (android.widget.TextView) bindings[2];
        this.idText.setTag(null);
        this.saleUnitText = (android.widget.TextView) bindings[3];
        this.saleUnitText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings() pass writes every text view, even before any cart item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
            // executeBindings() tests both bits together with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8 is handled. Any other id returns false so the caller knows nothing
        // was set. A value that is not a ShoppingCartBean makes the cast throw.
        boolean variableSet = true;
        if (8 == variableId) {
            setCartItem((com.torderio.xiaofu.bean.ShoppingCartBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartItem(@Nullable ShoppingCartBean cartItem) {
        this.cartItem = cartItem;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a full rebind that was already requested is not
            // lost when an item arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever causes a rebind, because this binding
        // observes nothing inside the item.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed inside the same lock. A setCartItem that arrives
            // during this pass therefore sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartItemPriceUnit = null;
        com.torderio.xiaofu.bean.ShoppingCartBean cartItem = this.cartItem;
        java.lang.String cartItemName = null;
        java.lang.String cartItemId = null;
        java.lang.Integer cartItemPrice = null;
        java.lang.String cartItemSaleUnit = null;
        java.lang.String cartItemPriceUnitCartItemPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cart item, every local stays null and all four text views are
                // cleared rather than left showing an earlier item's values.
                if (cartItem != null) {
                    // read cartItem.name
                    cartItemName = cartItem.getName();
                    // read cartItem.id
                    cartItemId = cartItem.getId();
                    // read cartItem.priceUnit
                    cartItemPriceUnit = cartItem.getPriceUnit();
                    // read cartItem.price
                    cartItemPrice = cartItem.getPrice();
                    // read cartItem.saleUnit
                    cartItemSaleUnit = cartItem.getSaleUnit();
                }


                // read (cartItem.priceUnit) + (cartItem.price)
                cartItemPriceUnitCartItemPrice = (cartItemPriceUnit == null && cartItemPrice == null) ? null
                        : (cartItemPriceUnit == null ? "" : cartItemPriceUnit) + (cartItemPrice == null ? "" : String.valueOf(cartItemPrice));
        }
        // This uses the same mask as the read step, so values are written only in a pass where
        // they were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cartItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, cartItemId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleUnitText, cartItemSaleUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, cartItemPriceUnitCartItemPrice);
        }
    }

}
