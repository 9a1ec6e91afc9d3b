/*
 * Wraps an inflated activity_survey_result hierarchy so callers reach its views through typed
 * final fields instead of repeated findViewById calls. Either inflate method builds the hierarchy
 * and hands it to bind. bind resolves every required id among the root's descendants in a fixed
 * order, then passes the views in parameter order to the private constructor. If any id is absent,
 * no binding is built, and bind throws a NullPointerException that names the first missing id.
 * Apart from assigning its fields once, the class holds no state and sets no listeners, text or
 * adapters.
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
 * Holds the views of activity_survey_result that SurveyResultActivity binds: the title bar buttons and, in the scroll view, the survey header, referrers, advice, products and question answers. Its root is a RelativeLayout.
 */
public final class ActivitySurveyResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.iv_back. Like every field below, it is assigned once in the constructor and
   * is never null in a built binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Comes from R.id.btn_share, and forwardButton below comes from R.id.btn_forward; both are typed
   * as TextView, so a Button or any other TextView subclass in the layout also fits.
   */
  @NonNull
  public final TextView shareButton;

  /**
   * Found among the root's descendants like every other view, so this scroll view is never the
   * root itself; the root stays the RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView testingNoText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView forwardButton;

  @NonNull
  public final LinearLayout referrersContainer;

  @NonNull
  public final TextView referrersLabel;

  @NonNull
  public final TextView referrersText;

  @NonNull
  public final TextView focusProductsLabel;

  @NonNull
  public final TextView focusProductsText;

  /**
   * Bound from R.id.layout_comment; the field name and the id differ, so search the layout for the
   * id when changing this view.
   */
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView levelTag;

  @NonNull
  public final TextView descriptionText;

  /**
   * The three article ids get three separate fields and the binding keeps no list of them, so code
   * that handles them together must gather them itself.
   */
  @NonNull
  public final TextView articleButton1;

  @NonNull
  public final TextView articleButton2;

  @NonNull
  public final TextView articleButton3;

  @NonNull
  public final LinearLayout expandToggle;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final TextView adviceText;

  /**
   * Bound from R.id.layout_toggle_content despite its name, and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout menuButton;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout consultantLayout;

  @NonNull
  public final TextView consultantText;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Bound from R.id.btn_select_product, not from an id named after edit.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView shopCarNumText;

  /**
   * Typed as the platform android.widget.Switch, so the layout's view must be that class or a
   * subclass of it; a switch widget that does not extend it fails the cast in bind.
   */
  @NonNull
  public final Switch productSwitch;

  @NonNull
  public final LinearLayout productStateLayout;

  /**
   * Nothing in this class sets an adapter or layout manager on it; the binding only hands the view
   * over.
   */
  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final LinearLayout questionAnswersLayout;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final LinearLayout questionContainer;

  /**
   * Bound from R.id.expand_qa_button and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout expandQaButton;

  @NonNull
  public final TextView expandQaText;

  @NonNull
  public final ImageView expandQaArrow;

  /**
   * Private, so instances come only from bind. Many parameters share the TextView or LinearLayout
   * type, so a reordered argument in bind's call would still compile but wire the wrong view to a
   * field.
   */
  private ActivitySurveyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView shareButton,
      @NonNull ScrollView scrollView,
      @NonNull TextView testingNoText,
      @NonNull TextView createTimeText,
      @NonNull ImageView sexIcon,
      @NonNull TextView ageText,
      @NonNull TextView expirationText,
      @NonNull TextView forwardButton,
      @NonNull LinearLayout referrersContainer,
      @NonNull TextView referrersLabel,
      @NonNull TextView referrersText,
      @NonNull TextView focusProductsLabel,
      @NonNull TextView focusProductsText,
      @NonNull LinearLayout commentLayout,
      @NonNull TextView errorText,
      @NonNull ImageView levelImage,
      @NonNull TextView levelTag,
      @NonNull TextView descriptionText,
      @NonNull TextView articleButton1,
      @NonNull TextView articleButton2,
      @NonNull TextView articleButton3,
      @NonNull LinearLayout expandToggle,
      @NonNull ImageView expandArrow,
      @NonNull LinearLayout detailContainer,
      @NonNull TextView adviceText,
      @NonNull LinearLayout menuButton,
      @NonNull ImageView arrowIcon,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout consultantLayout,
      @NonNull TextView consultantText,
      @NonNull TextView copyButton,
      @NonNull TextView reportButton,
      @NonNull LinearLayout editLayout,
      @NonNull TextView editButton,
      @NonNull TextView shopCarNumText,
      @NonNull Switch productSwitch,
      @NonNull LinearLayout productStateLayout,
      @NonNull RecyclerView productRecycler,
      @NonNull LinearLayout questionAnswersLayout,
      @NonNull TextView questionTitle,
      @NonNull LinearLayout questionContainer,
      @NonNull LinearLayout expandQaButton,
      @NonNull TextView expandQaText,
      @NonNull ImageView expandQaArrow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.scrollView = scrollView;
    this.testingNoText = testingNoText;
    this.createTimeText = createTimeText;
    this.sexIcon = sexIcon;
    this.ageText = ageText;
    this.expirationText = expirationText;
    this.forwardButton = forwardButton;
    this.referrersContainer = referrersContainer;
    this.referrersLabel = referrersLabel;
    this.referrersText = referrersText;
    this.focusProductsLabel = focusProductsLabel;
    this.focusProductsText = focusProductsText;
    this.commentLayout = commentLayout;
    this.errorText = errorText;
    this.levelImage = levelImage;
    this.levelTag = levelTag;
    this.descriptionText = descriptionText;
    this.articleButton1 = articleButton1;
    this.articleButton2 = articleButton2;
    this.articleButton3 = articleButton3;
    this.expandToggle = expandToggle;
    this.expandArrow = expandArrow;
    this.detailContainer = detailContainer;
    this.adviceText = adviceText;
    this.menuButton = menuButton;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.consultantLayout = consultantLayout;
    this.consultantText = consultantText;
    this.copyButton = copyButton;
    this.reportButton = reportButton;
    this.editLayout = editLayout;
    this.editButton = editButton;
    this.shopCarNumText = shopCarNumText;
    this.productSwitch = productSwitch;
    this.productStateLayout = productStateLayout;
    this.productRecycler = productRecycler;
    this.questionAnswersLayout = questionAnswersLayout;
    this.questionTitle = questionTitle;
    this.questionContainer = questionContainer;
    this.expandQaButton = expandQaButton;
    this.expandQaText = expandQaText;
    this.expandQaArrow = expandQaArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; LayoutInflater ignores the root's layout_
    // attributes when no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root. Attaching
    // is always done by hand below, so the value returned here is the inflated root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_survey_result, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks happen only after attaching, so if bind throws, the root stays added to
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that holds every id below. It works on a hierarchy
   * inflated elsewhere, not only one built by inflate.
   */
  @NonNull
  public static ActivitySurveyResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Each lookup stores its id first, so a break leaves id at the view that was not found and
    // skips the later lookups. Example: if R.id.scroll_view is absent, the back and share lookups
    // succeed, id ends as R.id.scroll_view, and the error names only that id even if other views
    // are also missing.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The result is cast to the declared type at this assignment, so a view with the right id
      // but the wrong class throws ClassCastException instead of reaching the null check.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.testing_no_text;
      TextView testingNoText = ViewBindings.findChildViewById(rootView, id);
      if (testingNoText == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.sex_icon;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.expiration_text;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      TextView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.referrers_container;
      LinearLayout referrersContainer = ViewBindings.findChildViewById(rootView, id);
      if (referrersContainer == null) {
        break missingId;
      }

      id = R.id.referrers_label;
      TextView referrersLabel = ViewBindings.findChildViewById(rootView, id);
      if (referrersLabel == null) {
        break missingId;
      }

      id = R.id.referrers_text;
      TextView referrersText = ViewBindings.findChildViewById(rootView, id);
      if (referrersText == null) {
        break missingId;
      }

      id = R.id.focus_products_label;
      TextView focusProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (focusProductsLabel == null) {
        break missingId;
      }

      id = R.id.focus_products_text;
      TextView focusProductsText = ViewBindings.findChildViewById(rootView, id);
      if (focusProductsText == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.level_tag;
      TextView levelTag = ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.article_button1;
      TextView articleButton1 = ViewBindings.findChildViewById(rootView, id);
      if (articleButton1 == null) {
        break missingId;
      }

      id = R.id.article_button2;
      TextView articleButton2 = ViewBindings.findChildViewById(rootView, id);
      if (articleButton2 == null) {
        break missingId;
      }

      id = R.id.article_button3;
      TextView articleButton3 = ViewBindings.findChildViewById(rootView, id);
      if (articleButton3 == null) {
        break missingId;
      }

      id = R.id.expand_toggle;
      LinearLayout expandToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandToggle == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.advice_text;
      TextView adviceText = ViewBindings.findChildViewById(rootView, id);
      if (adviceText == null) {
        break missingId;
      }

      id = R.id.layout_toggle_content;
      LinearLayout menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.consultant_layout;
      LinearLayout consultantLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultantLayout == null) {
        break missingId;
      }

      id = R.id.consultant_text;
      TextView consultantText = ViewBindings.findChildViewById(rootView, id);
      if (consultantText == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.btn_select_product;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.shop_car_num_text;
      TextView shopCarNumText = ViewBindings.findChildViewById(rootView, id);
      if (shopCarNumText == null) {
        break missingId;
      }

      id = R.id.product_switch;
      Switch productSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productSwitch == null) {
        break missingId;
      }

      id = R.id.product_state_layout;
      LinearLayout productStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (productStateLayout == null) {
        break missingId;
      }

      id = R.id.product_recycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.question_answers_layout;
      LinearLayout questionAnswersLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswersLayout == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.expand_qa_button;
      LinearLayout expandQaButton = ViewBindings.findChildViewById(rootView, id);
      if (expandQaButton == null) {
        break missingId;
      }

      id = R.id.expand_qa_text;
      TextView expandQaText = ViewBindings.findChildViewById(rootView, id);
      if (expandQaText == null) {
        break missingId;
      }

      id = R.id.expand_qa_arrow;
      ImageView expandQaArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandQaArrow == null) {
        break missingId;
      }

      // Reached only when all 45 lookups returned non-null views. The root is cast here, last, so
      // a root that is not a RelativeLayout fails with ClassCastException only after every id was
      // found.
      return new ActivitySurveyResultBinding((RelativeLayout) rootView, backButton, shareButton, scrollView, testingNoText, createTimeText, sexIcon, ageText, expirationText, forwardButton, referrersContainer, referrersLabel, referrersText, focusProductsLabel, focusProductsText, commentLayout, errorText, levelImage, levelTag, descriptionText, articleButton1, articleButton2, articleButton3, expandToggle, expandArrow, detailContainer, adviceText, menuButton, arrowIcon, contentLayout, consultantLayout, consultantText, copyButton, reportButton, editLayout, editButton, shopCarNumText, productSwitch, productStateLayout, productRecycler, questionAnswersLayout, questionTitle, questionContainer, expandQaButton, expandQaText, expandQaArrow);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the views already found are dropped along with the
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
