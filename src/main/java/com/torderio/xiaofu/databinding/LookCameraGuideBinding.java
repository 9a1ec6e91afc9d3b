/*
 * Binds a RelativeLayout-rooted guide layout that contains three ImageViews, giving typed access
 * to each. inflate funnels into bind, which looks the images up one after another and throws with
 * the resource name of the first absent one. A returned binding therefore never holds a null image
 * reference.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LookCameraGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFaceDistance;

  @NonNull
  public final ImageView ivLightSource;

  @NonNull
  public final ImageView ivLookCamera;

  private LookCameraGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFaceDistance, @NonNull ImageView ivLightSource,
      @NonNull ImageView ivLookCamera) {
    this.rootView = rootView;
    this.ivFaceDistance = ivFaceDistance;
    this.ivLightSource = ivLightSource;
    this.ivLookCamera = ivLookCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookCameraGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters; when attachToParent is true the root is added by hand,
   * and parent must not be null.
   */
  @NonNull
  public static LookCameraGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.look_camera_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookCameraGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // For example, when iv_light_source is missing, the second check breaks out with id still
    // equal to that resource, and iv_look_camera is never searched.
    missingId: {
      id = AppResources.IdRes.iv_face_distance;
      ImageView ivFaceDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceDistance == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_light_source;
      ImageView ivLightSource = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSource == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_look_camera;
      ImageView ivLookCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivLookCamera == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three images are found, so a wrong root
      // type surfaces as ClassCastException even when every child exists.
      return new LookCameraGuideBinding((RelativeLayout) rootView, ivFaceDistance, ivLightSource,
          ivLookCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
