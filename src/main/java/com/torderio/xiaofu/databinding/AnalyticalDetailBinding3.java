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

/**
 * Holds the views of the analytical_detail layout. Its root is a DimensionView, not a plain
 * layout.
 */
public final class AnalyticalDetailBinding3 implements V.b_2 {
    @b.J_2
    private final DimensionView rootView;

    @b.J_2
    public final AnalyticalDetailGradeViewV4 gradeView;

    @b.J_2
    public final ImageView proeImage;

    @b.J_2
    public final RelativeLayout descLayout;

    @b.J_2
    public final ReportHeadView skinDetailHead;

    @b.J_2
    public final TextView moreInformation;

    @b.J_2
    public final TextView pigmentTag;

    @b.J_2
    public final TextView proeName;

    /**
     * Parameter names follow the layout ids while the fields use other names. The assignments map
     * them one to one, so the order here must match the argument order in bind.
     */
    private AnalyticalDetailBinding3(@b.J_2 DimensionView rootView,
            @b.J_2 AnalyticalDetailGradeViewV4 adgv3Proe,
            @b.J_2 ImageView ivProe,
            @b.J_2 RelativeLayout llDesc,
            @b.J_2 ReportHeadView skinDetialAnce,
            @b.J_2 TextView tvMoreInformation,
            @b.J_2 TextView tvPigmentTag,
            @b.J_2 TextView tvProeName) {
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
    @b.J_2
    public DimensionView a() {
        return rootView;
    }

    @b.J_2
    public static AnalyticalDetailBinding3 inflate(
            @b.J_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand. attachToParent true needs a
     * non-null parent, or addView throws NullPointerException.
     */
    @b.J_2
    public static AnalyticalDetailBinding3 inflate(
            @b.J_2 LayoutInflater inflater,
            @b.K_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.analytical_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @b.J_2
    public static AnalyticalDetailBinding3 bind(@b.J_2 View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // On a break, id holds the first id in this order whose view is missing, and that id is
        // reported.
        missingId: {
            id = AppResources.IdRes.adgv3_proe;
            AnalyticalDetailGradeViewV4 gradeView = V.c_2.a(rootView, id);
            if (gradeView == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_proe;
            ImageView proeImage = V.c_2.a(rootView, id);
            if (proeImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_desc;
            RelativeLayout descLayout = V.c_2.a(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            // The id is spelled skin_detial_ance as it stands in the resources. Renaming it only
            // here breaks the lookup.
            id = AppResources.IdRes.skin_detial_ance;
            ReportHeadView skinDetailHead = V.c_2.a(rootView, id);
            if (skinDetailHead == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_more_information;
            TextView moreInformation = V.c_2.a(rootView, id);
            if (moreInformation == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_pigment_tag;
            TextView pigmentTag = V.c_2.a(rootView, id);
            if (pigmentTag == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_proe_name;
            TextView proeName = V.c_2.a(rootView, id);
            if (proeName == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root view is a DimensionView.
            return new AnalyticalDetailBinding3((DimensionView) rootView, gradeView, proeImage,
                    descLayout, skinDetailHead, moreInformation, pigmentTag, proeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
