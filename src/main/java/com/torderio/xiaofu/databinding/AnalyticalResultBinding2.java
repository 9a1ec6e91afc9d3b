/*
 * Connects the views of the analytical_result layout to typed final fields, so callers can reach
 * them without doing their own lookups. A caller either hands an inflater to inflate, which builds
 * the layout and passes its root on to bind, or passes an already built root straight to bind.
 * bind looks up each required child by its id in a fixed sequence. Only when every lookup has
 * found a view does it call the private constructor, which stores each reference as given. A
 * missing view ends the sequence and is reported as a NullPointerException naming that view's
 * resource id, so a binding object always holds a full set of non-null views.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AnalyticalResultGradeViewV003Vertical;
import com.torderio.xiaofu.view.AutoScaleTextView;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.CustomViewPager;

/**
 * Every field is final and is set once in the constructor, so a binding stays tied to the view
 * tree it was built from; a freshly inflated layout needs a new binding from inflate or bind.
 */
public final class AnalyticalResultBinding2 implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts whatever root it
   * is given to FrameLayout, so the outermost element of the layout has to be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields typed as AutoScaleTextView or another project view class give callers that class's own
   * methods directly. Changing a view's class in the layout means changing both the field type
   * here and the matching local variable in bind.
   */
  @NonNull
  public final AutoScaleTextView analyticalResultCompactnessTv;

  @NonNull
  public final AutoScaleTextView analyticalResultCompareElasticTv;

  /**
   * Grade indexes 0 to 4 each own a trio of views: an ImageView, a ...SlectedTv text view and a
   * ...Tv text view. The digit in the name is the only thing linking the members of a trio.
   */
  @NonNull
  public final ImageView analyticalResultCompareGrade0Iv;

  @NonNull
  public final TextView analyticalResultCompareGrade0SlectedTv;

  @NonNull
  public final TextView analyticalResultCompareGrade0Tv;

  @NonNull
  public final ImageView analyticalResultCompareGrade1Iv;

  @NonNull
  public final TextView analyticalResultCompareGrade1SlectedTv;

  @NonNull
  public final TextView analyticalResultCompareGrade1Tv;

  @NonNull
  public final ImageView analyticalResultCompareGrade2Iv;

  /**
   * Unlike the other four ...SlectedTv fields, grade 2's is typed AutoScaleTextView. The view at
   * this id must therefore be that class or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutoScaleTextView analyticalResultCompareGrade2SlectedTv;

  @NonNull
  public final TextView analyticalResultCompareGrade2Tv;

  @NonNull
  public final ImageView analyticalResultCompareGrade3Iv;

  @NonNull
  public final TextView analyticalResultCompareGrade3SlectedTv;

  @NonNull
  public final TextView analyticalResultCompareGrade3Tv;

  @NonNull
  public final ImageView analyticalResultCompareGrade4Iv;

  @NonNull
  public final TextView analyticalResultCompareGrade4SlectedTv;

  @NonNull
  public final TextView analyticalResultCompareGrade4Tv;

  @NonNull
  public final AutoScaleTextView analyticalResultCompareOilTv;

  @NonNull
  public final AutoScaleTextView analyticalResultComparePoreTv;

  @NonNull
  public final ImageView analyticalResultCompareRightIv;

  @NonNull
  public final ProgressBar analyticalResultCompareRightLoading;

  @NonNull
  public final AutoScaleTextView analyticalResultCompareSensitiveTv;

  @NonNull
  public final AutoScaleTextView analyticalResultCompareWaterTv;

  @NonNull
  public final AnalyticalResultGradeViewV003Vertical analyticalResultGradeBar;

  @NonNull
  public final TextView analyticalResultPictureAnalyticalTv;

  @NonNull
  public final TextView analyticalResultPictureMusclePolarizedTv;

  @NonNull
  public final TextView analyticalResultPictureMuscleStandardTv;

  /**
   * The previous and next views are typed as plain View, so any view class at these ids satisfies
   * the binding, but only View methods are reachable without a cast.
   */
  @NonNull
  public final View analyticalResultPictureNextV;

  @NonNull
  public final View analyticalResultPicturePreviousV;

  @NonNull
  public final AutoScaleTextView analyticalResultSmoothnessTv;

  @NonNull
  public final ImageView analyticalResultTipCloseBtn;

  @NonNull
  public final TextView analyticalResultTipTv;

  @NonNull
  public final AutoScaleTextView analyticalResultWhitenessTv;

  @NonNull
  public final HorizontalScrollView compareDimensionScrollView;

  @NonNull
  public final LinearLayout llAnalyticalResultTip;

  /**
   * pro0 to pro4 are five separate ProgressBar fields rather than an array; bind fails unless
   * every one of them is present in the layout.
   */
  @NonNull
  public final ProgressBar pro0;

  @NonNull
  public final ProgressBar pro1;

  @NonNull
  public final ProgressBar pro2;

  @NonNull
  public final ProgressBar pro3;

  @NonNull
  public final ProgressBar pro4;

  @NonNull
  public final BaseTitleBarLayout titleBtbl;

  @NonNull
  public final CustomViewPager vpOriginal;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself does no checking; it copies each reference into the field of the same
   * name, with one parameter per field in declaration order.
   */
  private AnalyticalResultBinding2(@NonNull FrameLayout rootView,
      @NonNull AutoScaleTextView analyticalResultCompactnessTv,
      @NonNull AutoScaleTextView analyticalResultCompareElasticTv,
      @NonNull ImageView analyticalResultCompareGrade0Iv,
      @NonNull TextView analyticalResultCompareGrade0SlectedTv,
      @NonNull TextView analyticalResultCompareGrade0Tv,
      @NonNull ImageView analyticalResultCompareGrade1Iv,
      @NonNull TextView analyticalResultCompareGrade1SlectedTv,
      @NonNull TextView analyticalResultCompareGrade1Tv,
      @NonNull ImageView analyticalResultCompareGrade2Iv,
      @NonNull AutoScaleTextView analyticalResultCompareGrade2SlectedTv,
      @NonNull TextView analyticalResultCompareGrade2Tv,
      @NonNull ImageView analyticalResultCompareGrade3Iv,
      @NonNull TextView analyticalResultCompareGrade3SlectedTv,
      @NonNull TextView analyticalResultCompareGrade3Tv,
      @NonNull ImageView analyticalResultCompareGrade4Iv,
      @NonNull TextView analyticalResultCompareGrade4SlectedTv,
      @NonNull TextView analyticalResultCompareGrade4Tv,
      @NonNull AutoScaleTextView analyticalResultCompareOilTv,
      @NonNull AutoScaleTextView analyticalResultComparePoreTv,
      @NonNull ImageView analyticalResultCompareRightIv,
      @NonNull ProgressBar analyticalResultCompareRightLoading,
      @NonNull AutoScaleTextView analyticalResultCompareSensitiveTv,
      @NonNull AutoScaleTextView analyticalResultCompareWaterTv,
      @NonNull AnalyticalResultGradeViewV003Vertical analyticalResultGradeBar,
      @NonNull TextView analyticalResultPictureAnalyticalTv,
      @NonNull TextView analyticalResultPictureMusclePolarizedTv,
      @NonNull TextView analyticalResultPictureMuscleStandardTv,
      @NonNull View analyticalResultPictureNextV, @NonNull View analyticalResultPicturePreviousV,
      @NonNull AutoScaleTextView analyticalResultSmoothnessTv,
      @NonNull ImageView analyticalResultTipCloseBtn, @NonNull TextView analyticalResultTipTv,
      @NonNull AutoScaleTextView analyticalResultWhitenessTv,
      @NonNull HorizontalScrollView compareDimensionScrollView,
      @NonNull LinearLayout llAnalyticalResultTip, @NonNull ProgressBar pro0,
      @NonNull ProgressBar pro1, @NonNull ProgressBar pro2, @NonNull ProgressBar pro3,
      @NonNull ProgressBar pro4, @NonNull BaseTitleBarLayout titleBtbl,
      @NonNull CustomViewPager vpOriginal) {
    this.rootView = rootView;
    this.analyticalResultCompactnessTv = analyticalResultCompactnessTv;
    this.analyticalResultCompareElasticTv = analyticalResultCompareElasticTv;
    this.analyticalResultCompareGrade0Iv = analyticalResultCompareGrade0Iv;
    this.analyticalResultCompareGrade0SlectedTv = analyticalResultCompareGrade0SlectedTv;
    this.analyticalResultCompareGrade0Tv = analyticalResultCompareGrade0Tv;
    this.analyticalResultCompareGrade1Iv = analyticalResultCompareGrade1Iv;
    this.analyticalResultCompareGrade1SlectedTv = analyticalResultCompareGrade1SlectedTv;
    this.analyticalResultCompareGrade1Tv = analyticalResultCompareGrade1Tv;
    this.analyticalResultCompareGrade2Iv = analyticalResultCompareGrade2Iv;
    this.analyticalResultCompareGrade2SlectedTv = analyticalResultCompareGrade2SlectedTv;
    this.analyticalResultCompareGrade2Tv = analyticalResultCompareGrade2Tv;
    this.analyticalResultCompareGrade3Iv = analyticalResultCompareGrade3Iv;
    this.analyticalResultCompareGrade3SlectedTv = analyticalResultCompareGrade3SlectedTv;
    this.analyticalResultCompareGrade3Tv = analyticalResultCompareGrade3Tv;
    this.analyticalResultCompareGrade4Iv = analyticalResultCompareGrade4Iv;
    this.analyticalResultCompareGrade4SlectedTv = analyticalResultCompareGrade4SlectedTv;
    this.analyticalResultCompareGrade4Tv = analyticalResultCompareGrade4Tv;
    this.analyticalResultCompareOilTv = analyticalResultCompareOilTv;
    this.analyticalResultComparePoreTv = analyticalResultComparePoreTv;
    this.analyticalResultCompareRightIv = analyticalResultCompareRightIv;
    this.analyticalResultCompareRightLoading = analyticalResultCompareRightLoading;
    this.analyticalResultCompareSensitiveTv = analyticalResultCompareSensitiveTv;
    this.analyticalResultCompareWaterTv = analyticalResultCompareWaterTv;
    this.analyticalResultGradeBar = analyticalResultGradeBar;
    this.analyticalResultPictureAnalyticalTv = analyticalResultPictureAnalyticalTv;
    this.analyticalResultPictureMusclePolarizedTv = analyticalResultPictureMusclePolarizedTv;
    this.analyticalResultPictureMuscleStandardTv = analyticalResultPictureMuscleStandardTv;
    this.analyticalResultPictureNextV = analyticalResultPictureNextV;
    this.analyticalResultPicturePreviousV = analyticalResultPicturePreviousV;
    this.analyticalResultSmoothnessTv = analyticalResultSmoothnessTv;
    this.analyticalResultTipCloseBtn = analyticalResultTipCloseBtn;
    this.analyticalResultTipTv = analyticalResultTipTv;
    this.analyticalResultWhitenessTv = analyticalResultWhitenessTv;
    this.compareDimensionScrollView = compareDimensionScrollView;
    this.llAnalyticalResultTip = llAnalyticalResultTip;
    this.pro0 = pro0;
    this.pro1 = pro1;
    this.pro2 = pro2;
    this.pro3 = pro3;
    this.pro4 = pro4;
    this.titleBtbl = titleBtbl;
    this.vpOriginal = vpOriginal;
  }

  /**
   * Meets ViewBinding.getRoot with a covariant FrameLayout return type, so callers get the
   * concrete type without casting; this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, the inflater
   * turns no layout_ attributes of the outer element into layout params; the view gets params only
   * when the caller adds it to a container.
   */
  @NonNull
  public static AnalyticalResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when the caller asks to attach. Passing
    // parent still lets it build layout params from the outer element's layout_ attributes. The
    // returned view is then the layout's own root rather than the parent, and that root is what
    // bind needs to cast to FrameLayout.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. Attaching happens before bind, so a layout that lacks a required view
    // is already in the parent by the time bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the id lookups and the final cast both assume it is the root of the
   * analytical_result layout. A view from another layout fails at the first id it lacks. A root
   * that is not a FrameLayout fails the cast, which runs only after every lookup has passed.
   */
  @NonNull
  public static AnalyticalResultBinding2 bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view; its id is reported below.
    int id;
    // The labeled block gives every failed lookup one shared exit: break missingId skips the rest
    // of the block, including the return, and lands on the error reporting after it. Because id is
    // reassigned just before each lookup, it still holds the failing view's id when control
    // arrives there.
    missingId: {
      // The lookup order matches the field and constructor parameter order, so when several views
      // are missing, only the first of them in this order is reported. For example, if the
      // compactness view is found but analytical_result_compare_elastic_tv is not, the second
      // check breaks out with id equal to the elastic id, and none of the remaining 40 lookups
      // run.
      id = AppResources.IdRes.analytical_result_compactness_tv;
      // Each result is assigned to a local variable of the field's type. A view of an incompatible
      // class at the right id therefore throws ClassCastException on this assignment instead of
      // being reported as missing.
      AutoScaleTextView analyticalResultCompactnessTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompactnessTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_elastic_tv;
      AutoScaleTextView analyticalResultCompareElasticTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareElasticTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade0_iv;
      ImageView analyticalResultCompareGrade0Iv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade0Iv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade0_slected_tv;
      TextView analyticalResultCompareGrade0SlectedTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade0SlectedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade0_tv;
      TextView analyticalResultCompareGrade0Tv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade0Tv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade1_iv;
      ImageView analyticalResultCompareGrade1Iv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade1Iv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade1_slected_tv;
      TextView analyticalResultCompareGrade1SlectedTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade1SlectedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade1_tv;
      TextView analyticalResultCompareGrade1Tv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade1Tv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade2_iv;
      ImageView analyticalResultCompareGrade2Iv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade2Iv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade2_slected_tv;
      // This local has to stay typed AutoScaleTextView to match the field and the constructor
      // parameter; the other grades' selected views are plain TextView.
      AutoScaleTextView analyticalResultCompareGrade2SlectedTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade2SlectedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade2_tv;
      TextView analyticalResultCompareGrade2Tv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade2Tv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade3_iv;
      ImageView analyticalResultCompareGrade3Iv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade3Iv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade3_slected_tv;
      TextView analyticalResultCompareGrade3SlectedTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade3SlectedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade3_tv;
      TextView analyticalResultCompareGrade3Tv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade3Tv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade4_iv;
      ImageView analyticalResultCompareGrade4Iv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade4Iv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade4_slected_tv;
      TextView analyticalResultCompareGrade4SlectedTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade4SlectedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_grade4_tv;
      TextView analyticalResultCompareGrade4Tv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareGrade4Tv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_oil_tv;
      AutoScaleTextView analyticalResultCompareOilTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareOilTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_pore_tv;
      AutoScaleTextView analyticalResultComparePoreTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultComparePoreTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_right_iv;
      ImageView analyticalResultCompareRightIv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareRightIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_right_loading;
      ProgressBar analyticalResultCompareRightLoading = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareRightLoading == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_sensitive_tv;
      AutoScaleTextView analyticalResultCompareSensitiveTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareSensitiveTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_compare_water_tv;
      AutoScaleTextView analyticalResultCompareWaterTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCompareWaterTv == null) {
        break missingId;
      }

      // The grade bar is a project view class, so the layout must place exactly that class or a
      // subclass of it at this id.
      id = AppResources.IdRes.analytical_result_grade_bar;
      AnalyticalResultGradeViewV003Vertical analyticalResultGradeBar = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultGradeBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_analytical_tv;
      TextView analyticalResultPictureAnalyticalTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureAnalyticalTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_muscle_polarized_tv;
      TextView analyticalResultPictureMusclePolarizedTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureMusclePolarizedTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_muscle_standard_tv;
      TextView analyticalResultPictureMuscleStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureMuscleStandardTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_next_v;
      // Typed as plain View, so this check only fails when the id is absent, never because of the
      // view's class.
      View analyticalResultPictureNextV = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPictureNextV == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_picture_previous_v;
      View analyticalResultPicturePreviousV = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultPicturePreviousV == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_smoothness_tv;
      AutoScaleTextView analyticalResultSmoothnessTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultSmoothnessTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_tip_close_btn;
      ImageView analyticalResultTipCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultTipCloseBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_tip_tv;
      TextView analyticalResultTipTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultTipTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.analytical_result_whiteness_tv;
      AutoScaleTextView analyticalResultWhitenessTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultWhitenessTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.compare_dimension_scroll_view;
      HorizontalScrollView compareDimensionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (compareDimensionScrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_analytical_result_tip;
      LinearLayout llAnalyticalResultTip = ViewBindings.findChildViewById(rootView, id);
      if (llAnalyticalResultTip == null) {
        break missingId;
      }

      // The five pro lookups run in index order 0 to 4, so if pro2 and pro4 are both absent, the
      // message names pro2.
      id = AppResources.IdRes.pro0;
      ProgressBar pro0 = ViewBindings.findChildViewById(rootView, id);
      if (pro0 == null) {
        break missingId;
      }

      id = AppResources.IdRes.pro1;
      ProgressBar pro1 = ViewBindings.findChildViewById(rootView, id);
      if (pro1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.pro2;
      ProgressBar pro2 = ViewBindings.findChildViewById(rootView, id);
      if (pro2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.pro3;
      ProgressBar pro3 = ViewBindings.findChildViewById(rootView, id);
      if (pro3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.pro4;
      ProgressBar pro4 = ViewBindings.findChildViewById(rootView, id);
      if (pro4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      // The last lookup: reaching the return below means all 42 views were found and are non-null.
      id = AppResources.IdRes.vp_original;
      CustomViewPager vpOriginal = ViewBindings.findChildViewById(rootView, id);
      if (vpOriginal == null) {
        break missingId;
      }

      // The cast to FrameLayout happens here, after every lookup. A root of the wrong type
      // therefore surfaces as a ClassCastException, not through the missing-id message.
      return new AnalyticalResultBinding2((FrameLayout) rootView, analyticalResultCompactnessTv,
          analyticalResultCompareElasticTv, analyticalResultCompareGrade0Iv,
          analyticalResultCompareGrade0SlectedTv, analyticalResultCompareGrade0Tv,
          analyticalResultCompareGrade1Iv, analyticalResultCompareGrade1SlectedTv,
          analyticalResultCompareGrade1Tv, analyticalResultCompareGrade2Iv,
          analyticalResultCompareGrade2SlectedTv, analyticalResultCompareGrade2Tv,
          analyticalResultCompareGrade3Iv, analyticalResultCompareGrade3SlectedTv,
          analyticalResultCompareGrade3Tv, analyticalResultCompareGrade4Iv,
          analyticalResultCompareGrade4SlectedTv, analyticalResultCompareGrade4Tv,
          analyticalResultCompareOilTv, analyticalResultComparePoreTv,
          analyticalResultCompareRightIv, analyticalResultCompareRightLoading,
          analyticalResultCompareSensitiveTv, analyticalResultCompareWaterTv,
          analyticalResultGradeBar, analyticalResultPictureAnalyticalTv,
          analyticalResultPictureMusclePolarizedTv, analyticalResultPictureMuscleStandardTv,
          analyticalResultPictureNextV, analyticalResultPicturePreviousV,
          analyticalResultSmoothnessTv, analyticalResultTipCloseBtn, analyticalResultTipTv,
          analyticalResultWhitenessTv, compareDimensionScrollView, llAnalyticalResultTip, pro0,
          pro1, pro2, pro3, pro4, titleBtbl, vpOriginal);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the view by name. getResourceName throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return type true; a caller that
    // wants to handle a mismatched layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
