/*
 * Creates and checks the view binding for product_item_7, whose children are a CheckBox, a product
 * image, a content RelativeLayout and a name TextView. The inflate overloads inflate the layout
 * and call bind, and bind may also be used on an already inflated row. bind looks up the four
 * children in declaration order. It either builds the binding or throws a NullPointerException
 * naming the first absent ID, so a returned binding has no null field.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

/**
 * Binds the product_item_7 layout with a RelativeLayout root holding checkBox, productImage, content
 * and productName, all required.
 */
public final class ProductItemBinding7 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView productImage;

  /**
   * Looked up by rl_content, an ID that PicItemBinding also reads. Each binding searches only
   * below its own root, so the two do not clash.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView productName;

  private ProductItemBinding7(@NonNull RelativeLayout rootView, @NonNull CheckBox ckBox,
      @NonNull ImageView ivProductV3, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.checkBox = ckBox;
    this.productImage = ivProductV3;
    this.content = rlContent;
    this.productName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding7 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent-derived params, and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so the returned view is the inflated root, not the
    // parent. It is added to parent afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.product_item_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding7 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.ck_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_product_v3;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ProductItemBinding7((RelativeLayout) rootView, checkBox, productImage, content,
          productName);
    }
    // Reached only through a break, with id naming the failed lookup. For example, a missing
    // tv_product_name gives a message ending in "id/tv_product_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
