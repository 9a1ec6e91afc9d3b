/*
 * Binds the select_exist_customer layout, a LinearLayout root holding a FrameLayout and a
 * BaseTitleBarLayout title bar. inflate creates the tree and calls bind, which finds both children
 * and returns a new binding holding them, or throws with the name of the first missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public final class SelectExistCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout selectExistCustomerFrame;

  /**
   * Looked up by title_btbl, the id AnalyticalResultCompareBinding2 also uses for its title bar;
   * each binding searches only below its own root, so the two do not mix.
   */
  @NonNull
  public final BaseTitleBarLayout titleBar;

  private SelectExistCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout selectExistCustomerFl, @NonNull BaseTitleBarLayout titleBtbl) {
    this.rootView = rootView;
    this.selectExistCustomerFrame = selectExistCustomerFl;
    this.titleBar = titleBtbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExistCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExistCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the next line adds the root to parent, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.select_exist_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExistCustomerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = AppResources.IdRes.select_exist_customer_fl;
      FrameLayout selectExistCustomerFl = ViewBindings.findChildViewById(rootView, id);
      if (selectExistCustomerFl == null) {
        break missingId;
      }

      // Checked after the frame, so a layout lacking both views reports select_exist_customer_fl.
      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // even though both children were found.
      return new SelectExistCustomerBinding((LinearLayout) rootView, selectExistCustomerFl,
          titleBtbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
