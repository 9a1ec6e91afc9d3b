/*
 * Binds the create_customer layout, a RelativeLayout root with ten required child views of which
 * six are TextViews, and exposes each as a final field. Callers either inflate, which produces the
 * root and then delegates to bind, or call bind on a view they already have. Lookups run in a
 * fixed order and stop at the first absent id, so a successful bind guarantees every field is
 * non-null and a failed one throws before any object exists.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateCustomerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final EditText etAgeCustomer;

    @NonNull
    public final ImageView ivProtocolCreateCustomer;

    @NonNull
    public final RelativeLayout titleRlyt;

    @NonNull
    public final TextView tvAgeCustomer;

    @NonNull
    public final TextView tvGenderManCreateCustomer;

    @NonNull
    public final TextView tvGenderWomenCreateCustomer;

    @NonNull
    public final TextView tvProtocolCreateCustomer;

    @NonNull
    public final TextView tvSaveCreateCustomer;

    @NonNull
    public final TextView tvSexCustomer;

    /**
     * With six TextView parameters, the order here and the argument order in bind must stay in
     * step; a swap still compiles but would wire, say, the save text into the sex field.
     */
    private CreateCustomerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeIv,
            @NonNull EditText etAgeCustomer,
            @NonNull ImageView ivProtocolCreateCustomer,
            @NonNull RelativeLayout titleRlyt,
            @NonNull TextView tvAgeCustomer,
            @NonNull TextView tvGenderManCreateCustomer,
            @NonNull TextView tvGenderWomenCreateCustomer,
            @NonNull TextView tvProtocolCreateCustomer,
            @NonNull TextView tvSaveCreateCustomer,
            @NonNull TextView tvSexCustomer) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.etAgeCustomer = etAgeCustomer;
        this.ivProtocolCreateCustomer = ivProtocolCreateCustomer;
        this.titleRlyt = titleRlyt;
        this.tvAgeCustomer = tvAgeCustomer;
        this.tvGenderManCreateCustomer = tvGenderManCreateCustomer;
        this.tvGenderWomenCreateCustomer = tvGenderWomenCreateCustomer;
        this.tvProtocolCreateCustomer = tvProtocolCreateCustomer;
        this.tvSaveCreateCustomer = tvSaveCreateCustomer;
        this.tvSexCustomer = tvSexCustomer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateCustomerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for use without a container; the returned root has no parent until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateCustomerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can create layout params for it; attaching is left
        // to the next step so the returned view is the layout root, which bind needs.
        View root = inflater.inflate(AppResources.LayoutRes.create_customer, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateCustomerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // Each lookup assigns id before searching, so after a break id still names the view
            // that was not found.
            id = AppResources.IdRes.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_age_customer;
            EditText etAgeCustomer = ViewBindings.findChildViewById(rootView, id);
            if (etAgeCustomer == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_protocol_create_customer;
            ImageView ivProtocolCreateCustomer = ViewBindings.findChildViewById(rootView, id);
            if (ivProtocolCreateCustomer == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_rlyt;
            RelativeLayout titleRlyt = ViewBindings.findChildViewById(rootView, id);
            if (titleRlyt == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_age_customer;
            TextView tvAgeCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeCustomer == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gender_man_create_customer;
            TextView tvGenderManCreateCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderManCreateCustomer == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gender_women_create_customer;
            TextView tvGenderWomenCreateCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderWomenCreateCustomer == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_protocol_create_customer;
            TextView tvProtocolCreateCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocolCreateCustomer == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_save_create_customer;
            TextView tvSaveCreateCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveCreateCustomer == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_sex_customer;
            TextView tvSexCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvSexCustomer == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new CreateCustomerBinding((RelativeLayout) rootView, closeIv, etAgeCustomer,
                    ivProtocolCreateCustomer, titleRlyt, tvAgeCustomer, tvGenderManCreateCustomer,
                    tvGenderWomenCreateCustomer, tvProtocolCreateCustomer, tvSaveCreateCustomer,
                    tvSexCustomer);
        }
        // With, for example, close_iv and et_age_customer present but iv_protocol_create_customer
        // absent, id still holds that third id here, and getResourceName turns it into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
