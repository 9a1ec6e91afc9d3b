/*
 * Declares the data-binding view holder for R.layout.p: a title bar, a nested scroll container, a
 * score frame, three container-and-list pairs and one further list. The ten public view fields are
 * set once by the constructor. Static inflate and bind methods without a component argument fetch
 * DataBindingUtil's default component and delegate to deprecated overloads. Those overloads ask
 * ViewDataBinding to inflate or bind R.layout.p and cast the result to this type.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public abstract class RecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout scoreContainer;

  @NonNull
  public final LinearLayout dangerousContainer;

  @NonNull
  public final LinearLayout safeContainer;

  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView dangerousList;

  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final RecyclerView safeList;

  @NonNull
  public final RecyclerView warningList;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  /**
   * The ten views arrive in a fixed order matching the field order; a subclass building them from
   * a bindings array must pass each slot to the matching parameter, or fields end up holding the
   * wrong views.
   */
  protected RecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flScoreContainerInitialTest, LinearLayout llDangerousContainerRecordDetail,
      LinearLayout llSafeContainerRecordDetail, LinearLayout llWarningContainerRecordDetail,
      NestedScrollView nslContainerRecordDetail, RecyclerView rvDangerousRecordDetail,
      RecyclerView rvOtherRecordDetail, RecyclerView rvSafeRecordDetail,
      RecyclerView rvWarningRecordDetail, BaseTitleBarLayout titleBtbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreContainer = flScoreContainerInitialTest;
    this.dangerousContainer = llDangerousContainerRecordDetail;
    this.safeContainer = llSafeContainerRecordDetail;
    this.warningContainer = llWarningContainerRecordDetail;
    this.scrollContainer = nslContainerRecordDetail;
    this.dangerousList = rvDangerousRecordDetail;
    this.otherList = rvOtherRecordDetail;
    this.safeList = rvSafeRecordDetail;
    this.warningList = rvWarningRecordDetail;
    this.titleBar = titleBtbl;
  }

  @NonNull
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout params; with true the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecordDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return (RecordDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p, null, false, component);
  }

  public static RecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.p instead of creating one.
    return (RecordDetailBinding)ViewDataBinding.bind(component, view, R.layout.p);
  }
}
