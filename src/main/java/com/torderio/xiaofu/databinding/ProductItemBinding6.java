/*
 * Binds the product_item6 row layout to typed final fields. Its LinearLayout root holds an image
 * container, a rounded product image, cancel and play icons and four text views. The inflate
 * overloads inflate without attaching, optionally add the root to a parent, then hand it to bind.
 * bind looks up all eight children in a fixed order and builds the binding only when every one is
 * found.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductItemBinding6 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final RoundedImageView productImg;

  @NonNull
  public final TextView productCapacityTv;

  @NonNull
  public final FrameLayout productImgContainer;

  @NonNull
  public final TextView productDesTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final ImageView playIv;

  /**
   * Parameters arrive in the order bind finds them and are stored under field names that differ
   * from the parameter names; for example, ivCancel goes into cancelIv and flProductImgContainer
   * into productImgContainer.
   */
  private ProductItemBinding6(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProductImgContainer, @NonNull ImageView ivCancel,
      @NonNull ImageView ivPlay, @NonNull RoundedImageView ivProductImg,
      @NonNull TextView tvProductCapacity, @NonNull TextView tvProductDes,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the root is added with addView below. A true
    // attachToParent with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.product_item6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding6 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives one shared failure path: any null lookup breaks out with id still
    // holding that view's id. The first missing view in order is the one named in the error; for
    // example, when only the play icon is absent, the lookups stop at iv_play.
    missingId: {
      id = R.id.fl_product_img_container;
      FrameLayout flProductImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProductImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      RoundedImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.tv_product_capacity;
      TextView tvProductCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCapacity == null) {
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

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a LinearLayout root.
      return new ProductItemBinding6((LinearLayout) rootView, flProductImgContainer, ivCancel,
          ivPlay, ivProductImg, tvProductCapacity, tvProductDes, tvProductName, tvProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failed id into its full package:type/entry name, which is appended
    // to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
