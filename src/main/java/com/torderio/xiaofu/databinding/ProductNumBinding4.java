/*
 * Gives typed access to the product_num layout: two images for adding and subtracting and a text
 * for the count, all inside a LinearLayout root. inflate creates the tree and passes it to bind,
 * which looks up the three children in order and throws an error naming the first one that is
 * absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductNumBinding4 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProductNumAdd;

    @NonNull
    public final ImageView ivProductNumSubtract;

    @NonNull
    public final TextView tvProductNum;

    /**
     * Private; only bind calls it, once all three child views have been found.
     */
    private ProductNumBinding4(@NonNull LinearLayout rootView, @NonNull ImageView ivProductNumAdd, @NonNull ImageView ivProductNumSubtract, @NonNull TextView tvProductNum) {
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
    public static ProductNumBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductNumBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to supply layout params here. Attaching happens separately and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.product_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductNumBinding4 bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // After a break the shared id still holds the failing lookup's ID. So if only
        // tv_product_num is absent, the error names tv_product_num even though both images were
        // found.
        missingId: {
            id = AppResources.IdRes.iv_product_num_add;
            ImageView ivProductNumAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProductNumAdd == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_product_num_subtract;
            ImageView ivProductNumSubtract = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProductNumSubtract == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_product_num;
            TextView tvProductNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductNum == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ProductNumBinding4((LinearLayout) rootView, ivProductNumAdd, ivProductNumSubtract, tvProductNum);
        }
        // The resource name makes the error readable; the message text is the fixed prefix
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
