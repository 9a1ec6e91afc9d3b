/*
 * Inflates the background_scroll layout and keeps its RelativeLayout root along with an ImageView,
 * a LinearLayout and a NestedScrollView found inside it. inflate hands the new tree to bind. bind
 * looks up the three children in turn and builds the binding only when all are present; otherwise
 * it throws with the name of the first id not found.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BackgroundScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from their ids: background comes from iv_background, addView from
   * ll_add_view and scrollView from nsv_view.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * bind is the only caller, so every instance holds three non-null children.
   */
  private BackgroundScrollBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackground,
      @NonNull LinearLayout llAddView, @NonNull NestedScrollView nsvView) {
    this.rootView = rootView;
    this.background = ivBackground;
    this.addView = llAddView;
    this.scrollView = nsvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams for the root. Attaching is
    // done separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.background_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundScrollBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always holds the last id tried, so after a break it names the view whose lookup returned
    // null.
    missingId: {
      id = AppResources.IdRes.iv_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_add_view;
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = AppResources.IdRes.nsv_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the given root is not a RelativeLayout.
      return new BackgroundScrollBinding((RelativeLayout) rootView, background, addView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
