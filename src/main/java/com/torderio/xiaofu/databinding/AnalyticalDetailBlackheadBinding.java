/*
 * Binds the views of the blackhead detail layout into typed fields, so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up six child views by id, stops at the first one it cannot find, and passes
 * the views with the root to the private constructor. The fields are final, so a binding stays
 * tied to the view tree it was built from.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import com.torderio.xiaofu.view.DimensionView;

public final class AnalyticalDetailBlackheadBinding implements ViewBinding {
  @NonNull
  private final DimensionView root;

  @NonNull
  public final AnalyticalDetailGradeViewV4 blackHeadGradeView;

  @NonNull
  public final ImageView blackHeadImage;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final TextView blackHeadTag;

  @NonNull
  public final TextView headName;

  @NonNull
  public final TextView moreInformation;

  private AnalyticalDetailBlackheadBinding(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3Blackhead, @NonNull ImageView ivBlackHead,
      @NonNull RelativeLayout llDesc, @NonNull TextView tvBlackHeadTag,
      @NonNull TextView tvHeadName, @NonNull TextView tvMoreInformation) {
    this.root = rootView;
    this.blackHeadGradeView = adgv3Blackhead;
    this.blackHeadImage = ivBlackHead;
    this.descLayout = llDesc;
    this.blackHeadTag = tvBlackHeadTag;
    this.headName = tvHeadName;
    this.moreInformation = tvMoreInformation;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return root;
  }

  @NonNull
  public static AnalyticalDetailBlackheadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attaching nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalDetailBlackheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while the add
    // happens below only when asked; with attachToParent true the parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.vw_analytical_detail_blackhead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalDetailBlackheadBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Each id is set before its lookup, so when a lookup returns null and breaks out, id still
    // names that view; the lookups run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.adgv3_blackhead;
      AnalyticalDetailGradeViewV4 blackHeadGradeView = ViewBindings.findChildViewById(rootView, id);
      if (blackHeadGradeView == null) {
        break missingId;
      }

      id = R.id.iv_black_head;
      ImageView blackHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (blackHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.tv_black_head_tag;
      TextView blackHeadTag = ViewBindings.findChildViewById(rootView, id);
      if (blackHeadTag == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView headName = ViewBindings.findChildViewById(rootView, id);
      if (headName == null) {
        break missingId;
      }

      id = R.id.tv_more_information;
      TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a DimensionView, even when all
      // six children were found.
      return new AnalyticalDetailBlackheadBinding((DimensionView) rootView, blackHeadGradeView,
          blackHeadImage, descLayout, blackHeadTag, headName, moreInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
