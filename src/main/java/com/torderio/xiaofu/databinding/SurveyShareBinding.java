/*
 * Exposes the nine required views of R.layout.survey_share, a LinearLayout holding two images and
 * seven text views. bind searches for them in a fixed order, one nesting level per view, and
 * builds the binding only when all nine are present. inflateAndAttach inflates the layout first
 * and then calls bind.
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

public final class SurveyShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view whose id is iv_baseline; the field name and the id are spelled
     * differently, so search by the id when tracing this view in the layout.
     */
    @NonNull
    public final ImageView ivBaseLine;

    @NonNull
    public final ImageView ivBgPic;

    @NonNull
    public final TextView tvCopyText;

    @NonNull
    public final TextView tvDownLoadPic;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSurveyPreview;

    @NonNull
    public final TextView tvTestType;

    /**
     * Found by R.id.tv_title, the same id name ProfileEditBinding uses. Each binding searches only
     * under its own root, so the two lookups never see each other's views.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleDes;

    private SurveyShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseLine, @NonNull ImageView ivBgPic, @NonNull TextView tvCopyText, @NonNull TextView tvDownLoadPic, @NonNull TextView tvShare, @NonNull TextView tvSurveyPreview, @NonNull TextView tvTestType, @NonNull TextView tvTitle, @NonNull TextView tvTitleDes) {
        this.rootView = rootView;
        this.ivBaseLine = ivBaseLine;
        this.ivBgPic = ivBgPic;
        this.tvCopyText = tvCopyText;
        this.tvDownLoadPic = tvDownLoadPic;
        this.tvShare = tvShare;
        this.tvSurveyPreview = tvSurveyPreview;
        this.tvTestType = tvTestType;
        this.tvTitle = tvTitle;
        this.tvTitleDes = tvTitleDes;
    }

    @NonNull
    public static SurveyShareBinding bind(@NonNull View view) {
        // id of the last looked-up view, named in the exception if that view is missing
        int id;
        // id is assigned before each search, so it always names the view being looked for. The
        // first miss in this order is the one reported: if tv_share and tv_title are both absent,
        // only tv_share appears in the message.
        ImageView iv_baseline = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_baseline);
        if (iv_baseline != null) {
            ImageView iv_bg_pic = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_bg_pic);
            if (iv_bg_pic != null) {
                TextView tv_copy_text = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_copy_text);
                if (tv_copy_text != null) {
                    TextView tv_down_load_pic = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_down_load_pic);
                    if (tv_down_load_pic != null) {
                        TextView tv_share = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_share);
                        if (tv_share != null) {
                            TextView tv_survey_preview = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_survey_preview);
                            if (tv_survey_preview != null) {
                                TextView tv_test_type = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_test_type);
                                if (tv_test_type != null) {
                                    TextView tv_title = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_title);
                                    if (tv_title != null) {
                                        TextView tv_title_des = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_title_des);
                                        if (tv_title_des != null) {
                                            // Arguments must follow the constructor's parameter
                                            // order; seven of them are TextViews, so swapping two
                                            // of those would still compile but would bind the
                                            // wrong views.
                                            return new SurveyShareBinding((LinearLayout) view, iv_baseline, iv_bg_pic, tv_copy_text, tv_down_load_pic, tv_share, tv_survey_preview, tv_test_type, tv_title, tv_title_des);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_bg_pic is missing, iv_baseline is found, id becomes R.id.iv_bg_pic, the
        // search stops, and the message ends with that resource's full name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SurveyShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static SurveyShareBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Inflates without attaching, so viewGroup only contributes layout params; when
        // attachToViewGroup is true, addView needs it non-null.
        View view = layoutInflater.inflate(R.layout.survey_share, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
