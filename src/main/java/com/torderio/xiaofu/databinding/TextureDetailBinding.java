/*
 * Binds the layout in AppResources.LayoutRes.textureDetail, rooted in a DimensionView, to five
 * direct child views and one nested binding. bind looks up children in order. For the included
 * section it first finds the container view by id and then passes it to ProductPlanBinding.bind,
 * so the nested binding is built before the remaining lookups run. inflate only creates the tree
 * and leaves all checking to bind.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.DimensionView;

public final class TextureDetailBinding implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  /**
   * Holds the nested binding built from the view found under includeReportResultCurrency, not that
   * view itself.
   */
  @NonNull
  public final ProductPlanBinding includeReportResultCurrency;

  @NonNull
  public final RelativeLayout llDesc;

  @NonNull
  public final RelativeLayout rlMoreInformation;

  @NonNull
  public final ReportHeadView skinDetialTexture;

  @NonNull
  public final TextView tvTextureName;

  @NonNull
  public final TextView tvTextureTag;

  private TextureDetailBinding(@NonNull DimensionView rootView,
      @NonNull ProductPlanBinding includeReportResultCurrency,
      @NonNull RelativeLayout llDesc, @NonNull RelativeLayout rlMoreInformation,
      @NonNull ReportHeadView skinDetialTexture, @NonNull TextView tvTextureName,
      @NonNull TextView tvTextureTag) {
    this.rootView = rootView;
    this.includeReportResultCurrency = includeReportResultCurrency;
    this.llDesc = llDesc;
    this.rlMoreInformation = rlMoreInformation;
    this.skinDetialTexture = skinDetialTexture;
    this.tvTextureName = tvTextureName;
    this.tvTextureTag = tvTextureTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens during inflation, so root is the inflated layout that bind expects.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.LayoutRes.textureDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextureDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the first missing view in this
    // order. If the included container is absent, that id is reported and nothing below it is
    // searched.
    missingId: {
      id = AppResources.IdRes.includeReportResultCurrency;
      // Kept as a plain View; any narrower type is left to ProductPlanBinding.bind.
      View includeReportResultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (includeReportResultCurrency == null) {
        break missingId;
      }
      // Runs only after the null check above, so it never receives null. Anything it throws leaves
      // this bind unchanged, since nothing here catches it.
      ProductPlanBinding binding_includeReportResultCurrency = ProductPlanBinding.bind(includeReportResultCurrency);

      id = AppResources.IdRes.llDesc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlMoreInformation;
      RelativeLayout rlMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.skinDetialTexture;
      ReportHeadView skinDetialTexture = ViewBindings.findChildViewById(rootView, id);
      if (skinDetialTexture == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTextureName;
      TextView tvTextureName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextureName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTextureTag;
      TextView tvTextureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextureTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a DimensionView; by this point the
      // nested binding has already been built.
      return new TextureDetailBinding((DimensionView) rootView, binding_includeReportResultCurrency,
          llDesc, rlMoreInformation, skinDetialTexture, tvTextureName, tvTextureTag);
    }
    // Only reached by break. The message is the prefix plus the package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
