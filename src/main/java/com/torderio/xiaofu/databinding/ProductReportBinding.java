/*
 * Holds typed references to the views of the product_report layout. inflate delegates to
 * inflateWithParent, which inflates the layout, optionally adds it to the given parent and passes
 * the root to bind. bind looks up eighteen child views by id in a fixed order. It either builds
 * the instance from them or throws a NullPointerException naming the first id it could not find.
 * After construction the instance only returns stored references and does no further lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.hetseekbarphoto.CurtainImageView;

public final class ProductReportBinding implements ViewBinding {

    /**
     * The inflated root itself, kept private and exposed only through getRoot, unlike the public
     * child fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CurtainImageView civView;

    @NonNull
    public final ImageView ivAddProduct;

    @NonNull
    public final ImageView ivBottomLine;

    @NonNull
    public final ImageView ivReportSuggest;

    @NonNull
    public final ImageView ivTipsArrow;

    @NonNull
    public final LinearLayout llProductTips;

    @NonNull
    public final LinearLayout llRcyContent;

    /**
     * Declared as ConstraintLayout, so the lookup in bind fails with a ClassCastException if the
     * view under ll_show_more has another type.
     */
    @NonNull
    public final ConstraintLayout llShowMore;

    @NonNull
    public final LinearLayout llSystemSuggest;

    @NonNull
    public final RecyclerView rcyList;

    @NonNull
    public final RelativeLayout rlAddProduct;

    @NonNull
    public final TextView showMoreView;

    /**
     * Declared as a plain View, so a view of any class under show_more_view_cover satisfies the
     * lookup.
     */
    @NonNull
    public final View showMoreViewCover;

    @NonNull
    public final TextView tvCopyText;

    @NonNull
    public final TextView tvProductTips;

    @NonNull
    public final TextView tvReportDes;

    @NonNull
    public final TextView tvSystemSuggest;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so each field is set
     * once and is never null. Many parameters share a type, so swapped arguments would still
     * compile; the argument order in bind must match this list.
     */
    private ProductReportBinding(
        @NonNull LinearLayout rootView,
        @NonNull CurtainImageView civView,
        @NonNull ImageView ivAddProduct,
        @NonNull ImageView ivBottomLine,
        @NonNull ImageView ivReportSuggest,
        @NonNull ImageView ivTipsArrow,
        @NonNull LinearLayout llProductTips,
        @NonNull LinearLayout llRcyContent,
        @NonNull ConstraintLayout llShowMore,
        @NonNull LinearLayout llSystemSuggest,
        @NonNull RecyclerView rcyList,
        @NonNull RelativeLayout rlAddProduct,
        @NonNull TextView showMoreView,
        @NonNull View showMoreViewCover,
        @NonNull TextView tvCopyText,
        @NonNull TextView tvProductTips,
        @NonNull TextView tvReportDes,
        @NonNull TextView tvSystemSuggest,
        @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.civView = civView;
        this.ivAddProduct = ivAddProduct;
        this.ivBottomLine = ivBottomLine;
        this.ivReportSuggest = ivReportSuggest;
        this.ivTipsArrow = ivTipsArrow;
        this.llProductTips = llProductTips;
        this.llRcyContent = llRcyContent;
        this.llShowMore = llShowMore;
        this.llSystemSuggest = llSystemSuggest;
        this.rcyList = rcyList;
        this.rlAddProduct = rlAddProduct;
        this.showMoreView = showMoreView;
        this.showMoreViewCover = showMoreViewCover;
        this.tvCopyText = tvCopyText;
        this.tvProductTips = tvProductTips;
        this.tvReportDes = tvReportDes;
        this.tvSystemSuggest = tvSystemSuggest;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays detached.
        return inflateWithParent(inflater, null,false);
    }

    @NonNull
    public static ProductReportBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is fixed to false even when a parent is given. The parent
        // only supplies layout params, and the explicit addView below does the attaching, so bind
        // always receives the inflated root itself.
        View root = inflater.inflate(R.layout.product_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductReportBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup breaks out of the block it still holds
        // the id of the missing view.
        int id;
        // Each lookup breaks out of this labelled block on null. The success path returns from
        // inside the block, so reaching the code after it always means a view was missing.
        missingId: {
            id = R.id.civ_view;
            // findChildViewById has a generic return type, so a view of the wrong class under this
            // id fails here with a ClassCastException rather than coming back null.
            CurtainImageView civView = ViewBindings.findChildViewById(rootView, id);
            if (civView == null) {
                break missingId;
            }

            id = R.id.iv_add_product;
            ImageView ivAddProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivAddProduct == null) {
                break missingId;
            }

            id = R.id.iv_bottom_line;
            ImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomLine == null) {
                break missingId;
            }

            id = R.id.iv_report_suggest;
            ImageView ivReportSuggest = ViewBindings.findChildViewById(rootView, id);
            if (ivReportSuggest == null) {
                break missingId;
            }

            id = R.id.iv_tips_arrow;
            ImageView ivTipsArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTipsArrow == null) {
                break missingId;
            }

            id = R.id.ll_product_tips;
            LinearLayout llProductTips = ViewBindings.findChildViewById(rootView, id);
            if (llProductTips == null) {
                break missingId;
            }

            id = R.id.ll_rcy_content;
            LinearLayout llRcyContent = ViewBindings.findChildViewById(rootView, id);
            if (llRcyContent == null) {
                break missingId;
            }

            id = R.id.ll_show_more;
            ConstraintLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
            if (llShowMore == null) {
                break missingId;
            }

            id = R.id.ll_system_suggest;
            LinearLayout llSystemSuggest = ViewBindings.findChildViewById(rootView, id);
            if (llSystemSuggest == null) {
                break missingId;
            }

            id = R.id.rcy_list;
            RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
            if (rcyList == null) {
                break missingId;
            }

            id = R.id.rl_add_product;
            RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
            if (rlAddProduct == null) {
                break missingId;
            }

            id = R.id.show_more_view;
            TextView showMoreView = ViewBindings.findChildViewById(rootView, id);
            if (showMoreView == null) {
                break missingId;
            }

            id = R.id.show_more_view_cover;
            // Any child found under this id passes, because the target type is View.
            View showMoreViewCover = ViewBindings.findChildViewById(rootView, id);
            if (showMoreViewCover == null) {
                break missingId;
            }

            id = R.id.tv_copy_text;
            TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyText == null) {
                break missingId;
            }

            id = R.id.tv_product_tips;
            TextView tvProductTips = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTips == null) {
                break missingId;
            }

            id = R.id.tv_report_des;
            TextView tvReportDes = ViewBindings.findChildViewById(rootView, id);
            if (tvReportDes == null) {
                break missingId;
            }

            id = R.id.tv_system_suggest;
            TextView tvSystemSuggest = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemSuggest == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only at this point, so a layout whose root has
            // another type fails here after all eighteen lookups succeeded.
            return new ProductReportBinding((LinearLayout) rootView, civView, ivAddProduct,
                ivBottomLine, ivReportSuggest, ivTipsArrow, llProductTips, llRcyContent, llShowMore,
                llSystemSuggest, rcyList, rlAddProduct, showMoreView, showMoreViewCover, tvCopyText,
                tvProductTips, tvReportDes, tvSystemSuggest, tvTitle);
        }
        // Turns the numeric id into its full resource name, for example one ending in
        // ":id/tv_title" if the title was the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
