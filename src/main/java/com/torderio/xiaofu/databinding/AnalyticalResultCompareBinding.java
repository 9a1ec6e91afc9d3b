/*
 * Holds typed references to the views of the analytical_result_compare layout, so callers can
 * reach them without repeated id lookups. A caller gets an instance either by inflating the layout
 * through one of the two inflate overloads or by passing an already inflated root to bind. Both
 * paths end in bind, the only place the private constructor is called. bind resolves each of the
 * 27 child views by its AppResources.IdRes id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. Because the constructor only
 * ever receives views that bind found, every public field is non-null and unchanging for the life
 * of the binding.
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
import com.torderio.xiaofu.AppResources.IdRes;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances hold no
 * state beyond the view references stored once in the constructor.
 */
public final class AnalyticalResultCompareBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the supplied root to LinearLayout, so a layout
     * whose top element is another type fails with ClassCastException there, before any instance
     * exists.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found in bind by IdRes.analytical_result_compare_blue_grade0_iv. It and the text view below
     * form the first of six image/text pairs, numbered 0 to 4 plus Your, and each pair is resolved
     * image first, then text.
     */
    @NonNull
    public final ImageView analyticalResultCompareBlueGrade0Iv;

    /**
     * Its id is checked only after the grade0 image view is found, so when both are missing the
     * exception names the image view id.
     */
    @NonNull
    public final TextView analyticalResultCompareBlueGrade0Tv;

    /**
     * Resolved third, from IdRes.analytical_result_compare_blue_grade1_iv; the cast in bind
     * requires the view with that id to be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView analyticalResultCompareBlueGrade1Iv;

    /**
     * Resolved fourth; a view with this id that is not a TextView or subclass makes bind fail with
     * ClassCastException rather than with the missing-view NullPointerException.
     */
    @NonNull
    public final TextView analyticalResultCompareBlueGrade1Tv;

    /**
     * Looked up only once both grade1 views exist; a missing grade2 image is reported ahead of
     * every later view.
     */
    @NonNull
    public final ImageView analyticalResultCompareBlueGrade2Iv;

    @NonNull
    public final TextView analyticalResultCompareBlueGrade2Tv;

    /**
     * The grade3 and grade4 pairs follow the same image-then-text order as the earlier pairs.
     */
    @NonNull
    public final ImageView analyticalResultCompareBlueGrade3Iv;

    @NonNull
    public final TextView analyticalResultCompareBlueGrade3Tv;

    @NonNull
    public final ImageView analyticalResultCompareBlueGrade4Iv;

    /**
     * Last of the numbered text views; its lookup is skipped entirely if any earlier view is
     * missing.
     */
    @NonNull
    public final TextView analyticalResultCompareBlueGrade4Tv;

    /**
     * Unlike the numbered pairs, this image view and the text view below use ids ending in
     * grade_your, and they are resolved after the grade4 pair.
     */
    @NonNull
    public final ImageView analyticalResultCompareBlueGradeYourIv;

    @NonNull
    public final TextView analyticalResultCompareBlueGradeYourTv;

    /**
     * Resolved right after the grade_your pair, from IdRes.analytical_result_compare_iv.
     */
    @NonNull
    public final ImageView analyticalResultCompareIv;

    /**
     * One of seven ProgressBar fields; this one comes from
     * IdRes.analytical_result_compare_show_loading, and the other six are pro0 to pro4 and
     * proYour.
     */
    @NonNull
    public final ProgressBar analyticalResultCompareShowLoading;

    /**
     * The polarized and standard text views are looked up in that order, between the loading bar
     * and the operation container.
     */
    @NonNull
    public final TextView analyticalResultPictureMusclePolarizedTv;

    @NonNull
    public final TextView analyticalResultPictureMuscleStandardTv;

    /**
     * The only child typed as LinearLayout; bind casts the view found by
     * analytical_result_picture_operation_container_ll to that type.
     */
    @NonNull
    public final LinearLayout analyticalResultPictureOperationContainerLl;

    /**
     * Bound from IdRes.fragment_analytial_result_picature and typed as FrameLayout, like
     * llBlueLevel3 and llBlueLevel4.
     */
    @NonNull
    public final FrameLayout fragmentAnalytialResultPicature;

    /**
     * Despite the ll prefix, bind casts this view to FrameLayout, so the layout element with id
     * ll_blue_level3 must be a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout llBlueLevel3;

    /**
     * Same FrameLayout rule as llBlueLevel3; it is looked up immediately after it.
     */
    @NonNull
    public final FrameLayout llBlueLevel4;

    /**
     * pro0 to pro4 are looked up in ascending order after llBlueLevel4, each from the IdRes id of
     * the same name.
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

    /**
     * Looked up from IdRes.pro_your, the last ProgressBar before the title bar.
     */
    @NonNull
    public final ProgressBar proYour;

    /**
     * The project's BaseTitleBarLayout, looked up last by IdRes.title_btbl; finding it is the
     * final check before the constructor runs.
     */
    @NonNull
    public final BaseTitleBarLayout titleBtbl;

    private AnalyticalResultCompareBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView analyticalResultCompareBlueGrade0Iv,
                                           @NonNull TextView analyticalResultCompareBlueGrade0Tv,
                                           @NonNull ImageView analyticalResultCompareBlueGrade1Iv,
                                           @NonNull TextView analyticalResultCompareBlueGrade1Tv,
                                           @NonNull ImageView analyticalResultCompareBlueGrade2Iv,
                                           @NonNull TextView analyticalResultCompareBlueGrade2Tv,
                                           @NonNull ImageView analyticalResultCompareBlueGrade3Iv,
                                           @NonNull TextView analyticalResultCompareBlueGrade3Tv,
                                           @NonNull ImageView analyticalResultCompareBlueGrade4Iv,
                                           @NonNull TextView analyticalResultCompareBlueGrade4Tv,
                                           @NonNull ImageView analyticalResultCompareBlueGradeYourIv,
                                           @NonNull TextView analyticalResultCompareBlueGradeYourTv,
                                           @NonNull ImageView analyticalResultCompareIv,
                                           @NonNull ProgressBar analyticalResultCompareShowLoading,
                                           @NonNull TextView analyticalResultPictureMusclePolarizedTv,
                                           @NonNull TextView analyticalResultPictureMuscleStandardTv,
                                           @NonNull LinearLayout analyticalResultPictureOperationContainerLl,
                                           @NonNull FrameLayout fragmentAnalytialResultPicature,
                                           @NonNull FrameLayout llBlueLevel3,
                                           @NonNull FrameLayout llBlueLevel4, @NonNull ProgressBar pro0,
                                           @NonNull ProgressBar pro1, @NonNull ProgressBar pro2,
                                           @NonNull ProgressBar pro3, @NonNull ProgressBar pro4,
                                           @NonNull ProgressBar proYour,
                                           @NonNull BaseTitleBarLayout titleBtbl) {
        this.rootView = rootView;
        this.analyticalResultCompareBlueGrade0Iv = analyticalResultCompareBlueGrade0Iv;
        this.analyticalResultCompareBlueGrade0Tv = analyticalResultCompareBlueGrade0Tv;
        this.analyticalResultCompareBlueGrade1Iv = analyticalResultCompareBlueGrade1Iv;
        this.analyticalResultCompareBlueGrade1Tv = analyticalResultCompareBlueGrade1Tv;
        this.analyticalResultCompareBlueGrade2Iv = analyticalResultCompareBlueGrade2Iv;
        this.analyticalResultCompareBlueGrade2Tv = analyticalResultCompareBlueGrade2Tv;
        this.analyticalResultCompareBlueGrade3Iv = analyticalResultCompareBlueGrade3Iv;
        this.analyticalResultCompareBlueGrade3Tv = analyticalResultCompareBlueGrade3Tv;
        this.analyticalResultCompareBlueGrade4Iv = analyticalResultCompareBlueGrade4Iv;
        this.analyticalResultCompareBlueGrade4Tv = analyticalResultCompareBlueGrade4Tv;
        this.analyticalResultCompareBlueGradeYourIv = analyticalResultCompareBlueGradeYourIv;
        this.analyticalResultCompareBlueGradeYourTv = analyticalResultCompareBlueGradeYourTv;
        this.analyticalResultCompareIv = analyticalResultCompareIv;
        this.analyticalResultCompareShowLoading = analyticalResultCompareShowLoading;
        this.analyticalResultPictureMusclePolarizedTv = analyticalResultPictureMusclePolarizedTv;
        this.analyticalResultPictureMuscleStandardTv = analyticalResultPictureMuscleStandardTv;
        this.analyticalResultPictureOperationContainerLl = analyticalResultPictureOperationContainerLl;
        this.fragmentAnalytialResultPicature = fragmentAnalytialResultPicature;
        this.llBlueLevel3 = llBlueLevel3;
        this.llBlueLevel4 = llBlueLevel4;
        this.pro0 = pro0;
        this.pro1 = pro1;
        this.pro2 = pro2;
        this.pro3 = pro3;
        this.pro4 = pro4;
        this.proYour = proYour;
        this.titleBtbl = titleBtbl;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached; the caller must add it to a view hierarchy itself.
     */
    @NonNull
    public static AnalyticalResultCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalyticalResultCompareBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false; passing parent still lets the
        // inflater build layout parameters suited to that parent for the root.
        View root = inflater.inflate(AppResources.LayoutRes.analytical_result_compare, parent, false);
        // Attaching is done by hand after inflation, so the value passed to bind is always the
        // layout's own root and never the parent that LayoutInflater returns when it attaches.
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view tree, not only on one built by inflate here; rootView
     * must be a LinearLayout with all 27 required ids present below it.
     */
    @NonNull
    public static AnalyticalResultCompareBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so when the labeled block is left it still holds
        // the id whose lookup returned null.
        int id;
        // Labeled block: the nested checks either return a binding from the innermost branch or
        // fall out of the block with id unchanged, so the code after it runs only when a lookup
        // failed.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null. For example, if the layout
            // lacks pro2 but has every other view, all ids up to pro1 succeed, id is set to
            // IdRes.pro2, that lookup returns null and the if fails. Control then drops to the
            // throw with id equal to IdRes.pro2, so the message names pro2 even though later views
            // such as pro3 exist.
            id = IdRes.analytical_result_compare_blue_grade0_iv;
            // findChildViewById returns null when no view with the id exists under rootView; a
            // view that exists but has another type instead throws ClassCastException at this
            // cast.
            ImageView analyticalResultCompareBlueGrade0Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (analyticalResultCompareBlueGrade0Iv != null) {
                id = IdRes.analytical_result_compare_blue_grade0_tv;
                TextView analyticalResultCompareBlueGrade0Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (analyticalResultCompareBlueGrade0Tv != null) {
                    id = IdRes.analytical_result_compare_blue_grade1_iv;
                    ImageView analyticalResultCompareBlueGrade1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (analyticalResultCompareBlueGrade1Iv != null) {
                        id = IdRes.analytical_result_compare_blue_grade1_tv;
                        TextView analyticalResultCompareBlueGrade1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (analyticalResultCompareBlueGrade1Tv != null) {
                            id = IdRes.analytical_result_compare_blue_grade2_iv;
                            ImageView analyticalResultCompareBlueGrade2Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (analyticalResultCompareBlueGrade2Iv != null) {
                                id = IdRes.analytical_result_compare_blue_grade2_tv;
                                TextView analyticalResultCompareBlueGrade2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (analyticalResultCompareBlueGrade2Tv != null) {
                                    id = IdRes.analytical_result_compare_blue_grade3_iv;
                                    ImageView analyticalResultCompareBlueGrade3Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (analyticalResultCompareBlueGrade3Iv != null) {
                                        id = IdRes.analytical_result_compare_blue_grade3_tv;
                                        TextView analyticalResultCompareBlueGrade3Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (analyticalResultCompareBlueGrade3Tv != null) {
                                            id = IdRes.analytical_result_compare_blue_grade4_iv;
                                            ImageView analyticalResultCompareBlueGrade4Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (analyticalResultCompareBlueGrade4Iv != null) {
                                                id = IdRes.analytical_result_compare_blue_grade4_tv;
                                                TextView analyticalResultCompareBlueGrade4Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (analyticalResultCompareBlueGrade4Tv != null) {
                                                    id = IdRes.analytical_result_compare_blue_grade_your_iv;
                                                    ImageView analyticalResultCompareBlueGradeYourIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (analyticalResultCompareBlueGradeYourIv != null) {
                                                        id = IdRes.analytical_result_compare_blue_grade_your_tv;
                                                        TextView analyticalResultCompareBlueGradeYourTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (analyticalResultCompareBlueGradeYourTv != null) {
                                                            id = IdRes.analytical_result_compare_iv;
                                                            ImageView analyticalResultCompareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (analyticalResultCompareIv != null) {
                                                                id = IdRes.analytical_result_compare_show_loading;
                                                                ProgressBar analyticalResultCompareShowLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                if (analyticalResultCompareShowLoading != null) {
                                                                    id = IdRes.analytical_result_picture_muscle_polarized_tv;
                                                                    TextView analyticalResultPictureMusclePolarizedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (analyticalResultPictureMusclePolarizedTv != null) {
                                                                        id = IdRes.analytical_result_picture_muscle_standard_tv;
                                                                        TextView analyticalResultPictureMuscleStandardTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (analyticalResultPictureMuscleStandardTv != null) {
                                                                            id = IdRes.analytical_result_picture_operation_container_ll;
                                                                            LinearLayout analyticalResultPictureOperationContainerLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (analyticalResultPictureOperationContainerLl != null) {
                                                                                id = IdRes.fragment_analytial_result_picature;
                                                                                FrameLayout fragmentAnalytialResultPicature = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (fragmentAnalytialResultPicature != null) {
                                                                                    id = IdRes.ll_blue_level3;
                                                                                    FrameLayout llBlueLevel3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llBlueLevel3 != null) {
                                                                                        id = IdRes.ll_blue_level4;
                                                                                        FrameLayout llBlueLevel4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (llBlueLevel4 != null) {
                                                                                            id = IdRes.pro0;
                                                                                            ProgressBar pro0 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (pro0 != null) {
                                                                                                id = IdRes.pro1;
                                                                                                ProgressBar pro1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (pro1 != null) {
                                                                                                    id = IdRes.pro2;
                                                                                                    ProgressBar pro2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (pro2 != null) {
                                                                                                        id = IdRes.pro3;
                                                                                                        ProgressBar pro3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (pro3 != null) {
                                                                                                            id = IdRes.pro4;
                                                                                                            ProgressBar pro4 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (pro4 != null) {
                                                                                                                id = IdRes.pro_your;
                                                                                                                ProgressBar proYour = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (proYour != null) {
                                                                                                                    id = IdRes.title_btbl;
                                                                                                                    // Final lookup; only when this also succeeds is the
                                                                                                                    // binding built.
                                                                                                                    BaseTitleBarLayout titleBtbl = (BaseTitleBarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (titleBtbl != null) {
                                                                                                                        // rootView is cast to LinearLayout only here, after
                                                                                                                        // every child lookup has passed, so a wrong root
                                                                                                                        // type surfaces as ClassCastException only for
                                                                                                                        // layouts that contain all 27 ids.
                                                                                                                        return new AnalyticalResultCompareBinding((LinearLayout) rootView,
                                                                                                                                analyticalResultCompareBlueGrade0Iv,
                                                                                                                                analyticalResultCompareBlueGrade0Tv,
                                                                                                                                analyticalResultCompareBlueGrade1Iv,
                                                                                                                                analyticalResultCompareBlueGrade1Tv,
                                                                                                                                analyticalResultCompareBlueGrade2Iv,
                                                                                                                                analyticalResultCompareBlueGrade2Tv,
                                                                                                                                analyticalResultCompareBlueGrade3Iv,
                                                                                                                                analyticalResultCompareBlueGrade3Tv,
                                                                                                                                analyticalResultCompareBlueGrade4Iv,
                                                                                                                                analyticalResultCompareBlueGrade4Tv,
                                                                                                                                analyticalResultCompareBlueGradeYourIv,
                                                                                                                                analyticalResultCompareBlueGradeYourTv,
                                                                                                                                analyticalResultCompareIv,
                                                                                                                                analyticalResultCompareShowLoading,
                                                                                                                                analyticalResultPictureMusclePolarizedTv,
                                                                                                                                analyticalResultPictureMuscleStandardTv,
                                                                                                                                analyticalResultPictureOperationContainerLl,
                                                                                                                                fragmentAnalytialResultPicature,
                                                                                                                                llBlueLevel3,
                                                                                                                                llBlueLevel4, pro0, pro1,
                                                                                                                                pro2, pro3, pro4,
                                                                                                                                proYour, titleBtbl);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by leaving the labeled block. getResourceName turns the id into its
        // package:type/entry name; for an id the resources do not know, it throws
        // Resources.NotFoundException instead of reaching the throw below.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, so it identifies the
        // first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
