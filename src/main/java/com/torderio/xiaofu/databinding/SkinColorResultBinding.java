/*
 * Binds the skin_color_result layout, whose root is a NestedScrollView, exposing a skin-tone
 * analysis view, a logo image, two LinearLayout containers and three TextViews. inflate builds the
 * tree and passes its root to bind. bind looks up each child by id in alphabetical order of the id
 * names, and either returns an instance holding all seven or throws naming the first id not found.
 * Instances are immutable and come only from bind.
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
import com.torderio.xiaofu.view.AnalyticalResultSkinColorViewLA;

public final class SkinColorResultBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The view at arscv_skintone must be an AnalyticalResultSkinColorViewLA or a subclass;
     * otherwise bind throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final AnalyticalResultSkinColorViewLA arscvSkintone;
    /**
     * Field order differs from constructor order, where ivSkinLogo precedes llDescription.
     * Assignments are by name, so the difference has no effect.
     */
    @NonNull
    public final LinearLayout llDescription;
    @NonNull
    public final ImageView ivSkinLogo;
    @NonNull
    public final LinearLayout llSkinTips;
    @NonNull
    public final TextView tvSkinName;
    @NonNull
    public final TextView tvSkinTag;
    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; every argument reaches it only after bind's null check.
     */
    private SkinColorResultBinding(@NonNull NestedScrollView rootView, @NonNull AnalyticalResultSkinColorViewLA arscvSkintone,
                                   @NonNull ImageView ivSkinLogo, @NonNull LinearLayout llDescription,
                                   @NonNull LinearLayout llSkinTips, @NonNull TextView tvSkinName,
                                   @NonNull TextView tvSkinTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.arscvSkintone = arscvSkintone;
        this.ivSkinLogo = ivSkinLogo;
        this.llDescription = llDescription;
        this.llSkinTips = llSkinTips;
        this.tvSkinName = tvSkinName;
        this.tvSkinTag = tvSkinTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookup order is arscv, iv_skin_logo, ll_description, ll_skin_tips, tv_skin_name,
     * tv_skin_tag, tv_title. If only ll_skin_tips is missing, three lookups succeed, id is left at
     * ll_skin_tips, and the message names it.
     */
    @NonNull
    public static SkinColorResultBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Any break jumps past the return to the error path below.
        missingId:
        {
            id = AppResources.IdRes.arscv_skintone;
            AnalyticalResultSkinColorViewLA arscvSkintone = ViewBindings.findChildViewById(rootView, id);

            if (arscvSkintone == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_skin_logo;
            ImageView ivSkinLogo = ViewBindings.findChildViewById(rootView, id);

            if (ivSkinLogo == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_description;
            LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);

            if (llDescription == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_skin_tips;
            LinearLayout llSkinTips = ViewBindings.findChildViewById(rootView, id);

            if (llSkinTips == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_skin_name;
            TextView tvSkinName = ViewBindings.findChildViewById(rootView, id);

            if (tvSkinName == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_skin_tag;
            TextView tvSkinTag = ViewBindings.findChildViewById(rootView, id);

            if (tvSkinTag == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

            if (tvTitle == null) {
                break missingId;
            }

            // The root passed to bind must be the NestedScrollView itself; another type throws
            // ClassCastException here.
            return new SkinColorResultBinding((NestedScrollView) rootView, arscvSkintone, ivSkinLogo,
                    llDescription, llSkinTips, tvSkinName, tvSkinTag, tvTitle);
        }
        // Converts the id from the failed step into its full resource name; an unknown id throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SkinColorResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkinColorResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot false makes the call return the layout root; with true it would return
        // parent instead.
        View root = inflater.inflate(AppResources.LayoutRes.skin_color_result, parent, false);
        // Passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root whether or not it was attached.
        return bind(root);
    }
}
