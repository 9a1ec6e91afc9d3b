/*
 * Declares the data-binding contract for the activity_feedback_add layout: six child views exposed
 * as final fields, plus one bindable FeedbackUploadBean_cn value. The class is abstract; a
 * concrete subclass fills the view fields through the protected constructor and implements the
 * setter. Every static inflate and bind overload funnels into the ViewDataBinding helpers with the
 * same layout id, using the default binding component unless one is passed.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.FeedbackUploadBean_cn;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public abstract class FeedbackAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final EditText feedbackTitle;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  @NonNull
  public final TextView contentLengthText;

  /**
   * Stays null until setFeedbackUploadBean stores a bean; getFeedbackUploadBean reads it back
   * unchanged.
   */
  @Bindable
  protected FeedbackUploadBean_cn feedbackUploadBean;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the view
   * arguments are passed in already resolved from the inflated hierarchy.
   */
  protected FeedbackAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedbackAddContent, EditText etFeedbackAddTitle,
      LinearLayout llFeedbackAddTypeContainer, RecyclerView rvFeedbackAdd,
      BaseTitleBarLayout titleBtbl, TextView tvFeedbackAddContentLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackContent = etFeedbackAddContent;
    this.feedbackTitle = etFeedbackAddTitle;
    this.typeContainer = llFeedbackAddTypeContainer;
    this.feedbackList = rvFeedbackAdd;
    this.titleBar = titleBtbl;
    this.contentLengthText = tvFeedbackAddContentLength;
  }

  public abstract void setFeedbackUploadBean(@Nullable FeedbackUploadBean_cn feedbackUploadBean);

  @Nullable
  public FeedbackUploadBean_cn getFeedbackUploadBean() {
    return feedbackUploadBean;
  }

  @NonNull
  public static FeedbackAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal creates whichever binding class the runtime has for this layout, so the cast
    // holds only when that class extends FeedbackAddBinding.
    return ((FeedbackAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_add, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FeedbackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FeedbackAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_add, null, false, component));
  }

  public static FeedbackAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflate, this works on an existing view hierarchy and creates no new views.
    return (FeedbackAddBinding)ViewDataBinding.bind(component, view, R.layout.activity_feedback_add);
  }
}
