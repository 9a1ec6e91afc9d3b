/*
 * Binds the layout in AppResources.LayoutRes.subtitleCard, whose root is a CardView, to four typed
 * child fields. inflate creates the tree and delegates to bind, which resolves the children in
 * order and throws, naming the first one missing.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class SubtitleCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBgCardView;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Filled from AppResources.IdRes.tvCardTitle, not from an id named after this field, so keep the
   * lookup in bind in step with the layout rather than with this name.
   */
  @NonNull
  public final TextView tvTitle;

  private SubtitleCardBinding(@NonNull CardView rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBgCardView, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBgCardView = ivBgCardView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(AppResources.LayoutRes.subtitleCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleCardBinding bind(@NonNull View rootView) {
    int id;
    // A failing check breaks out with id still holding the view just searched. For example, if
    // flContent exists but ivBgCardView does not, the message names ivBgCardView.
    missingId: {
      id = AppResources.IdRes.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivBgCardView;
      ImageView ivBgCardView = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCardView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The id differs from the field name, so a missing title is reported under this id's
      // resource name.
      id = AppResources.IdRes.tvCardTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new SubtitleCardBinding((CardView) rootView, flContent, ivBgCardView, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
