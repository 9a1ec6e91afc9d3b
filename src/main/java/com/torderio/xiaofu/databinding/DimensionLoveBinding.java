/*
 * Binds the two child views of the dimension love layout, an ImageView and a TextView under a
 * RelativeLayout root. inflate creates the layout and bind looks both views up, returning a
 * binding or throwing a NullPointerException that names the missing id.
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

public final class DimensionLoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loveIcon;

  /**
   * Set from the id tvDimenssionName, spelled as it is in the layout.
   */
  @NonNull
  public final TextView dimensionName;

  private DimensionLoveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLove,
      @NonNull TextView tvDimenssionName) {
    this.rootView = rootView;
    this.loveIcon = ivLove;
    this.dimensionName = tvDimenssionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimensionLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the new root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(AppResources.LayoutRes.dimensionLove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionLoveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id holding the missing id; ivLove is checked before
    // tvDimenssionName, so it is the one named if both are absent.
    missingId: {
      id = AppResources.IdRes.ivLove;
      ImageView loveIcon = ViewBindings.findChildViewById(rootView, id);
      if (loveIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvDimenssionName;
      TextView dimensionName = ViewBindings.findChildViewById(rootView, id);
      if (dimensionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DimensionLoveBinding((RelativeLayout) rootView, loveIcon, dimensionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
