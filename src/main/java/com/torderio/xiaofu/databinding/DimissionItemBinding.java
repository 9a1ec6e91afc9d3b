/*
 * Gives typed access to the four required children of R.layout.dimission_item, rooted in a
 * RelativeLayout. inflateAndAttach inflates the layout and calls bind. bind finds ivDimission,
 * ivDisplay, llContent and tvName in that order and stops at the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class DimissionItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDimission;

    @NonNull
    public final ImageView ivDisplay;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvName;

    private DimissionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDimission, @NonNull ImageView ivDisplay, @NonNull LinearLayout llContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDimission = ivDimission;
        this.ivDisplay = ivDisplay;
        this.llContent = llContent;
        this.tvName = tvName;
    }

    @NonNull
    public static DimissionItemBinding bind(@NonNull View view) {
        // id of the last looked-up view, named in the exception if that view is missing
        int id;
        // id is set before each search, so the exception below names exactly the first view not
        // found. For example, if only ll_content is missing, iv_dimission and iv_display are
        // found, the message names ll_content, and tv_name is never searched.
        ImageView iv_dimission = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_dimission);
        if (iv_dimission != null) {
            ImageView iv_display = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_display);
            if (iv_display != null) {
                LinearLayout ll_content = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_content);
                if (ll_content != null) {
                    TextView tv_name = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_name);
                    if (tv_name != null) {
                        // Casting the root to RelativeLayout throws ClassCastException if the
                        // inflated layout uses a different root class.
                        return new DimissionItemBinding((RelativeLayout) view, iv_dimission, iv_display, ll_content, tv_name);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DimissionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflateAndAttach with no parent and no attaching.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DimissionItemBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // attachToRoot is false here, so viewGroup only supplies layout params. Adding happens
        // below only when attachToViewGroup is true, and then viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.dimission_item, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
