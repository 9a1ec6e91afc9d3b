/*
 * Binds the moisture_dimension layout, whose root is a DimensionView, to typed fields, including a
 * nested ProductPlanBinding for an included layout. inflate builds the tree and passes the root to
 * bind, which resolves five ids in order and throws with the name of the first one missing. The
 * field names differ from the resource ids: descLayout comes from ll_desc, moreInfoLayout from
 * rl_more_information, and moistureName and moistureTag from tv_moisture_name and tv_moisture_tag.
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

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.DimensionView;

public final class MoistureDimensionBinding implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final ProductPlanBinding currencyInclude;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final RelativeLayout moreInfoLayout;

  @NonNull
  public final TextView moistureName;

  @NonNull
  public final TextView moistureTag;

  /**
   * The parameter names follow the resource ids, while the fields use other names, so each
   * argument is stored under a renamed field.
   */
  private MoistureDimensionBinding(@NonNull DimensionView rootView,
      @NonNull ProductPlanBinding includeReportResultCurrency,
      @NonNull RelativeLayout llDesc, @NonNull RelativeLayout rlMoreInformation,
      @NonNull TextView tvMoistureName, @NonNull TextView tvMoistureTag) {
    this.rootView = rootView;
    this.currencyInclude = includeReportResultCurrency;
    this.descLayout = llDesc;
    this.moreInfoLayout = rlMoreInformation;
    this.moistureName = tvMoistureName;
    this.moistureTag = tvMoistureTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoistureDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoistureDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added afterwards only when
    // attachToParent is true, so a null parent is allowed only when it is false.
    View root = inflater.inflate(AppResources.LayoutRes.moisture_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoistureDimensionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = AppResources.IdRes.include_report_result_currency;
      // Kept as a plain View because only this container is found here. The ids inside the
      // included layout are resolved by ProductPlanBinding.bind, not by this class.
      View currencyInclude = ViewBindings.findChildViewById(rootView, id);
      if (currencyInclude == null) {
        break missingId;
      }
      // The include is wrapped before the remaining ids are looked up. Any exception from
      // ProductPlanBinding.bind therefore surfaces before a missing ll_desc or a
      // later id is reported.
      ProductPlanBinding binding_currencyInclude = ProductPlanBinding.bind(currencyInclude);

      id = AppResources.IdRes.ll_desc;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_more_information;
      RelativeLayout moreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_moisture_name;
      TextView moistureName = ViewBindings.findChildViewById(rootView, id);
      if (moistureName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_moisture_tag;
      TextView moistureTag = ViewBindings.findChildViewById(rootView, id);
      if (moistureTag == null) {
        break missingId;
      }

      // Casting to DimensionView requires that class as the layout's root element; any other root
      // makes bind throw ClassCastException.
      return new MoistureDimensionBinding((DimensionView) rootView, binding_currencyInclude,
          descLayout, moreInfoLayout, moistureName, moistureTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
