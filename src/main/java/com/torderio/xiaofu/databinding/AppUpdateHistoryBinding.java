/*
 * Gives typed access to the views of the app update history layout: a RecyclerView list and a
 * BaseTitleBarLayout under a LinearLayout root. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up both children by ID and builds the binding, so a caller
 * gets either a fully populated object or an exception.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public final class AppUpdateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAppUpdateHistory;

  @NonNull
  public final BaseTitleBarLayout titleBtbl;

  /**
   * Private so that instances come only from bind, which has already checked that neither view is
   * null.
   */
  private AppUpdateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAppUpdateHistory, @NonNull BaseTitleBarLayout titleBtbl) {
    this.rootView = rootView;
    this.rvAppUpdateHistory = rvAppUpdateHistory;
    this.titleBtbl = titleBtbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so both paths reach bind with the same detached-or-added
    // root.
    View root = inflater.inflate(AppResources.LayoutRes.app_update_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the first view not
    // found. The list is checked before the title bar.
    missingId: {
      id = AppResources.IdRes.rv_app_update_history;
      RecyclerView rvAppUpdateHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvAppUpdateHistory == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      return new AppUpdateHistoryBinding((LinearLayout) rootView, rvAppUpdateHistory, titleBtbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
