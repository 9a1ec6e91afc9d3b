package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torderio.xiaofu.AppResources;

/**
 * Binding for the look_camera_guide layout. Its root must be a RelativeLayout holding three
 * ImageViews, and every field is set once in the constructor and never changes.
 */
public final class LookCameraGuideBinding implements V.b_2 {
  @b.J_2
  private final RelativeLayout rootView;

  @b.J_2
  public final ImageView ivFaceDistance;

  @b.J_2
  public final ImageView ivLightSource;

  @b.J_2
  public final ImageView ivLookCamera;

  private LookCameraGuideBinding(@b.J_2 RelativeLayout rootView,
      @b.J_2 ImageView ivFaceDistance, @b.J_2 ImageView ivLightSource,
      @b.J_2 ImageView ivLookCamera) {
    this.rootView = rootView;
    this.ivFaceDistance = ivFaceDistance;
    this.ivLightSource = ivLightSource;
    this.ivLookCamera = ivLookCamera;
  }

  @Override
  @b.J_2
  public RelativeLayout a() {
    return rootView;
  }

  @b.J_2
  public static LookCameraGuideBinding inflate(@b.J_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.J_2
  public static LookCameraGuideBinding inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root rather than the parent, so
    // bind gets the view it expects. Attaching is done by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.look_camera_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static LookCameraGuideBinding bind(@b.J_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_face_distance;
      ImageView ivFaceDistance = V.c_2.a(rootView, id);
      if (ivFaceDistance == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_light_source;
      ImageView ivLightSource = V.c_2.a(rootView, id);
      if (ivLightSource == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_look_camera;
      ImageView ivLookCamera = V.c_2.a(rootView, id);
      if (ivLookCamera == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LookCameraGuideBinding((RelativeLayout) rootView, ivFaceDistance, ivLightSource,
          ivLookCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
