/*
 * Inflates or binds the product_suggestion layout, whose root is a LinearLayout, and exposes
 * twenty-six of its descendants as final, non-null fields. Both inflate overloads end in bind, and
 * bind looks up every child by ID in a fixed order. The private constructor is reached only after
 * all twenty-six lookups succeed, so an instance never holds a missing view. Callers read the
 * views straight from the public fields, and getRoot returns the view that was given to bind.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.CircleImageView;
import com.torderio.xiaofu.view.hetseekbarphoto.CurtainImageView;

public final class ProductSuggestionBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, which returns it already typed
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * civPoint and civView use the project's own view classes, so the views under civ_point and
   * civ_view must be of those classes, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civPoint;

  @NonNull
  public final CurtainImageView civView;

  @NonNull
  public final ImageView ivAddProduct;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final ImageView ivOpenAndClose;

  @NonNull
  public final ImageView ivTipsArrow;

  @NonNull
  public final LinearLayout llProductTips;

  @NonNull
  public final LinearLayout llRcyContent;

  /**
   * This field is typed as ConstraintLayout, so the view with ID ll_show_more must be a
   * ConstraintLayout or a subclass of it for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llShowMore;

  @NonNull
  public final LinearLayout llSuggestContent;

  @NonNull
  public final LinearLayout llSystemSuggest;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final RelativeLayout rlAddProduct;

  @NonNull
  public final RelativeLayout rlCloseAndOpen;

  @NonNull
  public final RelativeLayout rlPartInfo;

  @NonNull
  public final RelativeLayout rlRcyProduct;

  @NonNull
  public final TextView showMoreView;

  /**
   * Declared as plain View, so a view of any class under showMoreViewCover satisfies bind.
   */
  @NonNull
  public final View showMoreViewCover;

  /**
   * Typed as the framework android.widget.Switch; a view of another class under sw_btn_plan fails
   * the assignment in bind.
   */
  @NonNull
  public final Switch swBtnPlan;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvNursingPlan;

  @NonNull
  public final TextView tvPartInfo;

  @NonNull
  public final TextView tvProductTips;

  @NonNull
  public final TextView tvReportDes;

  @NonNull
  public final TextView tvSystemSuggest;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores its arguments, which bind passes in the same order. It is private,
   * so bind, and the null checks in it, are the only way to build an instance.
   */
  private ProductSuggestionBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civPoint,
      @NonNull CurtainImageView civView, @NonNull ImageView ivAddProduct,
      @NonNull ImageView ivBottomLine, @NonNull ImageView ivOpenAndClose,
      @NonNull ImageView ivTipsArrow, @NonNull LinearLayout llProductTips,
      @NonNull LinearLayout llRcyContent, @NonNull ConstraintLayout llShowMore,
      @NonNull LinearLayout llSuggestContent, @NonNull LinearLayout llSystemSuggest,
      @NonNull RecyclerView rcyList, @NonNull RelativeLayout rlAddProduct,
      @NonNull RelativeLayout rlCloseAndOpen, @NonNull RelativeLayout rlPartInfo,
      @NonNull RelativeLayout rlRcyProduct, @NonNull TextView showMoreView,
      @NonNull View showMoreViewCover, @NonNull Switch swBtnPlan, @NonNull TextView tvCopyText,
      @NonNull TextView tvNursingPlan, @NonNull TextView tvPartInfo, @NonNull TextView tvProductTips,
      @NonNull TextView tvReportDes, @NonNull TextView tvSystemSuggest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civPoint = civPoint;
    this.civView = civView;
    this.ivAddProduct = ivAddProduct;
    this.ivBottomLine = ivBottomLine;
    this.ivOpenAndClose = ivOpenAndClose;
    this.ivTipsArrow = ivTipsArrow;
    this.llProductTips = llProductTips;
    this.llRcyContent = llRcyContent;
    this.llShowMore = llShowMore;
    this.llSuggestContent = llSuggestContent;
    this.llSystemSuggest = llSystemSuggest;
    this.rcyList = rcyList;
    this.rlAddProduct = rlAddProduct;
    this.rlCloseAndOpen = rlCloseAndOpen;
    this.rlPartInfo = rlPartInfo;
    this.rlRcyProduct = rlRcyProduct;
    this.showMoreView = showMoreView;
    this.showMoreViewCover = showMoreViewCover;
    this.swBtnPlan = swBtnPlan;
    this.tvCopyText = tvCopyText;
    this.tvNursingPlan = tvNursingPlan;
    this.tvPartInfo = tvPartInfo;
    this.tvProductTips = tvProductTips;
    this.tvReportDes = tvReportDes;
    this.tvSystemSuggest = tvSystemSuggest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while keeping the new root as the
    // view handed to bind; the root is added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.product_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSuggestionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it survives a break and can name the view
    // that was not found.
    int id;
    missingId: {
      // Lookups stop at the first miss: if both civ_point and tv_title are absent, the message
      // names civ_point and no later ID is searched.
      id = R.id.civ_point;
      // findChildViewById searches the children of rootView rather than rootView itself, and its
      // generic result is cast to the declared type at this assignment.
      CircleImageView civPoint = ViewBindings.findChildViewById(rootView, id);
      if (civPoint == null) {
        break missingId;
      }

      id = R.id.civ_view;
      CurtainImageView civView = ViewBindings.findChildViewById(rootView, id);
      if (civView == null) {
        break missingId;
      }

      id = R.id.iv_add_product;
      ImageView ivAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProduct == null) {
        break missingId;
      }

      id = R.id.iv_bottom_line;
      ImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_open_and_close;
      ImageView ivOpenAndClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAndClose == null) {
        break missingId;
      }

      id = R.id.iv_tips_arrow;
      ImageView ivTipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsArrow == null) {
        break missingId;
      }

      id = R.id.ll_product_tips;
      LinearLayout llProductTips = ViewBindings.findChildViewById(rootView, id);
      if (llProductTips == null) {
        break missingId;
      }

      id = R.id.ll_rcy_content;
      LinearLayout llRcyContent = ViewBindings.findChildViewById(rootView, id);
      if (llRcyContent == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      ConstraintLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_suggest_content;
      LinearLayout llSuggestContent = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestContent == null) {
        break missingId;
      }

      id = R.id.ll_system_suggest;
      LinearLayout llSystemSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSystemSuggest == null) {
        break missingId;
      }

      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.rl_add_product;
      RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlAddProduct == null) {
        break missingId;
      }

      id = R.id.rl_close_and_open;
      RelativeLayout rlCloseAndOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseAndOpen == null) {
        break missingId;
      }

      id = R.id.rl_part_info;
      RelativeLayout rlPartInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPartInfo == null) {
        break missingId;
      }

      id = R.id.rl_rcy_product;
      RelativeLayout rlRcyProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlRcyProduct == null) {
        break missingId;
      }

      id = R.id.showMoreView;
      TextView showMoreView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreView == null) {
        break missingId;
      }

      id = R.id.showMoreViewCover;
      View showMoreViewCover = ViewBindings.findChildViewById(rootView, id);
      if (showMoreViewCover == null) {
        break missingId;
      }

      id = R.id.sw_btn_plan;
      Switch swBtnPlan = ViewBindings.findChildViewById(rootView, id);
      if (swBtnPlan == null) {
        break missingId;
      }

      id = R.id.tv_copy_text;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = R.id.tv_nursing_plan;
      TextView tvNursingPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNursingPlan == null) {
        break missingId;
      }

      id = R.id.tv_part_info;
      TextView tvPartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPartInfo == null) {
        break missingId;
      }

      id = R.id.tv_product_tips;
      TextView tvProductTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTips == null) {
        break missingId;
      }

      id = R.id.tv_report_des;
      TextView tvReportDes = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDes == null) {
        break missingId;
      }

      id = R.id.tv_system_suggest;
      TextView tvSystemSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSuggest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException here.
      return new ProductSuggestionBinding((LinearLayout) rootView, civPoint, civView, ivAddProduct,
          ivBottomLine, ivOpenAndClose, ivTipsArrow, llProductTips, llRcyContent, llShowMore,
          llSuggestContent, llSystemSuggest, rcyList, rlAddProduct, rlCloseAndOpen, rlPartInfo,
          rlRcyProduct, showMoreView, showMoreViewCover, swBtnPlan, tvCopyText, tvNursingPlan,
          tvPartInfo, tvProductTips, tvReportDes, tvSystemSuggest, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.torderio.xiaofu:id/tv_title, which is added to the message. Throwing here means a caller
    // never receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
