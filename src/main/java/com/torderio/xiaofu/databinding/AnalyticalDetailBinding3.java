/*
 * Wraps the analytical_detail layout so callers get its seven required child views, among them an
 * AnalyticalDetailGradeViewV4, a ReportHeadView and three TextViews, as typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, and the private constructor is called only
 * from bind, so every instance holds all seven views. bind casts the root to DimensionView, and
 * getRoot hands that same object back for adding to a screen or list.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import com.torderio.xiaofu.view.DimensionView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnalyticalDetailBinding3 implements ViewBinding {
    @NonNull
    private final DimensionView rootView;

    @NonNull
    public final AnalyticalDetailGradeViewV4 gradeView;

    @NonNull
    public final ImageView proeImage;

    @NonNull
    public final RelativeLayout descLayout;

    @NonNull
    public final ReportHeadView skinDetailHead;

    @NonNull
    public final TextView moreInformation;

    @NonNull
    public final TextView pigmentTag;

    @NonNull
    public final TextView proeName;

    /**
     * Parameter names follow the layout ids while the fields carry their own names; because three
     * arguments are TextViews, bind must pass them in exactly this order or the fields would still
     * compile but point at the wrong views.
     */
    private AnalyticalDetailBinding3(@NonNull DimensionView rootView,
            @NonNull AnalyticalDetailGradeViewV4 adgv3Proe,
            @NonNull ImageView ivProe,
            @NonNull RelativeLayout llDesc,
            @NonNull ReportHeadView skinDetialAnce,
            @NonNull TextView tvMoreInformation,
            @NonNull TextView tvPigmentTag,
            @NonNull TextView tvProeName) {
        this.rootView = rootView;
        this.gradeView = adgv3Proe;
        this.proeImage = ivProe;
        this.descLayout = llDesc;
        this.skinDetailHead = skinDetialAnce;
        this.moreInformation = tvMoreInformation;
        this.pigmentTag = tvPigmentTag;
        this.proeName = tvProeName;
    }

    @Override
    @NonNull
    public DimensionView getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalyticalDetailBinding3 inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalyticalDetailBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach: with attach set it would return the parent
        // instead of the layout root, and bind would then search the wrong view; passing parent
        // still lets it build matching layout params.
        View root = inflater.inflate(AppResources.LayoutRes.analytical_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnalyticalDetailBinding3 bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = AppResources.IdRes.adgv3_proe;
            AnalyticalDetailGradeViewV4 gradeView = ViewBindings.findChildViewById(rootView, id);
            if (gradeView == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proe;
            ImageView proeImage = ViewBindings.findChildViewById(rootView, id);
            if (proeImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_desc;
            RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.skin_detial_ance;
            ReportHeadView skinDetailHead = ViewBindings.findChildViewById(rootView, id);
            if (skinDetailHead == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_more_information;
            TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
            if (moreInformation == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_pigment_tag;
            TextView pigmentTag = ViewBindings.findChildViewById(rootView, id);
            if (pigmentTag == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_proe_name;
            TextView proeName = ViewBindings.findChildViewById(rootView, id);
            if (proeName == null) {
                break missingId;
            }

            return new AnalyticalDetailBinding3((DimensionView) rootView, gradeView, proeImage,
                    descLayout, skinDetailHead, moreInformation, pigmentTag, proeName);
        }
        // Reached only by a break, so id holds the first lookup that failed; if iv_proe is missing
        // after adgv3_proe was found, the message names iv_proe in package:type/entry form and the
        // later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
