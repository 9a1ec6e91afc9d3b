package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.hetseekbarphoto.ProspectCurtainImageView;

/**
 * Typed view references for the skinHeadReport layout. rootLlyt and the private root refer to the
 * same view.
 */
public final class SkinHeadReportBinding implements V.b_2 {
  @b.J_2
  private final LinearLayout rootView;

  @b.J_2
  public final ProspectCurtainImageView civView;

  @b.J_2
  public final LinearLayout contentInnerLlyt;

  @b.J_2
  public final ScrollView contentScrollView;

  @b.J_2
  public final LinearLayout headLlyt;

  @b.J_2
  public final FrameLayout imgGroupFlyt;

  @b.J_2
  public final ImageView ivHeadStatus;

  @b.J_2
  public final LinearLayout rootLlyt;

  @b.J_2
  public final TextView tvHeadName;

  @b.J_2
  public final TextView tvMoistureTag;

  @b.J_2
  public final TextView tvReportDes;

  private SkinHeadReportBinding(@b.J_2 LinearLayout rootView,
      @b.J_2 ProspectCurtainImageView civView, @b.J_2 LinearLayout contentInnerLlyt,
      @b.J_2 ScrollView contentScrollView, @b.J_2 LinearLayout headLlyt,
      @b.J_2 FrameLayout imgGroupFlyt, @b.J_2 ImageView ivHeadStatus,
      @b.J_2 LinearLayout rootLlyt, @b.J_2 TextView tvHeadName,
      @b.J_2 TextView tvMoistureTag, @b.J_2 TextView tvReportDes) {
    this.rootView = rootView;
    this.civView = civView;
    this.contentInnerLlyt = contentInnerLlyt;
    this.contentScrollView = contentScrollView;
    this.headLlyt = headLlyt;
    this.imgGroupFlyt = imgGroupFlyt;
    this.ivHeadStatus = ivHeadStatus;
    this.rootLlyt = rootLlyt;
    this.tvHeadName = tvHeadName;
    this.tvMoistureTag = tvMoistureTag;
    this.tvReportDes = tvReportDes;
  }

  @Override
  @b.J_2
  public LinearLayout a() {
    return rootView;
  }

  @b.J_2
  public static SkinHeadReportBinding inflate(@b.J_2 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @b.J_2
  public static SkinHeadReportBinding inflateAndAttach(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind() always receives the inflated root. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(AppResources.LayoutRes.skinHeadReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static SkinHeadReportBinding bind(@b.J_2 View rootView) {
    int id;
    // The lookups run in field order, and each id is stored before its null check so the exception
    // names the first missing view.
    missingId: {
      id = AppResources.IdRes.civView;
      ProspectCurtainImageView civView = (ProspectCurtainImageView) V.c_2.a(rootView, id);
      if (civView == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentInnerLlyt;
      LinearLayout contentInnerLlyt = (LinearLayout) V.c_2.a(rootView, id);
      if (contentInnerLlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentScrollView;
      ScrollView contentScrollView = (ScrollView) V.c_2.a(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.headLlyt;
      LinearLayout headLlyt = (LinearLayout) V.c_2.a(rootView, id);
      if (headLlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.imgGroupFlyt;
      FrameLayout imgGroupFlyt = (FrameLayout) V.c_2.a(rootView, id);
      if (imgGroupFlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivHeadStatus;
      ImageView ivHeadStatus = (ImageView) V.c_2.a(rootView, id);
      if (ivHeadStatus == null) {
        break missingId;
      }

      // The root itself is used here, so there is no lookup and no null check. id is left
      // unchanged at this step. If the cast fails it throws ClassCastException rather than the
      // missing-view exception.
      LinearLayout rootLlyt = (LinearLayout) rootView;

      id = AppResources.IdRes.tvHeadName;
      TextView tvHeadName = (TextView) V.c_2.a(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvMoistureTag;
      TextView tvMoistureTag = (TextView) V.c_2.a(rootView, id);
      if (tvMoistureTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvReportDes;
      TextView tvReportDes = (TextView) V.c_2.a(rootView, id);
      if (tvReportDes == null) {
        break missingId;
      }

      // rootView and rootLlyt are passed as the same object, so either field reaches the root
      // layout.
      return new SkinHeadReportBinding((LinearLayout) rootView, civView, contentInnerLlyt,
          contentScrollView, headLlyt, imgGroupFlyt, ivHeadStatus, rootLlyt, tvHeadName,
          tvMoistureTag, tvReportDes);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
