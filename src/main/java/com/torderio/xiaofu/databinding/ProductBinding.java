/*
 * Declares a data-binding class for the product layout, holding an ImageView, a
 * ProductNumAddSubViewV3 and a bindable ProductBean. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract: setProduct has no body here, while
 * getProduct returns the stored field.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;

public abstract class ProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ProductNumAddSubViewV3 productNumAddSub;

  /**
   * Null until a setProduct implementation stores a value; getProduct returns it unchanged.
   */
  @Bindable
  protected ProductBean product;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The two views are stored as given,
   * without null checks.
   */
  protected ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductImg, ProductNumAddSubViewV3 viewProductNumAddSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = ivProductImg;
    this.productNumAddSub = viewProductNumAddSub;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the root gets no layout params from a parent.
    return ViewDataBinding.<ProductBinding>inflateInternal(inflater, AppResources.LayoutRes.product, null, false, component);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductBinding>inflateInternal(inflater, AppResources.LayoutRes.product, root, attachToRoot, component);
  }

  public static ProductBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the product layout, whose binding
    // ViewDataBinding.bind looks up by that layout id.
    return (ProductBinding) ViewDataBinding.bind(component, view, AppResources.LayoutRes.product);
  }

  @Nullable
  public ProductBean getProduct() {
    return product;
  }

  public abstract void setProduct(@Nullable ProductBean product);
}
