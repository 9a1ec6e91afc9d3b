/*
 * Binds the hint_dialog layout, whose root is a FrameLayout, to typed references for fourteen
 * child views: two ImageViews, eight TextViews, two LinearLayouts, a ProgressBar and an MkWebView.
 * inflate creates the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every one is found. Every field is final, so a binding
 * object keeps referring to the views it was created with.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.MkWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HintDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the FrameLayout that bind
   * cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hintButtonClose;

  @NonNull
  public final TextView hintButtonDoubleLeftTv;

  @NonNull
  public final LinearLayout hintButtonDoubleLl;

  @NonNull
  public final TextView hintButtonDoubleRightTv;

  @NonNull
  public final TextView hintButtonSingleTv;

  @NonNull
  public final TextView hintButtonSingleTvStyle2;

  @NonNull
  public final TextView hintContentTv;

  @NonNull
  public final TextView hintTitleTv;

  @NonNull
  public final ImageView imgRemindCheck;

  @NonNull
  public final LinearLayout layRemind;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvPolicyScrollTips;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final MkWebView webView;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private HintDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView hintButtonClose,
      @NonNull TextView hintButtonDoubleLeftTv, @NonNull LinearLayout hintButtonDoubleLl,
      @NonNull TextView hintButtonDoubleRightTv, @NonNull TextView hintButtonSingleTv,
      @NonNull TextView hintButtonSingleTvStyle2, @NonNull TextView hintContentTv,
      @NonNull TextView hintTitleTv, @NonNull ImageView imgRemindCheck,
      @NonNull LinearLayout layRemind, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvPolicyScrollTips, @NonNull TextView tvRemindContent,
      @NonNull MkWebView webView) {
    this.rootView = rootView;
    this.hintButtonClose = hintButtonClose;
    this.hintButtonDoubleLeftTv = hintButtonDoubleLeftTv;
    this.hintButtonDoubleLl = hintButtonDoubleLl;
    this.hintButtonDoubleRightTv = hintButtonDoubleRightTv;
    this.hintButtonSingleTv = hintButtonSingleTv;
    this.hintButtonSingleTvStyle2 = hintButtonSingleTvStyle2;
    this.hintContentTv = hintContentTv;
    this.hintTitleTv = hintTitleTv;
    this.imgRemindCheck = imgRemindCheck;
    this.layRemind = layRemind;
    this.loadingProgress = loadingProgress;
    this.tvPolicyScrollTips = tvPolicyScrollTips;
    this.tvRemindContent = tvRemindContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters for the
    // root, and the addView below does the attaching. With attachToParent true, the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child id throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static HintDialogBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first child
    // that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor and falls
    // through to the exception. The checks stop at the first miss: if hint_title_tv is missing,
    // that id is reported and the six lookups after it never run.
    missingId: {
      id = R.id.hint_button_close;
      // The assignment fixes the generic return type, so a view of a different class under this id
      // fails with ClassCastException rather than returning null.
      ImageView hintButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonClose == null) {
        break missingId;
      }

      id = R.id.hint_button_double_left_tv;
      TextView hintButtonDoubleLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonDoubleLeftTv == null) {
        break missingId;
      }

      id = R.id.hint_button_double_ll;
      LinearLayout hintButtonDoubleLl = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonDoubleLl == null) {
        break missingId;
      }

      id = R.id.hint_button_double_right_tv;
      TextView hintButtonDoubleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonDoubleRightTv == null) {
        break missingId;
      }

      id = R.id.hint_button_single_tv;
      TextView hintButtonSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonSingleTv == null) {
        break missingId;
      }

      id = R.id.hint_button_single_tv_style_2;
      TextView hintButtonSingleTvStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonSingleTvStyle2 == null) {
        break missingId;
      }

      id = R.id.hint_content_tv;
      TextView hintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (hintContentTv == null) {
        break missingId;
      }

      id = R.id.hint_title_tv;
      TextView hintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleTv == null) {
        break missingId;
      }

      id = R.id.img_remind_check;
      ImageView imgRemindCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgRemindCheck == null) {
        break missingId;
      }

      id = R.id.lay_remind;
      LinearLayout layRemind = ViewBindings.findChildViewById(rootView, id);
      if (layRemind == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_policy_scroll_tips;
      TextView tvPolicyScrollTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyScrollTips == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.webView;
      MkWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind also requires the passed view itself to be a
      // FrameLayout.
      return new HintDialogBinding((FrameLayout) rootView, hintButtonClose, hintButtonDoubleLeftTv,
          hintButtonDoubleLl, hintButtonDoubleRightTv, hintButtonSingleTv, hintButtonSingleTvStyle2,
          hintContentTv, hintTitleTv, imgRemindCheck, layRemind, loadingProgress, tvPolicyScrollTips,
          tvRemindContent, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
