/*
 * Holds the views of the submitted-feedback list layout: a SwipeRefreshLayout root with a
 * RecyclerView inside. inflate builds the tree and passes it to bind, which looks up the list and
 * throws at once if it is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackListSubmittedBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * The same object as rootView, exposed under its own name.
     */
    @NonNull
    public final SwipeRefreshLayout rfFeedbackListSubmitted;

    @NonNull
    public final RecyclerView rvFeedbackListSubmitted;

    private FeedbackListSubmittedBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout rfFeedbackListSubmitted,
            @NonNull RecyclerView rvFeedbackListSubmitted
    ) {
        this.rootView = rootView;
        this.rfFeedbackListSubmitted = rfFeedbackListSubmitted;
        this.rvFeedbackListSubmitted = rvFeedbackListSubmitted;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackListSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackListSubmittedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so the parent still supplies layout params; attaching is done by
        // hand below, and asking to attach with a null parent throws NullPointerException.
        View root = inflater.inflate(AppResources.LayoutRes.feedback_list_submitted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackListSubmittedBinding bind(@NonNull View rootView) {
        // The root itself is the refresh layout, so it needs no lookup.
        SwipeRefreshLayout rfFeedbackListSubmitted = (SwipeRefreshLayout) rootView;
        int id = AppResources.IdRes.rv_feedback_list_submitted;
        // Searches below the root; a missing list raises NullPointerException with the absent id's
        // resource name.
        RecyclerView rvFeedbackListSubmitted = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvFeedbackListSubmitted == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FeedbackListSubmittedBinding((SwipeRefreshLayout) rootView, rfFeedbackListSubmitted, rvFeedbackListSubmitted);
    }
}
