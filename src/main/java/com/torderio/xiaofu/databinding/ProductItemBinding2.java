/*
 * Binds a product list item layout whose LinearLayout root holds a select checkbox, a product
 * picture, delete controls, name, description, price and symbol texts, a FlowLayout and a
 * ProductNumAddSubViewApCnV4 view. inflate creates the tree detached, optionally attaches it, and
 * calls bind. bind resolves twelve children in a fixed order and throws naming the first absent
 * id. llItemView is the one field that is not looked up: it is the root itself, so llItemView and
 * getRoot return the same object.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCnV4;

public final class ProductItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Typed RelativeLayout, so a view of another class under fl_product_img_container fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout flProductImgContainer;

  @NonNull
  public final FlowLayout flView;

  @NonNull
  public final ImageView ivDeleteProduct;

  @NonNull
  public final ImageView ivProductPic;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final LinearLayout llPicAndCk;

  @NonNull
  public final RelativeLayout rlDeleteProduct;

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

  /**
   * Parameters are positional, so this order must match the argument list in bind. There are two
   * RelativeLayout, two ImageView, two LinearLayout and four TextView slots, so swapping
   * same-typed arguments would still compile.
   */
  private ProductItemBinding2(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull RelativeLayout flProductImgContainer, @NonNull FlowLayout flView,
      @NonNull ImageView ivDeleteProduct, @NonNull ImageView ivProductPic,
      @NonNull LinearLayout llItemView, @NonNull LinearLayout llPicAndCk,
      @NonNull RelativeLayout rlDeleteProduct, @NonNull TextView tvPrice,
      @NonNull TextView tvProductDes, @NonNull TextView tvProductName, @NonNull TextView tvSymbol,
      @NonNull ProductNumAddSubViewApCnV4 viewProductNumAddSub) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.flProductImgContainer = flProductImgContainer;
    this.flView = flView;
    this.ivDeleteProduct = ivDeleteProduct;
    this.ivProductPic = ivProductPic;
    this.llItemView = llItemView;
    this.llPicAndCk = llPicAndCk;
    this.rlDeleteProduct = rlDeleteProduct;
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
  public static ProductItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A true attachToParent needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.product_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here lands on the throw with id holding the failed lookup. With the first ten views
    // found and tv_symbol absent, the message names tv_symbol and view_product_num_add_sub is
    // never searched.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.fl_product_img_container;
      RelativeLayout flProductImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProductImgContainer == null) {
        break missingId;
      }

      id = R.id.fl_view;
      FlowLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.iv_delete_product;
      ImageView ivDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteProduct == null) {
        break missingId;
      }

      id = R.id.iv_product_pic;
      ImageView ivProductPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPic == null) {
        break missingId;
      }

      // The root is taken directly, because findChildViewById searches only below the root, so the
      // root's own id would never match. The cast throws ClassCastException if the root is not a
      // LinearLayout. id is not updated, since this step cannot break.
      LinearLayout llItemView = (LinearLayout) rootView;

      id = R.id.ll_pic_and_ck;
      LinearLayout llPicAndCk = ViewBindings.findChildViewById(rootView, id);
      if (llPicAndCk == null) {
        break missingId;
      }

      id = R.id.rl_delete_product;
      RelativeLayout rlDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteProduct == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_des;
      TextView tvProductDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDes == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.view_product_num_add_sub;
      ProductNumAddSubViewApCnV4 viewProductNumAddSub = ViewBindings.findChildViewById(rootView, id);
      if (viewProductNumAddSub == null) {
        break missingId;
      }

      // rootView and llItemView are passed as the same object.
      return new ProductItemBinding2((LinearLayout) rootView, cbSelect, flProductImgContainer, flView,
          ivDeleteProduct, ivProductPic, llItemView, llPicAndCk, rlDeleteProduct, tvPrice,
          tvProductDes, tvProductName, tvSymbol, viewProductNumAddSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
