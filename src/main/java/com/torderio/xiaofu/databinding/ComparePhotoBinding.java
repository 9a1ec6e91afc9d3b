/*
 * Binds the compare_photo layout, a LinearLayout root holding a polarized ImageView and a standard
 * ImageView. The inflate overloads create the view tree and pass it to bind. bind resolves both
 * images by ID and fails with a NullPointerException naming the first one missing. The public
 * container field and the private root refer to the same LinearLayout object.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class ComparePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView polarizedPhoto;

  @NonNull
  public final ImageView standardPhoto;

  /**
   * Same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout container;

  private ComparePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivViewPhotoPolarized,
      @NonNull ImageView ivViewPhotoStandard, @NonNull LinearLayout llContainerComparePhoto) {
    this.rootView = rootView;
    this.polarizedPhoto = ivViewPhotoPolarized;
    this.standardPhoto = ivViewPhotoStandard;
    this.container = llContainerComparePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(AppResources.LayoutRes.compare_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparePhotoBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only among rootView's descendants, so the root itself is obtained
    // by a cast below rather than by a lookup.
    missingId: {
      id = AppResources.IdRes.iv_view_photo_polarized;
      ImageView polarizedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (polarizedPhoto == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_view_photo_standard;
      ImageView standardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (standardPhoto == null) {
        break missingId;
      }

      // The container is the root view itself
      LinearLayout container = (LinearLayout) rootView;

      return new ComparePhotoBinding((LinearLayout) rootView, polarizedPhoto, standardPhoto,
          container);
    }
    // Reached only through a break, with id still set to the image ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
