/*
 * Binds the feedback_processing_list layout, whose root is itself the SwipeRefreshLayout, so only
 * the RecyclerView inside it needs a lookup. inflate expands the layout, optionally adds it to the
 * parent and hands the root to bind, which throws a NullPointerException naming
 * rv_feedback_list_processing if that child is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class FeedbackProcessingListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Refers to the same object as rootView, since bind assigns both from the root view.
     */
    @NonNull
    public final SwipeRefreshLayout rfFeedbackListProcessing;

    @NonNull
    public final RecyclerView rvFeedbackListProcessing;

    private FeedbackProcessingListBinding(@NonNull SwipeRefreshLayout rootView,
                                          @NonNull SwipeRefreshLayout rfFeedbackListProcessing, @NonNull RecyclerView rvFeedbackListProcessing) {
        this.rootView = rootView;
        this.rfFeedbackListProcessing = rfFeedbackListProcessing;
        this.rvFeedbackListProcessing = rvFeedbackListProcessing;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackProcessingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackProcessingListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(AppResources.LayoutRes.feedback_processing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackProcessingListBinding bind(@NonNull View rootView) {
        // The root view itself is the swipe refresh layout.
        SwipeRefreshLayout rfFeedbackListProcessing = (SwipeRefreshLayout) rootView;

        // A single required child needs no labeled block, so the missing-ID check is written
        // inline below.
        int id = AppResources.IdRes.rv_feedback_list_processing;
        RecyclerView rvFeedbackListProcessing = ViewBindings.findChildViewById(rootView, id);
        if (rvFeedbackListProcessing == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Both root arguments are the same view; a root that is not a SwipeRefreshLayout would
        // already have thrown ClassCastException at the earlier cast.
        return new FeedbackProcessingListBinding((SwipeRefreshLayout) rootView,
                rfFeedbackListProcessing, rvFeedbackListProcessing);
    }
}
