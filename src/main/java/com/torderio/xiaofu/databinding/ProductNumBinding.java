/*
 * Declares the data-binding class for the product_num layout: public fields for the product image
 * and the add/subtract view, plus a bindable product property. The inflate and bind overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. Those hand the product_num layout id to ViewDataBinding, which creates the layout's
 * concrete binding, and the result is cast to this abstract type. setProduct is abstract, so
 * storing a product is left to that implementation, while getProduct only reads the protected
 * field.
 */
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
import com.torderio.xiaofu.view.ProductNumAddSubView;

public abstract class ProductNumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final ProductNumAddSubView productNumAddSub;
    /**
     * Read by getProduct as is, so getProduct returns null until an implementation assigns it.
     */
    @Bindable
    protected ProductBean mProduct;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the two view parameters are stored under
     * field names that differ from the parameter names.
     */
    protected ProductNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivProductImg, ProductNumAddSubView viewProductNumAddSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = ivProductImg;
        this.productNumAddSub = viewProductNumAddSub;
    }

    public abstract void setProduct(@Nullable ProductBean product);

    @Nullable
    public ProductBean getProduct() {
        return mProduct;
    }

    @NonNull
    public static ProductNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the data binding library maps product_num to an implementation of
        // this class; attachToRoot is passed through rather than handled here.
        return (ProductNumBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.product_num, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProductNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ProductNumBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.product_num, null, false, component);
    }

    public static ProductNumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductNumBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree instead of inflating one; the view must come from the
        // product_num layout for the cast to hold.
        return (ProductNumBinding) ViewDataBinding.bind(component, view, AppResources.LayoutRes.product_num);
    }
}
