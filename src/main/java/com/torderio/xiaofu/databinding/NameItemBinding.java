package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

/**
 * View binding for name_item. The root is a RelativeLayout with one required child, tv_name.
 */
public final class NameItemBinding implements ViewBindingHelper.ViewBinding {
    @annotation.NonNull
    private final RelativeLayout rootView;

    @annotation.NonNull
    public final TextView nameText;

    private NameItemBinding(
            @annotation.NonNull RelativeLayout rootView,
            @annotation.NonNull TextView tvName
    ) {
        this.rootView = rootView;
        this.nameText = tvName;
    }

    @annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static NameItemBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static NameItemBinding inflate(
            @annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(AppResources.LayoutRes.name_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static NameItemBinding bind(@annotation.NonNull View rootView) {
        int id = AppResources.IdRes.tv_name;
        TextView nameText = (TextView) ViewBindingHelper.ViewBindings.findChildViewById(rootView, id);
        // A layout without tv_name fails here with its resource name, not later on first use.
        if (nameText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Throws ClassCastException if the layout root is not a RelativeLayout.
        return new NameItemBinding((RelativeLayout) rootView, nameText);
    }
}
