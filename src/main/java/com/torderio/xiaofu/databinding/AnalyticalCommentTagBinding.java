package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

/**
 * Binding for a layout whose root is itself the TextView, so there are no children to look up.
 */
public final class AnalyticalCommentTagBinding implements V.b_2 {
  @b.J_2
  private final TextView rootView;

  @b.J_2
  public final TextView widgetAnalyticalResultCommentTagsLayoutTv;

  private AnalyticalCommentTagBinding(@b.J_2 TextView rootView,
      @b.J_2 TextView widgetAnalyticalResultCommentTagsLayoutTv) {
    this.rootView = rootView;
    this.widgetAnalyticalResultCommentTagsLayoutTv = widgetAnalyticalResultCommentTagsLayoutTv;
  }

  @Override
  @b.J_2
  public TextView a() {
    return rootView;
  }

  @b.J_2
  public static AnalyticalCommentTagBinding inflate(@b.J_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.J_2
  public static AnalyticalCommentTagBinding inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.analytical_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static AnalyticalCommentTagBinding bind(@b.J_2 View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently.
    // The check makes it fail at once with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView widgetAnalyticalResultCommentTagsLayoutTv = (TextView) rootView;

    return new AnalyticalCommentTagBinding((TextView) rootView,
        widgetAnalyticalResultCommentTagsLayoutTv);
  }
}
