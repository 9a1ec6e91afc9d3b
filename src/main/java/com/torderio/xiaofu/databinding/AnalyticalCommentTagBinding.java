/*
 * Wraps a layout whose root view is itself a single TextView, so no child lookup is needed and the
 * one public field refers to the same object as getRoot. inflate forwards to bind, which only
 * checks for null and casts.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AnalyticalCommentTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView widgetAnalyticalResultCommentTagsLayoutTv;

  private AnalyticalCommentTagBinding(@NonNull TextView rootView,
      @NonNull TextView widgetAnalyticalResultCommentTagsLayoutTv) {
    this.rootView = rootView;
    this.widgetAnalyticalResultCommentTagsLayoutTv = widgetAnalyticalResultCommentTagsLayoutTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.analytical_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalCommentTagBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, because the annotation is not enforced at runtime; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here; both fields end up
    // pointing at this one view.
    TextView widgetAnalyticalResultCommentTagsLayoutTv = (TextView) rootView;

    return new AnalyticalCommentTagBinding((TextView) rootView,
        widgetAnalyticalResultCommentTagsLayoutTv);
  }
}
