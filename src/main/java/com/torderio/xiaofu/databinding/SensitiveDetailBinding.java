/*
 * Binds the views of an inflated layout whose root is a DimensionView to typed fields, including a
 * nested ProductPlanBinding for an included layout. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind finds seven children by id in a
 * fixed order, then either calls the private constructor or throws, naming the first id it could
 * not find.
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
import com.torderio.xiaofu.view.MultiColorProgressBar;

public final class SensitiveDetailBinding implements ViewBinding {
  @NonNull private final DimensionView rootView;

  /**
   * Holds a binding object rather than a view, so the included layout's own children are reached
   * through its fields.
   */
  @NonNull public final ProductPlanBinding includeReportResultCurrency;

  @NonNull public final RelativeLayout llDesc;

  @NonNull public final MultiColorProgressBar mcpSensitive;

  @NonNull public final RelativeLayout rlMoreInformation;

  @NonNull public final ReportHeadView skinDetialAnce;

  @NonNull public final TextView tvSentiveName;

  @NonNull public final TextView tvSentiveTag;

  private SensitiveDetailBinding(@NonNull DimensionView rootView,
                                 @NonNull ProductPlanBinding includeReportResultCurrency,
                                 @NonNull RelativeLayout llDesc, @NonNull MultiColorProgressBar mcpSensitive,
                                 @NonNull RelativeLayout rlMoreInformation,
                                 @NonNull ReportHeadView skinDetialAnce, @NonNull TextView tvSentiveName,
                                 @NonNull TextView tvSentiveTag) {
    this.rootView = rootView;
    this.includeReportResultCurrency = includeReportResultCurrency;
    this.llDesc = llDesc;
    this.mcpSensitive = mcpSensitive;
    this.rlMoreInformation = rlMoreInformation;
    this.skinDetialAnce = skinDetialAnce;
    this.tvSentiveName = tvSentiveName;
    this.tvSentiveTag = tvSentiveTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensitiveDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be derived for the root; false stops the
    // inflater from attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(AppResources.LayoutRes.sensitive_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent argument must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitiveDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, for the error message below.
    int id;
    missingId: {
      id = AppResources.IdRes.include_report_result_currency;
      // Looked up as a plain View because only its subtree matters here; findChildViewById
      // searches the descendants of rootView, not rootView itself.
      View includeReportResultCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (includeReportResultCurrencyView == null) {
        break missingId;
      }
      // The included root is handed to ProductPlanBinding.bind, so the nested binding's fields are
      // resolved within that subtree.
      ProductPlanBinding includeReportResultCurrency =
          ProductPlanBinding.bind(includeReportResultCurrencyView);

      id = AppResources.IdRes.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.mcp_sensitive;
      // The result is cast on assignment, so a view of another type with this id throws
      // ClassCastException here instead of breaking out.
      MultiColorProgressBar mcpSensitive = ViewBindings.findChildViewById(rootView, id);
      if (mcpSensitive == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_more_information;
      RelativeLayout rlMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.skin_detial_ance;
      ReportHeadView skinDetialAnce = ViewBindings.findChildViewById(rootView, id);
      if (skinDetialAnce == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sentive_name;
      TextView tvSentiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvSentiveName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sentive_tag;
      TextView tvSentiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSentiveTag == null) {
        break missingId;
      }

      // The root is cast to DimensionView only after all seven lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new SensitiveDetailBinding((DimensionView) rootView, includeReportResultCurrency, llDesc,
          mcpSensitive, rlMoreInformation, skinDetialAnce, tvSentiveName, tvSentiveTag);
    }
    // Reached only through a break, with id still holding the first id not found; getResourceName
    // expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
