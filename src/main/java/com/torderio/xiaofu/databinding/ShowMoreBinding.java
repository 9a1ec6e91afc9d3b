/*
 * Binds the show_more layout and exposes a ConstraintLayout, two TextViews and a plain cover View
 * under its LinearLayout root. The inflate overloads create the tree and defer to bind, and bind
 * can also be called directly on an existing view. Each lookup is required, so a binding is built
 * only when all four children are present, and the first missing one aborts with a
 * NullPointerException naming it.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout showMoreLayout;

    @NonNull
    public final TextView showMoreView;

    /**
     * Typed as a plain View, so any widget class in the layout satisfies the lookup for this id.
     */
    @NonNull
    public final View showMoreViewCover;

    @NonNull
    public final TextView description;

    /**
     * Two TextView parameters sit in this list; bind must pass show_more_view before
     * tv_description to keep each field on its own view.
     */
    private ShowMoreBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout llShowMore,
            @NonNull TextView showMoreView,
            @NonNull View showMoreViewCover,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.showMoreLayout = llShowMore;
        this.showMoreView = showMoreView;
        this.showMoreViewCover = showMoreViewCover;
        this.description = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowMoreBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, keeping the layout root as the value
        // passed to bind.
        View root = inflater.inflate(AppResources.LayoutRes.show_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowMoreBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = AppResources.IdRes.ll_show_more;
            ConstraintLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (showMoreLayout == null) {
                break missingId;
            }

            // Checked second, so a layout missing both this and ll_show_more reports only
            // ll_show_more.
            id = AppResources.IdRes.show_more_view;
            TextView showMoreView = ViewBindings.findChildViewById(rootView, id);
            if (showMoreView == null) {
                break missingId;
            }

            id = AppResources.IdRes.show_more_view_cover;
            View showMoreViewCover = ViewBindings.findChildViewById(rootView, id);
            if (showMoreViewCover == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            return new ShowMoreBinding((LinearLayout) rootView, showMoreLayout, showMoreView,
                    showMoreViewCover, description);
        }
        // Resolves the int id to its full resource name, so the message shows the id's name rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
