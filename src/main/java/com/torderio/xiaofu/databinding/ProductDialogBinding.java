/*
 * Binds the product_dialog layout, which has a LinearLayout root, two images, two inner
 * LinearLayouts, a NestedScrollView and nine TextViews. The static inflate overloads create the
 * tree and pass it to bind. bind looks up fourteen children by id and uses the root itself as the
 * fifteenth field, contentContainer. If any lookup fails, bind throws naming that id; otherwise
 * the private constructor stores every view once. contentContainer and getRoot therefore return
 * the same object.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class ProductDialogBinding implements ViewBinding {
  /**
   * The LinearLayout that bind receives; contentContainer refers to this same object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView productImage;

  /**
   * Set from rootView, not from a child lookup, so changes made through it affect the whole dialog
   * root.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout productTipsContainer;

  @NonNull
  public final LinearLayout recommendReasonContainer;

  /**
   * Filled from ns_content; it is a NestedScrollView, not a plain ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tipsText;

  /**
   * Filled from tv_recmmend_des; lookups use the exact resource names, which differ from the field
   * names.
   */
  @NonNull
  public final TextView recommendDesText;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in bind's lookup order, with llAllView in third place even though it is the
   * root and not a looked-up child.
   */
  private ProductDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivProductImg, @NonNull LinearLayout llAllView,
      @NonNull LinearLayout llProductTips, @NonNull LinearLayout llRecommendReson,
      @NonNull NestedScrollView nsContent, @NonNull TextView tvCopyText,
      @NonNull TextView tvProductCapacity, @NonNull TextView tvProductDes,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTips, @NonNull TextView tvRecmmendDes, @NonNull TextView tvSymbol,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.cancelIcon = ivCancel;
    this.productImage = ivProductImg;
    this.contentContainer = llAllView;
    this.productTipsContainer = llProductTips;
    this.recommendReasonContainer = llRecommendReson;
    this.scrollContent = nsContent;
    this.copyText = tvCopyText;
    this.capacityText = tvProductCapacity;
    this.descriptionText = tvProductDes;
    this.nameText = tvProductName;
    this.priceText = tvProductPrice;
    this.tipsText = tvProductTips;
    this.recommendDesText = tvRecmmendDes;
    this.symbolText = tvSymbol;
    this.titleText = tvTitle;
  }

  /**
   * Narrows the return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout params; the root is attached below if
    // requested.
    View root = inflater.inflate(R.layout.product_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that is already inflated. The fixed order decides which id is reported:
   * if both ll_product_tips and tv_title are absent, the message names ll_product_tips.
   */
  @NonNull
  public static ProductDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
        id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

        id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      // The root view itself serves as the all-view container.
      LinearLayout llAllView = (LinearLayout) rootView;
        // The cast just above has already run, so a root that is not a LinearLayout throws
        // ClassCastException before the remaining lookups. Only iv_cancel and iv_product_img can
        // be reported as missing before that.
        id = R.id.ll_product_tips;
      LinearLayout llProductTips = ViewBindings.findChildViewById(rootView, id);
      if (llProductTips == null) {
        break missingId;
      }

        id = R.id.ll_recommend_reson;
      LinearLayout llRecommendReson = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendReson == null) {
        break missingId;
      }

        id = R.id.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

        id = R.id.tv_copy_text;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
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

        id = R.id.tv_product_tips;
      TextView tvProductTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTips == null) {
        break missingId;
      }

        id = R.id.tv_recmmend_des;
      TextView tvRecmmendDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecmmendDes == null) {
        break missingId;
      }

        id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

        id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llAllView, so the two fields hold
      // one object.
      return new ProductDialogBinding((LinearLayout) rootView, ivCancel, ivProductImg,
          llAllView, llProductTips, llRecommendReson, nsContent, tvCopyText,
          tvProductCapacity, tvProductDes, tvProductName, tvProductPrice, tvProductTips,
          tvRecmmendDes, tvSymbol, tvTitle);
    }
    // Names the resource id that was current when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
