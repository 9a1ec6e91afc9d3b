/*
 * Gives typed access to the user_info layout: a round head image, a layout for sex and age, and
 * texts for name, age and sex, and two totals. inflate creates the view tree under a LinearLayout
 * root and passes it to bind. bind looks up each of the six children in a fixed order and builds
 * the object only if all are found. Otherwise it throws an error naming the first missing ID.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.CircleImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the given view to LinearLayout, so a layout with
     * another root type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView civHead;

    @NonNull
    public final LinearLayout llSexAndAge;

    @NonNull
    public final TextView tvAgeAndSex;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTotalForward;

    @NonNull
    public final TextView tvTotalRecommend;

    /**
     * Private, so an instance exists only after bind has found every child view non-null.
     */
    private UserInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civHead, @NonNull LinearLayout llSexAndAge, @NonNull TextView tvAgeAndSex, @NonNull TextView tvName, @NonNull TextView tvTotalForward, @NonNull TextView tvTotalRecommend) {
        this.rootView = rootView;
        this.civHead = civHead;
        this.llSexAndAge = llSexAndAge;
        this.tvAgeAndSex = tvAgeAndSex;
        this.tvName = tvName;
        this.tvTotalForward = tvTotalForward;
        this.tvTotalRecommend = tvTotalRecommend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here and done by addView below, so a true attachToParent with
        // a null parent throws a NullPointerException.
        View root = inflater.inflate(AppResources.LayoutRes.user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // Lookups run in a fixed order and stop at the first failure. If tv_name and
        // tv_total_forward were both absent, id would stop at tv_name and only that name would be
        // reported.
        missingId: {
            id = AppResources.IdRes.civ_head;
            CircleImageView civHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (civHead == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_sex_and_age;
            LinearLayout llSexAndAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSexAndAge == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_age_and_sex;
            TextView tvAgeAndSex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgeAndSex == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_total_forward;
            TextView tvTotalForward = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalForward == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_total_recommend;
            TextView tvTotalRecommend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRecommend == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new UserInfoBinding((LinearLayout) rootView, civHead, llSexAndAge, tvAgeAndSex, tvName, tvTotalForward, tvTotalRecommend);
        }
        // The stored id is turned into its resource name for the message, so the error identifies
        // the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
