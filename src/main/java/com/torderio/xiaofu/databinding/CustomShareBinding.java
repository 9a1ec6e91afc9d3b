/*
 * Binds the custom share screen layout to five views held as final fields: a back icon, a menu
 * title frame, a sliding tab layout, a title text and a custom view pager. The inflate overloads
 * build the tree from AppResources.LayoutRes.custom_share and pass its root to bind, which is also
 * usable on its own. bind resolves the five views in a fixed order and fails on the first one that
 * is absent, so a binding never holds a null child.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.CustomViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout menuTitleFrame;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CustomViewPager vpCustomShare;

    private CustomShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull FrameLayout menuTitleFl, @NonNull SlidingTabLayout tbCustomShare,
            @NonNull TextView tvTitle, @NonNull CustomViewPager vpCustomShare) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.menuTitleFrame = menuTitleFl;
        this.tabLayout = tbCustomShare;
        this.titleText = tvTitle;
        this.vpCustomShare = vpCustomShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without the root being attached. When attachToParent
        // is true the root is added to the parent explicitly, which requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.custom_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomShareBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The lookups run in the order iv_back, menu_title_fl, tb_custom_share, tv_title,
        // vp_custom_share. When several views are absent, only the first one in this order is
        // named in the exception. Each break jumps past the return to the throw below.
        missingId: {
            id = AppResources.IdRes.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = AppResources.IdRes.menu_title_fl;
            FrameLayout menuTitleFrame = ViewBindings.findChildViewById(rootView, id);
            if (menuTitleFrame == null) {
                break missingId;
            }

            id = AppResources.IdRes.tb_custom_share;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.vp_custom_share;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a view with any other root type fails here
            // with ClassCastException.
            return new CustomShareBinding((RelativeLayout) rootView, ivBack, menuTitleFrame, tabLayout, titleText,
                    viewPager);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
