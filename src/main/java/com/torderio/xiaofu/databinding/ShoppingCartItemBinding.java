/*
 * Abstract data-binding base for the shopping_cart_item layout. It holds the product image and the
 * quantity add/subtract view, plus a bindable cartItem whose setter each subclass supplies. Every
 * inflate and bind overload ends in a ViewDataBinding call with this layout id. The library picks
 * which concrete binding is returned for that id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.ShoppingCartBean;
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ShoppingCartItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ProductNumAddSubViewV3 productNumAddSub;

  /**
   * Starts null. Only a subclass assigns it, through its setCartItem.
   */
  @Bindable
  protected ShoppingCartBean cartItem;

  protected ShoppingCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductImg, ProductNumAddSubViewV3 viewProductNumAddSubOfflineCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = ivProductImg;
    this.productNumAddSub = viewProductNumAddSubOfflineCart;
  }

  @Nullable
  public ShoppingCartBean getCartItem() {
    return cartItem;
  }

  public abstract void setCartItem(@Nullable ShoppingCartBean cartItem);

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container. The default
    // component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the library's concrete binding for shopping_cart_item, typed here as
    // this abstract class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shopping_cart_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shopping_cart_item, null, false, component);
  }

  public static ShoppingCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a shopping_cart_item layout for the cast to this type to hold.
    return (ShoppingCartItemBinding) bind(component, view, R.layout.shopping_cart_item);
  }
}
