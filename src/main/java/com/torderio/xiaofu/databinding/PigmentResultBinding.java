/*
 * Inflates or wraps the pigment_result layout on a DimensionView root and exposes its views as
 * final fields. These include a ProductPlanBinding built for the included
 * ic_report_result_currency view and a MultiColorProgressBar under mcp_dark_spots. Either inflate
 * overload leads into bind, which resolves the include first and then the remaining five views in
 * order, throwing on the first one that is absent. The fields mirror the blackhead result binding,
 * with pigment ids.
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

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.MultiColorProgressBar;

public final class PigmentResultBinding implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  /**
   * Nested binding for the include. Views inside the include are reached through it, not through
   * this class.
   */
  @NonNull
  public final ProductPlanBinding includeReportResultCurrency;

  @NonNull
  public final RelativeLayout llDesc;

  @NonNull
  public final MultiColorProgressBar mcpDarkSpots;

  @NonNull
  public final RelativeLayout rlMoreInformation;

  @NonNull
  public final TextView tvPigmentName;

  @NonNull
  public final TextView tvPigmentTag;

  private PigmentResultBinding(@NonNull DimensionView rootView,
      @NonNull ProductPlanBinding includeReportResultCurrency,
      @NonNull RelativeLayout llDesc, @NonNull MultiColorProgressBar mcpDarkSpots,
      @NonNull RelativeLayout rlMoreInformation, @NonNull TextView tvPigmentName,
      @NonNull TextView tvPigmentTag) {
    this.rootView = rootView;
    this.includeReportResultCurrency = includeReportResultCurrency;
    this.llDesc = llDesc;
    this.mcpDarkSpots = mcpDarkSpots;
    this.rlMoreInformation = rlMoreInformation;
    this.tvPigmentName = tvPigmentName;
    this.tvPigmentTag = tvPigmentTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PigmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PigmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pigment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PigmentResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The include is resolved first, so if both it and ll_desc are missing, the error names
      // ic_report_result_currency.
      id = R.id.ic_report_result_currency;
      View icReportResultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (icReportResultCurrency == null) {
        break missingId;
      }
      // The found view becomes the root passed to ProductPlanBinding.bind, so the nested binding
      // is scoped to the include.
      ProductPlanBinding binding_icReportResultCurrency = ProductPlanBinding.bind(icReportResultCurrency);

      id = R.id.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.mcp_dark_spots;
      MultiColorProgressBar mcpDarkSpots = ViewBindings.findChildViewById(rootView, id);
      if (mcpDarkSpots == null) {
        break missingId;
      }

      id = R.id.rl_more_information;
      RelativeLayout rlMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = R.id.tv_pigment_name;
      TextView tvPigmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentName == null) {
        break missingId;
      }

      id = R.id.tv_pigment_tag;
      TextView tvPigmentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentTag == null) {
        break missingId;
      }

      // Constructed only when all six lookups succeed. Casting to DimensionView enforces the
      // layout's root type.
      return new PigmentResultBinding((DimensionView) rootView, binding_icReportResultCurrency,
          llDesc, mcpDarkSpots, rlMoreInformation, tvPigmentName, tvPigmentTag);
    }
    // Reached only through a break. For example, a missing tv_pigment_tag, the last lookup, still
    // yields a message ending in :id/tv_pigment_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
