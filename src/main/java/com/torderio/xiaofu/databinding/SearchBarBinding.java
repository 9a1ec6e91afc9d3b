package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torderio.xiaofu.AppResources;

/**
 * Holds the two child views of the search_bar layout.
 */
public final class SearchBarBinding implements V.b_2 {
    @b.J_2
    private final LinearLayout rootView;

    @b.J_2
    public final FrameLayout hintLayout;

    @b.J_2
    public final EditText searchContent;

    /**
     * Takes the EditText before the FrameLayout, the reverse of the field declarations. bind
     * passes them in this order.
     */
    private SearchBarBinding(@b.J_2 LinearLayout rootView,
            @b.J_2 EditText etSearchContent,
            @b.J_2 FrameLayout flHint) {
        this.rootView = rootView;
        this.searchContent = etSearchContent;
        this.hintLayout = flHint;
    }

    @Override
    @b.J_2
    public LinearLayout a() {
        return rootView;
    }

    @b.J_2
    public static SearchBarBinding inflate(
            @b.J_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand. attachToParent true needs a
     * non-null parent.
     */
    @b.J_2
    public static SearchBarBinding inflate(
            @b.J_2 LayoutInflater inflater,
            @b.K_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @b.J_2
    public static SearchBarBinding bind(@b.J_2 View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // The search EditText is checked first, so if both views are missing its id is the one
        // reported.
        missingId: {
            id = AppResources.IdRes.et_search_content;
            EditText searchContent = V.c_2.a(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            id = AppResources.IdRes.fl_hint;
            FrameLayout hintLayout = V.c_2.a(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout.
            return new SearchBarBinding((LinearLayout) rootView, searchContent, hintLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
