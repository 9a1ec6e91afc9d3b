/*
 * Wraps the product_item_8 layout, whose RelativeLayout root holds a CheckBox, a product image, a
 * content RelativeLayout and a name text. bind, reached directly or through either inflate
 * overload, finds the four children by id in that order and builds the instance; the first missing
 * id stops it with a NullPointerException naming that id.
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

public final class ProductItemBinding8 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Bound from the id iv_product_v4.
   */
  @NonNull
  public final ImageView productImage;

  /**
   * From rl_content; PicAddItemBinding looks up the same id, but each lookup only searches the
   * children of its own root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView productName;

  private ProductItemBinding8(@NonNull RelativeLayout rootView, @NonNull CheckBox ckBox,
      @NonNull ImageView ivProductV4, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.checkBox = ckBox;
    this.productImage = ivProductV4;
    this.content = rlContent;
    this.productName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the next step attaches when asked, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.product_item_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding8 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, which the code after the
    // block reports.
    missingId: {
      id = AppResources.IdRes.ck_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_product_v4;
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ProductItemBinding8((RelativeLayout) rootView, checkBox, productImage, content,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
