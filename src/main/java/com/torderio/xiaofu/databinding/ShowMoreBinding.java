package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torderio.xiaofu.AppResources;

/**
 * Holds the views of the show_more layout. Its root is a LinearLayout.
 */
public final class ShowMoreBinding implements V.b_2 {
    @b.J_2
    private final LinearLayout rootView;

    @b.J_2
    public final ConstraintLayout showMoreLayout;

    @b.J_2
    public final TextView showMoreView;

    /**
     * Typed as plain View, so any view class under this id passes bind.
     */
    @b.J_2
    public final View showMoreViewCover;

    @b.J_2
    public final TextView description;

    /**
     * llShowMore arrives as a ConstraintLayout, and the arguments are assigned by position to the
     * fields.
     */
    private ShowMoreBinding(@b.J_2 LinearLayout rootView,
            @b.J_2 ConstraintLayout llShowMore,
            @b.J_2 TextView showMoreView,
            @b.J_2 View showMoreViewCover,
            @b.J_2 TextView tvDescription) {
        this.rootView = rootView;
        this.showMoreLayout = llShowMore;
        this.showMoreView = showMoreView;
        this.showMoreViewCover = showMoreViewCover;
        this.description = tvDescription;
    }

    @Override
    @b.J_2
    public LinearLayout a() {
        return rootView;
    }

    @b.J_2
    public static ShowMoreBinding inflate(
            @b.J_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand. attachToParent true needs a
     * non-null parent, or addView throws NullPointerException.
     */
    @b.J_2
    public static ShowMoreBinding inflate(
            @b.J_2 LayoutInflater inflater,
            @b.K_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.show_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @b.J_2
    public static ShowMoreBinding bind(@b.J_2 View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // On a break, id names the first view in this order that is missing.
        missingId: {
            id = AppResources.IdRes.ll_show_more;
            ConstraintLayout showMoreLayout = V.c_2.a(rootView, id);
            if (showMoreLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.show_more_view;
            TextView showMoreView = V.c_2.a(rootView, id);
            if (showMoreView == null) {
                break missingId;
            }

            id = AppResources.IdRes.show_more_view_cover;
            View showMoreViewCover = V.c_2.a(rootView, id);
            if (showMoreViewCover == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_description;
            TextView description = V.c_2.a(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ShowMoreBinding((LinearLayout) rootView, showMoreLayout, showMoreView,
                    showMoreViewCover, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
