/*
 * Binds the order page layout to public final fields. The layout is a RelativeLayout root holding
 * two ImageViews, two FrameLayouts, a RelativeLayout, seven text views and a CustomViewPager. The
 * inflate overloads build the view tree and pass its root to bind, the only place that constructs
 * the class. bind resolves all thirteen children in a fixed order and stops at the first one
 * absent, so a returned binding never carries a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.CustomViewPager;

public final class OrderPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShared;

  @NonNull
  public final FrameLayout menuTitleFl;

  @NonNull
  public final RelativeLayout rlGoOrder;

  @NonNull
  public final FrameLayout testRecordsCustomerFileFl;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllProduct;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvGoPlaceOrder;

  @NonNull
  public final TextView tvSelectProduct;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final CustomViewPager vpProduct;

  /**
   * Parameters arrive in the order bind passes them. Several share the TextView type, so swapping
   * two arguments here or at the call in bind would still compile and would put the views in the
   * wrong fields.
   */
  private OrderPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShared, @NonNull FrameLayout menuTitleFl,
      @NonNull RelativeLayout rlGoOrder, @NonNull FrameLayout testRecordsCustomerFileFl,
      @NonNull TextView tvAllPrice, @NonNull TextView tvAllProduct, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvGoPlaceOrder, @NonNull TextView tvSelectProduct,
      @NonNull TextView tvSymbol, @NonNull TextView tvTotal, @NonNull CustomViewPager vpProduct) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShared = ivShared;
    this.menuTitleFl = menuTitleFl;
    this.rlGoOrder = rlGoOrder;
    this.testRecordsCustomerFileFl = testRecordsCustomerFileFl;
    this.tvAllPrice = tvAllPrice;
    this.tvAllProduct = tvAllProduct;
    // Assignment order differs from the parameter order (tvBuyPrice is set after tvSymbol), but
    // each field still receives its same-named parameter, so this order has no effect.
    this.tvGoPlaceOrder = tvGoPlaceOrder;
    this.tvSelectProduct = tvSelectProduct;
    this.tvSymbol = tvSymbol;
    this.tvBuyPrice = tvBuyPrice;
    this.tvTotal = tvTotal;
    this.vpProduct = vpProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while insertion is left to the branch below.
    View root = inflater.inflate(AppResources.LayoutRes.order_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves id equal to the missing view's
    // ID, which the code after the block reports. Example: if iv_back resolves but iv_shared does
    // not, id is iv_shared, and tv_all_price and every later ID are never looked up.
    missingId: {
      id = AppResources.IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_shared;
      ImageView ivShared = ViewBindings.findChildViewById(rootView, id);
      if (ivShared == null) {
        break missingId;
      }

      id = AppResources.IdRes.menu_title_fl;
      FrameLayout menuTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_go_order;
      RelativeLayout rlGoOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlGoOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.test_records_customer_file_fl;
      FrameLayout testRecordsCustomerFileFl = ViewBindings.findChildViewById(rootView, id);
      if (testRecordsCustomerFileFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_all_product;
      TextView tvAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProduct == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_go_place_order;
      TextView tvGoPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlaceOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_select_product;
      TextView tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = AppResources.IdRes.vp_product;
      // findChildViewById is generic, so the result is cast to CustomViewPager at this assignment.
      // A view with this ID but of another type raises ClassCastException here instead of yielding
      // null.
      CustomViewPager vpProduct = ViewBindings.findChildViewById(rootView, id);
      if (vpProduct == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-ID error.
      return new OrderPageBinding((RelativeLayout) rootView, ivBack, ivShared, menuTitleFl,
          rlGoOrder, testRecordsCustomerFileFl, tvAllPrice, tvAllProduct, tvBuyPrice, tvGoPlaceOrder,
          tvSelectProduct, tvSymbol, tvTotal, vpProduct);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
