/*
 * Binds the swipe_refresh_list layout, whose root is itself the SwipeRefreshLayout wrapping a
 * LinearLayout named data_list. Only data_list is looked up by id; the refresh control is taken
 * from the root, so swipeRefresh and getRoot return the same object.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class SwipeRefreshListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout dataList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeRefreshListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout dataList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the refresh layout rather than the parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.swipe_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SwipeRefreshListBinding.bind(root);
  }

  @NonNull
  public static SwipeRefreshListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.data_list;
      LinearLayout dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout; a root of another type throws
      // ClassCastException here, before the constructor runs.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshListBinding((SwipeRefreshLayout) rootView, dataList, swipeRefresh);
    }
    // Can only report data_list, the single id checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
