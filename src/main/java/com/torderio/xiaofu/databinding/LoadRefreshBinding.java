/*
 * Binds the load_refresh layout: a FrameLayout root with one TextView. inflate builds the tree and
 * hands it to bind, which looks the TextView up by id and throws with its resource name if it is
 * absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class LoadRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadRefreshText;

  /**
   * Only bind calls this, after the TextView has been found.
   */
  private LoadRefreshBinding(@NonNull FrameLayout rootView, @NonNull TextView loadRefreshLayoutTv) {
    this.rootView = rootView;
    this.loadRefreshText = loadRefreshLayoutTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.load_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the break can only be taken for load_refresh_layout_tv, so that is the
    // only id the exception can report.
    missingId: {
      id = AppResources.IdRes.load_refresh_layout_tv;
      TextView loadRefreshLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (loadRefreshLayoutTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new LoadRefreshBinding((FrameLayout) rootView, loadRefreshLayoutTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
