/*
 * Binds the video_item layout, a RelativeLayout root with an image, a LinearLayout and a text
 * view, to typed fields. inflate produces the tree and passes its root to bind. Bind checks fiv,
 * ll_del and tv_duration in that order and throws a NullPointerException naming the first absent
 * id. The fields are named differently from their ids: coverImage holds fiv, deleteLayout holds
 * ll_del, and durationText holds tv_duration.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView durationText;

  /**
   * The arguments keep the id-based names fiv, llDel and tvDuration and are stored under the
   * renamed fields. Nothing is checked here because bind has already rejected nulls.
   */
  private VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull LinearLayout llDel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.coverImage = fiv;
    this.deleteLayout = llDel;
    this.durationText = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView; passing parent here affects layout params,
    // not attachment.
    View root = inflater.inflate(AppResources.LayoutRes.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = AppResources.IdRes.fiv;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_del;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. The constructor is reached only when all three lookups
      // have succeeded.
      return new VideoItemBinding((RelativeLayout) rootView, coverImage, deleteLayout, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
