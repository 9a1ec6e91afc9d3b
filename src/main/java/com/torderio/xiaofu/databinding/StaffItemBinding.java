/*
 * Holds typed references to the views of the staff_item layout, whose root is a RelativeLayout.
 * inflate creates the tree and passes it to bind, which finds the four required children by id in
 * a fixed order. bind returns the holder only when all four are found, and otherwise throws with
 * the name of the first missing id.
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

public final class StaffItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDimission;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvName;

  private StaffItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDimission,
      @NonNull ImageView ivDisplay, @NonNull RelativeLayout rlContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDimission = ivDimission;
    this.ivDisplay = ivDisplay;
    this.rlContent = rlContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent layout params still apply, and it is added
    // only when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.staff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below. id then still holds the missing
    // view's id, so the earliest missing view in this order is the one reported.
    missingId: {
      id = AppResources.IdRes.iv_dimission;
      ImageView ivDimission = ViewBindings.findChildViewById(rootView, id);
      if (ivDimission == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_display;
      ImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the type of the rootView field.
      return new StaffItemBinding((RelativeLayout) rootView, ivDimission, ivDisplay, rlContent,
          tvName);
    }
    // The resource name of the missing id makes the exception message point at the exact view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
