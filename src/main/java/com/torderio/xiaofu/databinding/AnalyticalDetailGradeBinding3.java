/*
 * Connects the analytical_detail_grade_3 layout, whose root is a DimensionView, to seven typed
 * child views. inflate delegates to inflateAndAttach, which inflates the layout and then calls
 * bind. bind fetches the children in a fixed order and stops at the first absent one, reporting
 * its resource name in a NullPointerException. The fields are final, so a binding always refers to
 * the views it was created with.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.FlowLayout;

public final class AnalyticalDetailGradeBinding3 implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  /**
   * Found under ID adgv3_smoothness. The field name differs from the ID, so searches by ID will
   * not find it by name.
   */
  @NonNull
  public final AnalyticalDetailGradeViewV4 smoothnessGradeView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView smoothIcon;

  /**
   * Found under ID ll_desc. Because the lookup result is assigned to a RelativeLayout, the view
   * with that ID must be one, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final TextView moreInformationText;

  @NonNull
  public final TextView smoothNameText;

  @NonNull
  public final TextView smoothTagText;

  private AnalyticalDetailGradeBinding3(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3Smoothness, @NonNull FlowLayout flLayout,
      @NonNull ImageView ivSmooth, @NonNull RelativeLayout llDesc,
      @NonNull TextView tvMoreInformation, @NonNull TextView tvSmoothName,
      @NonNull TextView tvSmoothTag) {
    this.rootView = rootView;
    this.smoothnessGradeView = adgv3Smoothness;
    this.flowLayout = flLayout;
    this.smoothIcon = ivSmooth;
    this.descLayout = llDesc;
    this.moreInformationText = tvMoreInformation;
    this.smoothNameText = tvSmoothName;
    this.smoothTagText = tvSmoothTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalDetailGradeBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static AnalyticalDetailGradeBinding3 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Adding happens only through
    // addView, so the view is never added twice.
    View view = inflater.inflate(AppResources.LayoutRes.analytical_detail_grade_3, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AnalyticalDetailGradeBinding3 bind(@NonNull View rootView) {
    // id always carries the ID of the lookup last attempted, which is what the error message needs
    // after a break.
    int id;
    missingId: {
      // The lookups run in declaration order. If both adgv3_smoothness and fl_layout are missing,
      // only adgv3_smoothness is reported.
      id = AppResources.IdRes.adgv3_smoothness;
      AnalyticalDetailGradeViewV4 smoothnessGradeView = ViewBindings.findChildViewById(rootView, id);
      if (smoothnessGradeView == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_smooth;
      ImageView smoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (smoothIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_desc;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_more_information;
      TextView moreInformationText = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_smooth_name;
      TextView smoothNameText = ViewBindings.findChildViewById(rootView, id);
      if (smoothNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_smooth_tag;
      TextView smoothTagText = ViewBindings.findChildViewById(rootView, id);
      if (smoothTagText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a DimensionView. Any other root type throws
      // ClassCastException here rather than in bind's null checks.
      return new AnalyticalDetailGradeBinding3((DimensionView) rootView, smoothnessGradeView,
          flowLayout, smoothIcon, descLayout, moreInformationText, smoothNameText, smoothTagText);
    }
    // getResourceName converts the numeric ID into a readable package:type/name string, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
