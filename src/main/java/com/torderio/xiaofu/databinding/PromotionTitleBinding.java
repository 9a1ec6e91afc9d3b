/*
 * Declares the data-binding class for the promotion_title layout, holding one image view and a
 * bindable promotion-activity variable. Every inflate and bind factory goes through
 * ViewDataBinding with the promotion_title layout ID. When the caller passes no component,
 * DataBindingUtil's default component is used. Storing the variable is left to the abstract
 * setPromotionActivity, while the getter only reads the protected field.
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
import com.torderio.xiaofu.bean.PromotionsBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PromotionTitleBinding extends ViewDataBinding {
    @Bindable
    protected PromotionsBean.ContentBean.PromotionActivtiesBean mPromotionActivity;

    @NonNull
    public final ImageView ivPromotionsTitle;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding, which
     * manages the layout's bindings from them.
     */
    protected PromotionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPromotionsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPromotionsTitle = ivPromotionsTitle;
    }

    /**
     * Abstract, so a subclass decides how storing the value updates the bound views.
     */
    public abstract void setPromotionActivity(@Nullable PromotionsBean.ContentBean.PromotionActivtiesBean promotionActivity);

    @Nullable
    public PromotionsBean.ContentBean.PromotionActivtiesBean getPromotionActivity() {
        return mPromotionActivity;
    }

    @NonNull
    public static PromotionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in the default component and delegate to the
        // deprecated ones, which do the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromotionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromotionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PromotionTitleBinding>inflateInternal(inflater, AppResources.LayoutRes.promotion_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PromotionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PromotionTitleBinding>inflateInternal(inflater, AppResources.LayoutRes.promotion_title, null, false, component);
    }

    public static PromotionTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind with this layout's ID, and the cast assumes the
        // result for that layout is a PromotionTitleBinding.
        return (PromotionTitleBinding)bind(component, view, AppResources.LayoutRes.promotion_title);
    }
}
