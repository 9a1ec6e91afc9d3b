/*
 * Declares the data-binding contract for R.layout.feedback_item: three fixed views plus a bindable
 * FeedbackBean property. Every factory method defers to ViewDataBinding, using the default
 * component from DataBindingUtil where none is given. ViewDataBinding creates the concrete
 * subclass, and the result is cast to this abstract type. Callers then pass a bean through
 * setFeedback, whose body belongs to that subclass.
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

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.FeedbackBean;

public abstract class FeedbackItemBinding5 extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout deleteLayout;

    @NonNull
    public final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeMenu;

    @Bindable
    protected FeedbackBean feedback;

    /**
     * localFieldCount goes straight to the ViewDataBinding constructor; the three views are stored
     * as given.
     */
    protected FeedbackItemBinding5(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, FrameLayout deleteLayout, com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeMenu) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.deleteLayout = deleteLayout;
        this.swipeMenu = swipeMenu;
    }

    public static FeedbackItemBinding5 bind(@NonNull View view) {
        // Uses the process-wide default binding component, which is null unless one was set
        // through DataBindingUtil.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackItemBinding5 bindWithComponent(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class from the layout id; the cast relies on
        // feedback_item mapping to a subclass of this type.
        return (FeedbackItemBinding5)ViewDataBinding.bind(component, view, R.layout.feedback_item);
    }

    @NonNull
    public static FeedbackItemBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackItemBinding5 inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackItemBinding5 inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the ViewBinding classes alongside it, attachToRoot is passed through, so the
        // inflater itself does the attaching.
        return (FeedbackItemBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FeedbackItemBinding5 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout params are not resolved against any container.
        return (FeedbackItemBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_item, null, false, component);
    }

    @Nullable
    public FeedbackBean getFeedback() {
        return feedback;
    }

    public abstract void setFeedback(@Nullable FeedbackBean feedbackBean);
}
