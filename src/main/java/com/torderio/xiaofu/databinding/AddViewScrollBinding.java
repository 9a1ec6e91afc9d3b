/*
 * Binds the add_view_scroll layout to typed references. Either inflate overload builds the view
 * tree and hands it to bind, which looks up the linear layout and the nested scroll view by id.
 * bind then wraps them together with the root. The top element must be a RelativeLayout, since
 * bind casts the root to that type.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.torderio.xiaofu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddViewScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under the llAddView id. A binding is only ever returned with this view present.
   */
  @NonNull
  public final LinearLayout addViewLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private AddViewScrollBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAddView,
      @NonNull NestedScrollView nsvView) {
    this.root = rootView;
    this.addViewLayout = llAddView;
    this.scrollView = nsvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddViewScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container. The caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddViewScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, and attaching is
    // done by hand next. With attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_view_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddViewScrollBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llAddView;
      LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.nsvView;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      return new AddViewScrollBinding((RelativeLayout) rootView, llAddView, nsvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
