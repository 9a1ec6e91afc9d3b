/*
 * Holds typed references to the views of the analytical_step layout: a FrameLayout root with a
 * cancel TextView, a step image, a step ProgressBar, a step TextView and a FullScreenVideoView.
 * Both inflate overloads end in bind, and bind can also be called on a view tree that already
 * exists. bind looks up every child by ID and builds the binding only once all five are found, so
 * each public field is non-null for the binding's lifetime.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.FullScreenVideoView;

public final class AnalyticalStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView stepImage;

  @NonNull
  public final ProgressBar stepProgress;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final FullScreenVideoView loadingBackground;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private AnalyticalStepBinding(@NonNull FrameLayout rootView,
      @NonNull TextView analyticalCancelTv, @NonNull ImageView analyticalStepIv,
      @NonNull ProgressBar analyticalStepPb, @NonNull TextView analyticalStepTv,
      @NonNull FullScreenVideoView videoFullFacePicLoadingBg) {
    this.rootView = rootView;
    this.cancelTv = analyticalCancelTv;
    this.stepImage = analyticalStepIv;
    this.stepProgress = analyticalStepPb;
    this.stepText = analyticalStepTv;
    this.loadingBackground = videoFullFacePicLoadingBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false stops the
    // inflater from attaching, so attaching is done below only on request. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalStepBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up, so when a lookup returns null and the block is left, it
    // names the first missing view in check order. For example, if analytical_step_iv is absent,
    // the message ends in "<package>:id/analytical_step_iv".
    missingId: {
      id = AppResources.IdRes.analytical_cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_step_iv;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_step_pb;
      ProgressBar stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_step_tv;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = AppResources.IdRes.video_full_face_pic_loading_bg;
      FullScreenVideoView loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, and this happens only
      // after all five children were found.
      return new AnalyticalStepBinding((FrameLayout) rootView, cancelTv, stepImage, stepProgress,
          stepText, loadingBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
