/*
 * Binds the skin_report_item layout, rooted at a RelativeLayout, to typed fields: four ImageViews,
 * a LinearLayout, a RelativeLayout, a ReportHeadView header and five TextViews. inflate builds the
 * tree and hands its root to bind. bind fetches the twelve children by id in a set order and
 * either returns an immutable instance holding them or throws with the resource name of the first
 * one missing. Callers reach the views only through the public final fields and getRoot.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.AppResources;

/**
 * Every field is final and non-null, since bind checks each view before constructing.
 */
public final class SkinReportItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBackground;
    /**
     * 右图
     */
    @NonNull
    public final ImageView ivPicRight;

    @NonNull
    public final ImageView ivSkinAge;

    @NonNull
    public final LinearLayout llAddView;

    /**
     * 查看原图
     */
    @NonNull
    public final RelativeLayout cvSeeOriginalImg;
    /**
     * 原图
     */
    @NonNull
    public final ImageView rivOriginalImg;

    /**
     * The view at skin_report_head must be a ReportHeadView or a subclass; otherwise bind throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ReportHeadView skinReportHead;

    @NonNull
    public final TextView tvNameBottomLeft;
    /**
     * 分数
     */
    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvSkinAge;

    @NonNull
    public final TextView tvSkinDes;

    @NonNull
    public final TextView tvSkinType;

    /**
     * Takes cvSeeOriginalImg right after the root, following bind's lookup order rather than the
     * field declaration order. Assignments are by name, so the orders need not match.
     */
    private SkinReportItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvSeeOriginalImg,
                                  @NonNull ImageView ivBackground, @NonNull ImageView ivPicRight,
                                  @NonNull ImageView ivSkinAge, @NonNull LinearLayout llAddView,
                                  @NonNull ImageView rivOriginalImg, @NonNull ReportHeadView skinReportHead,
                                  @NonNull TextView tvNameBottomLeft, @NonNull TextView tvScore,
                                  @NonNull TextView tvSkinAge, @NonNull TextView tvSkinDes,
                                  @NonNull TextView tvSkinType) {
        this.rootView = rootView;
        this.cvSeeOriginalImg = cvSeeOriginalImg;
        this.ivBackground = ivBackground;
        this.ivPicRight = ivPicRight;
        this.ivSkinAge = ivSkinAge;
        this.llAddView = llAddView;
        this.rivOriginalImg = rivOriginalImg;
        this.skinReportHead = skinReportHead;
        this.tvNameBottomLeft = tvNameBottomLeft;
        this.tvScore = tvScore;
        this.tvSkinAge = tvSkinAge;
        this.tvSkinDes = tvSkinDes;
        this.tvSkinType = tvSkinType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the twelve ids in alphabetical order of their names, so when several are missing, the
     * error reports the alphabetically first. For example, with tv_score and iv_pic_right both
     * absent, cv_see_original_img and iv_background succeed, the lookup stops at iv_pic_right, and
     * tv_score is never tried.
     */
    @NonNull
    public static SkinReportItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // One labelled block gives all twelve failed lookups a single exit to the error path.
        missingId:
        {
            id = AppResources.IdRes.cv_see_original_img;
            // The view at this id must be a RelativeLayout; another type throws ClassCastException
            // at this assignment.
            RelativeLayout cvSeeOriginalImg = ViewBindings.findChildViewById(rootView, id);
            if (cvSeeOriginalImg == null) {
                break missingId;
            }
            id = AppResources.IdRes.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_pic_right;
            ImageView ivPicRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPicRight == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_skin_age;
            ImageView ivSkinAge = ViewBindings.findChildViewById(rootView, id);
            if (ivSkinAge == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_add_view;
            LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
            if (llAddView == null) {
                break missingId;
            }

            id = AppResources.IdRes.riv_original_img;
            // Declared as ImageView, so an ImageView subclass in the layout is accepted, but only
            // ImageView methods are visible without a cast.
            ImageView rivOriginalImg = ViewBindings.findChildViewById(rootView, id);
            if (rivOriginalImg == null) {
                break missingId;
            }

            id = AppResources.IdRes.skin_report_head;
            ReportHeadView skinReportHead = ViewBindings.findChildViewById(rootView, id);
            if (skinReportHead == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name_bottom_left;
            TextView tvNameBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvNameBottomLeft == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_skin_age;
            TextView tvSkinAge = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinAge == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_skin_des;
            TextView tvSkinDes = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinDes == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_skin_type;
            TextView tvSkinType = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinType == null) {
                break missingId;
            }

            // Runs only when all twelve lookups succeeded. The root must be the RelativeLayout
            // itself, or this cast throws ClassCastException.
            return new SkinReportItemBinding((RelativeLayout) rootView, cvSeeOriginalImg, ivBackground,
                    ivPicRight, ivSkinAge, llAddView, rivOriginalImg, skinReportHead, tvNameBottomLeft,
                    tvScore, tvSkinAge, tvSkinDes, tvSkinType);
        }
        // Reached only through a break. getResourceName gives the full name of the id that failed
        // and throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see NullPointerException for a missing view, carrying that resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SkinReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkinReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot false makes the call return the layout root, with parent used only to build
        // its layout params.
        View root = inflater.inflate(AppResources.LayoutRes.skin_report_item, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws after the root has already joined
        // parent.
        return bind(root);
    }
}
