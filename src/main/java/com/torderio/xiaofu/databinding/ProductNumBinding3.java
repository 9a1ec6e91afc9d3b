/*
 * Wraps the product_num layout, a LinearLayout holding two image views and a text view, and
 * resolves those children by id in bind, which both inflate overloads call after inflating. Lookup
 * order is the add image, the subtract image, then the text, and the first missing one is named in
 * a NullPointerException.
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
import com.torderio.xiaofu.AppResources.IdRes;

public final class ProductNumBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProductNumAdd;

    @NonNull
    public final ImageView ivProductNumSubtract;

    @NonNull
    public final TextView tvProductNum;

    private ProductNumBinding3(@NonNull LinearLayout rootView, @NonNull ImageView ivProductNumAdd,
                               @NonNull ImageView ivProductNumSubtract, @NonNull TextView tvProductNum) {
        this.rootView = rootView;
        this.ivProductNumAdd = ivProductNumAdd;
        this.ivProductNumSubtract = ivProductNumSubtract;
        this.tvProductNum = tvProductNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductNumBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductNumBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the root is added by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.product_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductNumBinding3 bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so it names the missing view when the block is
        // left.
        int id;
        missingId:
        {
            id = IdRes.iv_product_num_add;
            ImageView ivProductNumAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProductNumAdd != null) {
                id = IdRes.iv_product_num_subtract;
                ImageView ivProductNumSubtract = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivProductNumSubtract != null) {
                    id = IdRes.tv_product_num;
                    TextView tvProductNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvProductNum != null) {
                        // The root is cast to LinearLayout only after all three children are
                        // found.
                        return new ProductNumBinding3((LinearLayout) rootView, ivProductNumAdd,
                                ivProductNumSubtract, tvProductNum);
                    }
                    // Leaves the block when the text view is missing; an earlier null falls out of
                    // the nested ifs to the same place, with id set to the failing lookup.
                    break missingId;
                }
            }
        }
        // For example, if iv_product_num_subtract is absent, id still equals
        // IdRes.iv_product_num_subtract here and the message ends with its resource name;
        // tv_product_num is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
