package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.CustomViewPager;

/**
 * Binding for analytical_result_pic2: a LinearLayout root holding a title container, a back image,
 * two layer labels and a CustomViewPager.
 */
public final class AnalyticalResultPicBinding2 implements V.b_2 {
  @b.J_2
  private final LinearLayout rootView;

  @b.J_2
  public final FrameLayout flContainerTitleAnalyticalResultPic;

  @b.J_2
  public final ImageView ivBackAnalyticalResultPic;

  @b.J_2
  public final TextView tvDeepLayerPicAnalyticalResultPic;

  @b.J_2
  public final TextView tvSuperficialLayerPicAnalyticalResultPic;

  @b.J_2
  public final CustomViewPager vpAnalyticalResultPic;

  private AnalyticalResultPicBinding2(@b.J_2 LinearLayout rootView,
      @b.J_2 FrameLayout flContainerTitleAnalyticalResultPic,
      @b.J_2 ImageView ivBackAnalyticalResultPic,
      @b.J_2 TextView tvDeepLayerPicAnalyticalResultPic,
      @b.J_2 TextView tvSuperficialLayerPicAnalyticalResultPic,
      @b.J_2 CustomViewPager vpAnalyticalResultPic) {
    this.rootView = rootView;
    this.flContainerTitleAnalyticalResultPic = flContainerTitleAnalyticalResultPic;
    this.ivBackAnalyticalResultPic = ivBackAnalyticalResultPic;
    this.tvDeepLayerPicAnalyticalResultPic = tvDeepLayerPicAnalyticalResultPic;
    this.tvSuperficialLayerPicAnalyticalResultPic = tvSuperficialLayerPicAnalyticalResultPic;
    this.vpAnalyticalResultPic = vpAnalyticalResultPic;
  }

  @Override
  @b.J_2
  public LinearLayout a() {
    return rootView;
  }

  @b.J_2
  public static AnalyticalResultPicBinding2 inflate(@b.J_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.J_2
  public static AnalyticalResultPicBinding2 inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects.
    // Attachment follows by hand and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_result_pic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static AnalyticalResultPicBinding2 bind(@b.J_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in this order, so when several ids are missing only the first one here is
    // reported.
    missingId: {
      id = AppResources.IdRes.fl_container_title_analytical_result_pic;
      FrameLayout flContainerTitleAnalyticalResultPic = V.c_2.a(rootView, id);
      if (flContainerTitleAnalyticalResultPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_back_analytical_result_pic;
      ImageView ivBackAnalyticalResultPic = V.c_2.a(rootView, id);
      if (ivBackAnalyticalResultPic == null) {
        break missingId;
      }

      // The deep and superficial labels are both TextViews. Swapping their ids or constructor
      // arguments still compiles but binds each field to the other view.
      id = AppResources.IdRes.tv_deep_layer_pic_analytical_result_pic;
      TextView tvDeepLayerPicAnalyticalResultPic = V.c_2.a(rootView, id);
      if (tvDeepLayerPicAnalyticalResultPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_superficial_layer_pic_analytical_result_pic;
      TextView tvSuperficialLayerPicAnalyticalResultPic = V.c_2.a(rootView, id);
      if (tvSuperficialLayerPicAnalyticalResultPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.vp_analytical_result_pic;
      CustomViewPager vpAnalyticalResultPic = V.c_2.a(rootView, id);
      if (vpAnalyticalResultPic == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a LinearLayout.
      return new AnalyticalResultPicBinding2((LinearLayout) rootView,
          flContainerTitleAnalyticalResultPic, ivBackAnalyticalResultPic,
          tvDeepLayerPicAnalyticalResultPic, tvSuperficialLayerPicAnalyticalResultPic,
          vpAnalyticalResultPic);
    }
    // id holds the id whose lookup came back null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
