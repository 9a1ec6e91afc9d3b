/*
 * Binds the small love_dimension layout, a RelativeLayout root holding one ImageView and one
 * TextView. bind looks both up by id, in that order, and builds the binding only if both exist;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class LoveDimensionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loveImage;

  @NonNull
  public final TextView dimensionText;

  /**
   * Private; bind is the only caller, so both child fields are non-null.
   */
  private LoveDimensionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLove,
      @NonNull TextView tvDimenssionName) {
    this.rootView = rootView;
    this.loveImage = ivLove;
    this.dimensionText = tvDimenssionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching when attachToParent
    // is true, and then needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.love_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveDimensionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dimenssion_name;
      TextView tvDimenssionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDimenssionName == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the view passed to bind to be a RelativeLayout.
      return new LoveDimensionBinding((RelativeLayout) rootView, ivLove, tvDimenssionName);
    }
    // If iv_love is missing, the second lookup never runs and id still names iv_love.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
