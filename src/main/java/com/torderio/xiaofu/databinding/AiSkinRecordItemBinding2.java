/*
 * Binds one record row layout, whose root is a SwipeMenuLayout, to typed references for its
 * seventeen child text, image and container views. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up each child in a fixed order and constructs the binding only after every
 * lookup has succeeded, so a built instance always holds non-null references. The fields are final
 * and only cache the views; nothing else is stored.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiSkinRecordItemBinding2 implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot, so its declared type stays
   * SwipeMenuLayout rather than plain View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView anonymousTv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNewIcon;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llBottomContainerAiSkinRecordItem;

  @NonNull
  public final RelativeLayout llTestInfo;

  @NonNull
  public final TextView tvCommentNew;

  @NonNull
  public final TextView tvCreateDateAiSkinRecordItem;

  @NonNull
  public final TextView tvCustomerNameAiSkinRecordItem;

  @NonNull
  public final TextView tvProjectNameAiSkinRecordItem;

  @NonNull
  public final TextView tvScoreAiSkinRecordItem;

  @NonNull
  public final TextView tvScoreAiSkinRecordScore;

  @NonNull
  public final TextView tvScoreAiSkinRecordScoreUnit;

  @NonNull
  public final TextView tvSharePerson;

  @NonNull
  public final TextView tvStatusAiSkinRecordItem;

  @NonNull
  public final TextView tvSurveyType;

  @NonNull
  public final TextView tvTestType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without further checks.
   */
  private AiSkinRecordItemBinding2(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView anonymousTv, @NonNull ImageView ivDelete, @NonNull ImageView ivNewIcon,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llBottomContainerAiSkinRecordItem,
      @NonNull RelativeLayout llTestInfo, @NonNull TextView tvCommentNew,
      @NonNull TextView tvCreateDateAiSkinRecordItem,
      @NonNull TextView tvCustomerNameAiSkinRecordItem,
      @NonNull TextView tvProjectNameAiSkinRecordItem, @NonNull TextView tvScoreAiSkinRecordItem,
      @NonNull TextView tvScoreAiSkinRecordScore, @NonNull TextView tvScoreAiSkinRecordScoreUnit,
      @NonNull TextView tvSharePerson, @NonNull TextView tvStatusAiSkinRecordItem,
      @NonNull TextView tvSurveyType, @NonNull TextView tvTestType) {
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

  /**
   * Narrows the View return type of ViewBinding.getRoot to SwipeMenuLayout; this root, not a
   * child, is the view to place in a parent.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the root element are not applied and the view is
   * left detached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static AiSkinRecordItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSkinRecordItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of its type.
    // attachToRoot is always false here, so the inflater returns the layout root for bind rather
    // than the parent, and addView below is the only place attachment happens.
    View root = inflater.inflate(AppResources.LayoutRes.ai_skin_record_item2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may have been inflated by any means. It must be a SwipeMenuLayout or the cast in the
   * return statement throws ClassCastException. Every listed id must exist below it, or a
   * NullPointerException is thrown instead of a partial binding being returned.
   */
  @NonNull
  public static AiSkinRecordItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is declared outside the labelled block so that, after any break, it still holds the id
    // whose lookup just failed; each step assigns id before searching.
    missingId: {
      id = AppResources.IdRes.anonymous_tv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches, which triggers the break.
      TextView anonymousTv = ViewBindings.findChildViewById(rootView, id);
      if (anonymousTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_icon;
      ImageView ivNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bottom_container_ai_skin_record_item;
      LinearLayout llBottomContainerAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainerAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_test_info;
      RelativeLayout llTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTestInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_comment_new;
      TextView tvCommentNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNew == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_create_date_ai_skin_record_item;
      TextView tvCreateDateAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDateAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_customer_name_ai_skin_record_item;
      TextView tvCustomerNameAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_project_name_ai_skin_record_item;
      TextView tvProjectNameAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_score_ai_skin_record_item;
      TextView tvScoreAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_score_ai_skin_record_score;
      TextView tvScoreAiSkinRecordScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAiSkinRecordScore == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_score_ai_skin_record_score_unit;
      TextView tvScoreAiSkinRecordScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAiSkinRecordScoreUnit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_share_person;
      TextView tvSharePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePerson == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status_ai_skin_record_item;
      TextView tvStatusAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAiSkinRecordItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_survey_type;
      TextView tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_test_type;
      TextView tvTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the argument order must match
      // the constructor's parameters, which follow the same sequence as the lookups.
      return new AiSkinRecordItemBinding2((SwipeMenuLayout) rootView, anonymousTv, ivDelete,
          ivNewIcon, ivWarning, llBottomContainerAiSkinRecordItem, llTestInfo, tvCommentNew,
          tvCreateDateAiSkinRecordItem, tvCustomerNameAiSkinRecordItem,
          tvProjectNameAiSkinRecordItem, tvScoreAiSkinRecordItem, tvScoreAiSkinRecordScore,
          tvScoreAiSkinRecordScoreUnit, tvSharePerson, tvStatusAiSkinRecordItem, tvSurveyType,
          tvTestType);
    }
    // getResourceName turns the numeric id into its full name, for example package:id/iv_warning
    // when the fourth lookup fails, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than signalled by returning null, so callers that treat the
    // result as @NonNull never receive a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
