/*
 * Binds the customer_empty layout, a LinearLayout root holding an image, a text and the
 * import-contacts button. inflate builds the tree and passes its root to bind. bind fetches the
 * three children by id, stops at the first one missing and throws with that id's resource name;
 * otherwise it wraps them in an instance whose final fields expose them.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class CustomerEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * 导入通信录
     */
    @NonNull
    public final TextView btnImportContacts;
    @NonNull
    public final ImageView ivCustomerEmpty;
    @NonNull
    public final TextView tvCustomerEmpty;

    /**
     * Private; instances exist only after bind found all three views.
     */
    private CustomerEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnImportContacts,
                                 @NonNull ImageView ivCustomerEmpty, @NonNull TextView tvCustomerEmpty) {
        this.rootView = rootView;
        this.btnImportContacts = btnImportContacts;
        this.ivCustomerEmpty = ivCustomerEmpty;
        this.tvCustomerEmpty = tvCustomerEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order is btn_import_contacts, iv_customer_empty, tv_customer_empty. When several are
     * absent, the error names the first in that order. For example, with the button present but
     * the image and text absent, it reports iv_customer_empty.
     */
    @NonNull
    public static CustomerEmptyBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // A break from any failed lookup skips the return and lands on the error path.
        missingId:
        {
            id = AppResources.IdRes.btn_import_contacts;
            TextView btnImportContacts = ViewBindings.findChildViewById(rootView, id);
            if (btnImportContacts == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_customer_empty;
            ImageView ivCustomerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerEmpty == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_customer_empty;
            TextView tvCustomerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerEmpty == null) {
                break missingId;
            }

            // The root must be the LinearLayout itself; another root type throws
            // ClassCastException here.
            return new CustomerEmptyBinding((LinearLayout) rootView, btnImportContacts, ivCustomerEmpty,
                    tvCustomerEmpty);
        }
        // getResourceName yields the full resource name for the id left by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot false makes the call return the layout root. parent only shapes its layout
        // params; attaching happens below.
        View root = inflater.inflate(AppResources.LayoutRes.customer_empty, parent, false);

        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind receives the layout root whether or not it was added to parent.
        return bind(root);
    }
}
