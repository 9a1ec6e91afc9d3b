/*
 * Inflates or wraps the blackhead_result layout and exposes its views as typed final fields, plus
 * a nested ProductPlanBinding for the included ic_report_result_currency view. Both inflate
 * overloads lead into bind. bind looks up every required child once, in a fixed order, and fails
 * on the first one that is absent. The root must be a DimensionView, because bind casts it to that
 * type. All references are resolved at construction and never change afterwards.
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

public final class BlackheadResultBinding implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  /**
   * Binding for the included layout, built from the view found under ic_report_result_currency
   * rather than kept as a plain view reference.
   */
  @NonNull
  public final ProductPlanBinding includeReportResultCurrency;

  @NonNull
  public final RelativeLayout llDesc;

  @NonNull
  public final MultiColorProgressBar mcpBlackhead;

  @NonNull
  public final RelativeLayout rlMoreInformation;

  @NonNull
  public final TextView tvBlackHeadTag;

  @NonNull
  public final TextView tvHeadName;

  private BlackheadResultBinding(@NonNull DimensionView rootView,
      @NonNull ProductPlanBinding includeReportResultCurrency,
      @NonNull RelativeLayout llDesc, @NonNull MultiColorProgressBar mcpBlackhead,
      @NonNull RelativeLayout rlMoreInformation, @NonNull TextView tvBlackHeadTag,
      @NonNull TextView tvHeadName) {
    this.rootView = rootView;
    this.includeReportResultCurrency = includeReportResultCurrency;
    this.llDesc = llDesc;
    this.mcpBlackhead = mcpBlackhead;
    this.rlMoreInformation = rlMoreInformation;
    this.tvBlackHeadTag = tvBlackHeadTag;
    this.tvHeadName = tvHeadName;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackheadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackheadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build matching layout params. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.blackhead_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackheadResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips
    // construction. The successful path returns from inside the block, so the code after it runs
    // only on a miss.
    missingId: {
      id = R.id.ic_report_result_currency;
      View icReportResultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (icReportResultCurrency == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root has been found, so a missing
      // include is reported under ic_report_result_currency.
      ProductPlanBinding binding_icReportResultCurrency = ProductPlanBinding.bind(icReportResultCurrency);

      id = R.id.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.mcp_blackhead;
      MultiColorProgressBar mcpBlackhead = ViewBindings.findChildViewById(rootView, id);
      if (mcpBlackhead == null) {
        break missingId;
      }

      id = R.id.rl_more_information;
      RelativeLayout rlMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = R.id.tv_black_head_tag;
      TextView tvBlackHeadTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackHeadTag == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      return new BlackheadResultBinding((DimensionView) rootView, binding_icReportResultCurrency,
          llDesc, mcpBlackhead, rlMoreInformation, tvBlackHeadTag, tvHeadName);
    }
    // getResourceName turns the int id into a qualified name. For example, if mcp_blackhead is
    // missing, the third lookup breaks and the message ends with the package followed by
    // :id/mcp_blackhead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
