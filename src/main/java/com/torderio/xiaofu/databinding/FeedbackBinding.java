/*
 * Inflates the feedback layout and binds its LinearLayout root to a BaseTitleBarLayout and two
 * TextViews. Both inflate overloads go through bind. bind resolves title_btbl,
 * tv_feedback_my_feedback and tv_feedback_tips in that order and throws a NullPointerException
 * naming the first id it cannot find, so only complete bindings are returned.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BaseTitleBarLayout, so the view under title_btbl must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BaseTitleBarLayout titleBar;

  @NonNull
  public final TextView myFeedback;

  @NonNull
  public final TextView tips;

  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBarLayout titleBtbl,
      @NonNull TextView tvFeedbackMyFeedback, @NonNull TextView tvFeedbackTips) {
    this.rootView = rootView;
    this.titleBar = titleBtbl;
    this.myFeedback = tvFeedbackMyFeedback;
    this.tips = tvFeedbackTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from the inflater, and the caller must provide
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.feedback, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise this addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id whose view was not
    // found.
    missingId: {
      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_feedback_my_feedback;
      TextView myFeedback = ViewBindings.findChildViewById(rootView, id);
      if (myFeedback == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_feedback_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new FeedbackBinding((LinearLayout) rootView, titleBar, myFeedback, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
