/*
 * Wraps a pull-to-refresh list screen whose root is itself the refresh layout and whose only
 * required child is the RecyclerView. inflateAndAttach inflates the layout and hands the root to
 * bind, which finds that child and builds the binding.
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

import com.torderio.xiaofu.R;

/**
 * Binds R.layout.feedback_list_all; the class and layout names differ. rfFeedbackListAll and rootView
 * are the same object.
 */
public final class FeedbackListBinding2 implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout rfFeedbackListAll;

    @NonNull
    public final RecyclerView rvFeedbackListAll;

    private FeedbackListBinding2(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout rfFeedbackListAll, @NonNull RecyclerView rvFeedbackListAll) {
        this.rootView = rootView;
        this.rfFeedbackListAll = rfFeedbackListAll;
        this.rvFeedbackListAll = rvFeedbackListAll;
    }

    @NonNull
    public static FeedbackListBinding2 bind(@NonNull View view) {
        // Only one lookup follows, so on failure id always holds R.id.rv_feedback_list_all.
        int id;
        // the root view itself is the refresh layout
        SwipeRefreshLayout rf_feedback_list_all = (SwipeRefreshLayout) view;
        // The root cast above runs first, so a root of another class throws ClassCastException
        // before the RecyclerView is searched.
        RecyclerView rv_feedback_list_all = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.rv_feedback_list_all);
        if (rv_feedback_list_all != null) {
            return new FeedbackListBinding2(
                    (SwipeRefreshLayout) view,
                    rf_feedback_list_all,
                    rv_feedback_list_all);
        }
        // For example, if the layout lacks the list, the message ends with the full resource name
        // of rv_feedback_list_all.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeedbackListBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static FeedbackListBinding2 inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // The parent only supplies layout params here; attaching happens below when requested, and
        // then viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.feedback_list_all, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
