/*
 * Inflates the analytical_result_share layout and keeps direct references to its FrameLayout root
 * and eighteen children: twelve TextViews and six LinearLayouts. Both inflate overloads pass the
 * new tree to bind. bind looks up every child by id and calls the private constructor only once
 * all of them are found, so a constructed binding never holds a null view. Callers display
 * getRoot() and use the public fields. Nothing is looked up again after bind, and instances share
 * no state.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnalyticalResultShareBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * the concrete FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field names are shorter than the ids they come from (cancel is
   * analytical_result_share_cancel_tv), so use the constructor assignments to map each field to
   * its id, not the field name.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentOptionCircle;

  @NonNull
  public final LinearLayout content;

  /**
   * This is the container LinearLayout, while password1 to password4 and the password cancel and
   * share views are separate fields found independently inside the same root.
   */
  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * The four password TextViews come from password1_tv through password4_tv, in that order, and
   * bind looks them up in that same order.
   */
  @NonNull
  public final TextView password1;

  @NonNull
  public final TextView password2;

  @NonNull
  public final TextView password3;

  @NonNull
  public final TextView password4;

  @NonNull
  public final TextView passwordCancel;

  @NonNull
  public final TextView passwordShare;

  @NonNull
  public final TextView productNoComment;

  @NonNull
  public final LinearLayout productRecommendLayout;

  @NonNull
  public final TextView productRecommendNoProducts;

  @NonNull
  public final TextView productRecommendOptionCircle;

  @NonNull
  public final LinearLayout reportDetailLayout;

  /**
   * This is a TextView despite its name, so only TextView and View methods are available on it.
   */
  @NonNull
  public final TextView shareButton;

  @NonNull
  public final LinearLayout summaryLayout;

  /**
   * Private, so bind is the only way to get an instance. Every child is a TextView or a
   * LinearLayout, so swapping two arguments of the same type would still compile. Keep this
   * parameter order in step with the assignments below and the call in bind.
   */
  private AnalyticalResultShareBinding(@NonNull FrameLayout rootView,
      @NonNull TextView analyticalResultShareCancelTv,
      @NonNull LinearLayout analyticalResultShareCommentLl,
      @NonNull TextView analyticalResultShareCommentOptionCircle,
      @NonNull LinearLayout analyticalResultShareContent,
      @NonNull LinearLayout analyticalResultSharePassword,
      @NonNull TextView analyticalResultSharePassword1Tv,
      @NonNull TextView analyticalResultSharePassword2Tv,
      @NonNull TextView analyticalResultSharePassword3Tv,
      @NonNull TextView analyticalResultSharePassword4Tv,
      @NonNull TextView analyticalResultSharePasswordCancelTv,
      @NonNull TextView analyticalResultSharePasswordShareTv,
      @NonNull TextView analyticalResultShareProductNoCommentTv,
      @NonNull LinearLayout analyticalResultShareProductRecommendLl,
      @NonNull TextView analyticalResultShareProductRecommendNoProductsTv,
      @NonNull TextView analyticalResultShareProductRecommendOptionCircle,
      @NonNull LinearLayout analyticalResultShareReportDetailLl,
      @NonNull TextView analyticalResultShareShareTv,
      @NonNull LinearLayout analyticalResultShareSummaryLl) {
    this.rootView = rootView;
    this.cancel = analyticalResultShareCancelTv;
    this.commentLayout = analyticalResultShareCommentLl;
    this.commentOptionCircle = analyticalResultShareCommentOptionCircle;
    this.content = analyticalResultShareContent;
    this.passwordLayout = analyticalResultSharePassword;
    this.password1 = analyticalResultSharePassword1Tv;
    this.password2 = analyticalResultSharePassword2Tv;
    this.password3 = analyticalResultSharePassword3Tv;
    this.password4 = analyticalResultSharePassword4Tv;
    this.passwordCancel = analyticalResultSharePasswordCancelTv;
    this.passwordShare = analyticalResultSharePasswordShareTv;
    this.productNoComment = analyticalResultShareProductNoCommentTv;
    this.productRecommendLayout = analyticalResultShareProductRecommendLl;
    this.productRecommendNoProducts = analyticalResultShareProductRecommendNoProductsTv;
    this.productRecommendOptionCircle = analyticalResultShareProductRecommendOptionCircle;
    this.reportDetailLayout = analyticalResultShareReportDetailLl;
    this.shareButton = analyticalResultShareShareTv;
    this.summaryLayout = analyticalResultShareSummaryLl;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, so adding it to a window or container
   * brings along every view the fields point to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams for the root from,
    // and the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams for the root
    // from that parent, yet returns the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_result_share, parent, false);
    // If attachToParent is true, parent must not be null; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required child is missing, the root is already in
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up each id with ViewBindings.findChildViewById, which searches below rootView. Each
   * attempt first stores its id, and a null result breaks out of the labelled block with id still
   * naming that view; the code after the block turns it into an exception.
   */
  @NonNull
  public static AnalyticalResultShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in the order below. If both the cancel and share views were absent, the
    // message would name analytical_result_share_cancel_tv because it is checked first.
    missingId: {
      id = AppResources.IdRes.analytical_result_share_cancel_tv;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_comment_ll;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_comment_option_circle;
      TextView commentOptionCircle = ViewBindings.findChildViewById(rootView, id);
      if (commentOptionCircle == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_password;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_password1_tv;
      TextView password1 = ViewBindings.findChildViewById(rootView, id);
      if (password1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_password2_tv;
      TextView password2 = ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_password3_tv;
      TextView password3 = ViewBindings.findChildViewById(rootView, id);
      if (password3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_password4_tv;
      TextView password4 = ViewBindings.findChildViewById(rootView, id);
      if (password4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_password_cancel_tv;
      TextView passwordCancel = ViewBindings.findChildViewById(rootView, id);
      if (passwordCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_password_share_tv;
      TextView passwordShare = ViewBindings.findChildViewById(rootView, id);
      if (passwordShare == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_product_no_comment_tv;
      TextView productNoComment = ViewBindings.findChildViewById(rootView, id);
      if (productNoComment == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_product_recommend_ll;
      LinearLayout productRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_product_recommend_no_products_tv;
      TextView productRecommendNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendNoProducts == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_product_recommend_option_circle;
      TextView productRecommendOptionCircle = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendOptionCircle == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_report_detail_ll;
      LinearLayout reportDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_share_tv;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_share_summary_ll;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if rootView is not a FrameLayout, for example a view
      // from another layout that contains all eighteen ids.
      return new AnalyticalResultShareBinding((FrameLayout) rootView, cancel, commentLayout,
          commentOptionCircle, content, passwordLayout, password1, password2, password3, password4,
          passwordCancel, passwordShare, productNoComment, productRecommendLayout,
          productRecommendNoProducts, productRecommendOptionCircle, reportDetailLayout, shareButton,
          summaryLayout);
    }
    // Reached only by a break. getResourceName returns the full package:type/entry name, so the
    // message names exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
