package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.ProductTypeBeanV3;

/**
 * Abstract base for the product_type layout. A subclass must implement setProductType, and the
 * static factories cast to this type.
 */
public abstract class ProductTypeBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can store the value set through setProductType. It is null until
   * set.
   */
  @androidx.databinding.c_2
  protected ProductTypeBeanV3 productType;

  protected ProductTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @b.K_2
  public ProductTypeBeanV3 getProductType() {
    return productType;
  }

  public abstract void setProductType(@b.K_2 ProductTypeBeanV3 productType);

  @b.J_2
  public static ProductTypeBinding inflate(@b.J_2 LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null root and without
    // attaching.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @b.J_2
  public static ProductTypeBinding inflate(@b.J_2 LayoutInflater inflater, @b.K_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @b.J_2
  @Deprecated
  public static ProductTypeBinding inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup root, boolean attachToRoot, @b.K_2 Object component) {
    // The cast assumes this layout produces a ProductTypeBinding; binding another layout id here
    // throws ClassCastException.
    return ((ProductTypeBinding)ViewDataBinding.S(inflater, R.layout.product_type, root, attachToRoot, component));
  }

  @b.J_2
  @Deprecated
  public static ProductTypeBinding inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 Object component) {
    return ((ProductTypeBinding)ViewDataBinding.S(inflater, R.layout.product_type, null, false, component));
  }

  public static ProductTypeBinding bind(@b.J_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static ProductTypeBinding bind(@b.J_2 View view, @b.K_2 Object component) {
    return (ProductTypeBinding)ViewDataBinding.i(component, view, R.layout.product_type);
  }
}
