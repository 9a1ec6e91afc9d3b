/*
 * Binds the name item layout, a LinearLayout root holding a single name TextView. inflate builds
 * the tree from AppResources.LayoutRes.name_item and passes it to bind. bind fails with
 * NullPointerException naming tv_name when that view is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class NameItemBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    private NameItemBinding3(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.nameText = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true the root is added
        // explicitly, which requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.name_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameItemBinding3 bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The only lookup is tv_name, so a break always reports that id.
        missingId: {
            id = AppResources.IdRes.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a view with another root type throws
            // ClassCastException here.
            return new NameItemBinding3((LinearLayout) rootView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
