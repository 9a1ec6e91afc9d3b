/*
 * Binds the deep_layer_pic layout. The inflate overloads build the view tree, and bind looks up
 * the sliding tab strip, a text view and the custom view pager in that order, failing on the first
 * one that is absent. The root is cast to LinearLayout, so the top element of the layout must be
 * one. The three child references are set once in the constructor and cannot be reassigned.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.CustomViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeepLayerPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView samplePicText;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private DeepLayerPicBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stlDeepLayerPic, @NonNull TextView tvSamplePicDeepLayerPic,
      @NonNull CustomViewPager vpDeepLayerPic) {
    this.root = rootView;
    this.slidingTabLayout = stlDeepLayerPic;
    this.samplePicText = tvSamplePicDeepLayerPic;
    this.viewPager = vpDeepLayerPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeepLayerPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLayerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from it. The view is
    // added only once, by hand, when attachToParent is true.
    View root = inflater.inflate(R.layout.deep_layer_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLayerPicBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stl_deep_layer_pic;
      SlidingTabLayout stlDeepLayerPic = ViewBindings.findChildViewById(rootView, id);
      if (stlDeepLayerPic == null) {
        break missingId;
      }

      id = R.id.tv_sample_pic_deep_layer_pic;
      TextView tvSamplePicDeepLayerPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplePicDeepLayerPic == null) {
        break missingId;
      }

      id = R.id.vp_deep_layer_pic;
      CustomViewPager vpDeepLayerPic = ViewBindings.findChildViewById(rootView, id);
      if (vpDeepLayerPic == null) {
        break missingId;
      }

      return new DeepLayerPicBinding((LinearLayout) rootView, stlDeepLayerPic, tvSamplePicDeepLayerPic, vpDeepLayerPic);
    }
    // For example, if vp_deep_layer_pic is absent, the message ends with that id's full resource
    // name in package:id/vp_deep_layer_pic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
