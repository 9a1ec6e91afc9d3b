/*
 * Holds typed references to every view of the analytical_result_compare layout, so callers reach
 * them without repeated id lookups. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or by calling bind on a view that is already inflated. bind
 * looks up each of the twenty-nine child views in a fixed order. It throws at the first one that
 * is absent; otherwise it passes all of them to the private constructor, which stores them in
 * final fields. getRoot returns the LinearLayout root, for use as a content view or for adding to
 * a parent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AutoScaleTextView;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

/**
 * Implements ViewBinding so generic code can ask for getRoot without knowing the layout; instances
 * come only from bind, since the constructor is private.
 */
public final class AnalyticalResultCompareBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScaleTextView elasticTv;

  /**
   * The grade fields come in five parallel groups numbered 0 to 4, each with an icon, a SelectedTv
   * text and a plain text; only grade2SelectedTv is an AutoScaleTextView, while the other four
   * SelectedTv fields are plain TextView.
   */
  @NonNull
  public final ImageView grade0Icon;

  @NonNull
  public final TextView grade0SelectedTv;

  @NonNull
  public final TextView grade0Tv;

  @NonNull
  public final ImageView grade1Icon;

  @NonNull
  public final TextView grade1SelectedTv;

  @NonNull
  public final TextView grade1Tv;

  @NonNull
  public final ImageView grade2Icon;

  @NonNull
  public final AutoScaleTextView grade2SelectedTv;

  @NonNull
  public final TextView grade2Tv;

  @NonNull
  public final ImageView grade3Icon;

  @NonNull
  public final TextView grade3SelectedTv;

  @NonNull
  public final TextView grade3Tv;

  @NonNull
  public final ImageView grade4Icon;

  @NonNull
  public final TextView grade4SelectedTv;

  @NonNull
  public final TextView grade4Tv;

  /**
   * oilTv, poreTv, sensitiveTv, waterTv and elasticTv are all AutoScaleTextView, so changing one
   * of their types in the layout without changing it here makes its lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AutoScaleTextView oilTv;

  @NonNull
  public final AutoScaleTextView poreTv;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ProgressBar rightLoading;

  @NonNull
  public final AutoScaleTextView sensitiveTv;

  @NonNull
  public final AutoScaleTextView waterTv;

  @NonNull
  public final FrameLayout pictureFrame;

  /**
   * progressBar0 to progressBar4 are bound from ids pro0 to pro4 in the same order, so each
   * field's index matches its id's suffix.
   */
  @NonNull
  public final ProgressBar progressBar0;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  /**
   * Bound from id title_btbl, the same id SelectExistCustomerBinding uses; each binding finds its
   * own title bar because lookups only search below the root passed to bind.
   */
  @NonNull
  public final BaseTitleBarLayout titleBar;

  /**
   * Only stores the references it is given; bind has already checked each one for null before
   * calling it, which is why every parameter can be marked NonNull.
   */
  private AnalyticalResultCompareBinding2(@NonNull LinearLayout rootView,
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
      @NonNull FrameLayout fragmentAnalytialResultPicature, @NonNull ProgressBar pro0,
      @NonNull ProgressBar pro1, @NonNull ProgressBar pro2, @NonNull ProgressBar pro3,
      @NonNull ProgressBar pro4, @NonNull BaseTitleBarLayout titleBtbl) {
    this.rootView = rootView;
    this.elasticTv = analyticalResultCompareElasticTv;
    this.grade0Icon = analyticalResultCompareGrade0Iv;
    this.grade0SelectedTv = analyticalResultCompareGrade0SlectedTv;
    this.grade0Tv = analyticalResultCompareGrade0Tv;
    this.grade1Icon = analyticalResultCompareGrade1Iv;
    this.grade1SelectedTv = analyticalResultCompareGrade1SlectedTv;
    this.grade1Tv = analyticalResultCompareGrade1Tv;
    this.grade2Icon = analyticalResultCompareGrade2Iv;
    this.grade2SelectedTv = analyticalResultCompareGrade2SlectedTv;
    this.grade2Tv = analyticalResultCompareGrade2Tv;
    this.grade3Icon = analyticalResultCompareGrade3Iv;
    this.grade3SelectedTv = analyticalResultCompareGrade3SlectedTv;
    this.grade3Tv = analyticalResultCompareGrade3Tv;
    this.grade4Icon = analyticalResultCompareGrade4Iv;
    this.grade4SelectedTv = analyticalResultCompareGrade4SlectedTv;
    this.grade4Tv = analyticalResultCompareGrade4Tv;
    this.oilTv = analyticalResultCompareOilTv;
    this.poreTv = analyticalResultComparePoreTv;
    this.rightIcon = analyticalResultCompareRightIv;
    this.rightLoading = analyticalResultCompareRightLoading;
    this.sensitiveTv = analyticalResultCompareSensitiveTv;
    this.waterTv = analyticalResultCompareWaterTv;
    this.pictureFrame = fragmentAnalytialResultPicature;
    this.progressBar0 = pro0;
    this.progressBar1 = pro1;
    this.progressBar2 = pro2;
    this.progressBar3 = pro3;
    this.progressBar4 = pro4;
    this.titleBar = titleBtbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached, so the
   * caller must add getRoot to a hierarchy or set it as a content view.
   */
  @NonNull
  public static AnalyticalResultCompareBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it;
   * with a null parent and false, the result is the same as the one-argument form.
   */
  @NonNull
  public static AnalyticalResultCompareBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets LayoutInflater build layout params from
    // parent while still returning the layout's own root, which bind needs; passing true would
    // return parent instead.
    View root = inflater.inflate(AppResources.LayoutRes.analytical_result_compare, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root pointing at the layout root rather than
      // at the parent.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown while root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains this layout's ids, such as one inflated elsewhere;
   * each call returns a new binding and nothing is cached.
   */
  @NonNull
  public static AnalyticalResultCompareBinding2 bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; only the return at
    // the end of the block skips that path.
    missingId: {
      // Each id is assigned before its lookup so that, when the block breaks, id still holds the
      // one that failed; for example, if grade1_iv is missing, the error names it and none of the
      // later lookups run.
      id = AppResources.IdRes.analytical_result_compare_elastic_tv;
      // findChildViewById returns null when nothing below rootView has this id; its generic result
      // is cast to the declared type, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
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

      id = AppResources.IdRes.fragment_analytial_result_picature;
      FrameLayout fragmentAnalytialResultPicature = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalytialResultPicature == null) {
        break missingId;
      }

      // The five pro ids are checked in ascending order, so when several are missing the error
      // reports the lowest-numbered one.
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

      // Arguments follow the constructor's parameter order, which mirrors the lookup order;
      // swapping two arguments of the same type, such as two TextViews, would still compile but
      // bind the wrong views.
      return new AnalyticalResultCompareBinding2((LinearLayout) rootView,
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
          fragmentAnalytialResultPicature, pro0, pro1, pro2, pro3, pro4, titleBtbl);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException for
    // an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so callers that catch by
    // type see the same exception class a null view access would raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
