/*
 * Binds the search_bar layout, a LinearLayout holding an EditText and a FrameLayout, and exposes
 * both as fields. inflate builds the view tree and hands it to bind, which looks up both children
 * and fails fast with the missing id's name if either is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout hintLayout;

    @NonNull
    public final EditText searchContent;

    /**
     * Constructor order differs from field order, which is harmless here because the two child
     * types differ and the compiler checks each argument.
     */
    private SearchBarBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearchContent,
            @NonNull FrameLayout flHint) {
        this.rootView = rootView;
        this.searchContent = etSearchContent;
        this.hintLayout = flHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the returned view is the LinearLayout root that bind
        // casts, not the parent.
        View root = inflater.inflate(AppResources.LayoutRes.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = AppResources.IdRes.et_search_content;
            EditText searchContent = ViewBindings.findChildViewById(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            id = AppResources.IdRes.fl_hint;
            FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }

            // The cast assumes the search_bar root is a LinearLayout; getRoot returns it with that
            // type.
            return new SearchBarBinding((LinearLayout) rootView, searchContent, hintLayout);
        }
        // If et_search_content is found but fl_hint is not, id holds fl_hint when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
