/*
 * Connects the wired_connected_button layout, a FrameLayout root with a single TextView, to a
 * typed field. inflate and inflateAndAttach inflate the layout and then call bind. bind throws a
 * NullPointerException naming wired_connected_button_single_tv when that view is absent.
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

public final class WiredConnectedButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under ID wired_connected_button_single_tv. The field name drops the single_tv part of
   * the ID.
   */
  @NonNull
  public final TextView wiredConnectedButton;

  private WiredConnectedButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView wiredConnectedButtonSingleTv) {
    this.rootView = rootView;
    this.wiredConnectedButton = wiredConnectedButtonSingleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiredConnectedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static WiredConnectedButtonBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Only the addView below attaches it, and only when attachToParent is true.
    View view = inflater.inflate(AppResources.LayoutRes.wired_connected_button, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static WiredConnectedButtonBinding bind(@NonNull View rootView) {
    // id keeps the searched ID so the error path can name it.
    int id;
    missingId: {
      id = AppResources.IdRes.wired_connected_button_single_tv;
      TextView wiredConnectedButtonSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredConnectedButtonSingleTv == null) {
        break missingId;
      }

      // Reached only when the text view exists. The root must be a FrameLayout or the cast throws.
      return new WiredConnectedButtonBinding((FrameLayout) rootView,
          wiredConnectedButtonSingleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
