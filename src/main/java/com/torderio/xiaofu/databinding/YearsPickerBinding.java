/*
 * Binds a layout whose root is a FrameLayout to typed references for three text views and two
 * SelectDateView children. Both inflate methods funnel into bind, which resolves each id below the
 * root and builds an instance only when all five are present; otherwise it throws a
 * NullPointerException naming the first absent id, so fields of a returned object are never null.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.SelectDateView;

public final class YearsPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView yearsCancelTv;

  @NonNull
  public final TextView yearsDetermineTv;

  /**
   * The month and year views share the SelectDateView type; bind raises ClassCastException if a
   * view with either id has another class.
   */
  @NonNull
  public final SelectDateView yearsMonthSdv;

  @NonNull
  public final TextView yearsTitleTv;

  @NonNull
  public final SelectDateView yearsYearSdv;

  private YearsPickerBinding(@NonNull FrameLayout rootView, @NonNull TextView yearsCancelTv,
      @NonNull TextView yearsDetermineTv, @NonNull SelectDateView yearsMonthSdv,
      @NonNull TextView yearsTitleTv, @NonNull SelectDateView yearsYearSdv) {
    this.rootView = rootView;
    this.yearsCancelTv = yearsCancelTv;
    this.yearsDetermineTv = yearsDetermineTv;
    this.yearsMonthSdv = yearsMonthSdv;
    this.yearsTitleTv = yearsTitleTv;
    this.yearsYearSdv = yearsYearSdv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root manually, so parent only supplies layout params unless
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static YearsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.years_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearsPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in this order: cancel, determine, month, title, year. With both text views
      // found but years_month_sdv absent, the exception names the month id even if the title and
      // year views are missing as well.
      id = AppResources.IdRes.years_cancel_tv;
      TextView yearsCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (yearsCancelTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.years_determine_tv;
      TextView yearsDetermineTv = ViewBindings.findChildViewById(rootView, id);
      if (yearsDetermineTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.years_month_sdv;
      SelectDateView yearsMonthSdv = ViewBindings.findChildViewById(rootView, id);
      if (yearsMonthSdv == null) {
        break missingId;
      }

      id = AppResources.IdRes.years_title_tv;
      TextView yearsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (yearsTitleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.years_year_sdv;
      SelectDateView yearsYearSdv = ViewBindings.findChildViewById(rootView, id);
      if (yearsYearSdv == null) {
        break missingId;
      }

      return new YearsPickerBinding((FrameLayout) rootView, yearsCancelTv, yearsDetermineTv,
          yearsMonthSdv, yearsTitleTv, yearsYearSdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
