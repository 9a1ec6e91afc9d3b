/*
 * Binds a layout whose RelativeLayout root holds one required RecyclerView. The inflate overloads
 * feed the inflated root to bind, which finds the list by id or throws with that id's resource
 * name.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view found under id xrecyclerview is stored as recyclerView.
   */
  private RecyclerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView xrecyclerview) {
    this.root = rootView;
    this.recyclerView = xrecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below and skips the return.
    missingId: {
      id = AppResources.IdRes.xrecyclerview;
      RecyclerView xrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xrecyclerview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
      return new RecyclerBinding((RelativeLayout) rootView, xrecyclerview);
    }
    // Only reachable through the break, so id always holds xrecyclerview here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
