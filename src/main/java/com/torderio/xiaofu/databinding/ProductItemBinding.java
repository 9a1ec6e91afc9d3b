/*
 * Gives typed, non-null references to the nine required child views of a LinearLayout-rooted
 * layout: a checkbox, a frame layout, two image views, four text views and a custom
 * ProductNumAddSubViewApCnV4 view. inflate builds the view tree and passes it to bind. bind
 * searches below the root by ID, one view at a time in declaration order. The first lookup that
 * returns null stops the search and raises NullPointerException naming that resource. The private
 * constructor is called only when all nine lookups succeed.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCnV4;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Filled from the constructor's flProductImgContainer parameter, which is the FrameLayout looked
   * up second in bind.
   */
  @NonNull
  public final FrameLayout productImgContainer;

  @NonNull
  public final ImageView ivAddProduct;

  @NonNull
  public final ImageView ivProductPic;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductDes;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final ProductNumAddSubViewApCnV4 viewProductNumAddSub;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull FrameLayout flProductImgContainer, @NonNull ImageView ivAddProduct,
      @NonNull ImageView ivProductPic, @NonNull TextView tvPrice, @NonNull TextView tvProductDes,
      @NonNull TextView tvProductName, @NonNull TextView tvSymbol,
      @NonNull ProductNumAddSubViewApCnV4 viewProductNumAddSub) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.productImgContainer = flProductImgContainer;
    this.ivAddProduct = ivAddProduct;
    this.ivProductPic = ivProductPic;
    this.tvPrice = tvPrice;
    this.tvProductDes = tvProductDes;
    this.tvProductName = tvProductName;
    this.tvSymbol = tvSymbol;
    this.viewProductNumAddSub = viewProductNumAddSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.T3, parent, false);
    // parent must be non-null here; a null parent with attachToParent set to true throws
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.P2;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = AppResources.IdRes.o6;
      FrameLayout flProductImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProductImgContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.g7;
      ImageView ivAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProduct == null) {
        break missingId;
      }

      id = AppResources.IdRes.t8;
      ImageView ivProductPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.jj;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.lj;
      TextView tvProductDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.mj;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = AppResources.IdRes.rk;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Last lookup. If it fails, id still holds this value, so the message names this view.
      id = AppResources.IdRes.Cn;
      ProductNumAddSubViewApCnV4 viewProductNumAddSub = ViewBindings.findChildViewById(rootView, id);
      if (viewProductNumAddSub == null) {
        break missingId;
      }

      // The arguments go in constructor parameter order. The root cast requires a LinearLayout
      // root.
      return new ProductItemBinding((LinearLayout) rootView, cbSelect, flProductImgContainer,
          ivAddProduct, ivProductPic, tvPrice, tvProductDes, tvProductName, tvSymbol,
          viewProductNumAddSub);
    }
    // getResourceName throws Resources.NotFoundException rather than returning null for an unknown
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
