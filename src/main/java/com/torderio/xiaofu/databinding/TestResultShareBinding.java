/*
 * Holds the eight child views of the layout in AppResources.LayoutRes.testResultShare under a
 * LinearLayout root. The inflate overloads only build the tree, optionally attach it, and pass it
 * to bind. bind is the one place that checks the tree: it looks up each child by id in field order
 * and constructs the object only when all of them are found. bind can also be called directly on a
 * tree inflated elsewhere, as long as it has a LinearLayout root and all eight ids.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class TestResultShareBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot: the same view that was inflated or passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaseLine;

  @NonNull
  public final ImageView ivBgPic;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvDownLoadPic;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTestType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  private TestResultShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseLine,
      @NonNull ImageView ivBgPic, @NonNull TextView tvCopyText, @NonNull TextView tvDownLoadPic,
      @NonNull TextView tvShare, @NonNull TextView tvTestType, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.ivBaseLine = ivBaseLine;
    this.ivBgPic = ivBgPic;
    this.tvCopyText = tvCopyText;
    this.tvDownLoadPic = tvDownLoadPic;
    this.tvShare = tvShare;
    this.tvTestType = tvTestType;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout rather than the parent,
    // which bind relies on. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(AppResources.LayoutRes.testResultShare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestResultShareBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out leaves the failing id for the code
    // after the block. With ivBgPic and tvShare both missing, ivBgPic is reported because it is
    // checked first.
    missingId: {
      id = AppResources.IdRes.ivBaseLine;
      ImageView ivBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivBgPic;
      ImageView ivBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCopyText;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvDownLoadPic;
      TextView tvDownLoadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoadPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTestType;
      TextView tvTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTitleDes;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if all eight children
      // were found.
      return new TestResultShareBinding((LinearLayout) rootView, ivBaseLine, ivBgPic, tvCopyText,
          tvDownLoadPic, tvShare, tvTestType, tvTitle, tvTitleDes);
    }
    // Reached only after a break. The NullPointerException text is the fixed prefix plus the
    // resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
