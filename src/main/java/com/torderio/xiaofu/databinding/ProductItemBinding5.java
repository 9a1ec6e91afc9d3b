/*
 * Wraps the product_item5 layout as a LinearLayout root with nine required children: one
 * FrameLayout, three ImageViews and five TextViews. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an existing view to bind. bind performs nine ID lookups in a
 * fixed sequence and builds the object only when all succeed. Any missing view aborts with a
 * NullPointerException naming that view's resource entry. Fields are public and final, so adapter
 * code reads them directly after construction and cannot reassign them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class ProductItemBinding5 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout productImgContainer;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productCapacity;

    @NonNull
    public final TextView productDesc;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    /**
     * A second price TextView, bound from ID tv_product_price1 and kept separate from
     * productPrice.
     */
    @NonNull
    public final TextView productPrice1;

    /**
     * Field names do not always follow the parameter names; each assignment is fixed by position.
     * For example, the sixth argument tvProductDes, found by R.id.tv_product_des, is stored as
     * productDesc, and ivCancel becomes cancelIcon.
     */
    private ProductItemBinding5(@NonNull LinearLayout rootView, @NonNull FrameLayout flProductImgContainer,
            @NonNull ImageView ivCancel, @NonNull ImageView ivPlay, @NonNull ImageView ivProductImg,
            @NonNull TextView tvProductCapacity, @NonNull TextView tvProductDes, @NonNull TextView tvProductName,
            @NonNull TextView tvProductPrice, @NonNull TextView tvProductPrice1) {
        this.root = rootView;
        this.productImgContainer = flProductImgContainer;
        this.cancelIcon = ivCancel;
        this.playIcon = ivPlay;
        this.productImage = ivProductImg;
        this.productCapacity = tvProductCapacity;
        this.productDesc = tvProductDes;
        this.productName = tvProductName;
        this.productPrice = tvProductPrice;
        this.productPrice1 = tvProductPrice1;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProductItemBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching lets layout parameters be created from
        // that parent while the attach step is kept under this method's own control.
        View root = inflater.inflate(R.layout.product_item5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding5 bind(@NonNull View rootView) {
        int id;
        // On any missing child, control leaves this block and falls through to the throw, so no
        // constructor call happens with a null argument.
        missingId: {
            // The image container is checked first, then the icons and image, then the five text
            // fields; that order decides which ID is reported when several are missing.
            id = R.id.fl_product_img_container;
            FrameLayout flProductImgContainer = ViewBindings.findChildViewById(rootView, id);
            if (flProductImgContainer == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_product_img;
            ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImg == null) {
                break missingId;
            }

            id = R.id.tv_product_capacity;
            TextView tvProductCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCapacity == null) {
                break missingId;
            }

            id = R.id.tv_product_des;
            TextView tvProductDes = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDes == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_product_price1;
            TextView tvProductPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice1 == null) {
                break missingId;
            }

            // Only reached after nine non-null lookups; the cast requires the inflated root to be
            // a LinearLayout.
            return new ProductItemBinding5((LinearLayout) rootView, flProductImgContainer, ivCancel, ivPlay,
                    ivProductImg, tvProductCapacity, tvProductDes, tvProductName, tvProductPrice, tvProductPrice1);
        }
        // For example, if only tv_product_price1 were absent, id would equal
        // R.id.tv_product_price1 here and the message would end with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
