/*
 * Binds a layout rooted in a LinearLayout that holds a title container, a back image, two text
 * labels and a CustomViewPager, exposing each as a typed field. Both inflate overloads inflate the
 * layout detached and hand the root to bind. bind finds the five children in declaration order and
 * builds the binding only when all five are present. A missing child ends in a
 * NullPointerException naming its resource, while a root that is not a LinearLayout fails the cast
 * instead.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnalyticalResultPicBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerTitleAnalyticalResultPic;

  @NonNull
  public final ImageView ivBackAnalyticalResultPic;

  @NonNull
  public final TextView tvDeepLayerPicAnalyticalResultPic;

  @NonNull
  public final TextView tvSuperficialLayerPicAnalyticalResultPic;

  @NonNull
  public final CustomViewPager vpAnalyticalResultPic;

  /**
   * Private; only bind calls it, after checking that each argument is non-null.
   */
  private AnalyticalResultPicBinding2(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerTitleAnalyticalResultPic,
      @NonNull ImageView ivBackAnalyticalResultPic,
      @NonNull TextView tvDeepLayerPicAnalyticalResultPic,
      @NonNull TextView tvSuperficialLayerPicAnalyticalResultPic,
      @NonNull CustomViewPager vpAnalyticalResultPic) {
    this.rootView = rootView;
    this.flContainerTitleAnalyticalResultPic = flContainerTitleAnalyticalResultPic;
    this.ivBackAnalyticalResultPic = ivBackAnalyticalResultPic;
    this.tvDeepLayerPicAnalyticalResultPic = tvDeepLayerPicAnalyticalResultPic;
    this.tvSuperficialLayerPicAnalyticalResultPic = tvSuperficialLayerPicAnalyticalResultPic;
    this.vpAnalyticalResultPic = vpAnalyticalResultPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalResultPicBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root are not applied and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalResultPicBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout root
    // for bind. Attachment, if requested, is done by addView, and that path needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_result_pic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalResultPicBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If, say, tv_deep_layer_pic_analytical_result_pic is absent, the third break leaves id set to
    // that value, and the fourth and fifth lookups are skipped.
    missingId: {
      id = AppResources.IdRes.fl_container_title_analytical_result_pic;
      FrameLayout flContainerTitleAnalyticalResultPic = ViewBindings.findChildViewById(rootView, id);
      if (flContainerTitleAnalyticalResultPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_back_analytical_result_pic;
      ImageView ivBackAnalyticalResultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAnalyticalResultPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deep_layer_pic_analytical_result_pic;
      TextView tvDeepLayerPicAnalyticalResultPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepLayerPicAnalyticalResultPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_superficial_layer_pic_analytical_result_pic;
      TextView tvSuperficialLayerPicAnalyticalResultPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperficialLayerPicAnalyticalResultPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.vp_analytical_result_pic;
      // findChildViewById is generic and takes its CustomViewPager type from this assignment, so a
      // view with this id of another class fails with ClassCastException here.
      CustomViewPager vpAnalyticalResultPic = ViewBindings.findChildViewById(rootView, id);
      if (vpAnalyticalResultPic == null) {
        break missingId;
      }

      return new AnalyticalResultPicBinding2((LinearLayout) rootView,
          flContainerTitleAnalyticalResultPic, ivBackAnalyticalResultPic,
          tvDeepLayerPicAnalyticalResultPic, tvSuperficialLayerPicAnalyticalResultPic,
          vpAnalyticalResultPic);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
