/*
 * Wraps a report screen whose root is a RelativeLayout and exposes its app bar, scroll
 * coordinator, header view, image views, layout sections and text views as typed fields. One
 * section, llBadDimension, is an included layout and is exposed as its own BadReportBinding rather
 * than as a view. inflate and inflateAndAttach inflate the layout and pass the root to bind. bind
 * resolves each child by id in a fixed order, binds the included layout when it reaches that
 * entry, and throws on the first view that is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.view.NestedScrollCoordinatorLayout;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so the only way to get an instance
 * is through bind.
 */
public final class SkinReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFullFace;

  @NonNull
  public final RelativeLayout cvSeeOriginalImg;

  @NonNull
  public final ImageView ivLineFullFace;

  @NonNull
  public final ImageView ivSex;

  /**
   * Its children are reached through this nested binding, and the included layout's root view
   * through the nested binding's getRoot.
   */
  @NonNull
  public final BadReportBinding llBadDimension;

  @NonNull
  public final LinearLayout llGoodDimension;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final NestedScrollCoordinatorLayout nestedScroll;

  @NonNull
  public final ImageView rivOriginalImg;

  @NonNull
  public final ReportHeadView skinReportHead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAnonymous;

  @NonNull
  public final TextView tvHeadTips;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSummary;

  private SkinReportBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFullFace, @NonNull RelativeLayout cvSeeOriginalImg,
      @NonNull ImageView ivLineFullFace, @NonNull ImageView ivSex,
      @NonNull BadReportBinding llBadDimension, @NonNull LinearLayout llGoodDimension,
      @NonNull LinearLayout llScore, @NonNull NestedScrollCoordinatorLayout nestedScroll,
      @NonNull ImageView rivOriginalImg, @NonNull ReportHeadView skinReportHead,
      @NonNull TextView tvAge, @NonNull TextView tvAnonymous, @NonNull TextView tvHeadTips,
      @NonNull TextView tvScore, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFullFace = contentFullFace;
    this.cvSeeOriginalImg = cvSeeOriginalImg;
    this.ivLineFullFace = ivLineFullFace;
    this.ivSex = ivSex;
    this.llBadDimension = llBadDimension;
    this.llGoodDimension = llGoodDimension;
    this.llScore = llScore;
    this.nestedScroll = nestedScroll;
    this.rivOriginalImg = rivOriginalImg;
    this.skinReportHead = skinReportHead;
    this.tvAge = tvAge;
    this.tvAnonymous = tvAnonymous;
    this.tvHeadTips = tvHeadTips;
    this.tvScore = tvScore;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SkinReportBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.skinReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view and the
    // message names the first absent view in this order.
    missingId: {
      id = AppResources.IdRes.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentFullFace;
      FrameLayout contentFullFace = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFullFace == null) {
        break missingId;
      }

      id = AppResources.IdRes.cvSeeOriginalImg;
      RelativeLayout cvSeeOriginalImg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvSeeOriginalImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivLineFullFace;
      ImageView ivLineFullFace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLineFullFace == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivSex;
      ImageView ivSex = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = AppResources.IdRes.llBadDimension;
      // This view is kept as a plain View with no cast because it is handed to
      // BadReportBinding.bind, which resolves the included layout's own children.
      View llBadDimension = ViewBindings.findChildViewById(rootView, id);
      if (llBadDimension == null) {
        break missingId;
      }
      // The include is bound here, before the later lookups. A child missing inside it therefore
      // makes that inner bind fail with its own error, even if views further down this list are
      // also missing.
      BadReportBinding binding_llBadDimension = BadReportBinding.bind(llBadDimension);

      id = AppResources.IdRes.llGoodDimension;
      LinearLayout llGoodDimension = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGoodDimension == null) {
        break missingId;
      }

      id = AppResources.IdRes.llScore;
      LinearLayout llScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = AppResources.IdRes.nestedScroll;
      // A view under this id that is not a NestedScrollCoordinatorLayout makes the cast throw
      // ClassCastException, not the missing-view exception.
      NestedScrollCoordinatorLayout nestedScroll = (NestedScrollCoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = AppResources.IdRes.rivOriginalImg;
      ImageView rivOriginalImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivOriginalImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.skinReportHead;
      // The header must be a ReportHeadView, or this cast fails the same way.
      ReportHeadView skinReportHead = (ReportHeadView) ViewBindings.findChildViewById(rootView, id);
      if (skinReportHead == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvAge;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvAnonymous;
      TextView tvAnonymous = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymous == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvHeadTips;
      TextView tvHeadTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvScore;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvSummary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, because it is cast only after all children have been
      // found.
      return new SkinReportBinding((RelativeLayout) rootView, appBar, contentFullFace,
          cvSeeOriginalImg, ivLineFullFace, ivSex, binding_llBadDimension, llGoodDimension, llScore,
          nestedScroll, rivOriginalImg, skinReportHead, tvAge, tvAnonymous, tvHeadTips, tvScore,
          tvSummary);
    }
    // Only a break reaches this point, and it turns the failing id into a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
