/*
 * Binds the analytical_result_pic layout, whose LinearLayout root holds two FrameLayouts, a back
 * ImageView and a TextView. The static inflate overloads create the tree and pass it to bind. bind
 * checks the four children in order, throws naming the first missing id, and otherwise builds the
 * binding through the private constructor.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class AnalyticalResultPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Filled from content_full_face, the only id here without the analytical_result_pic suffix.
     */
    @NonNull
    public final FrameLayout fullFaceContent;

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView superficialText;

    /**
     * The arguments arrive in bind's lookup order and are stored once.
     */
    private AnalyticalResultPicBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout contentFullFace,
        @NonNull FrameLayout flContainerTitleAnalyticalResultPic,
        @NonNull ImageView ivBackAnalyticalResultPic,
        @NonNull TextView tvSuperficialLayerPicAnalyticalResultPic) {
        this.root = rootView;
        this.fullFaceContent = contentFullFace;
        this.titleContainer = flContainerTitleAnalyticalResultPic;
        this.backIcon = ivBackAnalyticalResultPic;
        this.superficialText = tvSuperficialLayerPicAnalyticalResultPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnalyticalResultPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalyticalResultPicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout params; the view is attached below, and
        // only on request.
        View root = inflater.inflate(R.layout.analytical_result_pic, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if only iv_back_analytical_result_pic is absent, the two FrameLayouts are found
     * first and the message names that id.
     */
    @NonNull
    public static AnalyticalResultPicBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.content_full_face;
            FrameLayout contentFullFace = ViewBindings.findChildViewById(rootView, id);
            if (contentFullFace == null) {
                break missingId;
            }

            id = R.id.fl_container_title_analytical_result_pic;
            FrameLayout flContainerTitleAnalyticalResultPic = ViewBindings.findChildViewById(rootView, id);
            if (flContainerTitleAnalyticalResultPic == null) {
                break missingId;
            }

            id = R.id.iv_back_analytical_result_pic;
            ImageView ivBackAnalyticalResultPic = ViewBindings.findChildViewById(rootView, id);
            if (ivBackAnalyticalResultPic == null) {
                break missingId;
            }

            id = R.id.tv_superficial_layer_pic_analytical_result_pic;
            TextView tvSuperficialLayerPicAnalyticalResultPic = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperficialLayerPicAnalyticalResultPic == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new AnalyticalResultPicBinding((LinearLayout) rootView, contentFullFace,
                flContainerTitleAnalyticalResultPic, ivBackAnalyticalResultPic, tvSuperficialLayerPicAnalyticalResultPic);
        }
        // Converts the id held at the moment of the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
