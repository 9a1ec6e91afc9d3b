package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.SwipeMenuLayout;

/**
 * Binding for the ai_skin_record_item2 layout: a SwipeMenuLayout root with sixteen required
 * children. All of them are looked up once, at bind time, and kept in final fields.
 */
public final class AiSkinRecordItemBinding2 implements V.b_2 {
  @b.J_2
  private final SwipeMenuLayout rootView;

  @b.J_2
  public final TextView anonymousTv;

  @b.J_2
  public final ImageView ivDelete;

  @b.J_2
  public final ImageView ivNewIcon;

  @b.J_2
  public final ImageView ivWarning;

  @b.J_2
  public final LinearLayout llBottomContainerAiSkinRecordItem;

  @b.J_2
  public final RelativeLayout llTestInfo;

  @b.J_2
  public final TextView tvCommentNew;

  @b.J_2
  public final TextView tvCreateDateAiSkinRecordItem;

  @b.J_2
  public final TextView tvCustomerNameAiSkinRecordItem;

  @b.J_2
  public final TextView tvProjectNameAiSkinRecordItem;

  @b.J_2
  public final TextView tvScoreAiSkinRecordItem;

  @b.J_2
  public final TextView tvScoreAiSkinRecordScore;

  @b.J_2
  public final TextView tvScoreAiSkinRecordScoreUnit;

  @b.J_2
  public final TextView tvSharePerson;

  @b.J_2
  public final TextView tvStatusAiSkinRecordItem;

  @b.J_2
  public final TextView tvSurveyType;

  @b.J_2
  public final TextView tvTestType;

  private AiSkinRecordItemBinding2(@b.J_2 SwipeMenuLayout rootView,
      @b.J_2 TextView anonymousTv, @b.J_2 ImageView ivDelete, @b.J_2 ImageView ivNewIcon,
      @b.J_2 ImageView ivWarning, @b.J_2 LinearLayout llBottomContainerAiSkinRecordItem,
      @b.J_2 RelativeLayout llTestInfo, @b.J_2 TextView tvCommentNew,
      @b.J_2 TextView tvCreateDateAiSkinRecordItem,
      @b.J_2 TextView tvCustomerNameAiSkinRecordItem,
      @b.J_2 TextView tvProjectNameAiSkinRecordItem, @b.J_2 TextView tvScoreAiSkinRecordItem,
      @b.J_2 TextView tvScoreAiSkinRecordScore, @b.J_2 TextView tvScoreAiSkinRecordScoreUnit,
      @b.J_2 TextView tvSharePerson, @b.J_2 TextView tvStatusAiSkinRecordItem,
      @b.J_2 TextView tvSurveyType, @b.J_2 TextView tvTestType) {
    this.rootView = rootView;
    this.anonymousTv = anonymousTv;
    this.ivDelete = ivDelete;
    this.ivNewIcon = ivNewIcon;
    this.ivWarning = ivWarning;
    this.llBottomContainerAiSkinRecordItem = llBottomContainerAiSkinRecordItem;
    this.llTestInfo = llTestInfo;
    this.tvCommentNew = tvCommentNew;
    this.tvCreateDateAiSkinRecordItem = tvCreateDateAiSkinRecordItem;
    this.tvCustomerNameAiSkinRecordItem = tvCustomerNameAiSkinRecordItem;
    this.tvProjectNameAiSkinRecordItem = tvProjectNameAiSkinRecordItem;
    this.tvScoreAiSkinRecordItem = tvScoreAiSkinRecordItem;
    this.tvScoreAiSkinRecordScore = tvScoreAiSkinRecordScore;
    this.tvScoreAiSkinRecordScoreUnit = tvScoreAiSkinRecordScoreUnit;
    this.tvSharePerson = tvSharePerson;
    this.tvStatusAiSkinRecordItem = tvStatusAiSkinRecordItem;
    this.tvSurveyType = tvSurveyType;
    this.tvTestType = tvTestType;
  }

  @Override
  @b.J_2
  public SwipeMenuLayout a() {
    return rootView;
  }

  @b.J_2
  public static AiSkinRecordItemBinding2 inflate(@b.J_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.J_2
  public static AiSkinRecordItemBinding2 inflate(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the layout is inflated without attaching so the returned view is
    // the layout root, then attached by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.ai_skin_record_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static AiSkinRecordItemBinding2 bind(@b.J_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is named. Reordering the checks changes which id is reported.
    missingId: {
      id = AppResources.IdRes.anonymous_tv;
      TextView anonymousTv = V.c_2.a(rootView, id);
      if (anonymousTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_delete;
      ImageView ivDelete = V.c_2.a(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_icon;
      ImageView ivNewIcon = V.c_2.a(rootView, id);
      if (ivNewIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_warning;
      ImageView ivWarning = V.c_2.a(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bottom_container_ai_skin_record_item;
      LinearLayout llBottomContainerAiSkinRecordItem = V.c_2.a(rootView, id);
      if (llBottomContainerAiSkinRecordItem == null) {
        break missingId;
      }

      // The ll_ prefix does not tell the type: this view is bound as a RelativeLayout. The field
      // type must follow the code here, not the id's prefix.
      id = AppResources.IdRes.ll_test_info;
      RelativeLayout llTestInfo = V.c_2.a(rootView, id);
      if (llTestInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_comment_new;
      TextView tvCommentNew = V.c_2.a(rootView, id);
      if (tvCommentNew == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_create_date_ai_skin_record_item;
      TextView tvCreateDateAiSkinRecordItem = V.c_2.a(rootView, id);
      if (tvCreateDateAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_customer_name_ai_skin_record_item;
      TextView tvCustomerNameAiSkinRecordItem = V.c_2.a(rootView, id);
      if (tvCustomerNameAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_project_name_ai_skin_record_item;
      TextView tvProjectNameAiSkinRecordItem = V.c_2.a(rootView, id);
      if (tvProjectNameAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_score_ai_skin_record_item;
      TextView tvScoreAiSkinRecordItem = V.c_2.a(rootView, id);
      if (tvScoreAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_score_ai_skin_record_score;
      TextView tvScoreAiSkinRecordScore = V.c_2.a(rootView, id);
      if (tvScoreAiSkinRecordScore == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_score_ai_skin_record_score_unit;
      TextView tvScoreAiSkinRecordScoreUnit = V.c_2.a(rootView, id);
      if (tvScoreAiSkinRecordScoreUnit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_share_person;
      TextView tvSharePerson = V.c_2.a(rootView, id);
      if (tvSharePerson == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status_ai_skin_record_item;
      TextView tvStatusAiSkinRecordItem = V.c_2.a(rootView, id);
      if (tvStatusAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_survey_type;
      TextView tvSurveyType = V.c_2.a(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_test_type;
      TextView tvTestType = V.c_2.a(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a SwipeMenuLayout. Most
      // arguments share the type TextView, so swapping two of them still compiles but binds the
      // wrong views.
      return new AiSkinRecordItemBinding2((SwipeMenuLayout) rootView, anonymousTv, ivDelete,
          ivNewIcon, ivWarning, llBottomContainerAiSkinRecordItem, llTestInfo, tvCommentNew,
          tvCreateDateAiSkinRecordItem, tvCustomerNameAiSkinRecordItem,
          tvProjectNameAiSkinRecordItem, tvScoreAiSkinRecordItem, tvScoreAiSkinRecordScore,
          tvScoreAiSkinRecordScoreUnit, tvSharePerson, tvStatusAiSkinRecordItem, tvSurveyType,
          tvTestType);
    }
    // id is the one whose lookup returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
