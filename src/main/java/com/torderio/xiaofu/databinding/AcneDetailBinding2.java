/*
 * Holds typed references to the six child views of the layout in
 * AppResources.LayoutRes.acneDetail2, whose root is a DimensionView, so callers reach them without
 * repeated lookups. Both inflate overloads build that layout and hand it to bind, which resolves
 * each child by id and constructs an instance only when all six are found. Fields are final, and
 * getRoot returns the same root that bind received.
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

public final class AcneDetailBinding2 implements ViewBinding {
  /**
   * The layout's root, cast in bind; callers reach it only through getRoot.
   */
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final AnalyticalDetailGradeViewV4 adgv3Ance;

  @NonNull
  public final ImageView ivAnce;

  @NonNull
  public final RelativeLayout llDesc;

  @NonNull
  public final TextView tvAcneTag;

  @NonNull
  public final TextView tvAnceName;

  @NonNull
  public final TextView tvMoreInformation;

  private AcneDetailBinding2(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3Ance, @NonNull ImageView ivAnce,
      @NonNull RelativeLayout llDesc, @NonNull TextView tvAcneTag, @NonNull TextView tvAnceName,
      @NonNull TextView tvMoreInformation) {
    this.rootView = rootView;
    this.adgv3Ance = adgv3Ance;
    this.ivAnce = ivAnce;
    this.llDesc = llDesc;
    this.tvAcneTag = tvAcneTag;
    this.tvAnceName = tvAnceName;
    this.tvMoreInformation = tvMoreInformation;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcneDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is left detached and gets no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcneDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is passed only so the root can take layout
    // params from it, and attaching happens below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.acneDetail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcneDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view. Checks run in field order: if ivAnce and tvAcneTag are both absent, only
    // ivAnce is reported.
    missingId: {
      id = AppResources.IdRes.adgv3Ance;
      AnalyticalDetailGradeViewV4 adgv3Ance = ViewBindings.findChildViewById(rootView, id);
      if (adgv3Ance == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivAnce;
      ImageView ivAnce = ViewBindings.findChildViewById(rootView, id);
      if (ivAnce == null) {
        break missingId;
      }

      id = AppResources.IdRes.llDesc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvAcneTag;
      TextView tvAcneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAcneTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvAnceName;
      TextView tvAnceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnceName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvMoreInformation;
      TextView tvMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInformation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a DimensionView, for example when
      // bind is given a view from another layout.
      return new AcneDetailBinding2((DimensionView) rootView, adgv3Ance, ivAnce, llDesc, tvAcneTag,
          tvAnceName, tvMoreInformation);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
