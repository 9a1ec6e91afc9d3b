/*
 * Holds typed references to the four required child views of the load_more layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up each child
 * by ID and returns a fully populated instance, or throws on the first one that is absent, so a
 * partly filled binding never escapes. The top view must be a FrameLayout, because bind casts it
 * once all lookups succeed.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class LoadMoreBinding implements ViewBinding {
    /**
     * The view given to bind, returned by getRoot; it is not looked up by ID, so it is the top of
     * the tree and not one of the named children.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout loadMoreEnd;

    @NonNull
    public final FrameLayout loadMoreFail;

    @NonNull
    public final LinearLayout loadMoreLoading;

    @NonNull
    public final ProgressBar loadingProgress;

    private LoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadMoreLoadEndView,
            @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView,
            @NonNull ProgressBar loadingProgress) {
        this.root = rootView;
        this.loadMoreEnd = loadMoreLoadEndView;
        this.loadMoreFail = loadMoreLoadFailView;
        this.loadMoreLoading = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the view is not added anywhere and the caller
        // must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own top view
        // rather than the parent, which is what bind needs. When attachToParent is true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after any break it still holds the ID that was not
        // found, and that ID is the one the exception names.
        int id;
        missingId: {
            id = R.id.load_more_load_end_view;
            // Lookups run in constructor-parameter order, and the first null stops the rest, so
            // only one missing view is ever reported.
            FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadingView == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; a top view that is not a FrameLayout
            // fails here with a ClassCastException rather than the missing-view message.
            return new LoadMoreBinding((FrameLayout) rootView, loadMoreLoadEndView, loadMoreLoadFailView,
                    loadMoreLoadingView, loadingProgress);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
