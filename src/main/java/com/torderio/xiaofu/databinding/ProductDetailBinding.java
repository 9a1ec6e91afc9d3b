/*
 * Binds the product-detail layout to typed references: inflate builds the tree from
 * AppResources.LayoutRes.productDetail and passes its root to bind. bind looks up twelve required
 * children by id, in field order, and stores them with the LinearLayout root. A missing id stops
 * the lookup at once and is reported by resource name through a NullPointerException, so a binding
 * is returned only when every view is present. FlowLayout and the quantity view are typed as the
 * app's own classes, so the layout must declare those classes for these ids.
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

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCnV4;

public final class ProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView productPicImage;

  @NonNull
  public final LinearLayout productContentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView selectSaveText;

  @NonNull
  public final TextView specificationsText;

  @NonNull
  public final TextView symbolText;

  /**
   * Bound from the id productNumAddSub, whose name differs from this field's, so a search by field
   * name will not find the layout element.
   */
  @NonNull
  public final ProductNumAddSubViewApCnV4 numAddSubView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * is never null.
   */
  private ProductDetailBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivProductPic,
      @NonNull LinearLayout llProductContent, @NonNull NestedScrollView nstScroll,
      @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvSelectSave,
      @NonNull TextView tvSpecifications, @NonNull TextView tvSymbol,
      @NonNull ProductNumAddSubViewApCnV4 viewProductNumAddSub) {
    rootLayout = rootView;
    flowLayout = flLayout;
    closeIcon = ivClose;
    productPicImage = ivProductPic;
    productContentLayout = llProductContent;
    contentScrollView = nstScroll;
    descriptionText = tvDescription;
    priceText = tvPrice;
    productNameText = tvProductName;
    selectSaveText = tvSelectSave;
    specificationsText = tvSpecifications;
    symbolText = tvSymbol;
    numAddSubView = viewProductNumAddSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects; with
    // attach true the inflater would return the parent. parent must be non-null when
    // attachToParent is true, since it is then used directly.
    View root = inflater.inflate(AppResources.LayoutRes.productDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path after the labelled block can name the
    // view that was not found.
    int id;
    missingId: {
      id = AppResources.IdRes.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.productPicImage;
      ImageView productPicImage = ViewBindings.findChildViewById(rootView, id);
      if (productPicImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.productContentLayout;
      LinearLayout productContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (productContentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentScrollView;
      // A view with this id but of another class fails the assignment cast with ClassCastException
      // rather than returning null.
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = AppResources.IdRes.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.productNameText;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.selectSaveText;
      TextView selectSaveText = ViewBindings.findChildViewById(rootView, id);
      if (selectSaveText == null) {
        break missingId;
      }

      id = AppResources.IdRes.specificationsText;
      TextView specificationsText = ViewBindings.findChildViewById(rootView, id);
      if (specificationsText == null) {
        break missingId;
      }

      id = AppResources.IdRes.symbolText;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = AppResources.IdRes.productNumAddSub;
      ProductNumAddSubViewApCnV4 numAddSubView = ViewBindings.findChildViewById(rootView, id);
      if (numAddSubView == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; argument order must follow the constructor,
      // since many neighbours are TextViews and a swap would compile unnoticed.
      return new ProductDetailBinding((LinearLayout) rootView, flowLayout, closeIcon,
          productPicImage, productContentLayout, contentScrollView, descriptionText, priceText,
          productNameText, selectSaveText, specificationsText, symbolText, numAddSubView);
    }
    // Example: if the layout lacked both priceText and symbolText, the lookup stops at priceText,
    // the earlier of the two, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
