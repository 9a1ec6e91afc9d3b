/*
 * Declares the data-binding contract for the product item layout: one nullable ProductBean
 * variable plus static factories. The factories inflate or bind that layout through
 * ViewDataBinding and cast the result to this type. The no-component overloads pass the default
 * component from DataBindingUtil to the WithComponent variants.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.ProductBean;

public abstract class ProductBinding2 extends ViewDataBinding {
  protected ProductBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The cast in bindWithComponent needs the binding found for this view to be a ProductBinding2,
   * which ties the view to the productItem layout.
   */
  public static ProductBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ProductBinding2) ViewDataBinding.bind(component, view, AppResources.LayoutRes.productItem);
  }

  @NonNull
  public static ProductBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step; root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return (ProductBinding2) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.productItem, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProductBinding2) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.productItem, null, false, component);
  }

  /**
   * Abstract, so writing the bean and updating the bound views is left to the concrete subclass;
   * getProduct only reads the field.
   */
  public abstract void setProduct(@Nullable ProductBean product);

  @Nullable
  public ProductBean getProduct() {
    return product;
  }

  @Bindable
  protected ProductBean product;
}
