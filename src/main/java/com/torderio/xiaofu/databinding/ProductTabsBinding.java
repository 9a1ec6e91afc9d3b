/*
 * Binds the product_tabs layout, a LinearLayout root, to a TabLayout, a MarqueeTextView and a
 * ViewPager. inflate builds the tree and passes it to bind. bind finds the three children in that
 * order and either returns a binding holding all of them or throws naming the first id it could
 * not find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.MarqueeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbProductResut;

  @NonNull
  public final MarqueeTextView tvAllNotice;

  @NonNull
  public final ViewPager vpAllProduct;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ProductTabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbProductResut,
      @NonNull MarqueeTextView tvAllNotice, @NonNull ViewPager vpAllProduct) {
    this.rootView = rootView;
    this.tbProductResut = tbProductResut;
    this.tvAllNotice = tvAllNotice;
    this.vpAllProduct = vpAllProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.product_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so if both tvAllNotice and vpAllProduct were absent,
      // only tvAllNotice would appear in the exception.
      id = R.id.tbProductResut;
      TabLayout tbProductResut = ViewBindings.findChildViewById(rootView, id);
      if (tbProductResut == null) {
        break missingId;
      }

      id = R.id.tvAllNotice;
      MarqueeTextView tvAllNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotice == null) {
        break missingId;
      }

      id = R.id.vpAllProduct;
      ViewPager vpAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (vpAllProduct == null) {
        break missingId;
      }

      // bind requires the given view to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ProductTabsBinding((LinearLayout) rootView, tbProductResut, tvAllNotice,
          vpAllProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
