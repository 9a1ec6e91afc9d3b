/*
 * Binds the connect_mode layout to typed view references. inflate and inflateWithParent build the
 * view tree from the layout resource and hand its root to bind. bind looks up six required
 * children by id and passes them, with the root cast to FrameLayout, to the private constructor.
 * Callers then read the views through public final fields and getRoot instead of looking them up
 * again. bind either returns a binding in which every view is present or throws, so no partly
 * filled object reaches a caller.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class ConnectModeBinding implements ViewBinding {
    /**
     * Private and typed FrameLayout because bind casts the inflated root to that class; getRoot is
     * the only way to reach it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout connectModeAutoLl;

    @NonNull
    public final TextView connectModeDescTv;

    @NonNull
    public final LinearLayout connectModeHotLl;

    @NonNull
    public final TextView connectModeLeftTv;

    @NonNull
    public final LinearLayout connectModeLl;

    @NonNull
    public final TextView connectModeRightTv;

    private ConnectModeBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout connectModeAutoLl,
            @NonNull TextView connectModeDescTv, @NonNull LinearLayout connectModeHotLl,
            @NonNull TextView connectModeLeftTv, @NonNull LinearLayout connectModeLl,
            @NonNull TextView connectModeRightTv) {
        this.rootView = rootView;
        this.connectModeAutoLl = connectModeAutoLl;
        this.connectModeDescTv = connectModeDescTv;
        this.connectModeHotLl = connectModeHotLl;
        this.connectModeLeftTv = connectModeLeftTv;
        this.connectModeLl = connectModeLl;
        this.connectModeRightTv = connectModeRightTv;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectModeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so the
        // returned root is detached and the caller must add it to a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConnectModeBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build LayoutParams for the root from
        // parent, while the branch below does the attaching; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(AppResources.LayoutRes.connect_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectModeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Check order fixes which id is reported: if connect_mode_desc_tv and connect_mode_ll
            // are both absent, bind stops at desc_tv, the second check, and never tests the fifth.
            id = AppResources.IdRes.connect_mode_auto_ll;
            LinearLayout connectModeAutoLl = ViewBindings.findChildViewById(rootView, id);
            if (connectModeAutoLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.connect_mode_desc_tv;
            TextView connectModeDescTv = ViewBindings.findChildViewById(rootView, id);
            if (connectModeDescTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.connect_mode_hot_ll;
            LinearLayout connectModeHotLl = ViewBindings.findChildViewById(rootView, id);
            if (connectModeHotLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.connect_mode_left_tv;
            TextView connectModeLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (connectModeLeftTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.connect_mode_ll;
            LinearLayout connectModeLl = ViewBindings.findChildViewById(rootView, id);
            if (connectModeLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.connect_mode_right_tv;
            TextView connectModeRightTv = ViewBindings.findChildViewById(rootView, id);
            if (connectModeRightTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new ConnectModeBinding((FrameLayout) rootView, connectModeAutoLl,
                    connectModeDescTv, connectModeHotLl, connectModeLeftTv, connectModeLl,
                    connectModeRightTv);
        }
        // Turns the numeric id into a package:id/entry name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
