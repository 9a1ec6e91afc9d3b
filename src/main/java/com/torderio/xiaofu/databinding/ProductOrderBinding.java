/*
 * Gives typed access to the product_order layout, whose root is a RelativeLayout. The layout holds
 * back and share icons, a title frame, a RecyclerView list, an order button area and five text
 * views for totals, the price symbol and the selection. The inflate overloads create the layout
 * and pass its root to bind. bind resolves all ten children by id before building the instance.
 * The first lookup that returns null ends the search, and bind throws with that id's resource
 * name.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final RelativeLayout goOrder;

  @NonNull
  public final TextView goPlaceOrder;

  @NonNull
  public final FrameLayout menuTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView selectProduct;

  @NonNull
  public final ImageView shared;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView total;

  /**
   * The parameters follow the order of bind's lookups, not the field order: the share icon comes
   * second, right after back. bind's constructor call relies on this order, so reordering one
   * means reordering the other.
   */
  private ProductOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShared, @NonNull FrameLayout menuTitleFl,
      @NonNull RecyclerView rcyList, @NonNull RelativeLayout rlGoOrder,
      @NonNull TextView tvAllPrice, @NonNull TextView tvGoPlaceOrder,
      @NonNull TextView tvSelectProduct, @NonNull TextView tvSymbol, @NonNull TextView tvTotal) {
    this.root = rootView;
    this.back = ivBack;
    this.allPrice = tvAllPrice;
    this.goOrder = rlGoOrder;
    this.goPlaceOrder = tvGoPlaceOrder;
    this.menuTitle = menuTitleFl;
    this.list = rcyList;
    this.selectProduct = tvSelectProduct;
    this.shared = ivShared;
    this.symbol = tvSymbol;
    this.total = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is added to parent at most once, by the
    // addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.torderio.xiaofu.R.layout.product_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The ten lookups run in a fixed order, and each assigns id first, so a break always carries
    // the id of the view that was not found. For example, if tv_symbol is missing, eight views
    // have already been found, tv_total is never searched, and the message names tv_symbol.
    missingId: {
      id = com.torderio.xiaofu.R.id.iv_back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.iv_shared;
      ImageView shared = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shared == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.menu_title_fl;
      FrameLayout menuTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.rcy_list;
      // Only the list's presence and class are checked here; this binding does not give it an
      // adapter or a layout manager.
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.rl_go_order;
      RelativeLayout goOrder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (goOrder == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.tv_all_price;
      TextView allPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allPrice == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.tv_go_place_order;
      TextView goPlaceOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goPlaceOrder == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.tv_select_product;
      TextView selectProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectProduct == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.tv_symbol;
      TextView symbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.tv_total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws
      // ClassCastException at this point.
      return new ProductOrderBinding((RelativeLayout) rootView, back, shared, menuTitle, list,
          goOrder, allPrice, goPlaceOrder, selectProduct, symbol, total);
    }
    // This is reached only through one of the ten breaks, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
