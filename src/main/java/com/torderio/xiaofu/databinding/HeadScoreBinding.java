/*
 * Holds a head-score layout's root scroll view and its image, container and text views, found by
 * id. inflate and inflateWithParent both end in bind, which checks each required id in a fixed
 * order and throws naming the first one that is absent. Only a full set of views reaches the
 * private constructor, so every field of a returned binding is non-null. The root passed to bind
 * must be a NestedScrollView or the final cast fails.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class HeadScoreBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to NestedScrollView; getRoot exposes it unchanged.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Filled from iv_darkcircle, written without underscores between the words unlike
     * tv_dark_circle_name and tv_dark_circle_tag below.
     */
    @NonNull
    public final ImageView darkCircleImage;

    @NonNull
    public final ImageView headScoreImage;

    @NonNull
    public final ImageView headStatusImage;

    /**
     * Filled from ll_desc, while descriptionLayout comes from the separate id ll_description; the
     * two are distinct views.
     */
    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final TextView darkCircleNameText;

    @NonNull
    public final TextView darkCircleTagText;

    @NonNull
    public final TextView headScoreText;

    @NonNull
    public final TextView headStatusText;

    /**
     * leftText and rightText are filled from tv_left and tv_right.
     */
    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * Filled from tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Private so that bind, after all twelve lookups succeed, is the only way to build an
     * instance; arguments are stored unchanged in field order.
     */
    private HeadScoreBinding(@NonNull NestedScrollView rootView, @NonNull ImageView darkCircleImage,
            @NonNull ImageView headScoreImage, @NonNull ImageView headStatusImage, @NonNull LinearLayout descLayout,
            @NonNull LinearLayout descriptionLayout, @NonNull TextView darkCircleNameText,
            @NonNull TextView darkCircleTagText, @NonNull TextView headScoreText,
            @NonNull TextView headStatusText, @NonNull TextView leftText, @NonNull TextView rightText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.darkCircleImage = darkCircleImage;
        this.headScoreImage = headScoreImage;
        this.headStatusImage = headStatusImage;
        this.descLayout = descLayout;
        this.descriptionLayout = descriptionLayout;
        this.darkCircleNameText = darkCircleNameText;
        this.darkCircleTagText = darkCircleTagText;
        this.headScoreText = headScoreText;
        this.headStatusText = headStatusText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout params stay unresolved until the caller
        // adds it to a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HeadScoreBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the layout root, not parent;
        // attaching is done manually below.
        View root = inflater.inflate(AppResources.LayoutRes.head_score, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadScoreBinding bind(@NonNull View rootView) {
        // Survives the labeled block so the failure path knows which lookup missed.
        int id;
        // A break on any null jumps to the throw; success returns from inside, so the throw is
        // reached only after a missed view.
        missingId:
        {
            // The order of these lookups sets which id is reported: with both tv_left and tv_title
            // missing, the error names tv_left.
            id = AppResources.IdRes.iv_darkcircle;
            ImageView darkCircleImage = ViewBindings.findChildViewById(rootView, id);
            if (darkCircleImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_head_score;
            ImageView headScoreImage = ViewBindings.findChildViewById(rootView, id);
            if (headScoreImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_head_status;
            ImageView headStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (headStatusImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_desc;
            LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_description;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_dark_circle_name;
            TextView darkCircleNameText = ViewBindings.findChildViewById(rootView, id);
            if (darkCircleNameText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_dark_circle_tag;
            TextView darkCircleTagText = ViewBindings.findChildViewById(rootView, id);
            if (darkCircleTagText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_head_score;
            TextView headScoreText = ViewBindings.findChildViewById(rootView, id);
            if (headScoreText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_head_status;
            TextView headStatusText = ViewBindings.findChildViewById(rootView, id);
            if (headStatusText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_left;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_right;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The NestedScrollView cast throws ClassCastException if the layout root is another
            // view type, even when every child exists.
            return new HeadScoreBinding((NestedScrollView) rootView, darkCircleImage, headScoreImage,
                    headStatusImage, descLayout, descriptionLayout, darkCircleNameText,
                    darkCircleTagText, headScoreText, headStatusText, leftText, rightText,
                    titleText);
        }
        // Turns the numeric id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
