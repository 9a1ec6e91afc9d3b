/*
 * Binds the quick_order_dialog layout, a LinearLayout root holding two TextViews, and gives
 * callers direct references to them. inflate creates the view tree and hands it to bind, which
 * requires both children and throws with the first missing id's name.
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

/**
 * Built only by bind after both lookups succeed, so both public fields are always set.
 */
public final class QuickOrderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quickOrderDialogClose;

  @NonNull
  public final TextView quickOrderDialogContent;

  private QuickOrderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuickOrderDialogClose, @NonNull TextView tvQuickOrderDialogContent) {
    this.rootView = rootView;
    this.quickOrderDialogClose = tvQuickOrderDialogClose;
    this.quickOrderDialogContent = tvQuickOrderDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it; attachment, when asked for, happens on the next line and needs parent to be
    // non-null.
    View root = inflater.inflate(AppResources.LayoutRes.quick_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickOrderDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The close text is looked up first, so if both ids are missing the error names
      // tv_quick_order_dialog_close.
      id = AppResources.IdRes.tv_quick_order_dialog_close;
      TextView tvQuickOrderDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickOrderDialogClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_quick_order_dialog_content;
      TextView tvQuickOrderDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickOrderDialogContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when both children exist.
      return new QuickOrderDialogBinding((LinearLayout) rootView, tvQuickOrderDialogClose,
          tvQuickOrderDialogContent);
    }
    // id holds whichever lookup broke out of the block; the NullPointerException message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
