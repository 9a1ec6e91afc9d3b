/*
 * Binds the select_control layout: a FrameLayout root with a cancel TextView, a LinearLayout and a
 * ListView. Inflation goes through bind, which returns a binding only when all three children are
 * found by ID. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class SelectControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Found by select_control_ll below the root. Unlike ComparePhotoBinding's container, this is a
   * child view, not the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView listView;

  private SelectControlBinding(@NonNull FrameLayout rootView,
      @NonNull TextView selectControlCancelTv, @NonNull LinearLayout selectControlLl,
      @NonNull ListView selectControlLv) {
    this.rootView = rootView;
    this.cancelTv = selectControlCancelTv;
    this.container = selectControlLl;
    this.listView = selectControlLv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.select_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectControlBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for the error: the first null among the cancel TextView, the
    // LinearLayout and the ListView decides which ID the exception reports.
    missingId: {
      id = AppResources.IdRes.select_control_cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_control_ll;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_control_lv;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new SelectControlBinding((FrameLayout) rootView, cancelTv, container, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
