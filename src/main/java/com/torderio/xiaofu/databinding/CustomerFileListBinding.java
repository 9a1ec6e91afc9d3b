/*
 * Binds the customer_file_list layout, rooted at a FrameLayout, to typed fields for an error panel
 * with a retry label, a ListView, a PinYinSortingView, a sort tag label, a SwipeRefreshLayout and
 * the customer_file_empty view. inflate and inflateWithParent build the view tree and pass its
 * root to bind. bind resolves each id in order and wraps the customer_file_empty view in its own
 * CustomerEmptyBinding before moving on. It then hands everything to the private constructor, or
 * throws a NullPointerException naming the first missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.PinYinSortingView;

public final class CustomerFileListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds a nested binding rather than a view: the view found under customer_file_empty is
     * passed to CustomerEmptyBinding.bind, and that binding gives access to its children.
     */
    @NonNull
    public final CustomerEmptyBinding customerFileEmpty;

    @NonNull
    public final LinearLayout customerFileErrorLl;

    @NonNull
    public final TextView customerFileErrorRetryTv;

    @NonNull
    public final ListView customerFileLv;

    /**
     * PinYinSortingView is a class from this project's view package; the view under
     * customer_file_pysv must be that class or a subclass, or bind throws ClassCastException at
     * its lookup.
     */
    @NonNull
    public final PinYinSortingView customerFilePysv;

    @NonNull
    public final TextView customerFileSortTagTv;

    @NonNull
    public final SwipeRefreshLayout customerFileSrl;

    /**
     * Reachable only from bind, which has already checked every argument, including the nested
     * binding, for null.
     */
    private CustomerFileListBinding(@NonNull FrameLayout rootView,
            @NonNull CustomerEmptyBinding customerFileEmpty,
            @NonNull LinearLayout customerFileErrorLl,
            @NonNull TextView customerFileErrorRetryTv, @NonNull ListView customerFileLv,
            @NonNull PinYinSortingView customerFilePysv,
            @NonNull TextView customerFileSortTagTv,
            @NonNull SwipeRefreshLayout customerFileSrl) {
        this.rootView = rootView;
        this.customerFileEmpty = customerFileEmpty;
        this.customerFileErrorLl = customerFileErrorLl;
        this.customerFileErrorRetryTv = customerFileErrorRetryTv;
        this.customerFileLv = customerFileLv;
        this.customerFilePysv = customerFilePysv;
        this.customerFileSortTagTv = customerFileSortTagTv;
        this.customerFileSrl = customerFileSrl;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CustomerFileListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so parent only supplies LayoutParams; the explicit addView
        // attaches, and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.customer_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerFileListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = AppResources.IdRes.customer_file_empty;
            // Looked up as a plain View because it only serves as the root for the nested binding;
            // its children are checked by CustomerEmptyBinding.bind.
            View customerFileEmpty = ViewBindings.findChildViewById(rootView, id);
            if (customerFileEmpty == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws leaves this
            // method before customer_file_error_ll and the later ids are checked.
            CustomerEmptyBinding binding_customerFileEmpty = CustomerEmptyBinding.bind(customerFileEmpty);

            id = AppResources.IdRes.customer_file_error_ll;
            LinearLayout customerFileErrorLl = ViewBindings.findChildViewById(rootView, id);
            if (customerFileErrorLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.customer_file_error_retry_tv;
            TextView customerFileErrorRetryTv = ViewBindings.findChildViewById(rootView,id);
            if (customerFileErrorRetryTv == null) {
                break missingId;
            }

            // Worked case: if customer_file_lv and customer_file_srl are both absent, bind stops
            // here and reports customer_file_lv, because the SwipeRefreshLayout lookup comes
            // later.
            id = AppResources.IdRes.customer_file_lv;
            ListView customerFileLv = ViewBindings.findChildViewById(rootView,id);
            if (customerFileLv == null) {
                break missingId;
            }

            id = AppResources.IdRes.customer_file_pysv;
            PinYinSortingView customerFilePysv = ViewBindings.findChildViewById(rootView, id);
            if (customerFilePysv == null) {
                break missingId;
            }

            id = AppResources.IdRes.customer_file_sort_tag_tv;
            TextView customerFileSortTagTv = ViewBindings.findChildViewById(rootView, id);
            if (customerFileSortTagTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.customer_file_srl;
            SwipeRefreshLayout customerFileSrl = ViewBindings.findChildViewById(rootView, id);
            if (customerFileSrl == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's root is a FrameLayout; the nested
            // binding, not the raw view, is what the constructor stores.
            return new CustomerFileListBinding((FrameLayout) rootView, binding_customerFileEmpty, customerFileErrorLl,
                    customerFileErrorRetryTv, customerFileLv, customerFilePysv, customerFileSortTagTv,
                    customerFileSrl);
        }
        // Resolves the failing id to its resource name so the message identifies the view; this
        // covers only the ids checked in this method, not failures inside the nested bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
