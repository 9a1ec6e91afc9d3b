/*
 * Binds the feedback_type_select_popup layout: a LinearLayout root holding a TextView stored as
 * ivFeedbackTypeSelectPopupWindowClose and a RecyclerView stored as rvSelectFeedbackType. inflate
 * produces the unattached root and optionally adds it to the parent. It then passes the root to
 * bind, which resolves both ids in order and throws naming the first missing one.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class FeedbackTypeSelectPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView. The layout element with this id must be a TextView or a subclass, or the
   * lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivFeedbackTypeSelectPopupWindowClose;

  /**
   * Only the RecyclerView reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSelectFeedbackType;

  private FeedbackTypeSelectPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivFeedbackTypeSelectPopupWindowClose,
      @NonNull RecyclerView rvSelectFeedbackType) {
    this.rootView = rootView;
    this.ivFeedbackTypeSelectPopupWindowClose = ivFeedbackTypeSelectPopupWindowClose;
    this.rvSelectFeedbackType = rvSelectFeedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackTypeSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackTypeSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(AppResources.LayoutRes.feedback_type_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackTypeSelectPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id ends in the exception below.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_feedback_type_select_popup_window_close;
      TextView ivFeedbackTypeSelectPopupWindowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackTypeSelectPopupWindowClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.rv_select_feedback_type;
      RecyclerView rvSelectFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectFeedbackType == null) {
        break missingId;
      }

      return new FeedbackTypeSelectPopupBinding((LinearLayout) rootView,
          ivFeedbackTypeSelectPopupWindowClose, rvSelectFeedbackType);
    }
    // id still holds the value set just before the failed lookup, so a layout lacking both views
    // reports iv_feedback_type_select_popup_window_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
