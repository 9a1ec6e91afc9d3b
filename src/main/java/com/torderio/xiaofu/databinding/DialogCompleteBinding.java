package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

/**
 * Typed view references for the dialogComplete layout: two buttons and a message.
 */
public final class DialogCompleteBinding implements V.b_2 {
  @b.J_2
  private final LinearLayout rootView;

  @b.J_2
  public final Button btnComplete;

  @b.J_2
  public final Button btnLater;

  @b.J_2
  public final TextView tvMessage;

  private DialogCompleteBinding(@b.J_2 LinearLayout rootView, @b.J_2 Button btnComplete,
      @b.J_2 Button btnLater, @b.J_2 TextView tvMessage) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnLater = btnLater;
    this.tvMessage = tvMessage;
  }

  @Override
  @b.J_2
  public LinearLayout a() {
    return rootView;
  }

  @b.J_2
  public static DialogCompleteBinding inflate(@b.J_2 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @b.J_2
  public static DialogCompleteBinding inflateAndAttach(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, only on request,
    // and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialogComplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static DialogCompleteBinding bind(@b.J_2 View rootView) {
    int id;
    // Each id is recorded before its check, so the exception names the exact missing view. Later
    // views are not looked up.
    missingId: {
      id = AppResources.IdRes.btnComplete;
      Button btnComplete = (Button) V.c_2.a(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = AppResources.IdRes.btnLater;
      Button btnLater = (Button) V.c_2.a(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvMessage;
      TextView tvMessage = (TextView) V.c_2.a(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new DialogCompleteBinding((LinearLayout) rootView, btnComplete, btnLater, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
