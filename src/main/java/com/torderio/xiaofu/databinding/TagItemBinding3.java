/*
 * Binds the tag_item3 layout, a LinearLayout root with one required TextView stored as tagName;
 * inflate and bind behave as in the other view bindings, throwing if tv_tag_name is absent.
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

import com.torderio.xiaofu.R;

public final class TagItemBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tagName;

    private TagItemBinding3(@NonNull LinearLayout rootView, @NonNull TextView tvTagName) {
        this.root = rootView;
        this.tagName = tvTagName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added to the parent only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.tag_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagItemBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, this ID is the only one the exception can name.
            id = R.id.tv_tag_name;
            TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            // Cast to LinearLayout, so the layout's top view must be of that type.
            return new TagItemBinding3((LinearLayout) rootView, tvTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
