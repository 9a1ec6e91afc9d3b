/*
 * Holds direct references to the child views of the analytical_result_4 layout, so callers reach
 * each widget through a final field instead of repeated ID searches. The three static factories
 * form one chain: inflate delegates to inflateAttached, which inflates the layout and passes the
 * result to bind. bind resolves every ID before calling the private constructor. A binding is
 * therefore either fully populated or never created, because bind throws on the first absent view.
 * The nested share-header layout is exposed as its own InvitePersonBinding rather than as a plain
 * view.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.AppResources;

/**
 * Every public field is final and assigned once in the constructor, so the references reflect the
 * view tree as it stood when bind ran; views added or swapped later are not picked up.
 */
public final class AnalyticalResultBinding4 implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the passed root to RelativeLayout,
   * so the layout's top element must be that class.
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
  public final FrameLayout flContent;

  /**
   * Unlike the other fields, this is a binding, not a view: bind locates the included layout's
   * root by ID and wraps it with InvitePersonBinding.bind, so its children are read through this
   * object's own fields.
   */
  @NonNull
  public final InvitePersonBinding includeRemoteShareHeadinfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChin;

  @NonNull
  public final ImageView ivCommentArrow;

  @NonNull
  public final ImageView ivForeHead;

  @NonNull
  public final ImageView ivLeftFace;

  @NonNull
  public final ImageView ivNose;

  @NonNull
  public final ImageView ivRightFace;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivShared;

  @NonNull
  public final LinearLayout llGoodDimension;

  @NonNull
  public final LinearLayout llTextReport;

  @NonNull
  public final LinearLayout llVideoPlayer;

  @NonNull
  public final FrameLayout menuTitleFl;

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
  public final TextView tvAge;

  @NonNull
  public final TextView tvBeInformation;

  /**
   * Declared as AppCompatTextView, so the layout element with this ID must be that class or a
   * subclass. The assignment in bind carries a checked cast, and a plain TextView there would fail
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvCustomerRelationshipFlag;

  @NonNull
  public final AppCompatTextView tvPolicyTipsDevice;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvVideoName;

  /**
   * A player widget from a separate video library; bind treats it like any other required child
   * and fails if the layout lacks it.
   */
  @NonNull
  public final VMOVideoPlayer videoPlayer;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null;
   * the arguments are stored unchanged, in the same order as the fields.
   */
  private AnalyticalResultBinding4(@NonNull RelativeLayout rootView,
      @NonNull TextView analyticalResultDateTv, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnCloseVideo, @NonNull Button btnComment,
      @NonNull LinearLayout btnShowVideo, @NonNull FrameLayout flContent,
      @NonNull InvitePersonBinding includeRemoteShareHeadinfo,
      @NonNull ImageView ivBack, @NonNull ImageView ivChin, @NonNull ImageView ivCommentArrow,
      @NonNull ImageView ivForeHead, @NonNull ImageView ivLeftFace, @NonNull ImageView ivNose,
      @NonNull ImageView ivRightFace, @NonNull ImageView ivSex, @NonNull ImageView ivShared,
      @NonNull LinearLayout llGoodDimension, @NonNull LinearLayout llTextReport,
      @NonNull LinearLayout llVideoPlayer, @NonNull FrameLayout menuTitleFl,
      @NonNull RelativeLayout rlAdviserInfo, @NonNull RelativeLayout rlShopCar,
      @NonNull RelativeLayout rlTitleContent, @NonNull RelativeLayout rlTopBar,
      @NonNull TabLayout tbAnalyticalResult, @NonNull TextView tvAge,
      @NonNull TextView tvBeInformation, @NonNull AppCompatTextView tvCustomerRelationshipFlag,
      @NonNull AppCompatTextView tvPolicyTipsDevice, @NonNull TextView tvProductNum,
      @NonNull TextView tvProductTitle, @NonNull TextView tvRecordNum, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleName, @NonNull TextView tvVideoName,
      @NonNull VMOVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.analyticalResultDateTv = analyticalResultDateTv;
    this.appBar = appBar;
    this.btnCloseVideo = btnCloseVideo;
    this.btnComment = btnComment;
    this.btnShowVideo = btnShowVideo;
    this.flContent = flContent;
    this.includeRemoteShareHeadinfo = includeRemoteShareHeadinfo;
    this.ivBack = ivBack;
    this.ivChin = ivChin;
    this.ivCommentArrow = ivCommentArrow;
    this.ivForeHead = ivForeHead;
    this.ivLeftFace = ivLeftFace;
    this.ivNose = ivNose;
    this.ivRightFace = ivRightFace;
    this.ivSex = ivSex;
    this.ivShared = ivShared;
    this.llGoodDimension = llGoodDimension;
    this.llTextReport = llTextReport;
    this.llVideoPlayer = llVideoPlayer;
    this.menuTitleFl = menuTitleFl;
    this.rlAdviserInfo = rlAdviserInfo;
    this.rlShopCar = rlShopCar;
    this.rlTitleContent = rlTitleContent;
    this.rlTopBar = rlTopBar;
    this.tbAnalyticalResult = tbAnalyticalResult;
    this.tvAge = tvAge;
    this.tvBeInformation = tvBeInformation;
    this.tvCustomerRelationshipFlag = tvCustomerRelationshipFlag;
    this.tvPolicyTipsDevice = tvPolicyTipsDevice;
    this.tvProductNum = tvProductNum;
    this.tvProductTitle = tvProductTitle;
    this.tvRecordNum = tvRecordNum;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
    this.tvVideoName = tvVideoName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflateAttached(inflater, null, false): with no parent, the inflated root is
   * created without a container's layout params and stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static AnalyticalResultBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root's layout params are generated against it.
   * attachToRoot stays false so the inflater returns the layout's own root rather than the parent,
   * which is the view bind needs. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static AnalyticalResultBinding4 inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(AppResources.LayoutRes.analytical_result_4, parent, false);
    if (attachToParent) {
      // Adding happens after inflation but before binding, so a missing-view failure in bind still
      // leaves the view attached to the parent.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as its descendants carry all the IDs below.
   * The lookups run in alphabetical order of field name, and when a view is missing the method
   * throws instead of returning, so callers never see a partly filled binding.
   */
  @NonNull
  public static AnalyticalResultBinding4 bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block acts as a forward jump: each lookup stores its ID in id before searching,
    // so when a null result breaks out, id still names the view that was missing. For example, if
    // both iv_chin and tv_age are absent, the break happens at iv_chin and only that name is
    // reported.
    missingId: {
      id = AppResources.IdRes.analytical_result_date_tv;
      // findChildViewById searches the root's descendants rather than the root itself, so an ID
      // placed on the root element would not be found here.
      TextView analyticalResultDateTv = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (analyticalResultDateTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.app_bar;
      AppBarLayout appBar = ViewBindings.<AppBarLayout>findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_close_video;
      ImageView btnCloseVideo = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (btnCloseVideo == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_comment;
      Button btnComment = ViewBindings.<Button>findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_show_video;
      LinearLayout btnShowVideo = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (btnShowVideo == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_content;
      FrameLayout flContent = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.include_remote_share_headinfo;
      // Fetched as an untyped View because the included layout's root class does not matter at
      // this step; only its presence is checked before it is handed to InvitePersonBinding.bind.
      View includeRemoteShareHeadinfoView = ViewBindings.findChildViewById(rootView, id);
      if (includeRemoteShareHeadinfoView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method instead of
      // reaching the missingId handler below.
      InvitePersonBinding includeRemoteShareHeadinfo = InvitePersonBinding.bind(includeRemoteShareHeadinfoView);

      id = AppResources.IdRes.iv_back;
      ImageView ivBack = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chin;
      ImageView ivChin = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivChin == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_comment_arrow;
      ImageView ivCommentArrow = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivCommentArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_fore_head;
      ImageView ivForeHead = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivForeHead == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_left_face;
      ImageView ivLeftFace = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivLeftFace == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_nose;
      ImageView ivNose = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivNose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_right_face;
      ImageView ivRightFace = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivRightFace == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_sex;
      ImageView ivSex = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_shared;
      ImageView ivShared = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivShared == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_good_dimension;
      LinearLayout llGoodDimension = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llGoodDimension == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_text_report;
      LinearLayout llTextReport = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llTextReport == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_video_player;
      LinearLayout llVideoPlayer = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llVideoPlayer == null) {
        break missingId;
      }

      id = AppResources.IdRes.menu_title_fl;
      FrameLayout menuTitleFl = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (menuTitleFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_adviser_info;
      RelativeLayout rlAdviserInfo = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (rlAdviserInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_shop_car;
      RelativeLayout rlShopCar = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (rlShopCar == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_title_content;
      RelativeLayout rlTitleContent = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (rlTitleContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.tb_analytical_result;
      TabLayout tbAnalyticalResult = ViewBindings.<TabLayout>findChildViewById(rootView, id);
      if (tbAnalyticalResult == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_age;
      TextView tvAge = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_be_information;
      TextView tvBeInformation = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvBeInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_customer_relationship_flag;
      AppCompatTextView tvCustomerRelationshipFlag = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (tvCustomerRelationshipFlag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_policy_tips_device;
      AppCompatTextView tvPolicyTipsDevice = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (tvPolicyTipsDevice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_product_num;
      TextView tvProductNum = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_product_title;
      TextView tvProductTitle = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_record_num;
      TextView tvRecordNum = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title_name;
      TextView tvTitleName = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_video_name;
      TextView tvVideoName = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = AppResources.IdRes.video_player;
      VMOVideoPlayer videoPlayer = ViewBindings.<VMOVideoPlayer>findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The lookups above do not check the root's class,
      // so a root of another type fails here with ClassCastException after all children were
      // found.
      return new AnalyticalResultBinding4((RelativeLayout) rootView, analyticalResultDateTv, appBar,
          btnCloseVideo, btnComment, btnShowVideo, flContent, includeRemoteShareHeadinfo, ivBack,
          ivChin, ivCommentArrow, ivForeHead, ivLeftFace, ivNose, ivRightFace, ivSex, ivShared,
          llGoodDimension, llTextReport, llVideoPlayer, menuTitleFl, rlAdviserInfo, rlShopCar,
          rlTitleContent, rlTopBar, tbAnalyticalResult, tvAge, tvBeInformation,
          tvCustomerRelationshipFlag, tvPolicyTipsDevice, tvProductNum, tvProductTitle, tvRecordNum,
          tvTitle, tvTitleName, tvVideoName, videoPlayer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name to give a
    // readable message; it runs only on the failure path, after a break leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
