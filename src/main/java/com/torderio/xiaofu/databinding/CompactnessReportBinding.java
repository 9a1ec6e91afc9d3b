/*
 * Binds a layout whose root is a DimensionView to typed references for six of its views plus one
 * included layout, which gets its own nested ProductPlanBinding. The inflate overloads end in
 * bind. Bind checks each id in a fixed order and binds the included layout after confirming it
 * exists. It then either builds the binding or throws, naming the first id it could not find.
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
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.MultiColorProgressBar;

public final class CompactnessReportBinding implements ViewBinding {

  @NonNull private final DimensionView rootView;

  @NonNull public final FlowLayout compactnessLayout;

  /**
   * Holds a binding rather than a view, so the included layout's children are reached through this
   * object; the included root view itself is not kept as a separate field here.
   */
  @NonNull public final ProductPlanBinding resultCurrency;

  @NonNull public final RelativeLayout descLayout;

  @NonNull public final MultiColorProgressBar compactnessBar;

  @NonNull public final RelativeLayout moreInfoLayout;

  @NonNull public final TextView compactnessName;

  @NonNull public final TextView compactnessTag;

  private CompactnessReportBinding(@NonNull DimensionView rootView,
      @NonNull FlowLayout flCompactnessLayout,
      @NonNull ProductPlanBinding includeReportResultCurrency, @NonNull RelativeLayout llDesc,
      @NonNull MultiColorProgressBar mcpCompactness, @NonNull RelativeLayout rlMoreInformation,
      @NonNull TextView tvCompactnessName, @NonNull TextView tvCompactnessTag) {
    this.rootView = rootView;
    this.compactnessLayout = flCompactnessLayout;
    this.resultCurrency = includeReportResultCurrency;
    this.descLayout = llDesc;
    this.compactnessBar = mcpCompactness;
    this.moreInfoLayout = rlMoreInformation;
    this.compactnessName = tvCompactnessName;
    this.compactnessTag = tvCompactnessTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactnessReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactnessReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout itself. The parent only lends
    // layout params until addView attaches the root, and it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.compactnessReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactnessReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = AppResources.IdRes.flCompactnessLayout;
      FlowLayout flCompactnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCompactnessLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.includeReportResultCurrency;
      // Fetched as a plain View and only null-checked here; turning it into typed references is
      // left to ProductPlanBinding.bind on the next step.
      View resultCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (resultCurrencyView == null) {
        break missingId;
      }
      // No break follows this call, so anything thrown from inside it propagates as is and does
      // not go through this method's missing-id message.
      ProductPlanBinding includeReportResultCurrency = ProductPlanBinding.bind(resultCurrencyView);

      id = AppResources.IdRes.llDesc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.mcpCompactness;
      MultiColorProgressBar mcpCompactness = ViewBindings.findChildViewById(rootView, id);
      if (mcpCompactness == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlMoreInformation;
      RelativeLayout rlMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCompactnessName;
      TextView tvCompactnessName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompactnessName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCompactnessTag;
      TextView tvCompactnessTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCompactnessTag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root passed in to be a
      // DimensionView.
      return new CompactnessReportBinding((DimensionView) rootView, flCompactnessLayout,
          includeReportResultCurrency, llDesc, mcpCompactness, rlMoreInformation, tvCompactnessName,
          tvCompactnessTag);
    }
    // id still names the lookup that broke out; for example, it is mcpCompactness when that view
    // is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
