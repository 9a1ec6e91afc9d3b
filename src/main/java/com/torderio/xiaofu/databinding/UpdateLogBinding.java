/*
 * Binds the update_log layout: a LinearLayout root with one TextView, found by the id
 * tv_update_log. Both inflate overloads go through bind, which throws with that id's resource name
 * if the child is absent.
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

public final class UpdateLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView updateLog;

  /**
   * Only bind calls this, after the TextView has been found.
   */
  private UpdateLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdateLog) {
    this.rootView = rootView;
    this.updateLog = tvUpdateLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.update_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A single lookup means the break can only be taken for tv_update_log, which is then the id
    // the exception reports.
    missingId: {
      id = AppResources.IdRes.tv_update_log;
      TextView tvUpdateLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new UpdateLogBinding((LinearLayout) rootView, tvUpdateLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
