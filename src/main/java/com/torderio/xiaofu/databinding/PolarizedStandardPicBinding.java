/*
 * Binds two ImageViews and two ProgressBars of the polarized and standard picture layout under a
 * LinearLayout root. inflate creates the layout from AppResources.LayoutRes.polarizedStandardPic
 * and hands the root to bind, which finds all four children and returns a binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class PolarizedStandardPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView polarizedImage;

  @NonNull
  public final ImageView standardImage;

  /**
   * Set from pbPolarizedImgLoading, just as standardProgress comes from pbStandardImgLoading,
   * matching each bar to the image of the same prefix.
   */
  @NonNull
  public final ProgressBar polarizedProgress;

  @NonNull
  public final ProgressBar standardProgress;

  private PolarizedStandardPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPolarizedPic, @NonNull ImageView ivStandardPic,
      @NonNull ProgressBar pbPolarizedImgLoading, @NonNull ProgressBar pbStandardImgLoading) {
    this.rootView = rootView;
    this.polarizedImage = ivPolarizedPic;
    this.standardImage = ivStandardPic;
    this.polarizedProgress = pbPolarizedImgLoading;
    this.standardProgress = pbStandardImgLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolarizedStandardPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolarizedStandardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(AppResources.LayoutRes.polarizedStandardPic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolarizedStandardPicBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run images first, then progress bars; a miss breaks to the throw with id holding
    // that view's id.
    missingId: {
      id = AppResources.IdRes.ivPolarizedPic;
      ImageView polarizedImage = ViewBindings.findChildViewById(rootView, id);
      if (polarizedImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivStandardPic;
      ImageView standardImage = ViewBindings.findChildViewById(rootView, id);
      if (standardImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.pbPolarizedImgLoading;
      ProgressBar polarizedProgress = ViewBindings.findChildViewById(rootView, id);
      if (polarizedProgress == null) {
        break missingId;
      }

      id = AppResources.IdRes.pbStandardImgLoading;
      ProgressBar standardProgress = ViewBindings.findChildViewById(rootView, id);
      if (standardProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PolarizedStandardPicBinding((LinearLayout) rootView, polarizedImage, standardImage,
          polarizedProgress, standardProgress);
    }
    // getResourceName resolves the id to its name for the message and throws
    // Resources.NotFoundException if it cannot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
