/*
 * Wraps the views of the activity_survey_v2_result layout so callers reach each one through a
 * typed final field instead of repeated lookups. Either inflate method builds the view tree and
 * hands its root to bind. bind looks up every required child by id in a fixed order and only then
 * calls the private constructor. The first id that finds no view stops the lookups and becomes a
 * NullPointerException naming that id's resource, so a binding object never exists with a missing
 * view. The fields are set once in the constructor and never reassigned.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderio.xiaofu.R;

/**
 * Holds the views of activity_survey_v2_result that SurveyV2ResultActivity binds: the title bar buttons and, in the scroll view, the survey header, aging tips, advice, consultant questions, products and question answers. Its root is a RelativeLayout.
 */
public final class ActivitySurveyV2ResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException and no binding is
   * built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled in bind from R.id.n7, not from an id spelled like the field. Renaming this field leaves
   * the lookup untouched, while changing the id in bind changes which view ends up here.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Filled from R.id.R8; only bind keeps this field and that id in step.
   */
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTestingNo;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvExpirationTime;

  /**
   * Filled from R.id.Rj in bind.
   */
  @NonNull
  public final TextView btnForward;

  @NonNull
  public final LinearLayout layoutReferrerInfo;

  @NonNull
  public final TextView referrerLabel;

  @NonNull
  public final TextView tvReferrer;

  @NonNull
  public final TextView focusProductsLabel;

  @NonNull
  public final TextView tvFocusProducts;

  /**
   * Filled from R.id.c2 in bind.
   */
  @NonNull
  public final LinearLayout layoutNewComment;

  @NonNull
  public final TextView tvNotOwnerHint;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout layoutAgingTips;

  @NonNull
  public final ImageView ivAgingTipsIcon;

  @NonNull
  public final TextView tvAgingTipsContent;

  @NonNull
  public final LinearLayout layoutDetailToggle;

  @NonNull
  public final ImageView ivDetailToggleArrow;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final TextView tvAdviceInfo;

  /**
   * Filled from R.id.Le in bind.
   */
  @NonNull
  public final LinearLayout layoutAdviceToggle;

  @NonNull
  public final ImageView ivAdviceToggleArrow;

  @NonNull
  public final LinearLayout layoutAdviceDetail;

  @NonNull
  public final LinearLayout layoutConsultantAdvice;

  @NonNull
  public final TextView tvConsultantAdvice;

  @NonNull
  public final TextView btnCopyAdvice;

  @NonNull
  public final LinearLayout layoutConsultantAdviceJson;

  @NonNull
  public final TextView tvConsultantAdviceTitle;

  @NonNull
  public final LinearLayout llConsultantQuestions;

  @NonNull
  public final LinearLayout layoutConsultantExpand;

  @NonNull
  public final TextView tvConsultantExpand;

  @NonNull
  public final ImageView ivConsultantExpand;

  @NonNull
  public final LinearLayout layoutOwnerActions;

  /**
   * Filled from R.id.Je in bind.
   */
  @NonNull
  public final TextView btnProducts;

  @NonNull
  public final TextView tvShopCarNum;

  /**
   * Typed as the framework android.widget.Switch, so the view with id sw_btn_plan must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Switch swBtnPlan;

  @NonNull
  public final LinearLayout layoutProducts;

  /**
   * bind only locates this view; it sets no adapter or layout manager, so the code holding the
   * binding must supply both before any items show.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final LinearLayout layoutQuestionAnswer;

  @NonNull
  public final TextView tvQuestionAnswerTitle;

  @NonNull
  public final LinearLayout llQuestionAnswers;

  @NonNull
  public final LinearLayout layoutQuestionAnswerExpand;

  @NonNull
  public final TextView tvQuestionAnswerExpand;

  @NonNull
  public final ImageView ivQuestionAnswerExpand;

  private ActivitySurveyV2ResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull TextView btnShare,
      @NonNull ScrollView scrollView,
      @NonNull TextView tvTestingNo,
      @NonNull TextView tvCreateTime,
      @NonNull ImageView ivUserSex,
      @NonNull TextView tvUserAge,
      @NonNull TextView tvExpirationTime,
      @NonNull TextView btnForward,
      @NonNull LinearLayout layoutReferrerInfo,
      @NonNull TextView referrerLabel,
      @NonNull TextView tvReferrer,
      @NonNull TextView focusProductsLabel,
      @NonNull TextView tvFocusProducts,
      @NonNull LinearLayout layoutNewComment,
      @NonNull TextView tvNotOwnerHint,
      @NonNull ImageView ivLevel,
      @NonNull TextView tvDescription,
      @NonNull LinearLayout layoutAgingTips,
      @NonNull ImageView ivAgingTipsIcon,
      @NonNull TextView tvAgingTipsContent,
      @NonNull LinearLayout layoutDetailToggle,
      @NonNull ImageView ivDetailToggleArrow,
      @NonNull LinearLayout layoutDetail,
      @NonNull TextView tvAdviceInfo,
      @NonNull LinearLayout layoutAdviceToggle,
      @NonNull ImageView ivAdviceToggleArrow,
      @NonNull LinearLayout layoutAdviceDetail,
      @NonNull LinearLayout layoutConsultantAdvice,
      @NonNull TextView tvConsultantAdvice,
      @NonNull TextView btnCopyAdvice,
      @NonNull LinearLayout layoutConsultantAdviceJson,
      @NonNull TextView tvConsultantAdviceTitle,
      @NonNull LinearLayout llConsultantQuestions,
      @NonNull LinearLayout layoutConsultantExpand,
      @NonNull TextView tvConsultantExpand,
      @NonNull ImageView ivConsultantExpand,
      @NonNull LinearLayout layoutOwnerActions,
      @NonNull TextView btnProducts,
      @NonNull TextView tvShopCarNum,
      @NonNull Switch swBtnPlan,
      @NonNull LinearLayout layoutProducts,
      @NonNull RecyclerView rvProducts,
      @NonNull LinearLayout layoutQuestionAnswer,
      @NonNull TextView tvQuestionAnswerTitle,
      @NonNull LinearLayout llQuestionAnswers,
      @NonNull LinearLayout layoutQuestionAnswerExpand,
      @NonNull TextView tvQuestionAnswerExpand,
      @NonNull ImageView ivQuestionAnswerExpand) {
    // The constructor takes 50 views in one positional order that the call in bind must match.
    // Many neighbours share a type such as TextView or LinearLayout, so a swapped pair would still
    // compile but put the wrong view in each field.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.scrollView = scrollView;
    this.tvTestingNo = tvTestingNo;
    this.tvCreateTime = tvCreateTime;
    this.ivUserSex = ivUserSex;
    this.tvUserAge = tvUserAge;
    this.tvExpirationTime = tvExpirationTime;
    this.btnForward = btnForward;
    this.layoutReferrerInfo = layoutReferrerInfo;
    this.referrerLabel = referrerLabel;
    this.tvReferrer = tvReferrer;
    this.focusProductsLabel = focusProductsLabel;
    this.tvFocusProducts = tvFocusProducts;
    this.layoutNewComment = layoutNewComment;
    this.tvNotOwnerHint = tvNotOwnerHint;
    this.ivLevel = ivLevel;
    this.tvDescription = tvDescription;
    this.layoutAgingTips = layoutAgingTips;
    this.ivAgingTipsIcon = ivAgingTipsIcon;
    this.tvAgingTipsContent = tvAgingTipsContent;
    this.layoutDetailToggle = layoutDetailToggle;
    this.ivDetailToggleArrow = ivDetailToggleArrow;
    this.layoutDetail = layoutDetail;
    this.tvAdviceInfo = tvAdviceInfo;
    this.layoutAdviceToggle = layoutAdviceToggle;
    this.ivAdviceToggleArrow = ivAdviceToggleArrow;
    this.layoutAdviceDetail = layoutAdviceDetail;
    this.layoutConsultantAdvice = layoutConsultantAdvice;
    this.tvConsultantAdvice = tvConsultantAdvice;
    this.btnCopyAdvice = btnCopyAdvice;
    this.layoutConsultantAdviceJson = layoutConsultantAdviceJson;
    this.tvConsultantAdviceTitle = tvConsultantAdviceTitle;
    this.llConsultantQuestions = llConsultantQuestions;
    this.layoutConsultantExpand = layoutConsultantExpand;
    this.tvConsultantExpand = tvConsultantExpand;
    this.ivConsultantExpand = ivConsultantExpand;
    this.layoutOwnerActions = layoutOwnerActions;
    this.btnProducts = btnProducts;
    this.tvShopCarNum = tvShopCarNum;
    this.swBtnPlan = swBtnPlan;
    this.layoutProducts = layoutProducts;
    this.rvProducts = rvProducts;
    this.layoutQuestionAnswer = layoutQuestionAnswer;
    this.tvQuestionAnswerTitle = tvQuestionAnswerTitle;
    this.llQuestionAnswers = llQuestionAnswers;
    this.layoutQuestionAnswerExpand = layoutQuestionAnswerExpand;
    this.tvQuestionAnswerExpand = tvQuestionAnswerExpand;
    this.ivQuestionAnswerExpand = ivQuestionAnswerExpand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call. The return type is narrower than
    // ViewBinding's View, so callers can use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySurveyV2ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's own layout parameters then get no
    // parent to be resolved against, and the result is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyV2ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is always false here. Attaching happens below, after inflation, and only if the
    // caller asked for it.
    View root = inflater.inflate(R.layout.activity_survey_v2_result, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with parent null, this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Every lookup goes through ViewBindings.findChildViewById, which searches below rootView and
   * returns null when rootView is not a ViewGroup, so a bare view fails at the first id. Lookups
   * follow the fields' declaration order and the first failure wins. For example, if both
   * tv_user_age and tv_referrer are absent, the error names tv_user_age because it is tried seven
   * lookups earlier.
   */
  @NonNull
  public static ActivitySurveyV2ResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // This is a labeled block, not a loop. break missingId skips everything left inside it,
    // including the return, and resumes at the resource-name lookup after the block, with id still
    // holding the id that failed.
    missingId: {
      // Each step writes id before its lookup so that, whichever break fires, id names the view
      // that was not found.
      id = R.id.n7;
      // findChildViewById is generic and takes its result type from this variable. A view with
      // this id but of another class throws ClassCastException at this assignment rather than
      // taking the null branch.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Most ids here match their variable in snake case; this one and R.id.n7, Rj, c2, Le and Je
      // do not. Only the id in this line picks the view.
      id = R.id.R8;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_testing_no;
      TextView tvTestingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestingNo == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.iv_user_sex;
      ImageView ivUserSex = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      // The id R.id.Rj, not the name btnForward, decides which view is bound here.
      id = R.id.Rj;
      TextView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.layout_referrer_info;
      LinearLayout layoutReferrerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerInfo == null) {
        break missingId;
      }

      id = R.id.referrer_label;
      TextView referrerLabel = ViewBindings.findChildViewById(rootView, id);
      if (referrerLabel == null) {
        break missingId;
      }

      id = R.id.tv_referrer;
      TextView tvReferrer = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrer == null) {
        break missingId;
      }

      id = R.id.focus_products_label;
      TextView focusProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (focusProductsLabel == null) {
        break missingId;
      }

      id = R.id.tv_focus_products;
      TextView tvFocusProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusProducts == null) {
        break missingId;
      }

      // layoutNewComment comes from R.id.c2; moving this id in the layout moves what the field
      // points at.
      id = R.id.c2;
      LinearLayout layoutNewComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewComment == null) {
        break missingId;
      }

      id = R.id.tv_not_owner_hint;
      TextView tvNotOwnerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOwnerHint == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.layout_aging_tips;
      LinearLayout layoutAgingTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgingTips == null) {
        break missingId;
      }

      id = R.id.iv_aging_tips_icon;
      ImageView ivAgingTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAgingTipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_aging_tips_content;
      TextView tvAgingTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgingTipsContent == null) {
        break missingId;
      }

      id = R.id.layout_detail_toggle;
      LinearLayout layoutDetailToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailToggle == null) {
        break missingId;
      }

      id = R.id.iv_detail_toggle_arrow;
      ImageView ivDetailToggleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailToggleArrow == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.tv_advice_info;
      TextView tvAdviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceInfo == null) {
        break missingId;
      }

      // layoutAdviceToggle comes from R.id.Le.
      id = R.id.Le;
      LinearLayout layoutAdviceToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdviceToggle == null) {
        break missingId;
      }

      id = R.id.iv_advice_toggle_arrow;
      ImageView ivAdviceToggleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceToggleArrow == null) {
        break missingId;
      }

      id = R.id.layout_advice_detail;
      LinearLayout layoutAdviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdviceDetail == null) {
        break missingId;
      }

      id = R.id.layout_consultant_advice;
      LinearLayout layoutConsultantAdvice = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantAdvice == null) {
        break missingId;
      }

      id = R.id.tv_consultant_advice;
      TextView tvConsultantAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantAdvice == null) {
        break missingId;
      }

      id = R.id.btn_copy_advice;
      TextView btnCopyAdvice = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAdvice == null) {
        break missingId;
      }

      id = R.id.layout_consultant_advice_json;
      LinearLayout layoutConsultantAdviceJson = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantAdviceJson == null) {
        break missingId;
      }

      id = R.id.tv_consultant_advice_title;
      TextView tvConsultantAdviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantAdviceTitle == null) {
        break missingId;
      }

      id = R.id.ll_consultant_questions;
      LinearLayout llConsultantQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llConsultantQuestions == null) {
        break missingId;
      }

      id = R.id.layout_consultant_expand;
      LinearLayout layoutConsultantExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantExpand == null) {
        break missingId;
      }

      id = R.id.tv_consultant_expand;
      TextView tvConsultantExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantExpand == null) {
        break missingId;
      }

      id = R.id.iv_consultant_expand;
      ImageView ivConsultantExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantExpand == null) {
        break missingId;
      }

      id = R.id.layout_owner_actions;
      LinearLayout layoutOwnerActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnerActions == null) {
        break missingId;
      }

      // btnProducts comes from R.id.Je.
      id = R.id.Je;
      TextView btnProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnProducts == null) {
        break missingId;
      }

      id = R.id.tv_shop_car_num;
      TextView tvShopCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCarNum == null) {
        break missingId;
      }

      id = R.id.sw_btn_plan;
      // If the layout declares a switch of a class unrelated to android.widget.Switch under
      // sw_btn_plan, bind fails here with ClassCastException, not the missing-view error.
      Switch swBtnPlan = ViewBindings.findChildViewById(rootView, id);
      if (swBtnPlan == null) {
        break missingId;
      }

      id = R.id.layout_products;
      LinearLayout layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.rv_products;
      // Only presence and type are checked; the RecyclerView comes back unconfigured.
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.layout_question_answer;
      LinearLayout layoutQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_answer_title;
      TextView tvQuestionAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerTitle == null) {
        break missingId;
      }

      id = R.id.ll_question_answers;
      LinearLayout llQuestionAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionAnswers == null) {
        break missingId;
      }

      id = R.id.layout_question_answer_expand;
      LinearLayout layoutQuestionAnswerExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionAnswerExpand == null) {
        break missingId;
      }

      id = R.id.tv_question_answer_expand;
      TextView tvQuestionAnswerExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerExpand == null) {
        break missingId;
      }

      // Last of the 49 lookups; reaching the next line means every required view was found.
      id = R.id.iv_question_answer_expand;
      ImageView ivQuestionAnswerExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionAnswerExpand == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after every lookup. A root of
      // another type whose children are all present therefore throws ClassCastException instead of
      // the missing-view error.
      return new ActivitySurveyV2ResultBinding((RelativeLayout) rootView, btnBack, btnShare, scrollView, tvTestingNo, tvCreateTime, ivUserSex, tvUserAge, tvExpirationTime, btnForward, layoutReferrerInfo, referrerLabel, tvReferrer, focusProductsLabel, tvFocusProducts, layoutNewComment, tvNotOwnerHint, ivLevel, tvDescription, layoutAgingTips, ivAgingTipsIcon, tvAgingTipsContent, layoutDetailToggle, ivDetailToggleArrow, layoutDetail, tvAdviceInfo, layoutAdviceToggle, ivAdviceToggleArrow, layoutAdviceDetail, layoutConsultantAdvice, tvConsultantAdvice, btnCopyAdvice, layoutConsultantAdviceJson, tvConsultantAdviceTitle, llConsultantQuestions, layoutConsultantExpand, tvConsultantExpand, ivConsultantExpand, layoutOwnerActions, btnProducts, tvShopCarNum, swBtnPlan, layoutProducts, rvProducts, layoutQuestionAnswer, tvQuestionAnswerTitle, llQuestionAnswers, layoutQuestionAnswerExpand, tvQuestionAnswerExpand, ivQuestionAnswerExpand);
    }
    // getResourceName returns the failed id's full name in package:type/entry form. For example, a
    // missing tv_user_age gives a name ending in ":id/tv_user_age".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException, so neither inflate nor bind declares a throws
    // clause. The message is "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
