/*
 * Declares the data-binding class for the feedback_item layout: three view references plus a
 * bindable FeedbackBean, with setFeedback left abstract for a subclass to implement. Every static
 * factory ends in ViewDataBinding's bind or inflateInternal, using the feedback_item layout id,
 * and casts the result to this type. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward it to the deprecated overloads, which accept
 * it as Object.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.FeedbackBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FeedbackItemBinding3 extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout deleteLayout;

  /**
   * The EasySwipeMenuLayout comes in through the swipeMenuLayout parameter, and deleteLayout
   * through flDelete.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  @Bindable
  protected FeedbackBean feedback;

  /**
   * super must run first and receives the binding component, the root and _localFieldCount, the
   * number of observable local fields ViewDataBinding tracks. The three view fields are assigned
   * after that call.
   */
  protected FeedbackItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, FrameLayout flDelete, EasySwipeMenuLayout swipeMenuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.deleteLayout = flDelete;
    this.swipeMenu = swipeMenuLayout;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static FeedbackItemBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Lets ViewDataBinding create or fetch the binding for this view under feedback_item, then
    // casts it to this abstract type. component may be null.
    return (FeedbackItemBinding3)bind(component, view, AppResources.LayoutRes.feedback_item);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FeedbackItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates feedback_item with no parent and no attaching, so the caller must
    // add the root and give it LayoutParams.
    return (FeedbackItemBinding3)inflateInternal(inflater, AppResources.LayoutRes.feedback_item, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FeedbackItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FeedbackItemBinding3)inflateInternal(inflater, AppResources.LayoutRes.feedback_item, root, attachToRoot, component);
  }

  public static FeedbackItemBinding3 bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented by a subclass. Until it has stored a value, getFeedback returns null.
   */
  public abstract void setFeedback(@Nullable FeedbackBean feedback);

  @Nullable
  public FeedbackBean getFeedback() {
    return feedback;
  }
}
