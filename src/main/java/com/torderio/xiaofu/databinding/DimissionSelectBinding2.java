/*
 * Wraps a layout with a LinearLayout root and exposes nine child views as typed public fields: a
 * ConstraintLayout, an ImageView, a RecyclerView and six text views. inflate delegates to
 * inflateAndAttach, which inflates the layout, adds the result to the parent only when asked, and
 * hands the root to bind. bind resolves each child by id in a fixed order and throws as soon as
 * one is missing, so a returned instance always holds every field. Nothing changes after
 * construction.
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

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is private and reachable only through getRoot, while the children are public final
 * fields fixed when bind builds the instance.
 */
public final class DimissionSelectBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcyDimission;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommitAll;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTips;

  private DimissionSelectBinding2(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectAll, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcyDimission, @NonNull TextView tvCancel, @NonNull TextView tvCommitAll,
      @NonNull TextView tvDisplay, @NonNull TextView tvScreen, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clSelectAll = clSelectAll;
    this.ivClose = ivClose;
    this.rcyDimission = rcyDimission;
    this.tvCancel = tvCancel;
    this.tvCommitAll = tvCommitAll;
    this.tvDisplay = tvDisplay;
    this.tvScreen = tvScreen;
    this.tvSelectAll = tvSelectAll;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimissionSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DimissionSelectBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout params can be generated; attachment is
    // done by hand below, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(AppResources.LayoutRes.dimissionSelect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimissionSelectBinding2 bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed, so the first absent view is the one reported. For
    // example, if both ivClose and tvTips are missing, the exception names ivClose.
    missingId: {
      id = AppResources.IdRes.clSelectAll;
      // A view found under this id that is not a ConstraintLayout makes the cast throw
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clSelectAll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.rcyDimission;
      RecyclerView rcyDimission = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyDimission == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCommitAll;
      TextView tvCommitAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommitAll == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvDisplay;
      TextView tvDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvScreen;
      TextView tvScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvSelectAll;
      TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, because it is cast here after all children are
      // found.
      return new DimissionSelectBinding2((LinearLayout) rootView, clSelectAll, ivClose, rcyDimission,
          tvCancel, tvCommitAll, tvDisplay, tvScreen, tvSelectAll, tvTips);
    }
    // This is reached only through a break, with id still set to the failed lookup, and it turns
    // that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
