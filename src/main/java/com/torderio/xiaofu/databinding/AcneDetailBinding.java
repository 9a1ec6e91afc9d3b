/*
 * Holds typed references to the views of one inflated layout so callers avoid repeated lookups.
 * Both inflate overloads end in bind, which finds six child views by id and wraps the included
 * sub-layout in its own ProductPlanBinding. bind then either returns a fully populated instance or
 * throws. The root must be a DimensionView, and getRoot hands that same view back so it can be
 * added to a hierarchy or set as content.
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

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.MultiColorProgressBar;

public final class AcneDetailBinding implements ViewBinding {
  @NonNull
  private final DimensionView root;

  /**
   * Binding for the included sub-layout, built by ProductPlanBinding.bind from the child found
   * under its include id rather than kept as the raw view.
   */
  @NonNull
  public final ProductPlanBinding reportResultCurrency;

  @NonNull
  public final RelativeLayout description;

  @NonNull
  public final MultiColorProgressBar acneBar;

  @NonNull
  public final RelativeLayout moreInformation;

  @NonNull
  public final TextView acneName;

  @NonNull
  public final TextView acneTag;

  private AcneDetailBinding(@NonNull DimensionView rootView,
      @NonNull ProductPlanBinding includeReportResultCurrency,
      @NonNull RelativeLayout llDesc, @NonNull MultiColorProgressBar mcpAcne,
      @NonNull RelativeLayout rlMoreInformation, @NonNull TextView tvAcneName,
      @NonNull TextView tvAcneTag) {
    this.root = rootView;
    this.reportResultCurrency = includeReportResultCurrency;
    this.description = llDesc;
    this.acneBar = mcpAcne;
    this.moreInformation = rlMoreInformation;
    this.acneName = tvAcneName;
    this.acneTag = tvAcneTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return root;
  }

  @NonNull
  public static AcneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so the parent only supplies layout
    // params and the explicit addView below does the attaching; parent must therefore be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.i2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcneDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.c7;
      View reportResultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (reportResultCurrency == null) {
        break missingId;
      }
      ProductPlanBinding binding_reportResultCurrency = ProductPlanBinding.bind(reportResultCurrency);

      id = R.id.Ub;
      RelativeLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.Jc;
      MultiColorProgressBar acneBar = ViewBindings.findChildViewById(rootView, id);
      if (acneBar == null) {
        break missingId;
      }

      id = R.id.Be;
      RelativeLayout moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.Yg;
      TextView acneName = ViewBindings.findChildViewById(rootView, id);
      if (acneName == null) {
        break missingId;
      }

      id = R.id.Zg;
      TextView acneTag = ViewBindings.findChildViewById(rootView, id);
      if (acneTag == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a DimensionView.
      return new AcneDetailBinding((DimensionView) rootView, binding_reportResultCurrency,
          description, acneBar, moreInformation, acneName, acneTag);
    }
    // Turns the numeric id of the failed lookup into its resource name so the exception says which
    // view is absent; lookups after the first miss are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
