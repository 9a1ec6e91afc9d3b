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

/**
 * Abstract data-binding class for promotion_title. The data binding library creates the concrete
 * subclass during inflate or bind, and that subclass implements setPromotionActivity.
 */
public abstract class PromotionTitleBinding extends ViewDataBinding {
    /**
     * Read through getPromotionActivity and written only by the subclass's setter. It may be null.
     */
    @Bindable
    protected PromotionsBean.ContentBean.PromotionActivtiesBean mPromotionActivity;

    @b.J_2
    public final ImageView ivPromotionsTitle;

    protected PromotionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPromotionsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPromotionsTitle = ivPromotionsTitle;
    }

    public abstract void setPromotionActivity(@b.K_2 PromotionsBean.ContentBean.PromotionActivtiesBean promotionActivity);

    @b.K_2
    public PromotionsBean.ContentBean.PromotionActivtiesBean getPromotionActivity() {
        return mPromotionActivity;
    }

    @b.J_2
    public static PromotionTitleBinding inflate(@b.J_2 LayoutInflater inflater, @b.K_2 ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads only add the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @b.J_2
    public static PromotionTitleBinding inflate(@b.J_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @b.J_2
    public static PromotionTitleBinding inflate(@b.J_2 LayoutInflater inflater, @b.K_2 ViewGroup root, boolean attachToRoot, @b.K_2 Object component) {
        // inflateInternal handles attachToRoot itself, unlike the view-binding classes, which
        // inflate detached and call addView.
        return ViewDataBinding.<PromotionTitleBinding>inflateInternal(inflater, AppResources.LayoutRes.promotion_title, root, attachToRoot, component);
    }

    @Deprecated
    @b.J_2
    public static PromotionTitleBinding inflate(@b.J_2 LayoutInflater inflater, @b.K_2 Object component) {
        // A null root gives the inflated view no layout params from a parent.
        return ViewDataBinding.<PromotionTitleBinding>inflateInternal(inflater, AppResources.LayoutRes.promotion_title, null, false, component);
    }

    public static PromotionTitleBinding bind(@b.J_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionTitleBinding bind(@b.J_2 View view, @b.K_2 Object component) {
        // The layout id tells the data binding library which binding to build for view. The cast
        // relies on that being this class's layout.
        return (PromotionTitleBinding)bind(component, view, AppResources.LayoutRes.promotion_title);
    }
}
