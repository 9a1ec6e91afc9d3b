/*
 * Wraps the analytical_detail_2 layout so callers get typed references to a grade view, a
 * dark-circle image and its texts, a description layout, a more-information text, and four groups
 * of xiwen image, name and state views. Either inflate overload inflates the layout and hands its
 * root to bind, or bind is called directly on a view already inflated from that layout. bind looks
 * up all eighteen children by id in a fixed order and only then calls the private constructor, so
 * an instance exists only once every view was found. A missing child ends in a
 * NullPointerException naming the first absent id.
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

public final class AnalyticalDetailBinding2 implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to DimensionView, and getRoot returns this same
   * object.
   */
  @NonNull
  private final DimensionView rootView;

  /**
   * Found under the id adgv3_eyes, which differs from the field name.
   */
  @NonNull
  public final AnalyticalDetailGradeViewV4 analyticalDetailGradeView;

  /**
   * From iv_darkcircle; darkCircleName and darkCircleTag below come from tv_dark_circle_name and
   * tv_dark_circle_tag.
   */
  @NonNull
  public final ImageView darkCircleImage;

  /**
   * From ll_desc and typed as RelativeLayout, so a view of another class at that id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout descLayout;

  /**
   * xiwenImage1 to xiwenImage4 come from riv_xiwen1 to riv_xiwen4, and share their digit with the
   * xiwenName and xiwenState fields read from tv_name_xiwen and tv_state_xiwen ids.
   */
  @NonNull
  public final RoundedImageView xiwenImage1;

  @NonNull
  public final RoundedImageView xiwenImage2;

  @NonNull
  public final RoundedImageView xiwenImage3;

  @NonNull
  public final RoundedImageView xiwenImage4;

  @NonNull
  public final TextView darkCircleName;

  @NonNull
  public final TextView darkCircleTag;

  /**
   * From tv_more_information.
   */
  @NonNull
  public final TextView moreInformation;

  @NonNull
  public final TextView xiwenName1;

  @NonNull
  public final TextView xiwenName2;

  @NonNull
  public final TextView xiwenName3;

  @NonNull
  public final TextView xiwenName4;

  @NonNull
  public final TextView xiwenState1;

  @NonNull
  public final TextView xiwenState2;

  @NonNull
  public final TextView xiwenState3;

  @NonNull
  public final TextView xiwenState4;

  /**
   * Only bind calls this, after each argument was found, so every public field is non-null from
   * construction on. Arguments map to fields by position, so adding a view means changing this
   * parameter list, these assignments and the call in bind together.
   */
  private AnalyticalDetailBinding2(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3Eyes,
      @NonNull ImageView ivDarkcircle, @NonNull RelativeLayout llDesc,
      @NonNull RoundedImageView rivXiwen1, @NonNull RoundedImageView rivXiwen2,
      @NonNull RoundedImageView rivXiwen3, @NonNull RoundedImageView rivXiwen4,
      @NonNull TextView tvDarkCircleName, @NonNull TextView tvDarkCircleTag,
      @NonNull TextView tvMoreInformation, @NonNull TextView tvNameXiwen1,
      @NonNull TextView tvNameXiwen2, @NonNull TextView tvNameXiwen3, @NonNull TextView tvNameXiwen4,
      @NonNull TextView tvStateXiwen1, @NonNull TextView tvStateXiwen2, @NonNull TextView tvStateXiwen3,
      @NonNull TextView tvStateXiwen4) {
    this.rootView = rootView;
    this.analyticalDetailGradeView = adgv3Eyes;
    this.darkCircleImage = ivDarkcircle;
    this.descLayout = llDesc;
    this.xiwenImage1 = rivXiwen1;
    this.xiwenImage2 = rivXiwen2;
    this.xiwenImage3 = rivXiwen3;
    this.xiwenImage4 = rivXiwen4;
    this.darkCircleName = tvDarkCircleName;
    this.darkCircleTag = tvDarkCircleTag;
    this.moreInformation = tvMoreInformation;
    this.xiwenName1 = tvNameXiwen1;
    this.xiwenName2 = tvNameXiwen2;
    this.xiwenName3 = tvNameXiwen3;
    this.xiwenName4 = tvNameXiwen4;
    this.xiwenState1 = tvStateXiwen1;
    this.xiwenState2 = tvStateXiwen2;
    this.xiwenState3 = tvStateXiwen3;
    this.xiwenState4 = tvStateXiwen4;
  }

  /**
   * Returns the root typed as DimensionView rather than plain View.
   */
  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static AnalyticalDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; parent is
    // still passed so it can supply layout params for that root.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_detail_2, parent, false);
    // Adding by hand keeps the returned root the layout root. With attachToParent true, parent
    // must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id at the
    // first view not found and skips every later lookup. For example, if iv_darkcircle is absent,
    // the grade view is found, id then holds iv_darkcircle, and the sixteen lookups after it never
    // run.
    missingId: {
      id = AppResources.IdRes.adgv3_eyes;
      // findChildViewById searches the children of rootView and returns null when no view has the
      // id.
      AnalyticalDetailGradeViewV4 analyticalDetailGradeView = ViewBindings.findChildViewById(rootView, id);
      if (analyticalDetailGradeView == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_darkcircle;
      ImageView darkCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (darkCircleImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_desc;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.riv_xiwen1;
      RoundedImageView xiwenImage1 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.riv_xiwen2;
      RoundedImageView xiwenImage2 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.riv_xiwen3;
      RoundedImageView xiwenImage3 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.riv_xiwen4;
      RoundedImageView xiwenImage4 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dark_circle_name;
      TextView darkCircleName = ViewBindings.findChildViewById(rootView, id);
      if (darkCircleName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dark_circle_tag;
      TextView darkCircleTag = ViewBindings.findChildViewById(rootView, id);
      if (darkCircleTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_more_information;
      TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_xiwen1;
      TextView xiwenName1 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_xiwen2;
      TextView xiwenName2 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_xiwen3;
      TextView xiwenName3 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_xiwen4;
      TextView xiwenName4 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_state_xiwen1;
      TextView xiwenState1 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_state_xiwen2;
      TextView xiwenState2 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_state_xiwen3;
      TextView xiwenState3 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_state_xiwen4;
      TextView xiwenState4 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a DimensionView, even after all
      // lookups succeeded.
      return new AnalyticalDetailBinding2((DimensionView) rootView, analyticalDetailGradeView,
          darkCircleImage, descLayout, xiwenImage1, xiwenImage2, xiwenImage3, xiwenImage4,
          darkCircleName, darkCircleTag, moreInformation, xiwenName1, xiwenName2, xiwenName3,
          xiwenName4, xiwenState1, xiwenState2, xiwenState3, xiwenState4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
