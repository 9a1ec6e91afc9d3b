/*
 * Gives typed access to the tag_name_item layout: a RelativeLayout root holding one TextView.
 * inflate expands the layout and defers to bind, which fails with a NullPointerException naming
 * tv_tag_name when that view is not found.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class TagNameItemBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTagName;

    /**
     * Private; instances come only from bind after the text view lookup succeeds.
     */
    private TagNameItemBinding2(@NonNull RelativeLayout rootView, @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagNameItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagNameItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout parameters here; the view is added by addView
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.tag_name_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagNameItemBinding2 bind(@NonNull View rootView) {
        int id = AppResources.IdRes.tv_tag_name;
        TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
        if (tvTagName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        return new TagNameItemBinding2((RelativeLayout) rootView, tvTagName);
    }
}
