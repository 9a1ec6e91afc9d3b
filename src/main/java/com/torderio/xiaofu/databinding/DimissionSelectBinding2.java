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

/**
 * Holds typed references to the views of the dimissionSelect layout. Each one is looked up once in
 * bind() and is final afterwards.
 */
public final class DimissionSelectBinding2 implements V.b_2 {
  @b.J_2
  private final LinearLayout rootView;

  @b.J_2
  public final ConstraintLayout clSelectAll;

  @b.J_2
  public final ImageView ivClose;

  @b.J_2
  public final RecyclerView rcyDimission;

  @b.J_2
  public final TextView tvCancel;

  @b.J_2
  public final TextView tvCommitAll;

  @b.J_2
  public final TextView tvDisplay;

  @b.J_2
  public final TextView tvScreen;

  @b.J_2
  public final TextView tvSelectAll;

  @b.J_2
  public final TextView tvTips;

  private DimissionSelectBinding2(@b.J_2 LinearLayout rootView,
      @b.J_2 ConstraintLayout clSelectAll, @b.J_2 ImageView ivClose,
      @b.J_2 RecyclerView rcyDimission, @b.J_2 TextView tvCancel, @b.J_2 TextView tvCommitAll,
      @b.J_2 TextView tvDisplay, @b.J_2 TextView tvScreen, @b.J_2 TextView tvSelectAll,
      @b.J_2 TextView tvTips) {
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
  @b.J_2
  public LinearLayout a() {
    return rootView;
  }

  @b.J_2
  public static DimissionSelectBinding2 inflate(@b.J_2 LayoutInflater inflater) {
    // With a null parent and no attach, layout parameters on the root element are not applied to
    // the returned view.
    return inflateAndAttach(inflater, null, false);
  }

  @b.J_2
  public static DimissionSelectBinding2 inflateAndAttach(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but not attached, then added by hand. The returned
    // root is therefore always the inflated view, never the parent. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(AppResources.LayoutRes.dimissionSelect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static DimissionSelectBinding2 bind(@b.J_2 View rootView) {
    int id;
    // Each step stores its id before the null check. A missing view breaks out with that id, so
    // the exception names the first view not found, in field order.
    missingId: {
      id = AppResources.IdRes.clSelectAll;
      ConstraintLayout clSelectAll = (ConstraintLayout) V.c_2.a(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivClose;
      ImageView ivClose = (ImageView) V.c_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.rcyDimission;
      RecyclerView rcyDimission = (RecyclerView) V.c_2.a(rootView, id);
      if (rcyDimission == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCancel;
      TextView tvCancel = (TextView) V.c_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCommitAll;
      TextView tvCommitAll = (TextView) V.c_2.a(rootView, id);
      if (tvCommitAll == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvDisplay;
      TextView tvDisplay = (TextView) V.c_2.a(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvScreen;
      TextView tvScreen = (TextView) V.c_2.a(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvSelectAll;
      TextView tvSelectAll = (TextView) V.c_2.a(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTips;
      TextView tvTips = (TextView) V.c_2.a(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DimissionSelectBinding2((LinearLayout) rootView, clSelectAll, ivClose, rcyDimission,
          tvCancel, tvCommitAll, tvDisplay, tvScreen, tvSelectAll, tvTips);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
