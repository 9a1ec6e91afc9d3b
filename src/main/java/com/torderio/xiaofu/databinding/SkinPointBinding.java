/*
 * Typed holder for the skin point layout: a LinearLayout root with an image view and a text view.
 * inflate produces the tree and passes the root to bind. bind finds both children by ID and throws
 * naming the first one missing.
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

import com.torderio.xiaofu.AppResources;

public final class SkinPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pointIv;

  @NonNull
  public final TextView skinDecTv;

  private SkinPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView pointIv,
      @NonNull TextView skinDecTv) {
    this.rootView = rootView;
    this.pointIv = pointIv;
    this.skinDecTv = skinDecTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand inflation with no parent, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.skin_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinPointBinding bind(@NonNull View rootView) {
    int id;
    // point_iv is checked first, so if both children are missing the message names point_iv.
    missingId: {
      id = AppResources.IdRes.point_iv;
      ImageView pointIv = ViewBindings.findChildViewById(rootView, id);
      if (pointIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.skin_dec_tv;
      TextView skinDecTv = ViewBindings.findChildViewById(rootView, id);
      if (skinDecTv == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout raises ClassCastException
      // instead of the missing-ID error.
      return new SkinPointBinding((LinearLayout) rootView, pointIv, skinDecTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
