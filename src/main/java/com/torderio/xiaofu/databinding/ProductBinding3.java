package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.ProductBean;

/**
 * Data binding base for the product layout. Unlike the view bindings here, it finds no views by id
 * itself. The concrete subclass supplies setProduct and the expression bindings.
 */
public abstract class ProductBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView addProductIv;

  /**
   * Null until setProduct is called; getProduct returns it unchanged.
   */
  @Bindable
  protected ProductBean product;

  /**
   * _bindingComponent and _localFieldCount pass straight to ViewDataBinding; ivAddProduct is
   * stored as addProductIv.
   */
  protected ProductBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductIv = ivAddProduct;
  }

  /**
   * Inflates the view hierarchy represented by this class.
   *
   * @param inflater The layout inflater used to inflate the containing views.
   * @return A new instance of the view hierarchy inflated for this {@link ViewDataBinding} object.
   */
  @NonNull
  public static ProductBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, so all non-deprecated overloads share it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy represented by this class.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root An optional view to become the parent of the generated hierarchy.
   * @param attachToRoot {@code true} to attach the generated hierarchy to the root, {@code false}
   *                                 otherwise.
   * @return A new instance of the view hierarchy inflated for this {@link ViewDataBinding} object.
   */
  @NonNull
  public static ProductBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy represented by this class.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root An optional view to become the parent of the generated hierarchy.
   * @param attachToRoot {@code true} to attach the generated hierarchy to the root, {@code false}
   *                                 otherwise.
   * @param component The DataBindingComponent used to initialize the bindings.
   * @return A new instance of the view hierarchy inflated for this {@link ViewDataBinding} object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ProductBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to inflateInternal according to attachToRoot. There is no separate
    // addView step as in the view bindings.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.productLayout, root,
        attachToRoot, component);
  }

  /**
   * Inflates the view hierarchy represented by this class.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param component The DataBindingComponent used to initialize the bindings.
   * @return A new instance of the view hierarchy inflated for this {@link ViewDataBinding} object.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ProductBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.productLayout, null,
        false, component);
  }

  /**
   * Binds an already inflated view hierarchy to this class.
   *
   * @param view The root view of the inflated hierarchy.
   * @return A new instance of the view hierarchy bound by this {@link ViewDataBinding} object.
   */
  public static ProductBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view hierarchy to this class.
   *
   * @deprecated Use {@link #bind(View)}.
   * @param view The root view of the inflated hierarchy.
   * @param component The DataBindingComponent used to initialize the binding.
   * @return A new instance of the view hierarchy bound by this {@link ViewDataBinding} object.
   */
  @Deprecated
  public static ProductBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the data binding mapper builds; the result is cast
    // to this type.
    return (ProductBinding3)ViewDataBinding.bind(component, view, AppResources.LayoutRes.productLayout);
  }

  @Nullable
  public ProductBean getProduct() {
    return product;
  }

  /**
   * Accepts null; the implementation is left to the concrete subclass.
   */
  public abstract void setProduct(@Nullable ProductBean product);
}
