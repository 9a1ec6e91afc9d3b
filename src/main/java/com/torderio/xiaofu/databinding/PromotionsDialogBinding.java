/*
 * Gives typed access to the promotions_dialog layout, a LinearLayout root holding a RecyclerView
 * and a TextView. inflate creates the tree and hands it to bind. Bind looks up
 * rv_promotions_dialog first and tv_promotions_dialog_close second, and throws a
 * NullPointerException naming whichever is missing first. When both are missing, only
 * rv_promotions_dialog is reported.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class PromotionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView promotionsDialogCloseTv;

  /**
   * Stores rvPromotionsDialog as recyclerView and tvPromotionsDialogClose as
   * promotionsDialogCloseTv, so the field names do not follow the ids.
   */
  private PromotionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPromotionsDialog, @NonNull TextView tvPromotionsDialogClose) {
    this.rootView = rootView;
    this.recyclerView = rvPromotionsDialog;
    this.promotionsDialogCloseTv = tvPromotionsDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.promotions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = AppResources.IdRes.rv_promotions_dialog;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_promotions_dialog_close;
      TextView promotionsDialogCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionsDialogCloseTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Nothing here sets an adapter or
      // layout manager on recyclerView.
      return new PromotionsDialogBinding((LinearLayout) rootView, recyclerView,
          promotionsDialogCloseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
