/*
 * Binds the country_select_item layout, a LinearLayout holding a state icon and a name label, into
 * a holder with fixed references. Both inflate overloads funnel into bind. bind checks the icon
 * first and the label second, and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class CountrySelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView nameText;

  private CountrySelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCountrySelectState, @NonNull TextView tvItemCountrySelectName) {
    this.root = rootView;
    this.stateIcon = ivItemCountrySelectState;
    this.nameText = tvItemCountrySelectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountrySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout root, not parent, goes to bind.
    // Attachment happens through addView only when it is requested, and then parent must be
    // non-null.
    View root = inflater.inflate(AppResources.LayoutRes.country_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_item_country_select_state;
      ImageView ivItemCountrySelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCountrySelectState == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_item_country_select_name;
      TextView tvItemCountrySelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountrySelectName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CountrySelectItemBinding((LinearLayout) rootView, ivItemCountrySelectState, tvItemCountrySelectName);
    }
    // The message names only the first missing child in check order; children after it were never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
