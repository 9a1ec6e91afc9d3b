/*
 * Holds typed references to the thirteen child views of the bad_points layout plus its
 * LinearLayout root. inflate inflates the layout, adds it to a parent if asked, and passes the
 * root to bind. bind looks up each child in declaration order, throws on the first one it cannot
 * find, and only then builds the binding through the private constructor. The children form three
 * numbered sets, each with an icon, a LinearLayout, a text and a description text, plus one
 * RelativeLayout.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

/**
 * Instances come only from bind, so every field below is guaranteed non-null once a binding
 * exists.
 */
public final class BadPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  /**
   * Field suffixes 1 to 3 match the id suffixes, so icon2, badLayout2, badText2 and badDesc2 all
   * come from ids ending in 2.
   */
  @NonNull
  public final LinearLayout badLayout1;

  @NonNull
  public final LinearLayout badLayout2;

  @NonNull
  public final LinearLayout badLayout3;

  /**
   * The only RelativeLayout here; bind requires it like every other view, so a layout variant
   * without rl_bad_content cannot be bound.
   */
  @NonNull
  public final RelativeLayout badContentLayout;

  @NonNull
  public final TextView badText1;

  @NonNull
  public final TextView badText2;

  @NonNull
  public final TextView badText3;

  @NonNull
  public final TextView badDesc1;

  @NonNull
  public final TextView badDesc2;

  @NonNull
  public final TextView badDesc3;

  private BadPointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull LinearLayout llBad1,
      @NonNull LinearLayout llBad2, @NonNull LinearLayout llBad3,
      @NonNull RelativeLayout rlBadContent, @NonNull TextView tvBad1, @NonNull TextView tvBad2,
      @NonNull TextView tvBad3, @NonNull TextView tvBadDes1, @NonNull TextView tvBadDes2,
      @NonNull TextView tvBadDes3) {
    this.rootView = rootView;
    this.icon1 = ivIcon1;
    this.icon2 = ivIcon2;
    this.icon3 = ivIcon3;
    this.badLayout1 = llBad1;
    this.badLayout2 = llBad2;
    this.badLayout3 = llBad3;
    this.badContentLayout = rlBadContent;
    this.badText1 = tvBad1;
    this.badText2 = tvBad2;
    this.badText3 = tvBad3;
    this.badDesc1 = tvBadDes1;
    this.badDesc2 = tvBadDes2;
    this.badDesc3 = tvBadDes3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; a true
    // attachToParent adds it on the next line and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.bad_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadPointsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order, icons, then layouts, the content view, texts and descriptions, decides
      // which id the error names when several are missing; for example, if both iv_icon3 and
      // tv_bad1 are absent, the message names iv_icon3.
      id = AppResources.IdRes.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_icon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bad1;
      LinearLayout llBad1 = ViewBindings.findChildViewById(rootView, id);
      if (llBad1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bad2;
      LinearLayout llBad2 = ViewBindings.findChildViewById(rootView, id);
      if (llBad2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bad3;
      LinearLayout llBad3 = ViewBindings.findChildViewById(rootView, id);
      if (llBad3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_bad_content;
      RelativeLayout rlBadContent = ViewBindings.findChildViewById(rootView, id);
      if (rlBadContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bad1;
      TextView tvBad1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBad1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bad2;
      TextView tvBad2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBad2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bad3;
      TextView tvBad3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBad3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bad_des1;
      TextView tvBadDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadDes1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bad_des2;
      TextView tvBadDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadDes2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bad_des3;
      TextView tvBadDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadDes3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new BadPointsBinding((LinearLayout) rootView, ivIcon1, ivIcon2, ivIcon3, llBad1,
          llBad2, llBad3, rlBadContent, tvBad1, tvBad2, tvBad3, tvBadDes1, tvBadDes2, tvBadDes3);
    }
    // Runs only after a break, with id holding the failed lookup's resource id, which
    // getResourceName converts to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
