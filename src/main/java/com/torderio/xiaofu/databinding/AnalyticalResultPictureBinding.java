/*
 * Binds the analytical_result_picture layout to typed fields, so callers reach its three text
 * views, two plain views, the linear container and the ViewPager without doing their own id
 * lookups. Both inflate overloads inflate the layout and hand the root to bind. bind finds each
 * child by id, checks that all are present and only then builds the immutable binding. A missing
 * child stops bind with a NullPointerException naming that id, so a layout edit that drops or
 * renames an id fails at inflation instead of leaving a null field.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torderio.xiaofu.AppResources;

public final class AnalyticalResultPictureBinding implements ViewBinding {
  /**
   * The inflated root, typed as FrameLayout because bind casts it to that type; getRoot returns
   * this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView analyticalTv;

  @NonNull
  public final TextView polarizedTv;

  @NonNull
  public final TextView standardTv;

  @NonNull
  public final View nextView;

  @NonNull
  public final LinearLayout operationContainer;

  @NonNull
  public final View previousView;

  @NonNull
  public final ViewPager pictureViewPager;

  /**
   * Private, so bind is the only way to create an instance; bind has already checked every
   * argument for null.
   */
  private AnalyticalResultPictureBinding(@NonNull FrameLayout rootView,
      @NonNull TextView analyticalResultPictureAnalyticalTv,
      @NonNull TextView analyticalResultPictureMusclePolarizedTv,
      @NonNull TextView analyticalResultPictureMuscleStandardTv,
      @NonNull View analyticalResultPictureNextV,
      @NonNull LinearLayout analyticalResultPictureOperationContainerLl,
      @NonNull View analyticalResultPicturePreviousV, @NonNull ViewPager analyticalResultPictureVp) {
    this.rootView = rootView;
    this.analyticalTv = analyticalResultPictureAnalyticalTv;
    this.polarizedTv = analyticalResultPictureMusclePolarizedTv;
    this.standardTv = analyticalResultPictureMuscleStandardTv;
    this.nextView = analyticalResultPictureNextV;
    this.operationContainer = analyticalResultPictureOperationContainerLl;
    this.previousView = analyticalResultPicturePreviousV;
    this.pictureViewPager = analyticalResultPictureVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalResultPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalResultPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only supplies layout params
    // and the inflater returns the layout root rather than the parent. The addView below then
    // attaches it, and bind always receives the layout root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_result_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalResultPictureBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Any break skips the return and falls through to the throw, with id still set to the lookup
    // that failed. For example, if the analytical and polarized text views are found but the
    // standard one is not, id holds analytical_result_picture_muscle_standard_tv and the message
    // names that entry.
    missingId: {
      id = AppResources.IdRes.analytical_result_picture_analytical_tv;
      TextView analyticalResultPictureAnalyticalTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureAnalyticalTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_muscle_polarized_tv;
      TextView analyticalResultPictureMusclePolarizedTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureMusclePolarizedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_muscle_standard_tv;
      TextView analyticalResultPictureMuscleStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureMuscleStandardTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_next_v;
      View analyticalResultPictureNextV = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureNextV == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_operation_container_ll;
      LinearLayout analyticalResultPictureOperationContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureOperationContainerLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_previous_v;
      View analyticalResultPicturePreviousV = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPicturePreviousV == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_vp;
      ViewPager analyticalResultPictureVp = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureVp == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a FrameLayout.
      return new AnalyticalResultPictureBinding((FrameLayout) rootView,
          analyticalResultPictureAnalyticalTv, analyticalResultPictureMusclePolarizedTv,
          analyticalResultPictureMuscleStandardTv, analyticalResultPictureNextV,
          analyticalResultPictureOperationContainerLl, analyticalResultPicturePreviousV,
          analyticalResultPictureVp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
