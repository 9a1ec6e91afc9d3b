/*
 * Binds the product_num2 layout to typed final fields: a LinearLayout root holding add and
 * subtract icons around a number text view. Inflation never attaches through the inflater. bind
 * finds the three children by id in order and throws, naming the first absent one.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductNumBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView subtractIv;

  @NonNull
  public final TextView productNumTv;

  /**
   * Stores ivProductNumAdd as addIv and ivProductNumSubtract as subtractIv, so callers use the
   * field names, not the id-based ones.
   */
  private ProductNumBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivProductNumAdd,
      @NonNull ImageView ivProductNumSubtract, @NonNull TextView tvProductNum) {
    this.rootView = rootView;
    this.addIv = ivProductNumAdd;
    this.subtractIv = ivProductNumSubtract;
    this.productNumTv = tvProductNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductNumBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductNumBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. When attachToParent is true the root is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.product_num2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductNumBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and leaves id set to the failed lookup. For
    // example, if the add icon is found but the subtract icon is not, the message names
    // iv_product_num_subtract.
    missingId: {
      id = R.id.iv_product_num_add;
      ImageView ivProductNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivProductNumAdd == null) {
        break missingId;
      }

      id = R.id.iv_product_num_subtract;
      ImageView ivProductNumSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivProductNumSubtract == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      return new ProductNumBinding2((LinearLayout) rootView, ivProductNumAdd, ivProductNumSubtract,
          tvProductNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
