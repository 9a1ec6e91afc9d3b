/*
 * Binds the wired_connected_dialog layout, a FrameLayout holding a close icon and a single text
 * button, into a holder of fixed references. Both inflate overloads end in bind. bind checks the
 * icon first and the text second, and throws a NullPointerException naming the first one absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class WiredConnectedDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView buttonText;

  private WiredConnectedDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseWiredConnectedDialog,
      @NonNull TextView wiredConnectedButtonSingleTv) {
    this.root = rootView;
    this.closeIcon = ivCloseWiredConnectedDialog;
    this.buttonText = wiredConnectedButtonSingleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WiredConnectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiredConnectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root goes to bind. Adding it to parent happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.wired_connected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiredConnectedDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If the close icon is missing, id still holds its id at the break, and the text lookup never
    // runs.
    missingId: {
      id = AppResources.IdRes.iv_close_wired_connected_dialog;
      ImageView ivCloseWiredConnectedDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWiredConnectedDialog == null) {
        break missingId;
      }

      id = AppResources.IdRes.wired_connected_button_single_tv;
      TextView wiredConnectedButtonSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredConnectedButtonSingleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WiredConnectedDialogBinding((FrameLayout) rootView, ivCloseWiredConnectedDialog, wiredConnectedButtonSingleTv);
    }
    // The message ends with the resource name of the first missing child. getResourceName throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
