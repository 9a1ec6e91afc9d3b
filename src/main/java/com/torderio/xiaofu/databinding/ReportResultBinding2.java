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

/**
 * Holds the views of report_result2 under a DimensionView root. The included product plan layout
 * is exposed as its own ProductPlanBinding rather than as a raw view.
 */
public final class ReportResultBinding2 implements V.b_2 {
  @b.J_2
  private final DimensionView rootView;

  @b.J_2
  public final RelativeLayout descLayout;

  @b.J_2
  public final MultiColorProgressBar lineasProgressBar;

  @b.J_2
  public final ImageView xiwenImg1;

  @b.J_2
  public final ImageView xiwenImg2;

  @b.J_2
  public final ImageView xiwenImg3;

  @b.J_2
  public final TextView lineasNameTv;

  @b.J_2
  public final RelativeLayout moreInformationLayout;

  @b.J_2
  public final TextView lineasTagTv;

  @b.J_2
  public final TextView xiwenNameTv1;

  @b.J_2
  public final TextView xiwenNameTv2;

  @b.J_2
  public final TextView xiwenNameTv3;

  @b.J_2
  public final TextView xiwenStateTv1;

  @b.J_2
  public final TextView xiwenStateTv2;

  @b.J_2
  public final TextView xiwenStateTv3;

  @b.J_2
  public final ProductPlanBinding includeReportResultCurrency;

  /**
   * Parameters follow the lookup order in bind, not the field order. Seven TextViews, three
   * ImageViews and two RelativeLayouts share types, so swapping any pair compiles but, for
   * example, puts a state label where a name label belongs.
   */
  private ReportResultBinding2(@b.J_2 DimensionView rootView,
      @b.J_2 ProductPlanBinding includeReportResultCurrency, @b.J_2 RelativeLayout llDesc,
      @b.J_2 MultiColorProgressBar mcpLineas, @b.J_2 ImageView rivXiwen1,
      @b.J_2 ImageView rivXiwen2, @b.J_2 ImageView rivXiwen3,
      @b.J_2 RelativeLayout rlMoreInformation, @b.J_2 TextView tvLineasName,
      @b.J_2 TextView tvLineasTag, @b.J_2 TextView tvNameXiwen1,
      @b.J_2 TextView tvNameXiwen2, @b.J_2 TextView tvNameXiwen3,
      @b.J_2 TextView tvStateXiwen1, @b.J_2 TextView tvStateXiwen2,
      @b.J_2 TextView tvStateXiwen3) {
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
  @b.J_2
  public DimensionView a() {
    return rootView;
  }

  @b.J_2
  public static ReportResultBinding2 inflate(@b.J_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.J_2
  public static ReportResultBinding2 inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the root passed to bind is this layout's and is
    // added to the parent at most once.
    View root = inflater.inflate(R.layout.report_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static ReportResultBinding2 bind(@b.J_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this fixed order and stop at the first null. Only the first missing id is
    // reported.
    missingId: {
      id = R.id.include_report_result_currency;
      // Fetched as a plain View because only the included layout's own binding needs its concrete
      // type.
      View includeReportResultCurrency = V.c_2.a(rootView, id);
      if (includeReportResultCurrency == null) {
        break missingId;
      }
      // The include is bound immediately, before the remaining ids here are checked, so any
      // failure inside that call surfaces before a missing view further down.
      ProductPlanBinding binding_includeReportResultCurrency = ProductPlanBinding.bind(includeReportResultCurrency);

      id = R.id.ll_desc;
      RelativeLayout llDesc = V.c_2.a(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.mcp_lineas;
      MultiColorProgressBar mcpLineas = V.c_2.a(rootView, id);
      if (mcpLineas == null) {
        break missingId;
      }

      id = R.id.riv_xiwen1;
      ImageView rivXiwen1 = V.c_2.a(rootView, id);
      if (rivXiwen1 == null) {
        break missingId;
      }

      id = R.id.riv_xiwen2;
      ImageView rivXiwen2 = V.c_2.a(rootView, id);
      if (rivXiwen2 == null) {
        break missingId;
      }

      id = R.id.riv_xiwen3;
      ImageView rivXiwen3 = V.c_2.a(rootView, id);
      if (rivXiwen3 == null) {
        break missingId;
      }

      id = R.id.rl_more_information;
      RelativeLayout rlMoreInformation = V.c_2.a(rootView, id);
      if (rlMoreInformation == null) {
        break missingId;
      }

      id = R.id.tv_lineas_name;
      TextView tvLineasName = V.c_2.a(rootView, id);
      if (tvLineasName == null) {
        break missingId;
      }

      id = R.id.tv_lineas_tag;
      TextView tvLineasTag = V.c_2.a(rootView, id);
      if (tvLineasTag == null) {
        break missingId;
      }

      id = R.id.tv_name_xiwen1;
      TextView tvNameXiwen1 = V.c_2.a(rootView, id);
      if (tvNameXiwen1 == null) {
        break missingId;
      }

      id = R.id.tv_name_xiwen2;
      TextView tvNameXiwen2 = V.c_2.a(rootView, id);
      if (tvNameXiwen2 == null) {
        break missingId;
      }

      id = R.id.tv_name_xiwen3;
      TextView tvNameXiwen3 = V.c_2.a(rootView, id);
      if (tvNameXiwen3 == null) {
        break missingId;
      }

      id = R.id.tv_state_xiwen1;
      TextView tvStateXiwen1 = V.c_2.a(rootView, id);
      if (tvStateXiwen1 == null) {
        break missingId;
      }

      id = R.id.tv_state_xiwen2;
      TextView tvStateXiwen2 = V.c_2.a(rootView, id);
      if (tvStateXiwen2 == null) {
        break missingId;
      }

      id = R.id.tv_state_xiwen3;
      TextView tvStateXiwen3 = V.c_2.a(rootView, id);
      if (tvStateXiwen3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a DimensionView.
      return new ReportResultBinding2((DimensionView) rootView, binding_includeReportResultCurrency,
          llDesc, mcpLineas, rivXiwen1, rivXiwen2, rivXiwen3, rlMoreInformation, tvLineasName,
          tvLineasTag, tvNameXiwen1, tvNameXiwen2, tvNameXiwen3, tvStateXiwen1, tvStateXiwen2,
          tvStateXiwen3);
    }
    // The message names the full resource, for example "<package>:id/tv_lineas_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
