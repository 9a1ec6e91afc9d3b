/*
 * Binds the dimension_name layout, whose root must be a LinearLayout, and exposes its single
 * TextView, tvDimensionName. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming the ID if that TextView is absent.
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

public final class DimensionNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDimensionName;

  /**
   * Private, so every instance has passed the null check in bind.
   */
  private DimensionNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDimensionName) {
    this.rootView = rootView;
    this.tvDimensionName = tvDimensionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimensionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.dimension_name, parent, false);
    // parent must be non-null when attachToParent is true. Inflation itself never attaches, so
    // root stays the layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionNameBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check and the throw sit inline.
    int id = AppResources.IdRes.tv_dimension_name;
    TextView tvDimensionName = ViewBindings.findChildViewById(rootView, id);
    if (tvDimensionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DimensionNameBinding((LinearLayout) rootView, tvDimensionName);
  }
}
