/*
 * Binds the tag_item layout, a LinearLayout root with a single TextView exposed as tagName.
 * inflate and inflateWithParent route through bind, which throws with the id's resource name if
 * tv_tag_name is absent.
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

public final class TagItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tagName;

    private TagItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.tagName = tvTagName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TagItemBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. addView then attaches it
        // separately, so bind still receives the layout root.
        View root = inflater.inflate(R.layout.tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagItemBinding2 bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id is always tv_tag_name when the throw below is reached.
        missingId:
        {
            id = R.id.tv_tag_name;
            TextView tvTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTagName != null) {
                // The cast requires a LinearLayout root; any other root type fails here with
                // ClassCastException.
                return new TagItemBinding2((LinearLayout) rootView, tvTagName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
