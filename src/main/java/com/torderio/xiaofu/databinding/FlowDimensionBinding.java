/*
 * Binds the flow_dimension layout to a RelativeLayout root with three children: a FlowLayout, a
 * LinearLayout and a NestedScrollView. inflate creates the root unattached, adds it to the parent
 * only on request, and always finishes through bind. bind checks fl_dimension, ll_add_view and
 * nsv_view in that order before calling the private constructor.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.FlowLayout;

public final class FlowDimensionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flDimension;

  @NonNull
  public final LinearLayout addViewLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The parameters keep the id-based names llAddView and nsvView, while the fields they fill are
   * addViewLayout and scrollView. The mapping is therefore by position, not by name.
   */
  private FlowDimensionBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flDimension, @NonNull LinearLayout llAddView,
      @NonNull NestedScrollView nsvView) {
    this.rootView = rootView;
    this.flDimension = flDimension;
    this.addViewLayout = llAddView;
    this.scrollView = nsvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself. Attaching, when requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.flow_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowDimensionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id ends in the exception below.
    int id;
    missingId: {
      // The FlowLayout is checked first, so a layout missing all three children reports
      // fl_dimension.
      id = AppResources.IdRes.fl_dimension;
      FlowLayout flDimension = ViewBindings.findChildViewById(rootView, id);
      if (flDimension == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_add_view;
      LinearLayout addViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addViewLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.nsv_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Fields are renamed from their ids: fl_dimension becomes flDimension, ll_add_view
      // becomes addViewLayout, and nsv_view becomes scrollView. The root must be a RelativeLayout,
      // or the cast throws.
      return new FlowDimensionBinding((RelativeLayout) rootView, flDimension,
          addViewLayout, scrollView);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
