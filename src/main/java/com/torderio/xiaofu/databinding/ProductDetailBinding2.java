/*
 * Wraps the layout in AppResources.LayoutRes.productDetail2, whose root is a LinearLayout, and
 * exposes eighteen child references as final fields for callers to fill in and wire up. The
 * inflate overloads build the view tree and hand it to bind. bind looks up seventeen children by
 * id one after another and throws on the first one that is absent. The eighteenth, llAllView, is
 * not looked up but taken from the root, so it and getRoot refer to the same object. There is no
 * static state: each bind call returns a new object over the tree it is given.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class ProductDetailBinding2 implements ViewBinding {
  /**
   * Same object as llAllView. It is typed as LinearLayout so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOpenAndClose;

  @NonNull
  public final ImageView ivProductImg;

  /**
   * Not resolved by id in bind, so this field can never trigger the missing-view error, whatever
   * ids the layout contains.
   */
  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final LinearLayout llProductTips;

  @NonNull
  public final LinearLayout llRecommendReson;

  @NonNull
  public final LinearLayout llSuggestContent;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RelativeLayout rlCloseAndOpen;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvProductCapacity;

  @NonNull
  public final TextView tvProductDes;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTips;

  @NonNull
  public final TextView tvRecmmendDes;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  private ProductDetailBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivOpenAndClose, @NonNull ImageView ivProductImg,
      @NonNull LinearLayout llAllView, @NonNull LinearLayout llProductTips,
      @NonNull LinearLayout llRecommendReson, @NonNull LinearLayout llSuggestContent,
      @NonNull NestedScrollView nsContent, @NonNull RelativeLayout rlCloseAndOpen,
      @NonNull TextView tvCopyText, @NonNull TextView tvProductCapacity,
      @NonNull TextView tvProductDes, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductTips,
      @NonNull TextView tvRecmmendDes, @NonNull TextView tvSymbol, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivOpenAndClose = ivOpenAndClose;
    this.ivProductImg = ivProductImg;
    this.llAllView = llAllView;
    this.llProductTips = llProductTips;
    this.llRecommendReson = llRecommendReson;
    this.llSuggestContent = llSuggestContent;
    this.nsContent = nsContent;
    this.rlCloseAndOpen = rlCloseAndOpen;
    this.tvCopyText = tvCopyText;
    this.tvProductCapacity = tvProductCapacity;
    this.tvProductDes = tvProductDes;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTips = tvProductTips;
    this.tvRecmmendDes = tvRecmmendDes;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: there is no parent, so nothing is attached and no
    // parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true LayoutInflater would return the parent, and
    // bind would then run on the wrong view. If attachToParent is true with a null parent, addView
    // fails with NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.productDetail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that break missingId carries the failing id out of the
    // block. The order below decides which id is reported when several are missing: with both
    // ivCancel and tvTitle absent, the message names ivCancel. Each search covers only the root's
    // descendants, so the root itself can never satisfy one of these ids.
    missingId: {
      id = AppResources.IdRes.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivOpenAndClose;
      ImageView ivOpenAndClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAndClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivProductImg;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      // The root layout itself serves as llAllView
      LinearLayout llAllView = (LinearLayout) rootView;

      // The llAllView cast just above has already thrown ClassCastException for a root that is not
      // a LinearLayout, so with such a root only the first three lookups ever run.
      id = AppResources.IdRes.llProductTips;
      LinearLayout llProductTips = ViewBindings.findChildViewById(rootView, id);
      if (llProductTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.llRecommendReson;
      LinearLayout llRecommendReson = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendReson == null) {
        break missingId;
      }

      id = AppResources.IdRes.llSuggestContent;
      LinearLayout llSuggestContent = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestContent == null) {
        break missingId;
      }

      // nsContent must be found here like any other child. Its presence is checked, but nothing
      // checks whether the other views sit inside it.
      id = AppResources.IdRes.nsContent;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlCloseAndOpen;
      RelativeLayout rlCloseAndOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseAndOpen == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCopyText;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvProductCapacity;
      TextView tvProductCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCapacity == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvProductDes;
      TextView tvProductDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvProductTips;
      TextView tvProductTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvRecmmendDes;
      TextView tvRecmmendDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecmmendDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the llAllView cast on the same object
      // has already succeeded.
      return new ProductDetailBinding2((LinearLayout) rootView, ivCancel, ivOpenAndClose,
          ivProductImg, llAllView, llProductTips, llRecommendReson, llSuggestContent,
          nsContent, rlCloseAndOpen, tvCopyText, tvProductCapacity, tvProductDes, tvProductName,
          tvProductPrice, tvProductTips, tvRecmmendDes, tvSymbol, tvTitle);
    }
    // Reachable only by break. The message is the fixed prefix followed by the full resource name
    // for id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
