/*
 * Binds a layout whose root is a LinearLayout to typed references for one ImageView and three
 * TextViews. The inflate overloads end in bind, which checks the four ids in a fixed order and
 * either builds the binding or throws, naming the first one missing.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class QuickOrderShareBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView quickOrderShareQr;

  @NonNull public final TextView quickOrderShareClose;

  @NonNull public final TextView quickOrderShareButton;

  @NonNull public final TextView quickOrderShareUrl;

  /**
   * Private, so instances only come from bind after every view is null-checked. Names shift
   * between id and field; for example, tvQuickOrderShareApShareBtn becomes quickOrderShareButton.
   */
  private QuickOrderShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuickOrderShareApQr,
      @NonNull TextView tvQuickOrderShareApClose, @NonNull TextView tvQuickOrderShareApShareBtn,
      @NonNull TextView tvQuickOrderShareApUrl) {
    this.rootView = rootView;
    this.quickOrderShareQr = ivQuickOrderShareApQr;
    this.quickOrderShareClose = tvQuickOrderShareApClose;
    this.quickOrderShareButton = tvQuickOrderShareApShareBtn;
    this.quickOrderShareUrl = tvQuickOrderShareApUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickOrderShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickOrderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the returned root is the layout itself. The
    // parent must be non-null when attaching, because addView is called on it.
    View root = inflater.inflate(AppResources.LayoutRes.quickOrderShare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickOrderShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap. If ivQuickOrderShareApQr and
      // tvQuickOrderShareApClose are found but tvQuickOrderShareApShareBtn is not, the message
      // names that id and tvQuickOrderShareApUrl is never searched.
      id = AppResources.IdRes.ivQuickOrderShareApQr;
      ImageView ivQuickOrderShareApQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickOrderShareApQr == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvQuickOrderShareApClose;
      TextView tvQuickOrderShareApClose = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickOrderShareApClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvQuickOrderShareApShareBtn;
      TextView tvQuickOrderShareApShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickOrderShareApShareBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvQuickOrderShareApUrl;
      TextView tvQuickOrderShareApUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickOrderShareApUrl == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new QuickOrderShareBinding((LinearLayout) rootView, ivQuickOrderShareApQr,
          tvQuickOrderShareApClose, tvQuickOrderShareApShareBtn, tvQuickOrderShareApUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
