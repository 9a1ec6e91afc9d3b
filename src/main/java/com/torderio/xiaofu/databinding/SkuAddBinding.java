/*
 * Binds the sku_add layout, a LinearLayout root, to eleven children exposed as final fields: two
 * buttons, three image views and six text views. inflate hands the root to bind, which finds each
 * child by id in declaration order and builds the binding only when all eleven exist. The first
 * absent id ends the search with a NullPointerException carrying that id's resource name. Lookups
 * match ids only, so each id must point to a view of the declared class, such as a Button for
 * btn_add and an ImageView for btn_minus, or the assignment throws ClassCastException.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class SkuAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addUnitText;

  @NonNull
  public final Button addButton;

  /**
   * Typed as ImageView although its id is btn_minus; bind assigns whatever view it finds under
   * that id, so the layout must use an ImageView there. The same holds for plusImage.
   */
  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView skuIdText;

  @NonNull
  public final ImageView skuImage;

  @NonNull
  public final TextView skuNameText;

  @NonNull
  public final TextView skuPriceText;

  @NonNull
  public final TextView skuPriceUnitText;

  @NonNull
  public final TextView addCountText;

  /**
   * Private; bind is its only caller and passes twelve views, root first, all already checked for
   * null.
   */
  private SkuAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addUnit,
      @NonNull Button btnAdd, @NonNull ImageView btnMinus, @NonNull ImageView btnPlus,
      @NonNull Button btnRetry, @NonNull TextView skuId, @NonNull ImageView skuImage,
      @NonNull TextView skuName, @NonNull TextView skuPrice, @NonNull TextView skuPriceUnit,
      @NonNull TextView txtAddCount) {
    this.rootView = rootView;
    this.addUnitText = addUnit;
    this.addButton = btnAdd;
    this.minusImage = btnMinus;
    this.plusImage = btnPlus;
    this.retryButton = btnRetry;
    this.skuIdText = skuId;
    this.skuImage = skuImage;
    this.skuNameText = skuName;
    this.skuPriceText = skuPrice;
    this.skuPriceUnitText = skuPriceUnit;
    this.addCountText = txtAddCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, so the layout root is returned; addView below
    // attaches it when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.sku_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuAddBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.IdRes.add_unit;
      TextView addUnit = ViewBindings.findChildViewById(rootView, id);
      if (addUnit == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = AppResources.IdRes.sku_id;
      TextView skuId = ViewBindings.findChildViewById(rootView, id);
      if (skuId == null) {
        break missingId;
      }

      id = AppResources.IdRes.sku_image;
      ImageView skuImage = ViewBindings.findChildViewById(rootView, id);
      if (skuImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.sku_name;
      TextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      id = AppResources.IdRes.sku_price;
      TextView skuPrice = ViewBindings.findChildViewById(rootView, id);
      if (skuPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.sku_price_unit;
      TextView skuPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceUnit == null) {
        break missingId;
      }

      id = AppResources.IdRes.txt_add_count;
      TextView txtAddCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the cast needs the view given to bind to be a
      // LinearLayout.
      return new SkuAddBinding((LinearLayout) rootView, addUnit, btnAdd, btnMinus, btnPlus, btnRetry,
          skuId, skuImage, skuName, skuPrice, skuPriceUnit, txtAddCount);
    }
    // Resolves the id left by the failed lookup to its full name; if only txt_add_count is
    // missing, all ten earlier lookups pass and the message names txt_add_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
