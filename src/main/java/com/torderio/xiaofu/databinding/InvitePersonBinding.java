/*
 * Binds the invite_person layout: a LinearLayout root with a CircleImageView and two TextViews,
 * exposed as headImage, inviteDescText and nameText. The inflate overloads funnel into bind. bind
 * resolves civ_head, tv_invite_des and tv_name in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.CircleImageView;

public final class InvitePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView inviteDescText;

  @NonNull
  public final TextView nameText;

  /**
   * tvInviteDes and tvName are both TextViews. Swapping them in bind's constructor call would
   * compile yet put each text reference on the other's view.
   */
  private InvitePersonBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civHead,
      @NonNull TextView tvInviteDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headImage = civHead;
    this.inviteDescText = tvInviteDes;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the view is attached
    // afterwards by addView, so parent must then be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.invite_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitePersonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id ends in the exception below.
    int id;
    missingId: {
      id = AppResources.IdRes.civ_head;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_invite_des;
      TextView inviteDescText = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, or a
      // ClassCastException is thrown after all three lookups succeed.
      return new InvitePersonBinding((LinearLayout) rootView, headImage, inviteDescText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
