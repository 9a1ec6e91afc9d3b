/*
 * Gives typed access to the equipment photo screen layout. Its FrameLayout root holds a photo
 * image, a shoot layout, a step view, a title container with a back icon and two muscle texts
 * (polarized and standard), a compare-photo layout and a light-source row. Both inflate overloads
 * inflate AppResources.LayoutRes.equipmentPhotoLayout and route the root through bind, which
 * resolves nine child IDs in order. bind constructs the binding only when all nine are found; the
 * first missing one ends it with a NullPointerException that names the ID.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.ComparePhotoLayout;
import com.torderio.xiaofu.view.EquipmentPhotoShootLayout;
import com.torderio.xiaofu.view.EquipmentPhotoStepView;

public final class EquipmentPhotoBinding2 implements ViewBinding {
  /**
   * The root FrameLayout, exposed through getRoot and never searched for by ID.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final EquipmentPhotoShootLayout photoShootLayout;

  @NonNull
  public final EquipmentPhotoStepView photoStepView;

  @NonNull
  public final ImageView titleBackIv;

  /**
   * The title container is found by its own ID, unlike the root FrameLayout held in rootLayout.
   */
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView musclePolarizedTv;

  @NonNull
  public final TextView muscleStandardTv;

  @NonNull
  public final ComparePhotoLayout comparePhotoLayout;

  @NonNull
  public final LinearLayout lightSourceLayout;

  /**
   * Parameter names follow the layout IDs while the fields use shorter names; the two title
   * TextViews are adjacent and of the same type, so swapping them here or in bind would compile
   * yet bind the wrong text.
   */
  private EquipmentPhotoBinding2(@NonNull FrameLayout rootView, @NonNull ImageView aoaEquipmentPhotoIv,
      @NonNull EquipmentPhotoShootLayout equipmentPhotoEpsl,
      @NonNull EquipmentPhotoStepView equipmentPhotoEpsv,
      @NonNull ImageView equipmentPhotoTitleBackIv, @NonNull FrameLayout equipmentPhotoTitleFl,
      @NonNull TextView equipmentPhotoTitleMusclePolarizedTv,
      @NonNull TextView equipmentPhotoTitleMuscleStandardTv,
      @NonNull ComparePhotoLayout layoutComparePhoto, @NonNull LinearLayout llLightSource) {
    this.rootLayout = rootView;
    this.photoIv = aoaEquipmentPhotoIv;
    this.photoShootLayout = equipmentPhotoEpsl;
    this.photoStepView = equipmentPhotoEpsv;
    this.titleBackIv = equipmentPhotoTitleBackIv;
    this.titleLayout = equipmentPhotoTitleFl;
    this.musclePolarizedTv = equipmentPhotoTitleMusclePolarizedTv;
    this.muscleStandardTv = equipmentPhotoTitleMuscleStandardTv;
    this.comparePhotoLayout = layoutComparePhoto;
    this.lightSourceLayout = llLightSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EquipmentPhotoBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentPhotoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root that bind expects, not
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.equipmentPhotoLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentPhotoBinding2 bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path can name it.
    int id;
    // Leaving this block early means a lookup returned null; control then reaches the throw below
    // instead of the return.
    missingId: {
      id = AppResources.IdRes.aoaEquipmentPhotoIv;
      ImageView aoaEquipmentPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (aoaEquipmentPhotoIv == null) {
        break missingId;
      }

      // The shoot layout and step view are app view classes; the assignment checks the found
      // view's class and throws ClassCastException on a mismatch.
      id = AppResources.IdRes.equipmentPhotoEpsl;
      EquipmentPhotoShootLayout equipmentPhotoEpsl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoEpsl == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipmentPhotoEpsv;
      EquipmentPhotoStepView equipmentPhotoEpsv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoEpsv == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipmentPhotoTitleBackIv;
      ImageView equipmentPhotoTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleBackIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipmentPhotoTitleFl;
      FrameLayout equipmentPhotoTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipmentPhotoTitleMusclePolarizedTv;
      TextView equipmentPhotoTitleMusclePolarizedTv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleMusclePolarizedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipmentPhotoTitleMuscleStandardTv;
      TextView equipmentPhotoTitleMuscleStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleMuscleStandardTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.layoutComparePhoto;
      ComparePhotoLayout layoutComparePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutComparePhoto == null) {
        break missingId;
      }

      id = AppResources.IdRes.llLightSource;
      LinearLayout llLightSource = ViewBindings.findChildViewById(rootView, id);
      if (llLightSource == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast to FrameLayout is the last
      // check.
      return new EquipmentPhotoBinding2((FrameLayout) rootView, aoaEquipmentPhotoIv,
          equipmentPhotoEpsl, equipmentPhotoEpsv, equipmentPhotoTitleBackIv, equipmentPhotoTitleFl,
          equipmentPhotoTitleMusclePolarizedTv, equipmentPhotoTitleMuscleStandardTv,
          layoutComparePhoto, llLightSource);
    }
    // Names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
