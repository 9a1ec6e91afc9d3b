/*
 * Binds the customer file header layout, whose FrameLayout root contains one search LinearLayout.
 * inflate builds the tree from AppResources.LayoutRes.customer_file_head and passes it to bind.
 * bind fails with NullPointerException naming customer_file_head_search_ll when that view is
 * absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class CustomerFileHeadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout searchLayout;

    private CustomerFileHeadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout customerFileHeadSearchLl) {
        this.rootView = rootView;
        this.searchLayout = customerFileHeadSearchLl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerFileHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerFileHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params only. When attachToParent is true the root is added
        // explicitly, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.customer_file_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerFileHeadBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // With only one lookup, the single break always reports customer_file_head_search_ll.
        missingId: {
            id = AppResources.IdRes.customer_file_head_search_ll;
            LinearLayout customerFileHeadSearchLl = ViewBindings.findChildViewById(rootView, id);
            if (customerFileHeadSearchLl == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a view with another root type fails here with
            // ClassCastException.
            return new CustomerFileHeadBinding((FrameLayout) rootView, customerFileHeadSearchLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
