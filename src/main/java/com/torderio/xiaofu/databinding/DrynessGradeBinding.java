/*
 * Binds the dryness_grade layout, whose root is a DimensionView, to seven required children: an
 * AnalyticalDetailGradeViewV4, a FlowLayout, an ImageView, a RelativeLayout and three TextViews.
 * Both inflate overloads funnel into bind, which can also be used directly on an existing view
 * tree. bind checks the children in a fixed order. It either returns a binding with every field
 * non-null or throws a NullPointerException naming the first absent ID. The root is kept private
 * and reached through getRoot.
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

public final class DrynessGradeBinding implements ViewBinding {
  /**
   * Typed as DimensionView, so the layout's root must be that class or a subclass, or the cast in
   * bind fails.
   */
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final AnalyticalDetailGradeViewV4 drynessGradeView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView drynessImage;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final TextView drynessName;

  @NonNull
  public final TextView drynessTag;

  @NonNull
  public final TextView moreInformation;

  private DrynessGradeBinding(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3Dryness, @NonNull FlowLayout flLayout,
      @NonNull ImageView ivDryness, @NonNull RelativeLayout llDesc,
      @NonNull TextView tvDrynessName, @NonNull TextView tvDrynessTag,
      @NonNull TextView tvMoreInformation) {
    this.rootView = rootView;
    this.drynessGradeView = adgv3Dryness;
    this.flowLayout = flLayout;
    this.drynessImage = ivDryness;
    this.descLayout = llDesc;
    this.drynessName = tvDrynessName;
    this.drynessTag = tvDrynessTag;
    this.moreInformation = tvMoreInformation;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrynessGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrynessGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the root view is returned and the
    // binding adds it itself. With a non-null parent, the inflater still derives the root's layout
    // params from it.
    View root = inflater.inflate(AppResources.LayoutRes.dryness_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrynessGradeBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is kept in a local, and the constructor runs only after the seventh check
    // passes. If both ll_desc and tv_dryness_name are missing, id equals ll_desc when the block is
    // left, so only that ID is reported.
    missingId: {
      id = AppResources.IdRes.adgv3_dryness;
      AnalyticalDetailGradeViewV4 drynessGradeView = ViewBindings.findChildViewById(rootView, id);
      if (drynessGradeView == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_dryness;
      ImageView drynessImage = ViewBindings.findChildViewById(rootView, id);
      if (drynessImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_desc;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dryness_name;
      TextView drynessName = ViewBindings.findChildViewById(rootView, id);
      if (drynessName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dryness_tag;
      TextView drynessTag = ViewBindings.findChildViewById(rootView, id);
      if (drynessTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_more_information;
      TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a DimensionView, and only after all
      // seven children were found.
      return new DrynessGradeBinding((DimensionView) rootView, drynessGradeView, flowLayout,
          drynessImage, descLayout, drynessName, drynessTag, moreInformation);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, so the message shows
    // the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
