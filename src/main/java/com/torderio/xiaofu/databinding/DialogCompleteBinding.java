/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes its two buttons and its message
 * text view as typed fields. An instance comes from inflate, inflateAndAttach or bind. The first
 * two inflate the layout and pass the root to bind, which resolves every child and fails at once
 * if one is absent. The object holds no other state.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final TextView tvMessage;

  private DialogCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull Button btnLater, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnLater = btnLater;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while asking the inflater not to attach lets it build layout params from
    // that parent, and the attach happens explicitly below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.dialogComplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on any break id still holds the id of the view
    // that was not found, and the code after the block names that view.
    missingId: {
      id = AppResources.IdRes.btnComplete;
      Button btnComplete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = AppResources.IdRes.btnLater;
      Button btnLater = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      return new DialogCompleteBinding((LinearLayout) rootView, btnComplete, btnLater, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
