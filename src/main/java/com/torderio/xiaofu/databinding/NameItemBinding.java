/*
 * Gives callers the name_item label as a field so they need no lookup of their own. inflate
 * creates the views and passes them to bind, which makes the single lookup.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for name_item. The root is a LinearLayout with one required child, tv_name.
 */
public final class NameItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    private NameItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvName
    ) {
        this.rootView = rootView;
        this.nameText = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the parent's layout params still apply; attaching is done
        // by hand and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.name_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameItemBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.tv_name;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing label fails here at bind time with its resource name, rather than later when
        // the field is first used.
        if (nameText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new NameItemBinding((LinearLayout) rootView, nameText);
    }
}
