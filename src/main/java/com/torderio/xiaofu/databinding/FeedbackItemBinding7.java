/*
 * Declares the data binding for the feedback_item layout: three view references plus a bindable
 * FeedbackBean. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the feedback_item layout and casts the result to this type; the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). setFeedback
 * is abstract, so how the bean reaches mFeedback and the views is left to the subclass, while
 * getFeedback just reads mFeedback.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.FeedbackBean;

public abstract class FeedbackItemBinding7 extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final FrameLayout flDelete;

    @NonNull
    public final EasySwipeMenuLayout swipeMenuLayout;

    /**
     * Starts as null; getFeedback returns this value as it stands.
     */
    @Bindable
    protected FeedbackBean mFeedback;

    /**
     * The first three arguments go unchanged to ViewDataBinding; the rest are the views this class
     * exposes.
     */
    protected FeedbackItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout contentView, FrameLayout flDelete,
                                   EasySwipeMenuLayout swipeMenuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.flDelete = flDelete;
        this.swipeMenuLayout = swipeMenuLayout;
    }

    public abstract void setFeedback(@Nullable FeedbackBean aBean);

    @Nullable
    public FeedbackBean getFeedback() {
        return mFeedback;
    }

    @NonNull
    public static FeedbackItemBinding7 inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Delegates to the two-argument overload, which inflates with a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackItemBinding7 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeedbackItemBinding7 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component
    ) {
        // The cast holds only if the binding produced for feedback_item is a FeedbackItemBinding7;
        // otherwise it throws ClassCastException.
        return (FeedbackItemBinding7) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.feedback_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FeedbackItemBinding7 inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        return (FeedbackItemBinding7) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.feedback_item, null, false, component);
    }

    public static FeedbackItemBinding7 bind(
            @NonNull View view
    ) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackItemBinding7 bind(
            @NonNull View view, @Nullable Object component
    ) {
        // Binds an already inflated view instead of inflating a new one; the component argument is
        // annotated as nullable.
        return (FeedbackItemBinding7) ViewDataBinding.bind(component, view, AppResources.LayoutRes.feedback_item);
}
}
