/*
 * Wraps an inflated connect_mode_item view, whose root is a ConstraintLayout, and exposes its icon
 * and two text views as typed fields. Callers either inflate a fresh view through inflate or
 * inflateWithParent, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up the three required children by id and builds the binding only when every one is
 * found; otherwise it throws and names the first missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class ConnectModeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView modeDesc;

    @NonNull
    public final TextView modeName;

    private ConnectModeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConnectModeItem,
            @NonNull TextView tvModeDescConnectModeItem, @NonNull TextView tvModeNameConnectModeItem) {
        this.rootView = rootView;
        this.icon = ivConnectModeItem;
        this.modeDesc = tvModeDescConnectModeItem;
        this.modeName = tvModeNameConnectModeItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectModeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to build layout params from and nothing to attach to, so
        // the root comes back detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConnectModeItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to inflate only so the inflater can create layout params for the
        // root from it. Attaching is done separately with addView, so bind always receives the
        // layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.connect_mode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectModeItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup fall through to the error path below. Because
        // id is reassigned before each lookup, it still holds the id searched last, so the message
        // names the first view that was absent.
        missingId:
        {
            id = R.id.iv_connect_mode_item;
            ImageView ivConnectModeItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivConnectModeItem != null) {
                id = R.id.tv_mode_desc_connect_mode_item;
                TextView tvModeDescConnectModeItem = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvModeDescConnectModeItem != null) {
                    id = R.id.tv_mode_name_connect_mode_item;
                    TextView tvModeNameConnectModeItem = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvModeNameConnectModeItem != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here instead of the missing-view
                        // error.
                        return new ConnectModeItemBinding((ConstraintLayout) rootView, ivConnectModeItem, tvModeDescConnectModeItem, tvModeNameConnectModeItem);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full "package:id/name" form, so the
        // message ends with something like ":id/tv_mode_desc_connect_mode_item".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
