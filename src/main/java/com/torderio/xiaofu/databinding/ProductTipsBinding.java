/*
 * Binds the product_tips layout: a LinearLayout root holding a nested linear layout and a text
 * view. Both children are looked up by id in bind after either inflate overload builds the tree. A
 * missing child stops binding with a NullPointerException that names its resource id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A layout separate from the root, found by ll_product_tips. The lookup searches only below the
   * root, so this id cannot sit on the top element.
   */
  @NonNull
  public final LinearLayout productTipsLayout;

  @NonNull
  public final TextView productTipsText;

  private ProductTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProductTips,
      @NonNull TextView tvProductTips) {
    this.root = rootView;
    this.productTipsLayout = llProductTips;
    this.productTipsText = tvProductTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added after the parent's existing
    // children.
    View root = inflater.inflate(R.layout.product_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTipsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_product_tips;
      LinearLayout llProductTips = ViewBindings.findChildViewById(rootView, id);
      if (llProductTips == null) {
        break missingId;
      }

      id = R.id.tv_product_tips;
      TextView tvProductTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTips == null) {
        break missingId;
      }

      return new ProductTipsBinding((LinearLayout) rootView, llProductTips, tvProductTips);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
