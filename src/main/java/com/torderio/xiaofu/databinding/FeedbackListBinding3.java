/*
 * Binds the feedback_list_closed layout, whose root is itself a SwipeRefreshLayout wrapping a
 * RecyclerView. The inflate overloads pass the inflated root to bind. bind uses the root as the
 * refresh layout and looks up only the recycler view by id, so refreshLayout and getRoot() return
 * the same object.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class FeedbackListBinding3 implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FeedbackListBinding3(@NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout rfFeedbackListClosed, @NonNull RecyclerView rvFeedbackListClosed) {
        this.rootView = rootView;
        this.refreshLayout = rfFeedbackListClosed;
        this.recyclerView = rvFeedbackListClosed;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true the root is added
        // explicitly, which requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.feedback_list_closed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackListBinding3 bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches only the root's children, so the root cannot
            // be found by id. It is cast instead, and a root of any other type throws
            // ClassCastException before any lookup.
            SwipeRefreshLayout rfFeedbackListClosed = (SwipeRefreshLayout) rootView;

            id = AppResources.IdRes.rv_feedback_list_closed;
            // rv_feedback_list_closed is the only id looked up, so it is the only name the
            // exception can report.
            RecyclerView rvFeedbackListClosed = ViewBindings.findChildViewById(rootView, id);
            if (rvFeedbackListClosed == null) {
                break missingId;
            }

            // The same root object is passed both as rootView and as refreshLayout.
            return new FeedbackListBinding3((SwipeRefreshLayout) rootView, rfFeedbackListClosed, rvFeedbackListClosed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
