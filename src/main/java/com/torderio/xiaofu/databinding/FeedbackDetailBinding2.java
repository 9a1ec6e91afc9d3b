/*
 * Declares the abstract data-binding type for the feedback_detail layout: a title bar, an
 * add-response text, two RecyclerViews and a bindable feedback variable. Concrete subclasses
 * implement setFeedback. The static inflate and bind methods delegate to ViewDataBinding, passing
 * either the caller's component or DataBindingUtil's default, and cast the result to this type.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public abstract class FeedbackDetailBinding2 extends ViewDataBinding {

    // UI views
    @NonNull
    public final TextView addResponse;
    @NonNull
    public final RecyclerView feedbackDetailList;
    @NonNull
    public final RecyclerView feedbackImgList;
    @NonNull
    public final BaseTitleBarLayout titleBar;

    // variables
    @androidx.databinding.Bindable
    protected FeedbackBean feedback;

    /**
     * Parameter order differs from field order: the two lists come first and the add-response text
     * comes last. A subclass must pass its views in this parameter order.
     */
    protected FeedbackDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
         RecyclerView rvFeedbackDetail, RecyclerView rvFeedbackImg, BaseTitleBarLayout titleBtbl,
                                     TextView tvAddResponse) {
        // _localFieldCount tells the superclass how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addResponse = tvAddResponse;
        this.feedbackDetailList = rvFeedbackDetail;
        this.feedbackImgList = rvFeedbackImg;
        this.titleBar = titleBtbl;
    }

    /**
     * Storing the value, marking it dirty and requesting a rebind are left to the subclass;
     * getFeedback only reads the field that the subclass writes.
     */
    public abstract void setFeedback(@Nullable FeedbackBean _feedback);
    @Nullable
    public FeedbackBean getFeedback() {
        return feedback;
    }

    @NonNull
    public static FeedbackDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component, so this overload matches the deprecated one called
        // with DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                 @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for feedback_detail is a subclass of this
        // type.
        return (FeedbackDetailBinding2)ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.feedback_detail, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FeedbackDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (FeedbackDetailBinding2)ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.feedback_detail, null, false, bindingComponent);
    }

    public static FeedbackDetailBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackDetailBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of a feedback_detail tree. Unlike inflate, the bind
        // overloads carry no @NonNull.
        return (FeedbackDetailBinding2)ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.feedback_detail);
    }

}
