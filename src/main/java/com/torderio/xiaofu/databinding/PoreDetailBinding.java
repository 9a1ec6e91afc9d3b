/*
 * Wraps the pore_detail layout in typed references to its views so callers can reach them without
 * their own lookups. inflate builds the view tree and hands it to bind. bind finds each required
 * child by ID, wraps the included section in a ProductPlanBinding, and builds the object only when
 * every view is present. If a view is absent, it throws an error naming the first missing ID in
 * lookup order.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.MultiColorProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PoreDetailBinding implements ViewBinding {
    @NonNull
    private final DimensionView rootView;

    @NonNull
    public final ProductPlanBinding includeReportResultCurrency;

    @NonNull
    public final RelativeLayout llDesc;

    @NonNull
    public final MultiColorProgressBar mcpPore;

    @NonNull
    public final RelativeLayout rlMoreInformation;

    @NonNull
    public final ReportHeadView skinDetailPore;

    @NonNull
    public final TextView tvPoreName;

    @NonNull
    public final TextView tvPoreTag;

    /**
     * Private, so instances come only from bind, after all seven child views have been found
     * non-null.
     */
    private PoreDetailBinding(@NonNull DimensionView rootView, @NonNull ProductPlanBinding includeReportResultCurrency, @NonNull RelativeLayout llDesc, @NonNull MultiColorProgressBar mcpPore, @NonNull RelativeLayout rlMoreInformation, @NonNull ReportHeadView skinDetailPore, @NonNull TextView tvPoreName, @NonNull TextView tvPoreTag) {
        this.rootView = rootView;
        this.includeReportResultCurrency = includeReportResultCurrency;
        this.llDesc = llDesc;
        this.mcpPore = mcpPore;
        this.rlMoreInformation = rlMoreInformation;
        this.skinDetailPore = skinDetailPore;
        this.tvPoreName = tvPoreName;
        this.tvPoreTag = tvPoreTag;
    }

    @Override
    @NonNull
    public DimensionView getRoot() {
        return rootView;
    }

    @NonNull
    public static PoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the parent only supplies layout params, and attaching is
        // done by hand below. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(AppResources.LayoutRes.pore_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoreDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // id is declared outside the labeled block so that after a break it still holds the ID of
        // the lookup that failed. For example, if mcp_pore is absent, id equals
        // AppResources.IdRes.mcp_pore when the message is built, even though the first two lookups
        // succeeded.
        missingId: {
            id = AppResources.IdRes.include_report_result_currency;
            View includeReportResultCurrency = ViewBindings.findChildViewById(rootView, id);
            if (includeReportResultCurrency == null) {
                break missingId;
            }
            // The included view is bound at once, before the remaining lookups run.
            ProductPlanBinding binding_includeReportResultCurrency = ProductPlanBinding.bind(includeReportResultCurrency);

            id = AppResources.IdRes.ll_desc;
            RelativeLayout llDesc = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDesc == null) {
                break missingId;
            }

            id = AppResources.IdRes.mcp_pore;
            MultiColorProgressBar mcpPore = (MultiColorProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (mcpPore == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_more_information;
            RelativeLayout rlMoreInformation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMoreInformation == null) {
                break missingId;
            }

            id = AppResources.IdRes.skin_detail_pore;
            ReportHeadView skinDetailPore = (ReportHeadView) ViewBindings.findChildViewById(rootView, id);
            if (skinDetailPore == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_pore_name;
            TextView tvPoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPoreName == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_pore_tag;
            TextView tvPoreTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPoreTag == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // root passed in is not a DimensionView.
            return new PoreDetailBinding((DimensionView) rootView, binding_includeReportResultCurrency, llDesc, mcpPore, rlMoreInformation, skinDetailPore, tvPoreName, tvPoreTag);
        }
        // Converts the numeric ID into its resource name so the message says which view is absent
        // rather than printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
