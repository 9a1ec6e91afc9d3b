/*
 * Binds the analytical-detail grade layout, whose root is a custom DimensionView, to typed fields.
 * The fields cover a grade view, a lineas icon with name and tag texts, a description layout, a
 * more-information text, and three numbered xiwen slots, each with a rounded image, a name text
 * and a state text. inflate creates the hierarchy from
 * AppResources.LayoutRes.analyticalDetailGradeLayout and passes its root to bind, which can also
 * take an existing hierarchy. bind resolves fifteen child IDs in a fixed order. It either returns
 * a fully populated binding or throws a NullPointerException naming the first ID it could not
 * find.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import com.torderio.xiaofu.view.DimensionView;

public final class AnalyticalDetailGradeBinding2 implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final AnalyticalDetailGradeViewV4 gradeView;

  @NonNull
  public final ImageView lineasIcon;

  @NonNull
  public final RelativeLayout descLayout;

  /**
   * Fields with the suffixes 1 to 3 come in image, name and state triples, each assigned from the
   * parameter carrying the same number.
   */
  @NonNull
  public final RoundedImageView xiwenImage1;

  @NonNull
  public final RoundedImageView xiwenImage2;

  @NonNull
  public final RoundedImageView xiwenImage3;

  @NonNull
  public final TextView lineasNameTv;

  @NonNull
  public final TextView lineasTagTv;

  @NonNull
  public final TextView moreInfoTv;

  @NonNull
  public final TextView xiwenNameTv1;

  @NonNull
  public final TextView xiwenNameTv2;

  @NonNull
  public final TextView xiwenNameTv3;

  @NonNull
  public final TextView xiwenStateTv1;

  @NonNull
  public final TextView xiwenStateTv2;

  @NonNull
  public final TextView xiwenStateTv3;

  /**
   * Called only from bind after every lookup has succeeded, so no field is null; eleven parameters
   * are TextView or RoundedImageView, so the argument order in bind must match exactly because a
   * swap still compiles.
   */
  private AnalyticalDetailGradeBinding2(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3Lineas, @NonNull ImageView ivLineas,
      @NonNull RelativeLayout llDesc, @NonNull RoundedImageView rivXiwen1,
      @NonNull RoundedImageView rivXiwen2, @NonNull RoundedImageView rivXiwen3,
      @NonNull TextView tvLineasName, @NonNull TextView tvLineasTag,
      @NonNull TextView tvMoreInformation, @NonNull TextView tvNameXiwen1,
      @NonNull TextView tvNameXiwen2, @NonNull TextView tvNameXiwen3,
      @NonNull TextView tvStateXiwen1, @NonNull TextView tvStateXiwen2,
      @NonNull TextView tvStateXiwen3) {
    this.rootView = rootView;
    this.gradeView = adgv3Lineas;
    this.lineasIcon = ivLineas;
    this.descLayout = llDesc;
    this.xiwenImage1 = rivXiwen1;
    this.xiwenImage2 = rivXiwen2;
    this.xiwenImage3 = rivXiwen3;
    this.lineasNameTv = tvLineasName;
    this.lineasTagTv = tvLineasTag;
    this.moreInfoTv = tvMoreInformation;
    this.xiwenNameTv1 = tvNameXiwen1;
    this.xiwenNameTv2 = tvNameXiwen2;
    this.xiwenNameTv3 = tvNameXiwen3;
    this.xiwenStateTv1 = tvStateXiwen1;
    this.xiwenStateTv2 = tvStateXiwen2;
    this.xiwenStateTv3 = tvStateXiwen3;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalDetailGradeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalDetailGradeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new DimensionView root rather than the
    // parent; the optional attach follows separately.
    View root = inflater.inflate(AppResources.LayoutRes.analyticalDetailGradeLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalDetailGradeBinding2 bind(@NonNull View rootView) {
    // Updated before every lookup, so whichever ID triggered the break is the one reported.
    int id;
    // A break from any check below skips the return and lands on the exception after the block.
    missingId: {
      // The adgv3Lineas ID is expected to hold an AnalyticalDetailGradeViewV4; findChildViewById
      // is generic, so a view of another class under this ID throws ClassCastException at this
      // assignment.
      id = AppResources.IdRes.adgv3Lineas;
      AnalyticalDetailGradeViewV4 gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivLineas;
      ImageView lineasIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineasIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.llDesc;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      // The three rounded images are resolved in slot order 1, 2, 3, then the name and state texts
      // follow in the same order; the first gap in that sequence is the one reported.
      id = AppResources.IdRes.rivXiwen1;
      RoundedImageView xiwenImage1 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rivXiwen2;
      RoundedImageView xiwenImage2 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rivXiwen3;
      RoundedImageView xiwenImage3 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvLineasName;
      TextView lineasNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lineasNameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvLineasTag;
      TextView lineasTagTv = ViewBindings.findChildViewById(rootView, id);
      if (lineasTagTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvMoreInformation;
      TextView moreInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNameXiwen1;
      TextView xiwenNameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenNameTv1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNameXiwen2;
      TextView xiwenNameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenNameTv2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNameXiwen3;
      TextView xiwenNameTv3 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenNameTv3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvStateXiwen1;
      TextView xiwenStateTv1 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenStateTv1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvStateXiwen2;
      TextView xiwenStateTv2 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenStateTv2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvStateXiwen3;
      TextView xiwenStateTv3 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenStateTv3 == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would be.
      return new AnalyticalDetailGradeBinding2((DimensionView) rootView, gradeView, lineasIcon,
          descLayout, xiwenImage1, xiwenImage2, xiwenImage3, lineasNameTv, lineasTagTv,
          moreInfoTv, xiwenNameTv1, xiwenNameTv2, xiwenNameTv3, xiwenStateTv1, xiwenStateTv2,
          xiwenStateTv3);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
