/*
 * Binds a layout rooted at a LinearLayout to typed references for four numbered image slots, each
 * with a name text view and a state text view. bind fills the fields from views found by id under
 * the root and throws a NullPointerException naming the first missing id; both inflate methods
 * inflate the layout and delegate to bind. The root is exposed twice, through getRoot and as
 * eyesImgGroupLlyt.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;

public final class EyesImgGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final LinearLayout eyesImgGroupLlyt;

  @NonNull
  public final ImageView rivXiwen1;

  /**
   * Unlike slots 1, 3 and 4, typed as RoundedImageView, so bind throws ClassCastException if the
   * view with riv_xiwen2 is a plain ImageView.
   */
  @NonNull
  public final RoundedImageView rivXiwen2;

  @NonNull
  public final ImageView rivXiwen3;

  @NonNull
  public final ImageView rivXiwen4;

  /**
   * Name and state views are numbered 1 to 4 like the image slots; the binding does not link them,
   * so callers must keep slot N's image, name and state in step themselves.
   */
  @NonNull
  public final TextView tvNameXiwen1;

  @NonNull
  public final TextView tvNameXiwen2;

  @NonNull
  public final TextView tvNameXiwen3;

  @NonNull
  public final TextView tvNameXiwen4;

  @NonNull
  public final TextView tvStateXiwen1;

  @NonNull
  public final TextView tvStateXiwen2;

  @NonNull
  public final TextView tvStateXiwen3;

  @NonNull
  public final TextView tvStateXiwen4;

  private EyesImgGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eyesImgGroupLlyt, @NonNull ImageView rivXiwen1,
      @NonNull RoundedImageView rivXiwen2, @NonNull ImageView rivXiwen3,
      @NonNull ImageView rivXiwen4, @NonNull TextView tvNameXiwen1, @NonNull TextView tvNameXiwen2,
      @NonNull TextView tvNameXiwen3, @NonNull TextView tvNameXiwen4,
      @NonNull TextView tvStateXiwen1, @NonNull TextView tvStateXiwen2,
      @NonNull TextView tvStateXiwen3, @NonNull TextView tvStateXiwen4) {
    this.rootView = rootView;
    this.eyesImgGroupLlyt = eyesImgGroupLlyt;
    this.rivXiwen1 = rivXiwen1;
    this.rivXiwen2 = rivXiwen2;
    this.rivXiwen3 = rivXiwen3;
    this.rivXiwen4 = rivXiwen4;
    this.tvNameXiwen1 = tvNameXiwen1;
    this.tvNameXiwen2 = tvNameXiwen2;
    this.tvNameXiwen3 = tvNameXiwen3;
    this.tvNameXiwen4 = tvNameXiwen4;
    this.tvStateXiwen1 = tvStateXiwen1;
    this.tvStateXiwen2 = tvStateXiwen2;
    this.tvStateXiwen3 = tvStateXiwen3;
    this.tvStateXiwen4 = tvStateXiwen4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EyesImgGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself when attachToParent is true, so a
   * null parent works only with false; otherwise parent just supplies layout params.
   */
  @NonNull
  public static EyesImgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.eyes_img_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EyesImgGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root, not the root itself, so the root's
      // own view is taken directly; this cast throws ClassCastException before any lookup if the
      // root is not a LinearLayout.
      LinearLayout eyesImgGroupLlyt = (LinearLayout) rootView;

      // Lookups follow the constructor's order: images 1 to 4, then names, then states. A missing
      // tv_name_xiwen3 is therefore reported even if some state views are also missing.
      id = AppResources.IdRes.riv_xiwen1;
      ImageView rivXiwen1 = ViewBindings.findChildViewById(rootView, id);
      if (rivXiwen1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.riv_xiwen2;
      RoundedImageView rivXiwen2 = ViewBindings.findChildViewById(rootView, id);
      if (rivXiwen2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.riv_xiwen3;
      ImageView rivXiwen3 = ViewBindings.findChildViewById(rootView, id);
      if (rivXiwen3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.riv_xiwen4;
      ImageView rivXiwen4 = ViewBindings.findChildViewById(rootView, id);
      if (rivXiwen4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_xiwen1;
      TextView tvNameXiwen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameXiwen1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_xiwen2;
      TextView tvNameXiwen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameXiwen2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_xiwen3;
      TextView tvNameXiwen3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameXiwen3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_xiwen4;
      TextView tvNameXiwen4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameXiwen4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_state_xiwen1;
      TextView tvStateXiwen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateXiwen1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_state_xiwen2;
      TextView tvStateXiwen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateXiwen2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_state_xiwen3;
      TextView tvStateXiwen3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateXiwen3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_state_xiwen4;
      TextView tvStateXiwen4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateXiwen4 == null) {
        break missingId;
      }

      return new EyesImgGroupBinding((LinearLayout) rootView, eyesImgGroupLlyt, rivXiwen1,
          rivXiwen2, rivXiwen3, rivXiwen4, tvNameXiwen1, tvNameXiwen2, tvNameXiwen3, tvNameXiwen4,
          tvStateXiwen1, tvStateXiwen2, tvStateXiwen3, tvStateXiwen4);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
