/*
 * Binds a message-entry layout whose root is a LinearLayout, exposing an EditText, an inner
 * LinearLayout and two TextViews as final fields. The layout is inflated through inflate or
 * inflateWithParent, both of which end in bind. bind looks up the four children in a fixed order
 * and creates the binding only when all four are found. Otherwise it reports the first missing id
 * in a NullPointerException.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class LeaveMessageBinding implements ViewBinding {
    @NonNull
    public final EditText etMyLeave;
    @NonNull
    public final LinearLayout llLeaveMsg;
    @NonNull
    public final TextView tvLeaveDes;
    @NonNull
    public final TextView tvMyLeaveInputTips;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The constructor is private and bind calls it only after every lookup is non-null, so no
     * field of an instance is ever null.
     */
    private LeaveMessageBinding(@NonNull LinearLayout rootView, @NonNull EditText etMyLeave, @NonNull LinearLayout llLeaveMsg, @NonNull TextView tvLeaveDes, @NonNull TextView tvMyLeaveInputTips) {
        this.rootView = rootView;
        this.etMyLeave = etMyLeave;
        this.llLeaveMsg = llLeaveMsg;
        this.tvLeaveDes = tvLeaveDes;
        this.tvMyLeaveInputTips = tvMyLeaveInputTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LeaveMessageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The view is added below
        // instead, and that branch needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.leave_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveMessageBinding bind(@NonNull View rootView) {
        // Order matters only for error reporting. If both et_my_leave and tv_leave_des were
        // missing, only et_my_leave would be named.
        int id = AppResources.IdRes.et_my_leave;
        EditText etMyLeave = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etMyLeave != null) {
            int id2 = AppResources.IdRes.ll_leave_msg;
            LinearLayout llLeaveMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
            if (llLeaveMsg != null) {
                int id3 = AppResources.IdRes.tv_leave_des;
                TextView tvLeaveDes = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvLeaveDes != null) {
                    int id4 = AppResources.IdRes.tv_my_leave_input_tips;
                    TextView tvMyLeaveInputTips = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvMyLeaveInputTips != null) {
                        // Casting rootView to LinearLayout throws ClassCastException when bind
                        // gets a root of another class, even though all four children were found.
                        return new LeaveMessageBinding((LinearLayout) rootView, etMyLeave, llLeaveMsg, tvLeaveDes, tvMyLeaveInputTips);
                    }
                    // Reached when the first three views exist and only tv_my_leave_input_tips is
                    // missing.
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                // Worked example: when ll_leave_msg is missing, the second lookup returns null and
                // id becomes id2. No other branch reassigns it, so the message names ll_leave_msg.
                id = id2;
            }
        }
        // getResourceName gives the package:type/entry form of the failed id for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
