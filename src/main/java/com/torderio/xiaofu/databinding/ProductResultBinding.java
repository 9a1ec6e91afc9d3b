/*
 * Inflates or binds the product_result layout. Both inflate overloads funnel into bind, which
 * looks up the RecyclerView and then the SwipeRefreshLayout under the root. The instance is built
 * only when both are found; otherwise bind throws before any instance exists.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

/**
 * Holds the product_result root LinearLayout with its RecyclerView and SwipeRefreshLayout. Both
 * children are required.
 */
public final class ProductResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyResultProduct;

  @NonNull
  public final SwipeRefreshLayout srlResultProduct;

  private ProductResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyResultProduct, @NonNull SwipeRefreshLayout srlResultProduct) {
    this.rootView = rootView;
    this.rcyResultProduct = rcyResultProduct;
    this.srlResultProduct = srlResultProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params. Attaching is done separately
    // and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.product_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when both children are absent the error names
    // rcy_result_product and srl_result_product is never searched.
    missingId: {
      id = R.id.rcy_result_product;
      RecyclerView rcyResultProduct = ViewBindings.findChildViewById(rootView, id);
      if (rcyResultProduct == null) {
        break missingId;
      }

      id = R.id.srl_result_product;
      SwipeRefreshLayout srlResultProduct = ViewBindings.findChildViewById(rootView, id);
      if (srlResultProduct == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ProductResultBinding((LinearLayout) rootView, rcyResultProduct, srlResultProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
