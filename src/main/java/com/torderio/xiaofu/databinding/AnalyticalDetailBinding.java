/*
 * Holds direct references to the views of the analytical detail layout so callers avoid repeated
 * lookups. inflate builds the layout from AppResources.LayoutRes.analyticalDetail and hands its
 * root to bind, which finds every required child in a fixed order and passes them all to the
 * private constructor. A binding only exists when all twenty-three child views were found and the
 * root is a NestedScrollView; otherwise bind throws instead of returning a partial object. The
 * public fields are final and set once, so a binding stays tied to the view tree it was created
 * from.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;

public final class AnalyticalDetailBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot with its concrete NestedScrollView
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set from the id adgv3Lineas; field names differ from the layout ids, and bind shows which id
   * feeds each field.
   */
  @NonNull
  public final AnalyticalDetailGradeViewV3 gradeView;

  @NonNull
  public final ImageView lineasImage;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  /**
   * The five numbered image, name and state views form parallel groups: index n of xiwenImage,
   * xiwenName and xiwenState comes from ids ending in n, e.g. xiwenState3 from tvStateXiwen3.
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
  public final RoundedImageView xiwenImage5;

  @NonNull
  public final TextView lineasName;

  @NonNull
  public final TextView lineasTag;

  @NonNull
  public final TextView xiwenName1;

  @NonNull
  public final TextView xiwenName2;

  @NonNull
  public final TextView xiwenName3;

  @NonNull
  public final TextView xiwenName4;

  @NonNull
  public final TextView xiwenName5;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView xiwenState1;

  @NonNull
  public final TextView xiwenState2;

  @NonNull
  public final TextView xiwenState3;

  @NonNull
  public final TextView xiwenState4;

  @NonNull
  public final TextView xiwenState5;

  @NonNull
  public final TextView titleText;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs; parameter names follow the layout ids, not the field names.
   */
  private AnalyticalDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AnalyticalDetailGradeViewV3 adgv3Lineas, @NonNull ImageView ivLineas,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llDescription,
      @NonNull RoundedImageView rivXiwen1, @NonNull RoundedImageView rivXiwen2,
      @NonNull RoundedImageView rivXiwen3, @NonNull RoundedImageView rivXiwen4,
      @NonNull RoundedImageView rivXiwen5, @NonNull TextView tvLineasName,
      @NonNull TextView tvLineasTag, @NonNull TextView tvNameXiwen1,
      @NonNull TextView tvNameXiwen2, @NonNull TextView tvNameXiwen3,
      @NonNull TextView tvNameXiwen4, @NonNull TextView tvNameXiwen5, @NonNull TextView tvOriginal,
      @NonNull TextView tvStateXiwen1, @NonNull TextView tvStateXiwen2,
      @NonNull TextView tvStateXiwen3, @NonNull TextView tvStateXiwen4,
      @NonNull TextView tvStateXiwen5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gradeView = adgv3Lineas;
    this.lineasImage = ivLineas;
    this.descLayout = llDesc;
    this.descriptionLayout = llDescription;
    this.xiwenImage1 = rivXiwen1;
    this.xiwenImage2 = rivXiwen2;
    this.xiwenImage3 = rivXiwen3;
    this.xiwenImage4 = rivXiwen4;
    this.xiwenImage5 = rivXiwen5;
    this.lineasName = tvLineasName;
    this.lineasTag = tvLineasTag;
    this.xiwenName1 = tvNameXiwen1;
    this.xiwenName2 = tvNameXiwen2;
    this.xiwenName3 = tvNameXiwen3;
    this.xiwenName4 = tvNameXiwen4;
    this.xiwenName5 = tvNameXiwen5;
    this.originalText = tvOriginal;
    this.xiwenState1 = tvStateXiwen1;
    this.xiwenState2 = tvStateXiwen2;
    this.xiwenState3 = tvStateXiwen3;
    this.xiwenState4 = tvStateXiwen4;
    this.xiwenState5 = tvStateXiwen5;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and its layout_
    // attributes are not turned into LayoutParams for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // new root, and bind needs the layout's own root; passing parent still lets the root's
    // LayoutParams be built for that container.
    View root = inflater.inflate(AppResources.LayoutRes.analyticalDetail, parent, false);
    // Attaching is done by hand here; a true flag with a null parent fails on addView with a
    // NullPointerException, so callers must pass a parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return, and id keeps the
    // last id tried, which is the missing one; a full success returns from inside, so the code
    // after the block runs only on failure.
    missingId: {
      id = AppResources.IdRes.adgv3Lineas;
      // ViewBindings.findChildViewById searches the views under rootView for this id; a null
      // result jumps to the throw with id still holding this resource id.
      AnalyticalDetailGradeViewV3 gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivLineas;
      ImageView lineasImage = ViewBindings.findChildViewById(rootView, id);
      if (lineasImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.llDesc;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.llDescription;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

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

      id = AppResources.IdRes.rivXiwen4;
      RoundedImageView xiwenImage4 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rivXiwen5;
      RoundedImageView xiwenImage5 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenImage5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvLineasName;
      TextView lineasName = ViewBindings.findChildViewById(rootView, id);
      if (lineasName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvLineasTag;
      TextView lineasTag = ViewBindings.findChildViewById(rootView, id);
      if (lineasTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNameXiwen1;
      TextView xiwenName1 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNameXiwen2;
      TextView xiwenName2 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNameXiwen3;
      TextView xiwenName3 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNameXiwen4;
      TextView xiwenName4 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNameXiwen5;
      TextView xiwenName5 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenName5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvOriginal;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvStateXiwen1;
      TextView xiwenState1 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvStateXiwen2;
      TextView xiwenState2 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvStateXiwen3;
      TextView xiwenState3 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvStateXiwen4;
      TextView xiwenState4 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvStateXiwen5;
      TextView xiwenState5 = ViewBindings.findChildViewById(rootView, id);
      if (xiwenState5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here even after all child lookups succeeded.
      return new AnalyticalDetailBinding((NestedScrollView) rootView, gradeView, lineasImage,
          descLayout, descriptionLayout, xiwenImage1, xiwenImage2, xiwenImage3, xiwenImage4,
          xiwenImage5, lineasName, lineasTag, xiwenName1, xiwenName2, xiwenName3, xiwenName4,
          xiwenName5, originalText, xiwenState1, xiwenState2, xiwenState3, xiwenState4, xiwenState5,
          titleText);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the
    // message, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides the reported id: if both ivLineas and tvTitle are absent, the message
    // names ivLineas, because it is checked first and the break happens there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
