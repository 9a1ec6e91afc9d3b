package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.R;

/**
 * Holds the add and subtract buttons and the count label of product_num2. bind checks all three
 * first, so no field is ever null.
 */
public final class ProductNumBinding2 implements V.b_2 {
  @b.J_2
  private final LinearLayout rootView;

  @b.J_2
  public final ImageView addIv;

  @b.J_2
  public final ImageView subtractIv;

  @b.J_2
  public final TextView productNumTv;

  /**
   * Parameters follow the lookup order in bind. Add and subtract are both ImageViews, so swapping
   * them compiles and swaps the buttons.
   */
  private ProductNumBinding2(@b.J_2 LinearLayout rootView, @b.J_2 ImageView ivProductNumAdd,
      @b.J_2 ImageView ivProductNumSubtract, @b.J_2 TextView tvProductNum) {
    this.rootView = rootView;
    this.addIv = ivProductNumAdd;
    this.subtractIv = ivProductNumSubtract;
    this.productNumTv = tvProductNum;
  }

  @Override
  @b.J_2
  public LinearLayout a() {
    return rootView;
  }

  @b.J_2
  public static ProductNumBinding2 inflate(@b.J_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.J_2
  public static ProductNumBinding2 inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets this layout's root and the parent
    // gets it at most once.
    View root = inflater.inflate(R.layout.product_num2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static ProductNumBinding2 bind(@b.J_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this fixed order and stop at the first null, so only the first missing id
    // appears in the exception.
    missingId: {
      id = R.id.iv_product_num_add;
      ImageView ivProductNumAdd = V.c_2.a(rootView, id);
      if (ivProductNumAdd == null) {
        break missingId;
      }

      id = R.id.iv_product_num_subtract;
      ImageView ivProductNumSubtract = V.c_2.a(rootView, id);
      if (ivProductNumSubtract == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = V.c_2.a(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ProductNumBinding2((LinearLayout) rootView, ivProductNumAdd, ivProductNumSubtract,
          tvProductNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
