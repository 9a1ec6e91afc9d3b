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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the smoothness_dimension layout, whose root must be a DimensionView. It also wraps
 * the included report-result section in that section's own binding.
 */
public final class SmoothnessDimensionBinding implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final FlowLayout flLayoutSmoothness;

  @NonNull
  public final IncludeReportResultCurrencyBinding includeReportResultCurrency;

  @NonNull
  public final RelativeLayout llDesc;

  @NonNull
  public final MultiColorProgressBar mcpSmoothness;

  @NonNull
  public final RelativeLayout rlMoreInformation;

  @NonNull
  public final TextView tvSmoothName;

  @NonNull
  public final TextView tvSmoothTag;

  private SmoothnessDimensionBinding(@NonNull DimensionView rootView,
      @NonNull FlowLayout flLayoutSmoothness,
      @NonNull IncludeReportResultCurrencyBinding includeReportResultCurrency,
      @NonNull RelativeLayout llDesc, @NonNull MultiColorProgressBar mcpSmoothness,
      @NonNull RelativeLayout rlMoreInformation, @NonNull TextView tvSmoothName,
      @NonNull TextView tvSmoothTag) {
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
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmoothnessDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothnessDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root, not the parent, so bind
    // receives that root. Attachment is done by hand below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.smoothness_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothnessDimensionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = AppResources.IdRes.fl_layout_smoothness;
      FlowLayout flLayoutSmoothness = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutSmoothness == null) {
        break missingId;
      }

      id = AppResources.IdRes.include_report_result_currency;
      View includeReportResultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (includeReportResultCurrency == null) {
        break missingId;
      }
      // The included section is bound as soon as it is found. A view missing inside it therefore
      // fails in that binding's bind before the remaining ids here are checked.
      IncludeReportResultCurrencyBinding binding_includeReportResultCurrency = IncludeReportResultCurrencyBinding.bind(includeReportResultCurrency);

      id = AppResources.IdRes.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.mcp_smoothness;
      MultiColorProgressBar mcpSmoothness = ViewBindings.findChildViewById(rootView, id);
      if (mcpSmoothness == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_more_information;
      RelativeLayout rlMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_smooth_name;
      TextView tvSmoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmoothName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_smooth_tag;
      TextView tvSmoothTag = ViewBindings.findChildViewById(rootView, id);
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
