/*
 * Inflates or binds a layout whose root is a LinearLayout and hands back typed references to
 * thirteen of its views: three ImageViews, three LinearLayouts, one RelativeLayout and six
 * TextViews. Both inflate overloads end in bind. Bind looks each id up in a fixed order and either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Each field is assigned once and is non-null from the moment the object exists.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class BadReportBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView icon1;

  @NonNull public final ImageView icon2;

  @NonNull public final ImageView icon3;

  @NonNull public final LinearLayout badLayout1;

  @NonNull public final LinearLayout badLayout2;

  @NonNull public final LinearLayout badLayout3;

  @NonNull public final RelativeLayout badContent;

  @NonNull public final TextView bad1Text;

  @NonNull public final TextView bad2Text;

  @NonNull public final TextView bad3Text;

  @NonNull public final TextView bad1Description;

  @NonNull public final TextView bad2Description;

  @NonNull public final TextView bad3Description;

  /**
   * Private, so bind is the only way in, and bind has null-checked every argument first. The
   * parameters follow the layout ids while the fields use other names; for example, tvBadDes1
   * lands in bad1Description.
   */
  private BadReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull LinearLayout llBad1,
      @NonNull LinearLayout llBad2, @NonNull LinearLayout llBad3,
      @NonNull RelativeLayout rlBadContent, @NonNull TextView tvBad1, @NonNull TextView tvBad2,
      @NonNull TextView tvBad3, @NonNull TextView tvBadDes1, @NonNull TextView tvBadDes2,
      @NonNull TextView tvBadDes3) {
    this.rootView = rootView;
    this.icon1 = ivIcon1;
    this.icon2 = ivIcon2;
    this.icon3 = ivIcon3;
    this.badLayout1 = llBad1;
    this.badLayout2 = llBad2;
    this.badLayout3 = llBad3;
    this.badContent = rlBadContent;
    this.bad1Text = tvBad1;
    this.bad2Text = tvBad2;
    this.bad3Text = tvBad3;
    this.bad1Description = tvBadDes1;
    this.bad2Description = tvBadDes2;
    this.bad3Description = tvBadDes3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned root is the layout itself rather
    // than the parent. The parent only lends layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(AppResources.LayoutRes.badReport, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first id not found. For
      // example, if ivIcon1 is found but ivIcon2 is not, the message names ivIcon2, and ivIcon3
      // onward is never searched.
      id = AppResources.IdRes.ivIcon1;
      // findChildViewById is generic, so a view of another type under this id would throw
      // ClassCastException at this assignment rather than reach the null check.
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivIcon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.llBad1;
      LinearLayout llBad1 = ViewBindings.findChildViewById(rootView, id);
      if (llBad1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.llBad2;
      LinearLayout llBad2 = ViewBindings.findChildViewById(rootView, id);
      if (llBad2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.llBad3;
      LinearLayout llBad3 = ViewBindings.findChildViewById(rootView, id);
      if (llBad3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlBadContent;
      RelativeLayout rlBadContent = ViewBindings.findChildViewById(rootView, id);
      if (rlBadContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvBad1;
      TextView tvBad1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBad1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvBad2;
      TextView tvBad2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBad2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvBad3;
      TextView tvBad3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBad3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvBadDes1;
      TextView tvBadDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadDes1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvBadDes2;
      TextView tvBadDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadDes2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvBadDes3;
      TextView tvBadDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadDes3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root passed in to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new BadReportBinding((LinearLayout) rootView, ivIcon1, ivIcon2, ivIcon3, llBad1,
          llBad2, llBad3, rlBadContent, tvBad1, tvBad2, tvBad3, tvBadDes1, tvBadDes2, tvBadDes3);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
