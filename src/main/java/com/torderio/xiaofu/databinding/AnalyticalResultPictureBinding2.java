/*
 * Wraps a layout whose root is a FrameLayout holding an image view and a progress bar, giving
 * callers typed references to them. Both inflate methods end in bind, which looks up each child by
 * id and either builds an instance through the private constructor or throws, so a returned object
 * never has a null field.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class AnalyticalResultPictureBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView analyticalResultPictureIv;

  @NonNull
  public final ProgressBar analyticalResultPictureLoading;

  private AnalyticalResultPictureBinding2(@NonNull FrameLayout rootView,
      @NonNull ImageView analyticalResultPictureIv,
      @NonNull ProgressBar analyticalResultPictureLoading) {
    this.rootView = rootView;
    this.analyticalResultPictureIv = analyticalResultPictureIv;
    this.analyticalResultPictureLoading = analyticalResultPictureLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalResultPictureBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false even when attaching, so LayoutInflater still builds the root's
   * layout params from parent but returns the root rather than parent; addView then attaches it. A
   * true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static AnalyticalResultPictureBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.analytical_result_picture2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with both views absent only the image view's id is reported; a
   * root that is not a FrameLayout fails the cast only after both lookups pass.
   */
  @NonNull
  public static AnalyticalResultPictureBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.IdRes.analytical_result_picture_iv;
      ImageView analyticalResultPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_loading;
      ProgressBar analyticalResultPictureLoading = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureLoading == null) {
        break missingId;
      }

      return new AnalyticalResultPictureBinding2((FrameLayout) rootView, analyticalResultPictureIv,
          analyticalResultPictureLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
