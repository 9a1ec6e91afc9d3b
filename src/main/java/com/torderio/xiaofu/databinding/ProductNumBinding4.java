package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

/**
 * Binds product_num: a LinearLayout root with add and subtract images and a quantity text.
 * Instances come only from inflate or bind, with all views non-null.
 */
public final class ProductNumBinding4 implements V.b_2 {
    @b.J_2
    private final LinearLayout rootView;

    @b.J_2
    public final ImageView ivProductNumAdd;

    @b.J_2
    public final ImageView ivProductNumSubtract;

    @b.J_2
    public final TextView tvProductNum;

    private ProductNumBinding4(@b.J_2 LinearLayout rootView, @b.J_2 ImageView ivProductNumAdd, @b.J_2 ImageView ivProductNumSubtract, @b.J_2 TextView tvProductNum) {
        this.rootView = rootView;
        this.ivProductNumAdd = ivProductNumAdd;
        this.ivProductNumSubtract = ivProductNumSubtract;
        this.tvProductNum = tvProductNum;
    }

    @Override
    @b.J_2
    public LinearLayout a() {
        return rootView;
    }

    @b.J_2
    public static ProductNumBinding4 inflate(@b.J_2 LayoutInflater inflater) {
        // A null parent means the root's layout params are not applied. The caller adds the view
        // itself.
        return inflate(inflater, null, false);
    }

    @b.J_2
    public static ProductNumBinding4 inflate(@b.J_2 LayoutInflater inflater, @b.K_2 ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflate call so the returned view is the layout root. Adding
        // to parent happens separately, and a null parent with attach true throws.
        View root = inflater.inflate(AppResources.LayoutRes.product_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @b.J_2
    public static ProductNumBinding4 bind(@b.J_2 View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            id = AppResources.IdRes.iv_product_num_add;
            ImageView ivProductNumAdd = (ImageView) V.c_2.a(rootView, id);
            if (ivProductNumAdd == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_product_num_subtract;
            ImageView ivProductNumSubtract = (ImageView) V.c_2.a(rootView, id);
            if (ivProductNumSubtract == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_product_num;
            TextView tvProductNum = (TextView) V.c_2.a(rootView, id);
            if (tvProductNum == null) {
                break missingId;
            }

            // The cast assumes product_num's root is a LinearLayout.
            return new ProductNumBinding4((LinearLayout) rootView, ivProductNumAdd, ivProductNumSubtract, tvProductNum);
        }
        // id holds the id whose lookup returned null. getResourceName throws
        // Resources.NotFoundException if that id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
