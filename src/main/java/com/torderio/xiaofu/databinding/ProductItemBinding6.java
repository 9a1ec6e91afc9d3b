package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.R;

/**
 * Holds the eight required views of product_item6 under a LinearLayout root. Every lookup must
 * succeed before the constructor runs.
 */
public final class ProductItemBinding6 implements V.b_2 {
  @b.J_2
  private final LinearLayout rootView;

  @b.J_2
  public final ImageView cancelIv;

  @b.J_2
  public final RoundedImageView productImg;

  @b.J_2
  public final TextView productCapacityTv;

  @b.J_2
  public final FrameLayout productImgContainer;

  @b.J_2
  public final TextView productDesTv;

  @b.J_2
  public final TextView productNameTv;

  @b.J_2
  public final TextView productPriceTv;

  @b.J_2
  public final ImageView playIv;

  /**
   * Parameters follow the lookup order in bind, not the field order. Four TextViews and two
   * ImageViews share types, so swapping any pair compiles and silently binds the wrong view, for
   * example price text landing in productNameTv.
   */
  private ProductItemBinding6(@b.J_2 LinearLayout rootView,
      @b.J_2 FrameLayout flProductImgContainer, @b.J_2 ImageView ivCancel,
      @b.J_2 ImageView ivPlay, @b.J_2 RoundedImageView ivProductImg,
      @b.J_2 TextView tvProductCapacity, @b.J_2 TextView tvProductDes,
      @b.J_2 TextView tvProductName, @b.J_2 TextView tvProductPrice) {
    this.rootView = rootView;
    this.cancelIv = ivCancel;
    this.productImg = ivProductImg;
    this.productCapacityTv = tvProductCapacity;
    this.productImgContainer = flProductImgContainer;
    this.productDesTv = tvProductDes;
    this.productNameTv = tvProductName;
    this.productPriceTv = tvProductPrice;
    this.playIv = ivPlay;
  }

  @Override
  @b.J_2
  public LinearLayout a() {
    return rootView;
  }

  @b.J_2
  public static ProductItemBinding6 inflate(@b.J_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.J_2
  public static ProductItemBinding6 inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives this layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.product_item6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static ProductItemBinding6 bind(@b.J_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this fixed order and stop at the first null, so only that id is named in the
    // exception.
    missingId: {
      id = R.id.fl_product_img_container;
      FrameLayout flProductImgContainer = V.c_2.a(rootView, id);
      if (flProductImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = V.c_2.a(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = V.c_2.a(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      RoundedImageView ivProductImg = V.c_2.a(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.tv_product_capacity;
      TextView tvProductCapacity = V.c_2.a(rootView, id);
      if (tvProductCapacity == null) {
        break missingId;
      }

      id = R.id.tv_product_des;
      TextView tvProductDes = V.c_2.a(rootView, id);
      if (tvProductDes == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = V.c_2.a(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = V.c_2.a(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ProductItemBinding6((LinearLayout) rootView, flProductImgContainer, ivCancel,
          ivPlay, ivProductImg, tvProductCapacity, tvProductDes, tvProductName, tvProductPrice);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: <package>:id/iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
