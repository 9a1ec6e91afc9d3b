/*
 * Binds the dimission_select layout, whose LinearLayout root holds a constraint layout, a close
 * image, a recycler view and four text views. Inflation always goes through bind. bind looks up
 * each child by id in a fixed order and throws on the first one missing, so a returned binding
 * never holds a null view. Callers reach the views through the public final fields and the root
 * through getRoot.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DimissionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Children are searched among the root's descendants, so they need not be direct children of the
   * root.
   */
  @NonNull
  public final ConstraintLayout selectAllLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * List view for the rcyDimission id. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView dimissionList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView commitAllText;

  @NonNull
  public final TextView displayText;

  @NonNull
  public final TextView tipsText;

  private DimissionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectAll, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcyDimission, @NonNull TextView tvCancel, @NonNull TextView tvCommitAll,
      @NonNull TextView tvDisplay, @NonNull TextView tvTips) {
    this.root = rootView;
    this.selectAllLayout = clSelectAll;
    this.closeImage = ivClose;
    this.dimissionList = rcyDimission;
    this.cancelText = tvCancel;
    this.commitAllText = tvCommitAll;
    this.displayText = tvDisplay;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DimissionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimissionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation. It is only added to
    // when attachToParent is true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.dimission_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimissionSelectBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // The check order decides which id is reported. If both tvCancel and tvTips are absent, the
    // error names tvCancel, because its check runs first.
    missingId: {
      id = R.id.clSelectAll;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcyDimission;
      RecyclerView rcyDimission = ViewBindings.findChildViewById(rootView, id);
      if (rcyDimission == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommitAll;
      TextView tvCommitAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitAll == null) {
        break missingId;
      }

      id = R.id.tvDisplay;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Arguments must follow the parameter order. Four of them share the TextView type, so a swap
      // would still compile but bind the wrong views.
      return new DimissionSelectBinding((LinearLayout) rootView, clSelectAll, ivClose, rcyDimission,
          tvCancel, tvCommitAll, tvDisplay, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
