/*
 * Binds the curtain_view layout so that two image views, a progress bar, an inner RelativeLayout
 * and a SeekBar become final typed fields on a binding whose root is a RelativeLayout. Inflation
 * always goes through bind, which resolves every child by id in a fixed order. It builds the
 * binding only when all five are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class CurtainBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView curtainImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout curtainLayout;

  @NonNull
  public final SeekBar curtainSeekBar;

  @NonNull
  public final ImageView userImage;

  /**
   * Private and reached only from bind after all five children have been found, so no field is
   * ever null.
   */
  private CurtainBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView curtainImageView,
      @NonNull ProgressBar proLoading, @NonNull RelativeLayout rlCurtainView,
      @NonNull SeekBar sbCurtainView, @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.curtainImage = curtainImageView;
    this.loadingProgress = proLoading;
    this.curtainLayout = rlCurtainView;
    this.curtainSeekBar = sbCurtainView;
    this.userImage = userImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurtainBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurtainBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.curtain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurtainBinding2 bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.IdRes.curtain_image_view;
      ImageView curtainImageView = ViewBindings.findChildViewById(rootView, id);
      if (curtainImageView == null) {
        break missingId;
      }

      id = AppResources.IdRes.pro_loading;
      ProgressBar proLoading = ViewBindings.findChildViewById(rootView, id);
      if (proLoading == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_curtain_view;
      // This RelativeLayout is a child found by id, separate from the root RelativeLayout held in
      // rootView.
      RelativeLayout rlCurtainView = ViewBindings.findChildViewById(rootView, id);
      if (rlCurtainView == null) {
        break missingId;
      }

      id = AppResources.IdRes.sb_curtain_view;
      SeekBar sbCurtainView = ViewBindings.findChildViewById(rootView, id);
      if (sbCurtainView == null) {
        break missingId;
      }

      id = AppResources.IdRes.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws ClassCastException.
      return new CurtainBinding2((RelativeLayout) rootView, curtainImageView, proLoading,
          rlCurtainView, sbCurtainView, userImageView);
    }
    // id still holds the lookup that broke out of the block; if, say, only sb_curtain_view is
    // absent, all four earlier lookups pass and the message names sb_curtain_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
