/*
 * Collects typed references to every required view of the analytical_result layout, so screen code
 * can reach them without doing its own lookups. The inflate overloads build the view tree from
 * that layout and pass its root to bind. Bind resolves each child id in a fixed order and either
 * returns a binding or throws a NullPointerException that names the first id it could not find.
 * Every field is final and is set once in the private constructor, whose only caller is bind, so a
 * binding never changes after it is made. Callers show the views by adding getRoot to a window or
 * container.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.NestedScrollCoordinatorLayout;

public final class AnalyticalResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its static type is RelativeLayout because bind casts
   * the inflated root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView analyticalResultDateTv;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnCloseVideo;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final LinearLayout btnShowVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivBindToCustomer;

  @NonNull
  public final ImageView ivCommentArrow;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivShared;

  @NonNull
  public final LinearLayout llTextReport;

  @NonNull
  public final LinearLayout llVideoPlayer;

  @NonNull
  public final FrameLayout menuTitleFl;

  @NonNull
  public final NestedScrollCoordinatorLayout nestedScroll;

  @NonNull
  public final RelativeLayout rlAdviserInfo;

  @NonNull
  public final RelativeLayout rlShopCar;

  @NonNull
  public final RelativeLayout rlTitleContent;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TabLayout tbAnalyticalResult;

  @NonNull
  public final TextView tvBeInformation;

  @NonNull
  public final TextView tvCruxInfo;

  @NonNull
  public final TextView tvCruxInformation;

  @NonNull
  public final AppCompatTextView tvCustomerRelationshipFlag;

  @NonNull
  public final TextView tvFollowDimension;

  @NonNull
  public final AppCompatTextView tvPolicyTips;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvShareRoute;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final VMOVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so a binding can only come from bind or the inflate overloads, and bind has already
   * rejected a null for every view. The arguments are stored in the order given, with no checks of
   * their own.
   */
  private AnalyticalResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView analyticalResultDateTv, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnCloseVideo, @NonNull Button btnComment,
      @NonNull LinearLayout btnShowVideo, @NonNull ImageView ivBack, @NonNull ImageView ivBackTop,
      @NonNull ImageView ivBindToCustomer, @NonNull ImageView ivCommentArrow,
      @NonNull ImageView ivGray, @NonNull ImageView ivShared, @NonNull LinearLayout llTextReport,
      @NonNull LinearLayout llVideoPlayer, @NonNull FrameLayout menuTitleFl,
      @NonNull NestedScrollCoordinatorLayout nestedScroll, @NonNull RelativeLayout rlAdviserInfo,
      @NonNull RelativeLayout rlShopCar, @NonNull RelativeLayout rlTitleContent,
      @NonNull RelativeLayout rlTopBar, @NonNull TabLayout tbAnalyticalResult,
      @NonNull TextView tvBeInformation, @NonNull TextView tvCruxInfo,
      @NonNull TextView tvCruxInformation,
      @NonNull AppCompatTextView tvCustomerRelationshipFlag,
      @NonNull TextView tvFollowDimenssion, @NonNull AppCompatTextView tvPolicyTips,
      @NonNull TextView tvProductNum, @NonNull TextView tvProductTitle,
      @NonNull TextView tvRecordNum, @NonNull TextView tvShareRoute, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleName, @NonNull TextView tvVideoName,
      @NonNull VMOVideoPlayer videoPlayer, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.analyticalResultDateTv = analyticalResultDateTv;
    this.appBar = appBar;
    this.btnCloseVideo = btnCloseVideo;
    this.btnComment = btnComment;
    this.btnShowVideo = btnShowVideo;
    this.ivBack = ivBack;
    this.ivBackTop = ivBackTop;
    this.ivBindToCustomer = ivBindToCustomer;
    this.ivCommentArrow = ivCommentArrow;
    this.ivGray = ivGray;
    this.ivShared = ivShared;
    this.llTextReport = llTextReport;
    this.llVideoPlayer = llVideoPlayer;
    this.menuTitleFl = menuTitleFl;
    this.nestedScroll = nestedScroll;
    this.rlAdviserInfo = rlAdviserInfo;
    this.rlShopCar = rlShopCar;
    this.rlTitleContent = rlTitleContent;
    this.rlTopBar = rlTopBar;
    this.tbAnalyticalResult = tbAnalyticalResult;
    this.tvBeInformation = tvBeInformation;
    this.tvCruxInfo = tvCruxInfo;
    this.tvCruxInformation = tvCruxInformation;
    this.tvCustomerRelationshipFlag = tvCustomerRelationshipFlag;
    // The parameter name tvFollowDimenssion matches the id tv_follow_dimenssion used in bind,
    // while the public field is tvFollowDimension. A text search by resource id will therefore not
    // find the field.
    this.tvFollowDimension = tvFollowDimenssion;
    this.tvPolicyTips = tvPolicyTips;
    this.tvProductNum = tvProductNum;
    this.tvProductTitle = tvProductTitle;
    this.tvRecordNum = tvRecordNum;
    this.tvShareRoute = tvShareRoute;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
    this.tvVideoName = tvVideoName;
    this.videoPlayer = videoPlayer;
    this.vpContent = vpContent;
  }

  /**
   * Returns the root that was inflated or passed to bind, already cast to RelativeLayout, which
   * meets the ViewBinding contract with a narrower return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment. With no parent,
   * LayoutInflater has no container to build layout params from, so layout_ attributes on the
   * layout's root element are not applied.
   */
  @NonNull
  public static AnalyticalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When
   * attachToParent is false, parent may be null and serves only as the source of layout params.
   */
  @NonNull
  public static AnalyticalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent fixed to false lets LayoutInflater build the root's
    // layout params from parent without attaching it. As a result the call returns the layout's
    // own root element rather than parent, which is what bind needs.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_result, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind. If an id is missing, bind still throws,
      // but the root has already been added to parent by then.
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere and resolves 35 child ids in the same order as the
   * fields. Each result is held in a local and is handed to the constructor only after all of them
   * are non-null.
   */
  @NonNull
  public static AnalyticalResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = AppResources.IdRes.analytical_result_date_tv;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. Assigning the result to the declared type is a checked cast, so a view of another
      // class under this id throws ClassCastException.
      TextView analyticalResultDateTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultDateTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Worked case: if app_bar and iv_back are both absent, id still holds app_bar when the
        // block is left here. The exception then names app_bar, and iv_back is never looked up.
        break missingId;
      }

      id = AppResources.IdRes.btn_close_video;
      ImageView btnCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVideo == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_comment;
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_show_video;
      LinearLayout btnShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowVideo == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_bind_to_customer;
      ImageView ivBindToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivBindToCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_comment_arrow;
      ImageView ivCommentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_gray;
      ImageView ivGray = ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_shared;
      ImageView ivShared = ViewBindings.findChildViewById(rootView, id);
      if (ivShared == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_text_report;
      LinearLayout llTextReport = ViewBindings.findChildViewById(rootView, id);
      if (llTextReport == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_video_player;
      LinearLayout llVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlayer == null) {
        break missingId;
      }

      id = AppResources.IdRes.menu_title_fl;
      FrameLayout menuTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.nested_scroll;
      NestedScrollCoordinatorLayout nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_adviser_info;
      RelativeLayout rlAdviserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAdviserInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_shop_car;
      RelativeLayout rlShopCar = ViewBindings.findChildViewById(rootView, id);
      if (rlShopCar == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_title_content;
      RelativeLayout rlTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.tb_analytical_result;
      TabLayout tbAnalyticalResult = ViewBindings.findChildViewById(rootView, id);
      if (tbAnalyticalResult == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_be_information;
      TextView tvBeInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvBeInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_crux_info;
      TextView tvCruxInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCruxInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_crux_information;
      TextView tvCruxInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvCruxInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_customer_relationship_flag;
      // Declared as AppCompatTextView rather than TextView, so the view under this id in the
      // layout must be that class or a subclass of it.
      AppCompatTextView tvCustomerRelationshipFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerRelationshipFlag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_follow_dimenssion;
      TextView tvFollowDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDimension == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_policy_tips;
      AppCompatTextView tvPolicyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_record_num;
      TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_share_route;
      TextView tvShareRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRoute == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = AppResources.IdRes.video_player;
      VMOVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = AppResources.IdRes.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. The cast requires the layout's root
      // element to be a RelativeLayout; a root of any other class makes bind throw
      // ClassCastException instead of returning.
      return new AnalyticalResultBinding((RelativeLayout) rootView, analyticalResultDateTv, appBar,
          btnCloseVideo, btnComment, btnShowVideo, ivBack, ivBackTop, ivBindToCustomer,
          ivCommentArrow, ivGray, ivShared, llTextReport, llVideoPlayer, menuTitleFl, nestedScroll,
          rlAdviserInfo, rlShopCar, rlTitleContent, rlTopBar, tbAnalyticalResult, tvBeInformation,
          tvCruxInfo, tvCruxInformation, tvCustomerRelationshipFlag, tvFollowDimension,
          tvPolicyTips, tvProductNum, tvProductTitle, tvRecordNum, tvShareRoute, tvTitle,
          tvTitleName, tvVideoName, videoPlayer, vpContent);
    }
    // Reached only through a break, so id holds the first id that failed. getResourceName returns
    // the fully qualified package:type/entry form and throws Resources.NotFoundException if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind for every call
    // that returns normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
