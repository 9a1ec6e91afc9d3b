package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.xiaofu.AppResources;

/**
 * View binding for feedback_list_submitted. The root view is itself the SwipeRefreshLayout.
 */
public final class FeedbackListSubmittedBinding implements ViewBindingHelper.ViewBinding {
    @annotation.NonNull
    private final SwipeRefreshLayout rootView;

    @annotation.NonNull
    public final SwipeRefreshLayout rfFeedbackListSubmitted;

    @annotation.NonNull
    public final RecyclerView rvFeedbackListSubmitted;

    private FeedbackListSubmittedBinding(
            @annotation.NonNull SwipeRefreshLayout rootView,
            @annotation.NonNull SwipeRefreshLayout rfFeedbackListSubmitted,
            @annotation.NonNull RecyclerView rvFeedbackListSubmitted
    ) {
        this.rootView = rootView;
        this.rfFeedbackListSubmitted = rfFeedbackListSubmitted;
        this.rvFeedbackListSubmitted = rvFeedbackListSubmitted;
    }

    @annotation.NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static FeedbackListSubmittedBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static FeedbackListSubmittedBinding inflate(
            @annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(AppResources.LayoutRes.feedback_list_submitted, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static FeedbackListSubmittedBinding bind(@annotation.NonNull View rootView) {
        // rfFeedbackListSubmitted and getRoot() refer to the same view. The cast fails if the
        // layout root is a different type.
        SwipeRefreshLayout rfFeedbackListSubmitted = (SwipeRefreshLayout) rootView;
        int id = AppResources.IdRes.rv_feedback_list_submitted;
        RecyclerView rvFeedbackListSubmitted = (RecyclerView) ViewBindingHelper.ViewBindings.findChildViewById(rootView, id);
        // The RecyclerView is the only child that is looked up, and it is required.
        if (rvFeedbackListSubmitted == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FeedbackListSubmittedBinding((SwipeRefreshLayout) rootView, rfFeedbackListSubmitted, rvFeedbackListSubmitted);
    }
}
