/*
 * Holds typed references to the year_select layout, whose root is a FrameLayout and which contains
 * two text views and a SelectDateView. inflate creates the tree and passes it to bind, which
 * requires all three children. bind looks them up by id in order and throws a NullPointerException
 * naming the first id that is absent.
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

public final class YearSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView yearCancelTv;

  @NonNull
  public final TextView yearDetermineTv;

  @NonNull
  public final SelectDateView yearSdv;

  private YearSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView yearCancelTv,
      @NonNull TextView yearDetermineTv, @NonNull SelectDateView yearSdv) {
    this.rootView = rootView;
    this.yearCancelTv = yearCancelTv;
    this.yearDetermineTv = yearDetermineTv;
    this.yearSdv = yearSdv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent layout params are still applied, and it is
    // added to the parent only on request.
    View root = inflater.inflate(AppResources.LayoutRes.year_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearSelectBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out here, skips construction and leads to the throw.
    missingId: {
      id = AppResources.IdRes.year_cancel_tv;
      TextView yearCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (yearCancelTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.year_determine_tv;
      TextView yearDetermineTv = ViewBindings.findChildViewById(rootView, id);
      if (yearDetermineTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.year_sdv;
      SelectDateView yearSdv = ViewBindings.findChildViewById(rootView, id);
      if (yearSdv == null) {
        break missingId;
      }

      return new YearSelectBinding((FrameLayout) rootView, yearCancelTv, yearDetermineTv, yearSdv);
    }
    // id holds the failed lookup's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
