/*
 * Holds data-binding access to the feedback_type layout: one TextView plus a bindable
 * FeedbackTypeBean, which concrete subclasses apply through setFeedbackType. All static inflate
 * and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.FeedbackTypeBean;

public abstract class FeedbackTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemCountrySelectName;

  /**
   * Only getFeedbackType reads this here, and Java leaves it null until something assigns it, so
   * the getter returns null before any bean is set.
   */
  @Bindable
  protected FeedbackTypeBean feedbackType;

  protected FeedbackTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemCountrySelectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemCountrySelectName = tvItemCountrySelectName;
  }

  public abstract void setFeedbackType(@Nullable FeedbackTypeBean feedbackType);

  @Nullable
  public FeedbackTypeBean getFeedbackType() {
    return feedbackType;
  }

  @NonNull
  public static FeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so root and attachToRoot reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.feedback_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.feedback_type, null, false, component);
  }

  public static FeedbackTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding that ViewDataBinding.bind creates for feedback_type to be a
    // FeedbackTypeBinding subtype.
    return (FeedbackTypeBinding) ViewDataBinding.bind(component, view, R.layout.feedback_type);
  }
}
