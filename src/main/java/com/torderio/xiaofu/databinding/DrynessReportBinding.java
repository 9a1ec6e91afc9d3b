/*
 * Wraps the drymess_report layout, whose root is a DimensionView, and exposes a flow layout, a
 * nested ProductPlanBinding, two RelativeLayouts, a MultiColorProgressBar and two text views.
 * inflate and inflateWithParent inflate the layout and pass the root to bind. bind checks the
 * seven required children in a fixed order and returns a binding only when all are present; the
 * first absent one ends the search with a NullPointerException naming its resource id. The include
 * is the only child that becomes a binding object rather than a plain view.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.MultiColorProgressBar;

public final class DrynessReportBinding implements ViewBinding {
    @NonNull
    private final DimensionView rootView;

    @NonNull
    public final FlowLayout dryFlowLayout;

    /**
     * Holds the nested binding for the included layout, so its inner views are reached as
     * reportCurrency's own fields rather than directly on this class.
     */
    @NonNull
    public final ProductPlanBinding reportCurrency;

    @NonNull
    public final RelativeLayout descLayout;

    @NonNull
    public final MultiColorProgressBar drynessBar;

    @NonNull
    public final RelativeLayout moreInfoLayout;

    @NonNull
    public final TextView drynessName;

    @NonNull
    public final TextView drynessTag;

    private DrynessReportBinding(@NonNull DimensionView rootView, @NonNull FlowLayout flLayoutDryness,
            @NonNull ProductPlanBinding includeReportResultCurrency,
            @NonNull RelativeLayout llDesc, @NonNull MultiColorProgressBar mcpDryness,
            @NonNull RelativeLayout rlMoreInformation, @NonNull TextView tvDrynessName,
            @NonNull TextView tvDrynessTag) {
        this.rootView = rootView;
        this.dryFlowLayout = flLayoutDryness;
        this.reportCurrency = includeReportResultCurrency;
        this.descLayout = llDesc;
        this.drynessBar = mcpDryness;
        this.moreInfoLayout = rlMoreInformation;
        this.drynessName = tvDrynessName;
        this.drynessTag = tvDrynessTag;
    }

    @Override
    @NonNull
    public DimensionView getRoot() {
        return rootView;
    }

    @NonNull
    public static DrynessReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DrynessReportBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to inflate only so the root's layout params are built from it. Attaching
        // is done afterwards by addView, so bind still gets the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.drymess_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrynessReportBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check falls through to the throw below on a null result, with id left at the
        // id looked up last. The order of lookups therefore decides which missing view is reported
        // when several are absent.
        missingId:
        {
            id = R.id.dryFlowLayout;
            FlowLayout flLayoutDryness = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLayoutDryness != null) {
                id = R.id.report_currency;
                // The include is found as a plain View and then handed to
                // ProductPlanBinding.bind. Its inner children are resolved there,
                // not here.
                View reportCurrency = ViewBindings.findChildViewById(rootView, id);
                if (reportCurrency != null) {
                    // The nested bind runs before the remaining five lookups. If one of those
                    // later views is missing, this nested binding is simply discarded along with
                    // the exception.
                    ProductPlanBinding reportCurrencyBinding = ProductPlanBinding
                            .bind(reportCurrency);
                    id = R.id.desc_layout;
                    RelativeLayout llDesc = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llDesc != null) {
                        id = R.id.dryness_bar;
                        MultiColorProgressBar mcpDryness = (MultiColorProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (mcpDryness != null) {
                            id = R.id.more_information_layout;
                            RelativeLayout rlMoreInformation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rlMoreInformation != null) {
                                id = R.id.dryness_name;
                                TextView tvDrynessName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvDrynessName != null) {
                                    id = R.id.dryness_tag;
                                    TextView tvDrynessTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDrynessTag != null) {
                                        // The cast requires the layout root to be a DimensionView;
                                        // a different root type fails here with ClassCastException
                                        // rather than the missing-view message.
                                        return new DrynessReportBinding((DimensionView) rootView,
                                                flLayoutDryness, reportCurrencyBinding,
                                                llDesc, mcpDryness, rlMoreInformation, tvDrynessName,
                                                tvDrynessTag);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its "package:id/name" resource name so the error names the
        // view, for example one ending in ":id/dryness_tag" when only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
