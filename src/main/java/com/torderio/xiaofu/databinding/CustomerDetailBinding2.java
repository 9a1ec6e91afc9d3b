/*
 * Maps the customer_detail_2 layout to typed references: a swipe refresh layout, a nested scroll
 * view, a record list, a title bar, an image, an empty-records container and two text views.
 * inflate produces the root view and delegates to bind, so a binding made either way goes through
 * the same checks. bind looks the views up in a fixed order, customer_detail_srl first and
 * tv_policy_tips last, and stops at the first absent one; only that ID is reported, even when
 * several are missing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.nestedscrollview.MKNestedScrollView;

/**
 * Binds the customer_detail_2 layout, whose root is a FrameLayout. bind either returns with all
 * eight child views found or throws.
 */
public final class CustomerDetailBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public and final, these fields are set once by the private constructor and never reassigned.
     */
    @NonNull
    public final SwipeRefreshLayout customerDetailSrl;

    @NonNull
    public final ImageView ivOperationCustomerDetail;

    @NonNull
    public final LinearLayout llNoRecords;

    @NonNull
    public final MKNestedScrollView nestScrollview;

    @NonNull
    public final RecyclerView rvTestRecordCustomerDetail;

    @NonNull
    public final BaseTitleBarLayout titleBtbl;

    @NonNull
    public final TextView tvContactAtlas;

    @NonNull
    public final AppCompatTextView tvPolicyTips;

    /**
     * Private constructor; callers obtain instances through inflate or bind, which pass only
     * non-null views found under the root.
     */
    private CustomerDetailBinding2(@NonNull FrameLayout rootView,
                                   @NonNull SwipeRefreshLayout customerDetailSrl,
                                   @NonNull ImageView ivOperationCustomerDetail,
                                   @NonNull LinearLayout llNoRecords,
                                   @NonNull MKNestedScrollView nestScrollview,
                                   @NonNull RecyclerView rvTestRecordCustomerDetail,
                                   @NonNull BaseTitleBarLayout titleBtbl, @NonNull TextView tvContactAtlas, @NonNull AppCompatTextView tvPolicyTips) {
        this.rootView = rootView;
        this.customerDetailSrl = customerDetailSrl;
        this.ivOperationCustomerDetail = ivOperationCustomerDetail;
        this.llNoRecords = llNoRecords;
        this.nestScrollview = nestScrollview;
        this.rvTestRecordCustomerDetail = rvTestRecordCustomerDetail;
        this.titleBtbl = titleBtbl;
        this.tvContactAtlas = tvContactAtlas;
        this.tvPolicyTips = tvPolicyTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerDetailBinding2 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while still using parent for
        // layout parameters; attachment happens through addView instead. A null parent with
        // attachToParent true makes addView throw a NullPointerException.
        View root = inflater.inflate(AppResources.LayoutRes.customer_detail_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerDetailBinding2 bind(@NonNull View rootView) {
        // Left unassigned here; each break follows an assignment, so every path to the throw has
        // set it, and it names whichever lookup just failed.
        int id;
        // Breaking out of this block bypasses the return and lands on the code that builds the
        // error message.
        missingId:
        {
            id = AppResources.IdRes.customer_detail_srl;
            SwipeRefreshLayout customerDetailSrl = ViewBindings.findChildViewById(rootView, id);
            if (customerDetailSrl == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_operation_customer_detail;
            ImageView ivOperationCustomerDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivOperationCustomerDetail == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_no_records;
            LinearLayout llNoRecords = ViewBindings.findChildViewById(rootView, id);
            if (llNoRecords == null) {
                break missingId;
            }

            id = AppResources.IdRes.nest_scrollview;
            MKNestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestScrollview == null) {
                break missingId;
            }

            id = AppResources.IdRes.rv_test_record_customer_detail;
            RecyclerView rvTestRecordCustomerDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvTestRecordCustomerDetail == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_btbl;
            BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
            if (titleBtbl == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_contact_atlas;
            TextView tvContactAtlas = ViewBindings.findChildViewById(rootView, id);
            if (tvContactAtlas == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_policy_tips;
            AppCompatTextView tvPolicyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyTips == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new CustomerDetailBinding2((FrameLayout) rootView, customerDetailSrl,
                    ivOperationCustomerDetail, llNoRecords, nestScrollview,
                    rvTestRecordCustomerDetail, titleBtbl, tvContactAtlas, tvPolicyTips);
        }
        // For example, if ll_no_records is the first ID not found, id still holds it here and the
        // message ends with its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
