/*
 * Binds R.layout.profile_edit, a screen with a title bar, a save button and three included
 * sub-layouts. bind looks up each required view in a fixed order. For each of the three includes,
 * it passes the include's root view to that include's own binding class and keeps the returned
 * binding instead of the raw view. A missing top-level child stops the chain and throws with that
 * child's id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class ProfileEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSaveData;

    /**
     * Holds the binding built from the include_my_head view, so its children are reached through
     * this object rather than from the root.
     */
    @NonNull
    public final MyHeadBinding includeMyHead;

    @NonNull
    public final LeaveMessageBinding includeMyLeaveMsg;

    @NonNull
    public final IncludeMyMottoBinding includeMyMotto;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout menuTitleFl;

    @NonNull
    public final TextView tvTitle;

    private ProfileEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveData, @NonNull MyHeadBinding includeMyHead, @NonNull LeaveMessageBinding includeMyLeaveMsg, @NonNull IncludeMyMottoBinding includeMyMotto, @NonNull ImageView ivBack, @NonNull FrameLayout menuTitleFl, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSaveData = btnSaveData;
        this.includeMyHead = includeMyHead;
        this.includeMyLeaveMsg = includeMyLeaveMsg;
        this.includeMyMotto = includeMyMotto;
        this.ivBack = ivBack;
        this.menuTitleFl = menuTitleFl;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ProfileEditBinding bind(@NonNull View view) {
        // id of the last looked-up view, named in the exception if that view is missing
        int id;
        // Declared before the if so the assignment inside the condition can fill it.
        View include_my_head;
        Button btn_save_data = (Button) ViewBindings.findChildViewById(view, id = R.id.btn_save_data);
        // The && short-circuits: when btn_save_data is missing, include_my_head is never searched
        // and id still names the button.
        if (btn_save_data != null && (include_my_head = ViewBindings.findChildViewById(view, id = R.id.include_my_head)) != null) {
            // MyHeadBinding.bind runs before the remaining lookups, so its work is done even if a
            // later view such as iv_back turns out to be missing; that binding is then dropped
            // along with the exception.
            MyHeadBinding myHeadBinding = MyHeadBinding.bind(include_my_head);
            View view2 = ViewBindings.findChildViewById(view, id = R.id.include_my_leave_msg);
            if (view2 != null) {
                LeaveMessageBinding leaveMessageBinding = LeaveMessageBinding.bind(view2);
                View view3 = ViewBindings.findChildViewById(view, id = R.id.include_my_motto);
                if (view3 != null) {
                    IncludeMyMottoBinding includeMyMottoBinding = IncludeMyMottoBinding.bind(view3);
                    // Plain views are looked up only after all three includes are bound. For
                    // example, if tv_title is absent, all three nested bindings are built and then
                    // the exception names tv_title.
                    ImageView iv_back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_back);
                    if (iv_back != null) {
                        FrameLayout menu_title_fl = (FrameLayout) ViewBindings.findChildViewById(view, id = R.id.menu_title_fl);
                        if (menu_title_fl != null) {
                            TextView tv_title = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_title);
                            if (tv_title != null) {
                                // Casting the root to RelativeLayout throws ClassCastException if
                                // the layout's root is another class.
                                return new ProfileEditBinding((RelativeLayout) view, btn_save_data, myHeadBinding, leaveMessageBinding, includeMyMottoBinding, iv_back, menu_title_fl, tv_title);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static ProfileEditBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Inflated without attaching, so viewGroup only supplies layout params; addView below
        // needs a non-null viewGroup when attachToViewGroup is true.
        View view = layoutInflater.inflate(R.layout.profile_edit, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
