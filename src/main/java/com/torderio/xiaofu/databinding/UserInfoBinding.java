package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.CircleImageView;

/**
 * Holds the user_info layout's root and its six child views. The constructor is private, so
 * instances come only from inflate or bind, and bind builds one only after every lookup returns
 * non-null.
 */
public final class UserInfoBinding implements V.b_2 {
    @b.J_2
    private final LinearLayout rootView;

    @b.J_2
    public final CircleImageView civHead;

    @b.J_2
    public final LinearLayout llSexAndAge;

    @b.J_2
    public final TextView tvAgeAndSex;

    @b.J_2
    public final TextView tvName;

    @b.J_2
    public final TextView tvTotalForward;

    @b.J_2
    public final TextView tvTotalRecommend;

    private UserInfoBinding(@b.J_2 LinearLayout rootView, @b.J_2 CircleImageView civHead, @b.J_2 LinearLayout llSexAndAge, @b.J_2 TextView tvAgeAndSex, @b.J_2 TextView tvName, @b.J_2 TextView tvTotalForward, @b.J_2 TextView tvTotalRecommend) {
        this.rootView = rootView;
        this.civHead = civHead;
        this.llSexAndAge = llSexAndAge;
        this.tvAgeAndSex = tvAgeAndSex;
        this.tvName = tvName;
        this.tvTotalForward = tvTotalForward;
        this.tvTotalRecommend = tvTotalRecommend;
    }

    @Override
    @b.J_2
    public LinearLayout a() {
        return rootView;
    }

    @b.J_2
    public static UserInfoBinding inflate(@b.J_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @b.J_2
    public static UserInfoBinding inflate(@b.J_2 LayoutInflater inflater, @b.K_2 ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards, so the returned root is
        // the layout itself, not parent. Parent still supplies layout params.
        View root = inflater.inflate(AppResources.LayoutRes.user_info, parent, false);
        // Passing attachToParent true with a null parent fails with a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @b.J_2
    public static UserInfoBinding bind(@b.J_2 View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            id = AppResources.IdRes.civ_head;
            CircleImageView civHead = (CircleImageView) V.c_2.a(rootView, id);
            if (civHead == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_sex_and_age;
            LinearLayout llSexAndAge = (LinearLayout) V.c_2.a(rootView, id);
            if (llSexAndAge == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_age_and_sex;
            TextView tvAgeAndSex = (TextView) V.c_2.a(rootView, id);
            if (tvAgeAndSex == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            TextView tvName = (TextView) V.c_2.a(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_total_forward;
            TextView tvTotalForward = (TextView) V.c_2.a(rootView, id);
            if (tvTotalForward == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_total_recommend;
            TextView tvTotalRecommend = (TextView) V.c_2.a(rootView, id);
            if (tvTotalRecommend == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type fails
            // here, after all lookups have passed.
            return new UserInfoBinding((LinearLayout) rootView, civHead, llSexAndAge, tvAgeAndSex, tvName, tvTotalForward, tvTotalRecommend);
        }
        // id still holds the last id assigned, which is the one whose lookup failed.
        // getResourceName throws Resources.NotFoundException if that id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
