/*
 * Gives typed access to the progress_item layout: a progress bar, a count text and a title text
 * under a LinearLayout root. Callers get an instance through inflate, inflateWithParent or bind.
 * The first two inflate the layout and then pass its root to bind, which resolves the three
 * children by id and throws if any is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class ProgressItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCount;

    /**
     * Bound to the view with id tv_progress_title, not tv_title, so renaming that id in the layout
     * means changing the lookup in bind.
     */
    @NonNull
    public final TextView tvTitle;

    private ProgressItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull ProgressBar progressBar,
        @NonNull TextView tvCount,
        @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null,false);
    }

    @NonNull
    public static ProgressItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with the attach flag false gives the root the parent's layout params;
        // the addView below does the actual attaching.
        View root = inflater.inflate(R.layout.progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run progress bar, then count, then title. The first one that returns null leaves
        // the block with its id still held in id.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_progress_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children were found.
            return new ProgressItemBinding((LinearLayout) rootView, progressBar, tvCount, tvTitle);
        }
        // getResourceName turns the failed id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
