/*
 * Binds the load_more_text layout, which repeats the four views of the plain load-more layout and
 * adds two TextViews, loadingText and promptText. inflate always creates the view without
 * attaching it, optionally adds it to the parent, and then delegates to bind. bind resolves all
 * six children in a fixed order and constructs the binding only if every one exists; otherwise it
 * throws, naming the first absent ID. The top view is cast to FrameLayout, so the layout must keep
 * that root type.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class LoadMoreTextBinding implements ViewBinding {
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

    /**
     * Required child with ID loading_text; like every field, it is final and non-null once
     * construction succeeds.
     */
    @NonNull
    public final TextView loadingText;

    /**
     * Field name differs from its ID: it is filled from the view with ID tv_prompt, passed to the
     * constructor as tvPrompt.
     */
    @NonNull
    public final TextView promptText;

    private LoadMoreTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadMoreLoadEndView,
            @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView,
            @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText, @NonNull TextView tvPrompt) {
        this.root = rootView;
        this.loadMoreEnd = loadMoreLoadEndView;
        this.loadMoreFail = loadMoreLoadFailView;
        this.loadMoreLoading = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.promptText = tvPrompt;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only as context during inflation and for the later
        // addView; a null parent with attachToParent true would throw.
        View root = inflater.inflate(R.layout.load_more_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreTextBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump straight to the shared error path
        // below, while success returns from inside the block.
        missingId: {
            id = R.id.load_more_load_end_view;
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

            // The two text lookups come after the four shared ones, so a layout missing both a
            // shared view and a text view reports the shared one first.
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // Argument order must match the constructor: tvPrompt is last and becomes promptText.
            return new LoadMoreTextBinding((FrameLayout) rootView, loadMoreLoadEndView, loadMoreLoadFailView,
                    loadMoreLoadingView, loadingProgress, loadingText, tvPrompt);
        }
        // id still holds the value assigned just before the failing lookup, for example
        // R.id.tv_prompt when only that view is absent, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
