/*
 * Binds the feedback_response_pic layout, whose root view is itself the only bound view, an
 * ImageView. No child lookup happens; bind casts the root and stores it twice, once as the root
 * and once as responsePic.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torderio.xiaofu.AppResources;

public final class FeedbackResponsePicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, since the layout has no child views to look up.
   */
  @NonNull
  public final ImageView responsePic;

  private FeedbackResponsePicBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivFeedbackDetailResponsePic) {
    this.rootView = rootView;
    this.responsePic = ivFeedbackDetailResponsePic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackResponsePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackResponsePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.feedback_response_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackResponsePicBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups used by the other bindings, and
    // throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with a ClassCastException rather than a
    // missing-view error.
    ImageView ivFeedbackDetailResponsePic = (ImageView) rootView;

    return new FeedbackResponsePicBinding((ImageView) rootView, ivFeedbackDetailResponsePic);
  }
}
