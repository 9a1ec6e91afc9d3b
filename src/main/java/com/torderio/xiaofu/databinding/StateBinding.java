/*
 * Binds the state item layout, a LinearLayout root holding a single state TextView. inflate builds
 * the tree from AppResources.LayoutRes.state_item and passes it to bind. bind fails with
 * NullPointerException naming tv_state when that view is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class StateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView stateText;

    private StateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.stateText = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true the root is added
        // explicitly, which requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.state_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // tv_state is the only id looked up, so it is the only name the exception can carry.
        missingId: {
            id = AppResources.IdRes.tv_state;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a view with another root type throws
            // ClassCastException here.
            return new StateBinding((LinearLayout) rootView, stateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
