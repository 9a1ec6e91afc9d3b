/*
 * Wraps the test_finish_fragment layout, whose FrameLayout root holds a FlowLayout, a RecyclerView
 * and a SwipeRefreshLayout. inflate and inflateWithParent inflate the layout and hand the root to
 * bind. bind resolves the three children by id, in that order, and either returns an instance
 * holding them or throws a NullPointerException naming the first id it could not find. Nothing is
 * looked up again after construction.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.FlowLayout;

public final class TestFinishFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FlowLayout flTagLayout;

    @NonNull
    public final RecyclerView rvTestFinishFragment;

    @NonNull
    public final SwipeRefreshLayout srlTestFinishFragment;

    private TestFinishFragmentBinding(
        @NonNull FrameLayout rootView,
        @NonNull FlowLayout flTagLayout,
        @NonNull RecyclerView rvTestFinishFragment,
        @NonNull SwipeRefreshLayout srlTestFinishFragment
    ) {
        this.rootView = rootView;
        this.flTagLayout = flTagLayout;
        this.rvTestFinishFragment = rvTestFinishFragment;
        this.srlTestFinishFragment = srlTestFinishFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root takes no layout params from a container and stays detached.
        return inflateWithParent(inflater, null,false);
    }

    @NonNull
    public static TestFinishFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens through
        // addView so bind sees the same root in both cases.
        View root = inflater.inflate(R.layout.test_finish_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestFinishFragmentBinding bind(@NonNull View rootView) {
        int id;
        // If rv_test_finish_fragment is missing, the block is left with id holding that value. The
        // message then names it even when the swipe refresh view is missing too.
        missingId: {
            id = R.id.fl_tag_layout;
            // The generic lookup casts on assignment, so a view under fl_tag_layout that is not a
            // FlowLayout fails here with a ClassCastException.
            FlowLayout flTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (flTagLayout == null) {
                break missingId;
            }

            id = R.id.rv_test_finish_fragment;
            RecyclerView rvTestFinishFragment = ViewBindings.findChildViewById(rootView, id);
            if (rvTestFinishFragment == null) {
                break missingId;
            }

            id = R.id.srl_test_finish_fragment;
            SwipeRefreshLayout srlTestFinishFragment = ViewBindings.findChildViewById(rootView, id);
            if (srlTestFinishFragment == null) {
                break missingId;
            }

            // The cast of the root to FrameLayout runs only after all three children were found.
            return new TestFinishFragmentBinding((FrameLayout) rootView, flTagLayout,
                rvTestFinishFragment, srlTestFinishFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
