/*
 * Binds a small layout whose FrameLayout root holds one required TextView. inflate and
 * inflateWithParent inflate the select_control_name layout and pass the root to bind, which finds
 * the text view by id and throws naming that id if it is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class SelectControlNameBinding implements ViewBinding {
    /**
     * Filled from select_control_name_tv; the only view looked up.
     */
    @NonNull
    public final TextView selectControlName;

    @NonNull
    private final FrameLayout rootView;

    private SelectControlNameBinding(@NonNull FrameLayout rootView, @NonNull TextView selectControlNameTv) {
        this.rootView = rootView;
        this.selectControlName = selectControlNameTv;
    }

    @NonNull
    public static SelectControlNameBinding bind(@NonNull View rootView) {
        // With a single view the lookup uses a plain if/else rather than a labeled block and
        // break.
        int id = AppResources.IdRes.select_control_name_tv;
        TextView selectControlNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (selectControlNameTv != null) {
            // Root is cast to FrameLayout, so another root type throws ClassCastException.
            return new SelectControlNameBinding((FrameLayout) rootView, selectControlNameTv);
        } else {
            // The message carries the id's package:type/entry name so the missing view can be
            // located in the layout.
            String _res_name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(_res_name));
        }
    }

    @NonNull
    public static SelectControlNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SelectControlNameBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Attach stays false so the layout root is returned; attaching, when asked for, is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.select_control_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
