/*
 * Declares the data-binding contract for the product_sku layout: a skuPrice text view plus a
 * bindable Product variable. Every inflate and bind overload goes through ViewDataBinding's
 * inflateInternal or bind with the product_sku layout id. The class is abstract, so these
 * factories return whatever concrete binding the data-binding runtime maps to that layout.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.Product;

public abstract class ProductSkuBinding extends ViewDataBinding {
  @NonNull
  public final TextView skuPrice;

  @Bindable
  protected Product product;

  protected ProductSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView skuPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skuPrice = skuPrice;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return product;
  }

  @NonNull
  public static ProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component pass DataBindingUtil's default component, so callers need
    // the deprecated forms only to supply a custom one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductSkuBinding>inflateInternal(inflater, R.layout.product_sku, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductSkuBinding>inflateInternal(inflater, R.layout.product_sku, null, false, component);
  }

  public static ProductSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSkuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductSkuBinding)bind(component, view, R.layout.product_sku);
  }
}
