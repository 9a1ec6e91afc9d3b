/*
 * Gathers the nine required child views of the equipment_photo3 layout, under a FrameLayout root,
 * into one holder: a shoot layout, a step view, a back icon, a title frame, two muscle-mode
 * labels, a compare-photo layout, a light-source row and an icon. inflate(LayoutInflater) passes a
 * null parent and no attach to the three-argument overload, which inflates the layout and hands
 * its root to bind. bind checks the children in a fixed order, from equipment_photo_epsl to
 * wired_equipment_photo_iv. It either returns a holder with all nine or throws a
 * NullPointerException naming the first absent id. The fields are final, so binding a new tree
 * means calling bind again.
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

public final class EquipmentPhotoBinding3 implements ViewBinding {
  /**
   * The very view given to bind. titleFrame is a separate child FrameLayout, not this root.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EquipmentPhotoShootLayout photoShootLayout;

  @NonNull
  public final EquipmentPhotoStepView photoStepView;

  @NonNull
  public final ImageView titleBackIcon;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final TextView musclePolarizedText;

  @NonNull
  public final TextView muscleStandardText;

  @NonNull
  public final ComparePhotoLayout comparePhotoLayout;

  @NonNull
  public final LinearLayout lightSourceLayout;

  @NonNull
  public final ImageView wiredPhotoIcon;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * succeeded.
   */
  private EquipmentPhotoBinding3(@NonNull FrameLayout rootView,
      @NonNull EquipmentPhotoShootLayout equipmentPhotoEpsl,
      @NonNull EquipmentPhotoStepView equipmentPhotoEpsv,
      @NonNull ImageView equipmentPhotoTitleBackIv,
      @NonNull FrameLayout equipmentPhotoTitleFl,
      @NonNull TextView equipmentPhotoTitleMusclePolarizedTv,
      @NonNull TextView equipmentPhotoTitleMuscleStandardTv,
      @NonNull ComparePhotoLayout layoutComparePhoto, @NonNull LinearLayout llLightSource,
      @NonNull ImageView wiredEquipmentPhotoIv) {
    this.root = rootView;
    this.photoShootLayout = equipmentPhotoEpsl;
    this.photoStepView = equipmentPhotoEpsv;
    this.titleBackIcon = equipmentPhotoTitleBackIv;
    this.titleFrame = equipmentPhotoTitleFl;
    this.musclePolarizedText = equipmentPhotoTitleMusclePolarizedTv;
    this.muscleStandardText = equipmentPhotoTitleMuscleStandardTv;
    this.comparePhotoLayout = layoutComparePhoto;
    this.lightSourceLayout = llLightSource;
    this.wiredPhotoIcon = wiredEquipmentPhotoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EquipmentPhotoBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentPhotoBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root that bind expects.
    // If parent itself were returned, the cast to FrameLayout and the child lookups would apply to
    // the wrong view.
    View root = inflater.inflate(AppResources.LayoutRes.equipment_photo3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentPhotoBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each step overwrites id before its lookup, so on a break id holds the id that failed. If,
    // say, ll_light_source is absent, the message names it and wired_equipment_photo_iv is never
    // checked.
    missingId: {
      id = AppResources.IdRes.equipment_photo_epsl;
      EquipmentPhotoShootLayout equipmentPhotoEpsl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoEpsl == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipment_photo_epsv;
      EquipmentPhotoStepView equipmentPhotoEpsv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoEpsv == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipment_photo_title_back_iv;
      ImageView equipmentPhotoTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleBackIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipment_photo_title_fl;
      FrameLayout equipmentPhotoTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipment_photo_title_muscle_polarized_tv;
      TextView equipmentPhotoTitleMusclePolarizedTv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleMusclePolarizedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.equipment_photo_title_muscle_standard_tv;
      TextView equipmentPhotoTitleMuscleStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleMuscleStandardTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_compare_photo;
      ComparePhotoLayout layoutComparePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutComparePhoto == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_light_source;
      LinearLayout llLightSource = ViewBindings.findChildViewById(rootView, id);
      if (llLightSource == null) {
        break missingId;
      }

      id = AppResources.IdRes.wired_equipment_photo_iv;
      ImageView wiredEquipmentPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (wiredEquipmentPhotoIv == null) {
        break missingId;
      }

      // Reached only with all nine children found. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new EquipmentPhotoBinding3((FrameLayout) rootView, equipmentPhotoEpsl, equipmentPhotoEpsv, equipmentPhotoTitleBackIv, equipmentPhotoTitleFl, equipmentPhotoTitleMusclePolarizedTv, equipmentPhotoTitleMuscleStandardTv, layoutComparePhoto, llLightSource, wiredEquipmentPhotoIv);
    }
    // The numeric id is turned into its resource name for the message. This throws
    // Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
