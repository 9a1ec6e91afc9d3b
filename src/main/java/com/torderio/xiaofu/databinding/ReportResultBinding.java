/*
 * Binds the report_result layout, whose root is the app's DimensionView, to nineteen fields: one
 * nested ProductPlanBinding for an included layout and eighteen direct views. inflate creates the
 * tree and hands it to bind. bind first resolves the include and wraps it in its own binding, then
 * looks up the eighteen direct children in order. Construction happens only after every lookup
 * succeeds; the first missing ID stops the sequence and is turned into a NullPointerException
 * message. The xiwen views come in four numbered sets of image, name and state, each set filled
 * from its own IDs.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.MultiColorProgressBar;

public final class ReportResultBinding implements ViewBinding {
    @NonNull
    private final DimensionView root;

    /**
     * Not a View but a nested binding, so the included layout's children are reached through this
     * object's own fields.
     */
    @NonNull
    public final ProductPlanBinding reportResultCurrency;

    @NonNull
    public final RelativeLayout descLayout;

    /**
     * Typed as the app's MultiColorProgressBar, so bind's lookup for mcp_eyes must find that class
     * or the assignment fails.
     */
    @NonNull
    public final MultiColorProgressBar eyesProgress;

    @NonNull
    public final ImageView xiwenImage1;

    /**
     * The only image typed as RoundedImageView; the other three xiwen images are plain ImageViews,
     * and changing either side means changing the layout and this type together.
     */
    @NonNull
    public final RoundedImageView xiwenImage2;

    @NonNull
    public final ImageView xiwenImage3;

    @NonNull
    public final ImageView xiwenImage4;

    /**
     * Stored under a different name than its ID, rl_more_information, which bind uses to find it.
     */
    @NonNull
    public final RelativeLayout moreInfoLayout;

    @NonNull
    public final TextView darkCircleName;

    @NonNull
    public final TextView darkCircleTag;

    @NonNull
    public final TextView xiwenName1;

    @NonNull
    public final TextView xiwenName2;

    @NonNull
    public final TextView xiwenName3;

    @NonNull
    public final TextView xiwenName4;

    /**
     * The four state TextViews pair with the name and image fields of the same number; each number
     * comes from a distinct ID, for example tv_state_xiwen1 fills xiwenState1.
     */
    @NonNull
    public final TextView xiwenState1;

    @NonNull
    public final TextView xiwenState2;

    @NonNull
    public final TextView xiwenState3;

    @NonNull
    public final TextView xiwenState4;

    /**
     * Nineteen parameters map to fields strictly by position. The second argument is already a
     * ProductPlanBinding, not a view, and llDesc is stored as descLayout even though it is typed
     * RelativeLayout.
     */
    private ReportResultBinding(@NonNull DimensionView rootView,
            @NonNull ProductPlanBinding includeReportResultCurrency, @NonNull RelativeLayout llDesc,
            @NonNull MultiColorProgressBar mcpEyes, @NonNull ImageView rivXiwen1, @NonNull RoundedImageView rivXiwen2,
            @NonNull ImageView rivXiwen3, @NonNull ImageView rivXiwen4, @NonNull RelativeLayout rlMoreInformation,
            @NonNull TextView tvDarkCircleName, @NonNull TextView tvDarkCircleTag, @NonNull TextView tvNameXiwen1,
            @NonNull TextView tvNameXiwen2, @NonNull TextView tvNameXiwen3, @NonNull TextView tvNameXiwen4,
            @NonNull TextView tvStateXiwen1, @NonNull TextView tvStateXiwen2, @NonNull TextView tvStateXiwen3,
            @NonNull TextView tvStateXiwen4) {
        this.root = rootView;
        this.reportResultCurrency = includeReportResultCurrency;
        this.descLayout = llDesc;
        this.eyesProgress = mcpEyes;
        this.xiwenImage1 = rivXiwen1;
        this.xiwenImage2 = rivXiwen2;
        this.xiwenImage3 = rivXiwen3;
        this.xiwenImage4 = rivXiwen4;
        this.moreInfoLayout = rlMoreInformation;
        this.darkCircleName = tvDarkCircleName;
        this.darkCircleTag = tvDarkCircleTag;
        this.xiwenName1 = tvNameXiwen1;
        this.xiwenName2 = tvNameXiwen2;
        this.xiwenName3 = tvNameXiwen3;
        this.xiwenName4 = tvNameXiwen4;
        this.xiwenState1 = tvStateXiwen1;
        this.xiwenState2 = tvStateXiwen2;
        this.xiwenState3 = tvStateXiwen3;
        this.xiwenState4 = tvStateXiwen4;
    }

    @NonNull
    @Override
    public DimensionView getRoot() {
        return root;
    }

    @NonNull
    public static ReportResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflated view is not attached during inflation; attachment, if asked for, is a
        // separate addView on a parent that must then be non-null.
        View root = inflater.inflate(R.layout.report_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The include is found as a plain View and then wrapped by
            // ProductPlanBinding.bind before the remaining lookups. Only the
            // include's own absence is reported by the message below.
            id = R.id.include_report_result_currency;
            View reportResultCurrency = ViewBindings.findChildViewById(rootView, id);
            // Declared before the null check so the wrapped binding stays in scope for the
            // constructor call at the end of the block.
            ProductPlanBinding binding_reportResultCurrency;
            if (reportResultCurrency == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so if a later view is missing, this nested
            // binding is built and then discarded when the method throws.
            binding_reportResultCurrency = ProductPlanBinding.bind(reportResultCurrency);

            // From here on, each lookup is against the outer root, not inside the include.
            id = R.id.ll_desc;
            RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.mcp_eyes;
            MultiColorProgressBar mcpEyes = ViewBindings.findChildViewById(rootView, id);
            if (mcpEyes == null) {
                break missingId;
            }

            // The four image lookups use the riv_ prefix even though only the second is a
            // RoundedImageView; the declared type at each lookup must match the view class in the
            // layout.
            id = R.id.riv_xiwen1;
            ImageView rivXiwen1 = ViewBindings.findChildViewById(rootView, id);
            if (rivXiwen1 == null) {
                break missingId;
            }

            id = R.id.riv_xiwen2;
            RoundedImageView rivXiwen2 = ViewBindings.findChildViewById(rootView, id);
            if (rivXiwen2 == null) {
                break missingId;
            }

            id = R.id.riv_xiwen3;
            ImageView rivXiwen3 = ViewBindings.findChildViewById(rootView, id);
            if (rivXiwen3 == null) {
                break missingId;
            }

            id = R.id.riv_xiwen4;
            ImageView rivXiwen4 = ViewBindings.findChildViewById(rootView, id);
            if (rivXiwen4 == null) {
                break missingId;
            }

            id = R.id.rl_more_information;
            RelativeLayout rlMoreInformation = ViewBindings.findChildViewById(rootView, id);
            if (rlMoreInformation == null) {
                break missingId;
            }

            id = R.id.tv_dark_circle_name;
            TextView tvDarkCircleName = ViewBindings.findChildViewById(rootView, id);
            if (tvDarkCircleName == null) {
                break missingId;
            }

            id = R.id.tv_dark_circle_tag;
            TextView tvDarkCircleTag = ViewBindings.findChildViewById(rootView, id);
            if (tvDarkCircleTag == null) {
                break missingId;
            }

            // Names are checked for all four sets before any state is checked, so with one name
            // and one state missing, the name is reported.
            id = R.id.tv_name_xiwen1;
            TextView tvNameXiwen1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameXiwen1 == null) {
                break missingId;
            }

            id = R.id.tv_name_xiwen2;
            TextView tvNameXiwen2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameXiwen2 == null) {
                break missingId;
            }

            id = R.id.tv_name_xiwen3;
            TextView tvNameXiwen3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameXiwen3 == null) {
                break missingId;
            }

            id = R.id.tv_name_xiwen4;
            TextView tvNameXiwen4 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameXiwen4 == null) {
                break missingId;
            }

            id = R.id.tv_state_xiwen1;
            TextView tvStateXiwen1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStateXiwen1 == null) {
                break missingId;
            }

            id = R.id.tv_state_xiwen2;
            TextView tvStateXiwen2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStateXiwen2 == null) {
                break missingId;
            }

            id = R.id.tv_state_xiwen3;
            TextView tvStateXiwen3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStateXiwen3 == null) {
                break missingId;
            }

            id = R.id.tv_state_xiwen4;
            TextView tvStateXiwen4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStateXiwen4 == null) {
                break missingId;
            }

            // The root is cast to DimensionView only here, after all lookups; a differently typed
            // root fails with a ClassCastException, not the missing-view message.
            return new ReportResultBinding((DimensionView) rootView, binding_reportResultCurrency, llDesc, mcpEyes,
                    rivXiwen1, rivXiwen2, rivXiwen3, rivXiwen4, rlMoreInformation, tvDarkCircleName, tvDarkCircleTag,
                    tvNameXiwen1, tvNameXiwen2, tvNameXiwen3, tvNameXiwen4, tvStateXiwen1, tvStateXiwen2,
                    tvStateXiwen3, tvStateXiwen4);
        }
        // id holds whichever ID failed last, for example R.id.include_report_result_currency when
        // the include itself is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
