package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.MultiColorProgressBar;

/**
 * Binding for the smoothness_dimension layout, whose root must be a DimensionView. It also wraps
 * the included report-result section in that section's own binding.
 */
public final class SmoothnessDimensionBinding implements V.b_2 {
  @b.J_2
  private final DimensionView rootView;

  @b.J_2
  public final FlowLayout flLayoutSmoothness;

  @b.J_2
  public final IncludeReportResultCurrencyBinding includeReportResultCurrency;

  @b.J_2
  public final RelativeLayout llDesc;

  @b.J_2
  public final MultiColorProgressBar mcpSmoothness;

  @b.J_2
  public final RelativeLayout rlMoreInformation;

  @b.J_2
  public final TextView tvSmoothName;

  @b.J_2
  public final TextView tvSmoothTag;

  private SmoothnessDimensionBinding(@b.J_2 DimensionView rootView,
      @b.J_2 FlowLayout flLayoutSmoothness,
      @b.J_2 IncludeReportResultCurrencyBinding includeReportResultCurrency,
      @b.J_2 RelativeLayout llDesc, @b.J_2 MultiColorProgressBar mcpSmoothness,
      @b.J_2 RelativeLayout rlMoreInformation, @b.J_2 TextView tvSmoothName,
      @b.J_2 TextView tvSmoothTag) {
    this.rootView = rootView;
    this.flLayoutSmoothness = flLayoutSmoothness;
    this.includeReportResultCurrency = includeReportResultCurrency;
    this.llDesc = llDesc;
    this.mcpSmoothness = mcpSmoothness;
    this.rlMoreInformation = rlMoreInformation;
    this.tvSmoothName = tvSmoothName;
    this.tvSmoothTag = tvSmoothTag;
  }

  @Override
  @b.J_2
  public DimensionView a() {
    return rootView;
  }

  @b.J_2
  public static SmoothnessDimensionBinding inflate(@b.J_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.J_2
  public static SmoothnessDimensionBinding inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root, not the parent, so bind
    // receives that root. Attachment is done by hand below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.smoothness_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static SmoothnessDimensionBinding bind(@b.J_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = AppResources.IdRes.fl_layout_smoothness;
      FlowLayout flLayoutSmoothness = V.c_2.a(rootView, id);
      if (flLayoutSmoothness == null) {
        break missingId;
      }

      id = AppResources.IdRes.include_report_result_currency;
      View includeReportResultCurrency = V.c_2.a(rootView, id);
      if (includeReportResultCurrency == null) {
        break missingId;
      }
      // The included section is bound as soon as it is found. A view missing inside it therefore
      // fails in that binding's bind before the remaining ids here are checked.
      IncludeReportResultCurrencyBinding binding_includeReportResultCurrency = IncludeReportResultCurrencyBinding.bind(includeReportResultCurrency);

      id = AppResources.IdRes.ll_desc;
      RelativeLayout llDesc = V.c_2.a(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.mcp_smoothness;
      MultiColorProgressBar mcpSmoothness = V.c_2.a(rootView, id);
      if (mcpSmoothness == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_more_information;
      RelativeLayout rlMoreInformation = V.c_2.a(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_smooth_name;
      TextView tvSmoothName = V.c_2.a(rootView, id);
      if (tvSmoothName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_smooth_tag;
      TextView tvSmoothTag = V.c_2.a(rootView, id);
      if (tvSmoothTag == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a DimensionView.
      return new SmoothnessDimensionBinding((DimensionView) rootView, flLayoutSmoothness,
          binding_includeReportResultCurrency, llDesc, mcpSmoothness, rlMoreInformation,
          tvSmoothName, tvSmoothTag);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables are kept apart. id still holds the last id tried, the one whose result was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
