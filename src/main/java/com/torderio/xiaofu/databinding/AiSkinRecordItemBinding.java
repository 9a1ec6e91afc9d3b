/*
 * Binds the ai_skin_record_item layout to typed fields, so callers can reach its sixteen child
 * views without looking each one up again. The two static inflate overloads build the view tree
 * and hand its root to bind. bind looks up every required child by id, then either builds an
 * instance through the private constructor or throws, naming the first id it could not find. bind
 * casts the root to SwipeMenuLayout, so the layout's top view must be of that type, and getRoot
 * returns that same object. Every field is set once in the constructor, so a binding stays tied to
 * the views it was made from.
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

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.SwipeMenuLayout;

public final class AiSkinRecordItemBinding implements ViewBinding {
  /**
   * The top view passed to bind, cast to SwipeMenuLayout; it is the object getRoot hands back.
   */
  @NonNull
  private final SwipeMenuLayout root;

  /**
   * Filled from R.id.iv_delete; like every public field here, bind has already checked it is
   * present.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Comes from the ll_root child, not the binding root; getRoot returns the SwipeMenuLayout that
   * contains it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView commentNewText;

  @NonNull
  public final TextView createDateText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView projectNameText;

  /**
   * Filled from tv_score_ai_skin_record_item, while scoreValueText and scoreUnitText come from
   * tv_score_ai_skin_record_score and its _unit id, so these are three separate views.
   */
  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreValueText;

  @NonNull
  public final TextView scoreUnitText;

  @NonNull
  public final TextView sharePersonText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView surveyTypeText;

  @NonNull
  public final TextView testTypeText;

  /**
   * Takes the views in the same order bind finds them. Being private, it can only be reached
   * through bind, after each argument has been checked for null.
   */
  private AiSkinRecordItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivNewIcon, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llBottomContainerAiSkinRecordItem, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCommentNew, @NonNull TextView tvCreateDateAiSkinRecordItem,
      @NonNull TextView tvCustomerNameAiSkinRecordItem,
      @NonNull TextView tvProjectNameAiSkinRecordItem, @NonNull TextView tvScoreAiSkinRecordItem,
      @NonNull TextView tvScoreAiSkinRecordScore, @NonNull TextView tvScoreAiSkinRecordScoreUnit,
      @NonNull TextView tvSharePerson, @NonNull TextView tvStatusAiSkinRecordItem,
      @NonNull TextView tvSurveyType, @NonNull TextView tvTestType) {
    this.root = rootView;
    this.deleteIcon = ivDelete;
    this.newIcon = ivNewIcon;
    this.warningIcon = ivWarning;
    this.bottomContainer = llBottomContainerAiSkinRecordItem;
    this.rootContainer = llRoot;
    this.commentNewText = tvCommentNew;
    this.createDateText = tvCreateDateAiSkinRecordItem;
    this.customerNameText = tvCustomerNameAiSkinRecordItem;
    this.projectNameText = tvProjectNameAiSkinRecordItem;
    this.scoreText = tvScoreAiSkinRecordItem;
    this.scoreValueText = tvScoreAiSkinRecordScore;
    this.scoreUnitText = tvScoreAiSkinRecordScoreUnit;
    this.sharePersonText = tvSharePerson;
    this.statusText = tvStatusAiSkinRecordItem;
    this.surveyTypeText = tvSurveyType;
    this.testTypeText = tvTestType;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeMenuLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiSkinRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSkinRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; the root is attached
    // below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.ai_skin_record_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Runs after the view is attached, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree that is already inflated. The lookups run in a fixed order, so if both
   * iv_delete and iv_warning are absent, the message names iv_delete.
   */
  @NonNull
  public static AiSkinRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
        // id is set before each lookup, so after a break it still holds the id that failed.
        id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

        id = R.id.iv_new_icon;
      ImageView ivNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewIcon == null) {
        break missingId;
      }

        id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

        id = R.id.ll_bottom_container_ai_skin_record_item;
      LinearLayout llBottomContainerAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainerAiSkinRecordItem == null) {
        break missingId;
      }

        id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

        id = R.id.tv_comment_new;
      TextView tvCommentNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNew == null) {
        break missingId;
      }

        id = R.id.tv_create_date_ai_skin_record_item;
      TextView tvCreateDateAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDateAiSkinRecordItem == null) {
        break missingId;
      }

        id = R.id.tv_customer_name_ai_skin_record_item;
      TextView tvCustomerNameAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameAiSkinRecordItem == null) {
        break missingId;
      }

        id = R.id.tv_project_name_ai_skin_record_item;
      TextView tvProjectNameAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameAiSkinRecordItem == null) {
        break missingId;
      }

        id = R.id.tv_score_ai_skin_record_item;
      TextView tvScoreAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAiSkinRecordItem == null) {
        break missingId;
      }

        id = R.id.tv_score_ai_skin_record_score;
      TextView tvScoreAiSkinRecordScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAiSkinRecordScore == null) {
        break missingId;
      }

        id = R.id.tv_score_ai_skin_record_score_unit;
      TextView tvScoreAiSkinRecordScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAiSkinRecordScoreUnit == null) {
        break missingId;
      }

        id = R.id.tv_share_person;
      TextView tvSharePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePerson == null) {
        break missingId;
      }

        id = R.id.tv_status_ai_skin_record_item;
      TextView tvStatusAiSkinRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAiSkinRecordItem == null) {
        break missingId;
      }

        id = R.id.tv_survey_type;
      TextView tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

        id = R.id.tv_test_type;
      TextView tvTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a SwipeMenuLayout.
      return new AiSkinRecordItemBinding((SwipeMenuLayout) rootView, ivDelete, ivNewIcon,
          ivWarning, llBottomContainerAiSkinRecordItem, llRoot, tvCommentNew,
          tvCreateDateAiSkinRecordItem, tvCustomerNameAiSkinRecordItem, tvProjectNameAiSkinRecordItem,
          tvScoreAiSkinRecordItem, tvScoreAiSkinRecordScore, tvScoreAiSkinRecordScoreUnit,
          tvSharePerson, tvStatusAiSkinRecordItem, tvSurveyType, tvTestType);
    }
    // The missingId label and this String share a name, which Java allows because labels and
    // variables are kept apart. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
