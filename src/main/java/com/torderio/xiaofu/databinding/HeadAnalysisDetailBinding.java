/*
 * Holds the eleven child views of the head analysis detail layout, whose root is a LinearLayout: a
 * grade view, three images, two layouts and five texts. inflate builds the tree and passes it to
 * bind. bind looks each child up in a fixed order and returns the binding only when every one is
 * found, otherwise it throws naming the first missing id. The views are exposed as final fields
 * for callers to fill.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadAnalysisDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only finds this grade view; it sets nothing on it.
     */
    @NonNull
    public final AnalyticalDetailGradeViewV3 blackHeadGradeView;

    @NonNull
    public final ImageView blackHeadImage;

    @NonNull
    public final ImageView headScoreImage;

    @NonNull
    public final ImageView headStatusImage;

    /**
     * descLayout and descriptionLayout are two separate views, found by ll_desc and
     * ll_description.
     */
    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final TextView blackHeadTagText;

    @NonNull
    public final TextView headNameText;

    @NonNull
    public final TextView headScoreText;

    @NonNull
    public final TextView headStatusText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive in the order bind finds the views and are stored under field names that
     * differ from the parameter names, so position alone links each one to its field.
     */
    private HeadAnalysisDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull AnalyticalDetailGradeViewV3 adgv3Blackhead,
            @NonNull ImageView ivBlackHead,
            @NonNull ImageView ivHeadScore,
            @NonNull ImageView ivHeadStatus,
            @NonNull LinearLayout llDesc,
            @NonNull LinearLayout llDescription,
            @NonNull TextView tvBlackHeadTag,
            @NonNull TextView tvHeadName,
            @NonNull TextView tvHeadScore,
            @NonNull TextView tvHeadStatus,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.blackHeadGradeView = adgv3Blackhead;
        this.blackHeadImage = ivBlackHead;
        this.headScoreImage = ivHeadScore;
        this.headStatusImage = ivHeadStatus;
        this.descLayout = llDesc;
        this.descriptionLayout = llDescription;
        this.blackHeadTagText = tvBlackHeadTag;
        this.headNameText = tvHeadName;
        this.headScoreText = tvHeadScore;
        this.headStatusText = tvHeadStatus;
        this.titleText = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadAnalysisDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so the parent's layout params still apply, then adds the view to the
        // parent only on request; attaching with a null parent throws NullPointerException.
        View root = inflater.inflate(AppResources.LayoutRes.head_analysis_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadAnalysisDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a check fails and control falls out of the
        // nest, it still holds the id that was not found.
        int id = AppResources.IdRes.adgv3_blackhead;
        AnalyticalDetailGradeViewV3 blackHeadGradeView = (AnalyticalDetailGradeViewV3) ViewBindings.findChildViewById(rootView, id);
        if (blackHeadGradeView != null) {
            id = AppResources.IdRes.iv_black_head;
            ImageView blackHeadImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (blackHeadImage != null) {
                id = AppResources.IdRes.iv_head_score;
                ImageView headScoreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (headScoreImage != null) {
                    id = AppResources.IdRes.iv_head_status;
                    ImageView headStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (headStatusImage != null) {
                        id = AppResources.IdRes.ll_desc;
                        LinearLayout descLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (descLayout != null) {
                            id = AppResources.IdRes.ll_description;
                            LinearLayout descriptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (descriptionLayout != null) {
                                id = AppResources.IdRes.tv_black_head_tag;
                                TextView blackHeadTagText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (blackHeadTagText != null) {
                                    id = AppResources.IdRes.tv_head_name;
                                    TextView headNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (headNameText != null) {
                                        id = AppResources.IdRes.tv_head_score;
                                        TextView headScoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (headScoreText != null) {
                                            id = AppResources.IdRes.tv_head_status;
                                            TextView headStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (headStatusText != null) {
                                                id = AppResources.IdRes.tv_title;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // root cast throws ClassCastException if the
                                                    // layout's root is not a LinearLayout.
                                                    return new HeadAnalysisDetailBinding((LinearLayout) rootView, blackHeadGradeView, blackHeadImage, headScoreImage, headStatusImage, descLayout, descriptionLayout, blackHeadTagText, headNameText, headScoreText, headStatusText, titleText);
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
        // Example: if iv_head_score is missing, id was set to it just before that lookup, the nest
        // is left at the third check, and the message names iv_head_score; later views are never
        // searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
