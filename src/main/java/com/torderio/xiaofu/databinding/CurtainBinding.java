/*
 * Inflates the curtain layout and binds its RelativeLayout root to three ImageViews, a ProgressBar
 * and a SeekBar. Every instance is created through bind. bind resolves curtain_image_view,
 * iv_img_holder, pro_loading, sb_curtain_view and user_image_view in that order, and throws a
 * NullPointerException naming the first one it cannot find, so no field of a CurtainBinding is
 * ever null. The binding holds no state beyond these references.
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

import com.torderio.xiaofu.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CurtainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names map to ids as follows: curtainImage to curtain_image_view, imgHolder to
   * iv_img_holder, progressBar to pro_loading, seekBar to sb_curtain_view and userImage to
   * user_image_view.
   */
  @NonNull
  public final ImageView curtainImage;

  @NonNull
  public final ImageView imgHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView userImage;

  /**
   * Three parameters are ImageViews, so swapping curtainImageView, ivImgHolder and userImageView
   * would still compile but bind the wrong views. Keep the order that bind uses.
   */
  private CurtainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView curtainImageView,
      @NonNull ImageView ivImgHolder, @NonNull ProgressBar proLoading, @NonNull SeekBar sbCurtainView,
      @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.curtainImage = curtainImageView;
    this.imgHolder = ivImgHolder;
    this.progressBar = proLoading;
    this.seekBar = sbCurtainView;
    this.userImage = userImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only LayoutParams here. Attaching happens in the next step, which throws
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(AppResources.LayoutRes.curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurtainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id, so after a break id names the view that was not found, and
    // the code after the block reports it.
    missingId: {
      id = AppResources.IdRes.curtain_image_view;
      ImageView curtainImage = ViewBindings.findChildViewById(rootView, id);
      if (curtainImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_img_holder;
      ImageView imgHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgHolder == null) {
        break missingId;
      }

      id = AppResources.IdRes.pro_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.sb_curtain_view;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.user_image_view;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a RelativeLayout, even when all five ids
      // were found.
      return new CurtainBinding((RelativeLayout) rootView, curtainImage, imgHolder, progressBar,
          seekBar, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
