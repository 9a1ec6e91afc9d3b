/*
 * Binds the report_result2 layout, whose root is a DimensionView, to typed fields. These are a
 * description layout and a more-information RelativeLayout, a MultiColorProgressBar with name and
 * tag text views, three image, name and state triples, and an included layout wrapped in its own
 * ProductPlanBinding. The inflate overloads inflate without attaching through the inflater, then
 * call bind. bind resolves the included layout first and the other fifteen views after it,
 * returning only if all are present.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.MultiColorProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportResultBinding2 implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final MultiColorProgressBar lineasProgressBar;

  @NonNull
  public final ImageView xiwenImg1;

  @NonNull
  public final ImageView xiwenImg2;

  @NonNull
  public final ImageView xiwenImg3;

  @NonNull
  public final TextView lineasNameTv;

  @NonNull
  public final RelativeLayout moreInformationLayout;

  @NonNull
  public final TextView lineasTagTv;

  @NonNull
  public final TextView xiwenNameTv1;

  @NonNull
  public final TextView xiwenNameTv2;

  @NonNull
  public final TextView xiwenNameTv3;

  @NonNull
  public final TextView xiwenStateTv1;

  @NonNull
  public final TextView xiwenStateTv2;

  @NonNull
  public final TextView xiwenStateTv3;

  /**
   * Holds the binding for the included layout rather than its root view, so that layout's children
   * are reached through this nested binding's own fields.
   */
  @NonNull
  public final ProductPlanBinding includeReportResultCurrency;

  /**
   * Parameter names follow the layout ids while fields use other names, such as rivXiwen1 stored
   * as xiwenImg1 and llDesc as descLayout. The included binding comes second in the parameters but
   * is assigned last.
   */
  private ReportResultBinding2(@NonNull DimensionView rootView,
      @NonNull ProductPlanBinding includeReportResultCurrency, @NonNull RelativeLayout llDesc,
      @NonNull MultiColorProgressBar mcpLineas, @NonNull ImageView rivXiwen1,
      @NonNull ImageView rivXiwen2, @NonNull ImageView rivXiwen3,
      @NonNull RelativeLayout rlMoreInformation, @NonNull TextView tvLineasName,
      @NonNull TextView tvLineasTag, @NonNull TextView tvNameXiwen1,
      @NonNull TextView tvNameXiwen2, @NonNull TextView tvNameXiwen3,
      @NonNull TextView tvStateXiwen1, @NonNull TextView tvStateXiwen2,
      @NonNull TextView tvStateXiwen3) {
    this.rootView = rootView;
    this.descLayout = llDesc;
    this.lineasProgressBar = mcpLineas;
    this.xiwenImg1 = rivXiwen1;
    this.xiwenImg2 = rivXiwen2;
    this.xiwenImg3 = rivXiwen3;
    this.lineasNameTv = tvLineasName;
    this.moreInformationLayout = rlMoreInformation;
    this.lineasTagTv = tvLineasTag;
    this.xiwenNameTv1 = tvNameXiwen1;
    this.xiwenNameTv2 = tvNameXiwen2;
    this.xiwenNameTv3 = tvNameXiwen3;
    this.xiwenStateTv1 = tvStateXiwen1;
    this.xiwenStateTv2 = tvStateXiwen2;
    this.xiwenStateTv3 = tvStateXiwen3;
    this.includeReportResultCurrency = includeReportResultCurrency;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent.addView below adds the root
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.report_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportResultBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include_report_result_currency;
      // The included layout is fetched as a plain View because only its presence is checked here;
      // its children are resolved by ProductPlanBinding.bind on the next step.
      View includeReportResultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (includeReportResultCurrency == null) {
        break missingId;
      }
      // This nested bind runs as soon as the included root is found, before any of the fifteen
      // direct lookups below.
      ProductPlanBinding binding_includeReportResultCurrency = ProductPlanBinding.bind(includeReportResultCurrency);

      id = R.id.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.mcp_lineas;
      MultiColorProgressBar mcpLineas = ViewBindings.findChildViewById(rootView, id);
      if (mcpLineas == null) {
        break missingId;
      }

      // The three image lookups, and later the name and state lookups, are separate steps. A
      // missing second item therefore reports riv_xiwen2 even when the first and third exist.
      id = R.id.riv_xiwen1;
      ImageView rivXiwen1 = ViewBindings.findChildViewById(rootView, id);
      if (rivXiwen1 == null) {
        break missingId;
      }

      id = R.id.riv_xiwen2;
      ImageView rivXiwen2 = ViewBindings.findChildViewById(rootView, id);
      if (rivXiwen2 == null) {
        break missingId;
      }

      id = R.id.riv_xiwen3;
      ImageView rivXiwen3 = ViewBindings.findChildViewById(rootView, id);
      if (rivXiwen3 == null) {
        break missingId;
      }

      id = R.id.rl_more_information;
      RelativeLayout rlMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = R.id.tv_lineas_name;
      TextView tvLineasName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineasName == null) {
        break missingId;
      }

      id = R.id.tv_lineas_tag;
      TextView tvLineasTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLineasTag == null) {
        break missingId;
      }

      id = R.id.tv_name_xiwen1;
      TextView tvNameXiwen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameXiwen1 == null) {
        break missingId;
      }

      id = R.id.tv_name_xiwen2;
      TextView tvNameXiwen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameXiwen2 == null) {
        break missingId;
      }

      id = R.id.tv_name_xiwen3;
      TextView tvNameXiwen3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameXiwen3 == null) {
        break missingId;
      }

      id = R.id.tv_state_xiwen1;
      TextView tvStateXiwen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateXiwen1 == null) {
        break missingId;
      }

      id = R.id.tv_state_xiwen2;
      TextView tvStateXiwen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateXiwen2 == null) {
        break missingId;
      }

      id = R.id.tv_state_xiwen3;
      TextView tvStateXiwen3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateXiwen3 == null) {
        break missingId;
      }

      // Reached only with every lookup non-null. The root must be a DimensionView or this cast
      // throws ClassCastException.
      return new ReportResultBinding2((DimensionView) rootView, binding_includeReportResultCurrency,
          llDesc, mcpLineas, rivXiwen1, rivXiwen2, rivXiwen3, rlMoreInformation, tvLineasName,
          tvLineasTag, tvNameXiwen1, tvNameXiwen2, tvNameXiwen3, tvStateXiwen1, tvStateXiwen2,
          tvStateXiwen3);
    }
    // id still holds the lookup that broke out of the block, so its resource name identifies
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
