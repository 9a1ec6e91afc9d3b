/*
 * Turns the acne_detail layout into one object holding typed references to its root
 * NestedScrollView and ten child views. Both inflate overloads expand the layout, optionally add
 * it to a parent, and pass the root to bind, which is the single place where the child lookups
 * happen. bind searches for the IDs in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first ID it could not find, so a caller never receives
 * a binding with a null field.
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

public final class AcneDetailBinding3 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view that bind received, cast to
     * NestedScrollView.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    /**
     * Each public view field is final and set once in the constructor, so it keeps pointing at the
     * view found by bind for the life of the binding.
     */
    @NonNull
    public final com.torderio.xiaofu
    .view.AnalyticalDetailGradeViewV3 adgv3Ance;

    @NonNull
    public final ImageView ivAnce;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final RelativeLayout llHeader;

    @NonNull
    public final ReportHeadView skinDetialAnce;

    @NonNull
    public final TextView tvAcneTag;

    @NonNull
    public final TextView tvAnceName;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private AcneDetailBinding3(@NonNull androidx.core.widget.NestedScrollView rootView,
                               @NonNull com.torderio.xiaofu
                               .view.AnalyticalDetailGradeViewV3 adgv3Ance, @NonNull ImageView ivAnce,
                               @NonNull LinearLayout llDesc, @NonNull LinearLayout llDescription,
                               @NonNull RelativeLayout llHeader, @NonNull ReportHeadView skinDetialAnce,
                               @NonNull TextView tvAcneTag, @NonNull TextView tvAnceName, @NonNull TextView tvOriginal, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adgv3Ance = adgv3Ance;
        this.ivAnce = ivAnce;
        this.llDesc = llDesc;
        this.llDescription = llDescription;
        this.llHeader = llHeader;
        this.skinDetialAnce = skinDetialAnce;
        this.tvAcneTag = tvAcneTag;
        this.tvAnceName = tvAnceName;
        this.tvOriginal = tvOriginal;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AcneDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcneDetailBinding3 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the parent only supplies layout
        // parameters, and adding it happens below. With attachToParent true and a null parent,
        // parent.addView throws a NullPointerException.
        View root = inflater.inflate(AppResources.LayoutRes.acne_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcneDetailBinding3 bind(@NonNull View rootView) {
        // id lives outside the labeled block and is updated before each lookup, so after a break
        // it still holds the ID that failed; for example, if iv_ance is absent, the exception
        // names iv_ance, not adgv3_ance.
        int id = AppResources.IdRes.adgv3_ance;
        // Any break below skips the return at the end of this block and falls through to the
        // throw.
        missingId:
        {
        com.torderio.xiaofu
                .view.AnalyticalDetailGradeViewV3 adgv3Ance = ViewBindings.findChildViewById(rootView, id);
        if (adgv3Ance == null) {
            break missingId;
        }

        id = AppResources.IdRes.iv_ance;
        ImageView ivAnce = ViewBindings.findChildViewById(rootView, id);
        if (ivAnce == null) {
            break missingId;
        }

        id = AppResources.IdRes.ll_desc;
        LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
        if (llDesc == null) {
            break missingId;
        }

        id = AppResources.IdRes.ll_description;
        LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
        if (llDescription == null) {
            break missingId;
        }

        id = AppResources.IdRes.ll_header;
        RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
        if (llHeader == null) {
            break missingId;
        }

        id = AppResources.IdRes.skin_detial_ance;
        ReportHeadView skinDetialAnce = ViewBindings.findChildViewById(rootView, id);
        if (skinDetialAnce == null) {
            break missingId;
        }

        id = AppResources.IdRes.tv_acne_tag;
        TextView tvAcneTag = ViewBindings.findChildViewById(rootView, id);
        if (tvAcneTag == null) {
            break missingId;
        }

        id = AppResources.IdRes.tv_ance_name;
        TextView tvAnceName = ViewBindings.findChildViewById(rootView, id);
        if (tvAnceName == null) {
            break missingId;
        }

        id = AppResources.IdRes.tv_original;
        TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
        if (tvOriginal == null) {
            break missingId;
        }

        id = AppResources.IdRes.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // The cast requires the layout root to be a NestedScrollView; any other root type raises a
        // ClassCastException here.
        return new AcneDetailBinding3((androidx.core.widget.NestedScrollView) rootView,
                adgv3Ance, ivAnce, llDesc, llDescription, llHeader, skinDetialAnce, tvAcneTag,
                tvAnceName, tvOriginal, tvTitle);
        }

        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
