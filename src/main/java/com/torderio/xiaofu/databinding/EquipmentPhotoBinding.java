/*
 * Holds direct references to the views of the equipment photo layout, so callers need no
 * findViewById calls. inflate creates the layout without attaching it, optionally adds it to a
 * parent, then hands the root to bind. bind looks up nine required children in a fixed order and
 * either builds the binding or throws, naming the first absent id. Every public view field is
 * final and set once by the private constructor, so a binding always reflects one inflated tree.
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

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.ComparePhotoLayout;
import com.torderio.xiaofu.view.EquipmentPhotoShootLayout;
import com.torderio.xiaofu.view.EquipmentPhotoStepView;

public final class EquipmentPhotoBinding implements ViewBinding {
  /**
   * The root the layout inflates to. bind casts it to FrameLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComparePhotoLayout layoutComparePhoto;

  @NonNull
  public final LinearLayout llLightSource;

  @NonNull
  public final EquipmentPhotoShootLayout equipmentPhotoEpsl;

  @NonNull
  public final EquipmentPhotoStepView equipmentPhotoEpsv;

  @NonNull
  public final ImageView equipmentPhotoTitleBackIv;

  @NonNull
  public final FrameLayout equipmentPhotoTitleFl;

  @NonNull
  public final TextView equipmentPhotoTitleMusclePolarizedTv;

  @NonNull
  public final TextView equipmentPhotoTitleMuscleStandardTv;

  @NonNull
  public final FrameLayout equipmentPhotoViewFl;

  /**
   * Arguments are positional, and their order differs from the field declaration order. A new view
   * must go in at the matching position in both this signature and the call in bind.
   */
  private EquipmentPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull EquipmentPhotoShootLayout equipmentPhotoEpsl,
      @NonNull EquipmentPhotoStepView equipmentPhotoEpsv,
      @NonNull ImageView equipmentPhotoTitleBackIv, @NonNull FrameLayout equipmentPhotoTitleFl,
      @NonNull TextView equipmentPhotoTitleMusclePolarizedTv,
      @NonNull TextView equipmentPhotoTitleMuscleStandardTv,
      @NonNull FrameLayout equipmentPhotoViewFl, @NonNull ComparePhotoLayout layoutComparePhoto,
      @NonNull LinearLayout llLightSource) {
    this.rootView = rootView;
    this.equipmentPhotoEpsl = equipmentPhotoEpsl;
    this.equipmentPhotoEpsv = equipmentPhotoEpsv;
    this.equipmentPhotoTitleBackIv = equipmentPhotoTitleBackIv;
    this.equipmentPhotoTitleFl = equipmentPhotoTitleFl;
    this.equipmentPhotoTitleMusclePolarizedTv = equipmentPhotoTitleMusclePolarizedTv;
    this.equipmentPhotoTitleMuscleStandardTv = equipmentPhotoTitleMuscleStandardTv;
    this.equipmentPhotoViewFl = equipmentPhotoViewFl;
    this.layoutComparePhoto = layoutComparePhoto;
    this.llLightSource = llLightSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the value bound is the
    // layout root rather than the parent. A true attachToParent needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.equipment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if equipment_photo_epsl is present but
    // equipment_photo_epsv is absent, the message names equipment_photo_epsv.
    missingId: {
      id = R.id.equipment_photo_epsl;
      // The lookup returns null when the id is absent. The declared type is assigned without a
      // check, so a view of another class under this id surfaces here as ClassCastException.
      EquipmentPhotoShootLayout equipmentPhotoEpsl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoEpsl == null) {
        break missingId;
      }

      id = R.id.equipment_photo_epsv;
      EquipmentPhotoStepView equipmentPhotoEpsv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoEpsv == null) {
        break missingId;
      }

      id = R.id.equipment_photo_title_back_iv;
      ImageView equipmentPhotoTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleBackIv == null) {
        break missingId;
      }

      id = R.id.equipment_photo_title_fl;
      FrameLayout equipmentPhotoTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleFl == null) {
        break missingId;
      }

      id = R.id.equipment_photo_title_muscle_polarized_tv;
      TextView equipmentPhotoTitleMusclePolarizedTv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleMusclePolarizedTv == null) {
        break missingId;
      }

      id = R.id.equipment_photo_title_muscle_standard_tv;
      TextView equipmentPhotoTitleMuscleStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoTitleMuscleStandardTv == null) {
        break missingId;
      }

      id = R.id.equipment_photo_view_fl;
      FrameLayout equipmentPhotoViewFl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotoViewFl == null) {
        break missingId;
      }

      id = R.id.layout_compare_photo;
      ComparePhotoLayout layoutComparePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutComparePhoto == null) {
        break missingId;
      }

      id = R.id.ll_light_source;
      LinearLayout llLightSource = ViewBindings.findChildViewById(rootView, id);
      if (llLightSource == null) {
        break missingId;
      }

      return new EquipmentPhotoBinding((FrameLayout) rootView, equipmentPhotoEpsl,
          equipmentPhotoEpsv, equipmentPhotoTitleBackIv, equipmentPhotoTitleFl,
          equipmentPhotoTitleMusclePolarizedTv, equipmentPhotoTitleMuscleStandardTv,
          equipmentPhotoViewFl, layoutComparePhoto, llLightSource);
    }
    // Reached only through a break; turns the failing numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
