/*
 * Declares the data-binding class for the module item layout. It holds three view fields, an
 * add-product image, a rounded thumbnail and a name text, plus a bindable ModuleResource. Every
 * inflate and bind overload funnels into ViewDataBinding with the module_item layout, and passes
 * DataBindingUtil's default component unless a component is given. A concrete subclass must supply
 * setModuleResource.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.resources.ModuleResource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ModuleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addProductImage;
    @NonNull
    public final RoundedImageView thumbnail;
    @NonNull
    public final TextView nameText;
    /**
     * Written by the subclass's setModuleResource, and null until a resource has been set.
     */
    @Bindable
    protected ModuleResource moduleResource;
    protected ModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAddProduct, com.makeramen.roundedimageview.RoundedImageView thumbnail,
            TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addProductImage = ivAddProduct;
        this.thumbnail = thumbnail;
        this.nameText = txtName;
    }

    @NonNull
    public static ModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so it behaves the same as the deprecated overload given
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, AppResources.LayoutRes.module_item, root, attachToRoot, component);
    }

    @NonNull
    public static ModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches, the same as passing null and false to the
        // four-argument form.
        return inflateInternal(inflater, AppResources.LayoutRes.module_item, null, false, component);
    }

    public static ModuleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view with the module_item layout id and casts the result to
        // this type.
        return (ModuleItemBinding) ViewDataBinding.bind(component, view, AppResources.LayoutRes.module_item);
    }

    @Nullable
    public ModuleResource getModuleResource() {
        return moduleResource;
    }

    /**
     * Implemented by a concrete subclass. getModuleResource returns whatever that implementation
     * stores in moduleResource.
     */
    public abstract void setModuleResource(@Nullable ModuleResource moduleResource);
}
