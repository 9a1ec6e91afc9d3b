/*
 * Declares the abstract data-binding type for the feedback_detail layout, holding its picture
 * RecyclerView and one bindable FeedbackResponse variable. The variable can be read here but is
 * written only through the abstract setter, so storing it and refreshing the views depend on the
 * subclass. The static bind and inflate overloads supply DataBindingUtil's default component when
 * none is given and delegate to ViewDataBinding with this layout's id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.FeedbackBean;

public abstract class FeedbackDetailBinding extends ViewDataBinding {
    /**
     * Never assigned in this class, so it stays null until a subclass's setter stores a value.
     */
    @Bindable
    protected FeedbackBean.FeedbackResponse feedbackResponse;

    @NonNull
    public final RecyclerView feedbackPicList;

    /**
     * The RecyclerView argument is kept in feedbackPicList; the other three arguments go straight
     * to ViewDataBinding.
     */
    protected FeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView rvFeedbackDetailResponsePic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackPicList = rvFeedbackDetailResponsePic;
    }

    /**
     * Returns the field as it stands, so callers must handle null when no response has been set.
     */
    @Nullable
    public FeedbackBean.FeedbackResponse getFeedbackResponse() {
        return this.feedbackResponse;
    }

    /**
     * Abstract, so each subclass decides how the value is stored and which views are refreshed
     * from it.
     */
    public abstract void setFeedbackResponse(@Nullable FeedbackBean.FeedbackResponse feedbackResponse);

    public static FeedbackDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding built for feedback_detail is not a
        // FeedbackDetailBinding.
        return (FeedbackDetailBinding) bind(component, view, AppResources.LayoutRes.feedback_detail);
    }

    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, AppResources.LayoutRes.feedback_detail, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, using the supplied component.
        return inflateInternal(inflater, AppResources.LayoutRes.feedback_detail, null, false, component);
    }
}
