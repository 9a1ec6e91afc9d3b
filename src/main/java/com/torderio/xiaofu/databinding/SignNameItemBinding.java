/*
 * Connects the sign_name_item layout to its icon and name views. inflate delegates to
 * inflateAndAttach, which inflates without attaching and calls bind. bind finds iv_sign and then
 * tv_name, and throws with the first missing ID's resource name.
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

public final class SignNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID iv_sign, and nameText under tv_name.
   */
  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView nameText;

  private SignNameItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSign,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.signIcon = ivSign;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SignNameItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only through addView keeps the view from being added twice when attachToParent is
    // true.
    View view = inflater.inflate(AppResources.LayoutRes.sign_name_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SignNameItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it names the view that failed.
    int id;
    missingId: {
      // If iv_sign is missing, tv_name is never searched and the message names iv_sign.
      id = AppResources.IdRes.iv_sign;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout root type changes.
      return new SignNameItemBinding((LinearLayout) rootView, signIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
