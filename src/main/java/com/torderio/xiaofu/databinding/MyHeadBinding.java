/*
 * Binds the my_head layout: a LinearLayout root with an ImageView, a CircleImageView and a
 * TextView. Both inflate overloads end in bind, which finds the three children by id in field
 * order and throws on the first one missing; otherwise the private constructor stores them.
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
import com.torderio.xiaofu.view.CircleImageView;

public final class MyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteHead;

  /**
   * Typed as the app's CircleImageView, so the view under iv_head must be of that class, or the
   * assignment of the generic lookup result fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView headDescription;

  private MyHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeleteHead,
      @NonNull CircleImageView ivHead, @NonNull TextView tvMyHeadDes) {
    this.rootView = rootView;
    this.deleteHead = ivDeleteHead;
    this.head = ivHead;
    this.headDescription = tvMyHeadDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.my_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if iv_head is missing, iv_delete_head is found first, the break is then taken with
    // id at iv_head, and tv_my_head_des is never searched.
    missingId: {
      id = AppResources.IdRes.iv_delete_head;
      ImageView ivDeleteHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHead == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_my_head_des;
      TextView tvMyHeadDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHeadDes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new MyHeadBinding((LinearLayout) rootView, ivDeleteHead, ivHead, tvMyHeadDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
