/*
 * Binds the feedback_list layout, whose root is a LinearLayout, to four children: a
 * SlidingTabLayout, the app's BaseTitleBarLayout and CustomViewPager, and a TextView. inflate
 * hands the inflated root to bind, which finds each child by id and builds the binding only when
 * all four are present. findChildViewById matches on the id alone, so the declared view class must
 * match the layout or the assignment fails with a ClassCastException.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.CustomViewPager;

public final class FeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  @NonNull
  public final TextView addFeedbackText;

  @NonNull
  public final CustomViewPager feedbackViewPager;

  /**
   * Private constructor; bind supplies every view after checking that none is null.
   */
  private FeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stlFeedbackList, @NonNull BaseTitleBarLayout titleBtbl,
      @NonNull TextView tvFeedbackListAddFeedback, @NonNull CustomViewPager vpFeedbackList) {
    this.rootView = rootView;
    this.tabLayout = stlFeedbackList;
    this.titleBar = titleBtbl;
    this.addFeedbackText = tvFeedbackListAddFeedback;
    this.feedbackViewPager = vpFeedbackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; the optional addView
    // below attaches it and requires parent to be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.IdRes.stl_feedback_list;
      SlidingTabLayout stlFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (stlFeedbackList == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_feedback_list_add_feedback;
      TextView tvFeedbackListAddFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackListAddFeedback == null) {
        break missingId;
      }

      id = AppResources.IdRes.vp_feedback_list;
      CustomViewPager vpFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (vpFeedbackList == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; rootView must be a LinearLayout for this cast to
      // pass.
      return new FeedbackListBinding((LinearLayout) rootView, stlFeedbackList, titleBtbl,
          tvFeedbackListAddFeedback, vpFeedbackList);
    }
    // Turns the failed id into its full resource name for the message; for example, a missing
    // title_btbl is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
