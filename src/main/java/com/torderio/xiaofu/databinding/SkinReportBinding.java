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

/**
 * Typed view references for the skinReport layout. Its root is a RelativeLayout, unlike the other
 * layouts here. It also nests a BadReportBinding for the included bad-dimension block.
 */
public final class SkinReportBinding implements V.b_2 {
  @b.J_2
  private final RelativeLayout rootView;

  @b.J_2
  public final AppBarLayout appBar;

  @b.J_2
  public final FrameLayout contentFullFace;

  @b.J_2
  public final RelativeLayout cvSeeOriginalImg;

  @b.J_2
  public final ImageView ivLineFullFace;

  @b.J_2
  public final ImageView ivSex;

  /**
   * This holds a binding object for the included block, not a view. Its own views are reached
   * through that binding.
   */
  @b.J_2
  public final BadReportBinding llBadDimension;

  @b.J_2
  public final LinearLayout llGoodDimension;

  @b.J_2
  public final LinearLayout llScore;

  @b.J_2
  public final NestedScrollCoordinatorLayout nestedScroll;

  @b.J_2
  public final ImageView rivOriginalImg;

  @b.J_2
  public final ReportHeadView skinReportHead;

  @b.J_2
  public final TextView tvAge;

  @b.J_2
  public final TextView tvAnonymous;

  @b.J_2
  public final TextView tvHeadTips;

  @b.J_2
  public final TextView tvScore;

  @b.J_2
  public final TextView tvSummary;

  private SkinReportBinding(@b.J_2 RelativeLayout rootView, @b.J_2 AppBarLayout appBar,
      @b.J_2 FrameLayout contentFullFace, @b.J_2 RelativeLayout cvSeeOriginalImg,
      @b.J_2 ImageView ivLineFullFace, @b.J_2 ImageView ivSex,
      @b.J_2 BadReportBinding llBadDimension, @b.J_2 LinearLayout llGoodDimension,
      @b.J_2 LinearLayout llScore, @b.J_2 NestedScrollCoordinatorLayout nestedScroll,
      @b.J_2 ImageView rivOriginalImg, @b.J_2 ReportHeadView skinReportHead,
      @b.J_2 TextView tvAge, @b.J_2 TextView tvAnonymous, @b.J_2 TextView tvHeadTips,
      @b.J_2 TextView tvScore, @b.J_2 TextView tvSummary) {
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
  @b.J_2
  public RelativeLayout a() {
    return rootView;
  }

  @b.J_2
  public static SkinReportBinding inflate(@b.J_2 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @b.J_2
  public static SkinReportBinding inflateAndAttach(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. It is added to only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.skinReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static SkinReportBinding bind(@b.J_2 View rootView) {
    int id;
    // There are sixteen lookups in field order. The first one that comes back null ends the block,
    // and id then names that view in the exception.
    missingId: {
      id = AppResources.IdRes.appBar;
      AppBarLayout appBar = (AppBarLayout) V.c_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentFullFace;
      FrameLayout contentFullFace = (FrameLayout) V.c_2.a(rootView, id);
      if (contentFullFace == null) {
        break missingId;
      }

      id = AppResources.IdRes.cvSeeOriginalImg;
      RelativeLayout cvSeeOriginalImg = (RelativeLayout) V.c_2.a(rootView, id);
      if (cvSeeOriginalImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivLineFullFace;
      ImageView ivLineFullFace = (ImageView) V.c_2.a(rootView, id);
      if (ivLineFullFace == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivSex;
      ImageView ivSex = (ImageView) V.c_2.a(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = AppResources.IdRes.llBadDimension;
      // This is kept as a plain View, without a cast, because it is handed to
      // BadReportBinding.bind rather than stored.
      View llBadDimension = V.c_2.a(rootView, id);
      if (llBadDimension == null) {
        break missingId;
      }
      // This runs only after the include root has been found. A view missing inside the include
      // fails in BadReportBinding.bind, not here.
      BadReportBinding binding_llBadDimension = BadReportBinding.bind(llBadDimension);

      id = AppResources.IdRes.llGoodDimension;
      LinearLayout llGoodDimension = (LinearLayout) V.c_2.a(rootView, id);
      if (llGoodDimension == null) {
        break missingId;
      }

      id = AppResources.IdRes.llScore;
      LinearLayout llScore = (LinearLayout) V.c_2.a(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = AppResources.IdRes.nestedScroll;
      NestedScrollCoordinatorLayout nestedScroll = (NestedScrollCoordinatorLayout) V.c_2.a(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = AppResources.IdRes.rivOriginalImg;
      ImageView rivOriginalImg = (ImageView) V.c_2.a(rootView, id);
      if (rivOriginalImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.skinReportHead;
      ReportHeadView skinReportHead = (ReportHeadView) V.c_2.a(rootView, id);
      if (skinReportHead == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvAge;
      TextView tvAge = (TextView) V.c_2.a(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvAnonymous;
      TextView tvAnonymous = (TextView) V.c_2.a(rootView, id);
      if (tvAnonymous == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvHeadTips;
      TextView tvHeadTips = (TextView) V.c_2.a(rootView, id);
      if (tvHeadTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvScore;
      TextView tvScore = (TextView) V.c_2.a(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvSummary;
      TextView tvSummary = (TextView) V.c_2.a(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SkinReportBinding((RelativeLayout) rootView, appBar, contentFullFace,
          cvSeeOriginalImg, ivLineFullFace, ivSex, binding_llBadDimension, llGoodDimension, llScore,
          nestedScroll, rivOriginalImg, skinReportHead, tvAge, tvAnonymous, tvHeadTips, tvScore,
          tvSummary);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
