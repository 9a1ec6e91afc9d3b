/*
 * Declares the data-binding class for the product_type layout, holding a bindable
 * ProductTypeBeanV3 whose setter is left to a subclass. Every inflate and bind overload routes
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed, and
 * casts the result to this type.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.ProductTypeBeanV3;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProductTypeBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected ProductTypeBeanV3 productType;

  protected ProductTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ProductTypeBeanV3 getProductType() {
    // The field starts null, so this returns null before any value is stored in it.
    return productType;
  }

  public abstract void setProductType(@Nullable ProductTypeBeanV3 productType);

  @NonNull
  public static ProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.product_type and returns the binding created for it. The
    // cast assumes that binding is a ProductTypeBinding.
    return ((ProductTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_type, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static ProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ProductTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_type, null, false, component));
  }

  public static ProductTypeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view. The view must come from the product_type layout for the cast
    // to hold.
    return (ProductTypeBinding)ViewDataBinding.bind(component, view, R.layout.product_type);
  }
}
