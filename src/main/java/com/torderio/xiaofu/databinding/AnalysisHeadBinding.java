/*
 * Wraps the analysis_head layout, whose root must be a RelativeLayout, and holds its ImageView and
 * nested RelativeLayout as typed fields. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind looks up each child by ID and reaches the
 * private constructor only after every lookup has succeeded.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class AnalysisHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView analysisHeadView;

  @NonNull
  public final RelativeLayout analysisHeadViewLayout;

  private AnalysisHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView analysisHeadView,
      @NonNull RelativeLayout analysisHeadViewLayout) {
    this.rootView = rootView;
    this.analysisHeadView = analysisHeadView;
    this.analysisHeadViewLayout = analysisHeadViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params for the root; the root is then
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.analysis_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisHeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the constructor call, with id still holding
    // the ID that was not found, so the error names the first missing child in lookup order.
    missingId: {
      id = R.id.analysisHeadView;
      ImageView analysisHeadView = ViewBindings.findChildViewById(rootView, id);
      if (analysisHeadView == null) {
        break missingId;
      }

      id = R.id.analysisHeadViewLayout;
      RelativeLayout analysisHeadViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisHeadViewLayout == null) {
        break missingId;
      }

      return new AnalysisHeadBinding((RelativeLayout) rootView, analysisHeadView,
          analysisHeadViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
