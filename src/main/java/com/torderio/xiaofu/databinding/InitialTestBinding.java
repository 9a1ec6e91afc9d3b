/*
 * Declares the data-binding holder for the initial-test layout: twelve public view fields set once
 * by the constructor, plus static factories for AppResources.LayoutRes.initialTest. Every inflate
 * variant ends in ViewDataBinding.inflateInternal, and both bind variants end in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the component from
 * the caller.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public abstract class InitialTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout scoreContainer;

  @NonNull
  public final TextView initialScoreText;

  @NonNull
  public final TextView initialUnitText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView qAndAImage;

  @NonNull
  public final ReportHeadView reportHeadView;

  @NonNull
  public final BaseTitleBarLayout titleBarLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView checkDateText;

  @NonNull
  public final TextView continueRecordText;

  @NonNull
  public final TextView recordIdText;

  @NonNull
  public final TextView tipsText;

  protected InitialTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flScoreContainerInitialTest, TextView initialScore, TextView initialUnit,
      ImageView iv1, ImageView qAndA, ReportHeadView skinReportHead, BaseTitleBarLayout titleBtbl,
      TextView tv1, TextView tvCheckDate, TextView tvContinueTestRecordIntial,
      TextView tvRecordIdIntialTest, TextView tvTips) {
    // _localFieldCount is forwarded so the base class sizes its table of observed fields; the view
    // arguments are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreContainer = flScoreContainerInitialTest;
    this.initialScoreText = initialScore;
    this.initialUnitText = initialUnit;
    this.firstImage = iv1;
    this.qAndAImage = qAndA;
    this.reportHeadView = skinReportHead;
    this.titleBarLayout = titleBtbl;
    this.firstText = tv1;
    this.checkDateText = tvCheckDate;
    this.continueRecordText = tvContinueTestRecordIntial;
    this.recordIdText = tvRecordIdIntialTest;
    this.tipsText = tvTips;
  }

  @NonNull
  public static InitialTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InitialTestBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the component is filled in with the
    // default.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InitialTestBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that data binding creates for
    // it, cast to this type by the generic return.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.initialTest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InitialTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.initialTest, null, false, component);
  }

  public static InitialTestBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InitialTestBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves a binding for the view from the layout id; the cast throws
    // ClassCastException if the resolved binding is not an InitialTestBinding.
    return (InitialTestBinding)ViewDataBinding.bind(component, view, AppResources.LayoutRes.initialTest);
  }
}
