/*
 * Binds the tip_item layout, a RelativeLayout root with a close control, offline and select icons,
 * and a LinearLayout container. Inflation passes through inflateWithParent into bind. bind looks
 * the four children up in a fixed order and builds the binding only when all are present; the
 * first missing one stops the search with a NullPointerException naming its id.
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

public final class TipItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Although named as an icon, this field is a TextView, so callers reach it through TextView
     * methods.
     */
    @NonNull
    public final TextView closeIcon;

    @NonNull
    public final ImageView offlineIcon;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final LinearLayout tipLayout;

    private TipItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeIv,
            @NonNull ImageView offlineIv, @NonNull ImageView selectIv,
            @NonNull LinearLayout tipLlyt) {
        this.rootView = rootView;
        this.closeIcon = closeIv;
        this.offlineIcon = offlineIv;
        this.selectIcon = selectIv;
        this.tipLayout = tipLlyt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TipItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params built from it; attaching is
        // left to addView below, so bind works on the layout root.
        View root = inflater.inflate(R.layout.tip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run close, offline, select, then tip layout, and a null at any step skips the
        // rest and drops to the throw. For example, if only the select icon were absent, id would
        // be R.id.select_icon and the message would name it.
        missingId:
        {
            id = R.id.close_icon;
            TextView closeIv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeIv != null) {
                id = R.id.offline_icon;
                ImageView offlineIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (offlineIv != null) {
                    id = R.id.select_icon;
                    ImageView selectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (selectIv != null) {
                        id = R.id.tip_layout;
                        LinearLayout tipLlyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (tipLlyt != null) {
                            // The cast requires a RelativeLayout root; any other root type fails
                            // here with ClassCastException.
                            return new TipItemBinding((RelativeLayout) rootView, closeIv, offlineIv,
                                    selectIv, tipLlyt);
                        }
                    }
                }
            }
        }
        // The resource name has the form "package:id/name", which makes the message readable
        // without looking up the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
