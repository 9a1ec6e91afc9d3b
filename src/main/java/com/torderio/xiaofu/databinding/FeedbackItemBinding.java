/*
 * Data-binding class for a swipeable feedback list item: it exposes the item's content row, delete
 * area and swipe menu, and carries the FeedbackBean the layout binds to. Every factory method
 * routes to ViewDataBinding with R.layout.feedback_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.FeedbackBean;

public abstract class FeedbackItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final EasySwipeMenuLayout swipeMenuLayout;

  @Bindable
  protected FeedbackBean feedback;

  /**
   * Protected, so only subclasses construct it. _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, FrameLayout flDelete, EasySwipeMenuLayout swipeMenuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.flDelete = flDelete;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Nullable
  public FeedbackBean getFeedback() {
    return feedback;
  }

  /**
   * Abstract, so each concrete subclass decides how storing the bean updates the bound views; null
   * is accepted.
   */
  public abstract void setFeedback(@Nullable FeedbackBean feedback);

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step. The cast holds only when the binding created
    // for feedback_item is of this type.
    return (FeedbackItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FeedbackItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_item, null, false, component);
  }

  public static FeedbackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated feedback_item view; the general ViewDataBinding result is cast to
    // this type.
    return (FeedbackItemBinding) ViewDataBinding.bind(component, view, R.layout.feedback_item);
  }
}
