/*
 * Holds the product_item layout's delete icon, product image and a ProductNumAddSubView, plus a
 * bindable ProductBean for the layout's expressions. Creation goes through the library's
 * inflateInternal or bind with the product_item id, the short overloads using the default
 * component. setProduct is left abstract for the concrete binding, while getProduct reads the
 * shared mProduct field.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.view.ProductNumAddSubView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProductItemBinding9 extends ViewDataBinding {
  @Bindable
  protected ProductBean mProduct;

  @NonNull
  public final ImageView deleteProductIv;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ProductNumAddSubView productNumAddSub;

  protected ProductItemBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeleteProduct, ImageView ivProductImg, ProductNumAddSubView viewProductNumAddSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteProductIv = ivDeleteProduct;
    this.productImg = ivProductImg;
    this.productNumAddSub = viewProductNumAddSub;
  }

  @NonNull
  public static ProductItemBinding9 inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload, so the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.product_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.product_item, null, false, component);
  }

  public static ProductItemBinding9 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBinding9 bind(@NonNull View view,
      @Nullable Object component) {
    // Cast required because the library's bind returns the base ViewDataBinding type.
    return (ProductItemBinding9)ViewDataBinding.bind(component, view, AppResources.LayoutRes.product_item);
  }

  public abstract void setProduct(@Nullable ProductBean product);

  @Nullable
  public ProductBean getProduct() {
    return mProduct;
  }
}
