/*
 * Binds the title_tab layout, a RelativeLayout root with a back image, a TabLayout, a FrameLayout
 * title area, a title text view and a ViewPager. inflate and inflateWithParent inflate the layout
 * and pass the root to bind. bind looks up the five children in order and returns a binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id's
 * resource name.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torderio.xiaofu.R;

public final class TitleTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The title area is a FrameLayout, so the title text and back image are reached through their
     * own fields rather than through this container.
     */
    @NonNull
    public final FrameLayout titleView;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final ViewPager viewPager;

    private TitleTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull TabLayout tabView, @NonNull FrameLayout titleView, @NonNull TextView tvTitleName,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        // The tab_layout view is exposed as tabLayout, while the back button, title text and pager
        // keep their layout id names.
        this.tabLayout = tabView;
        this.titleView = titleView;
        this.tvTitleName = tvTitleName;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TitleTabBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the inflater a source for the root's layout params; attaching is left
        // to addView so bind receives the layout root itself.
        View root = inflater.inflate(R.layout.title_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleTabBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run back image, tabs, title area, title text, then pager. A null at any step
        // skips the rest and leaves id at that step's id for the error below. If only the pager
        // were missing, all four earlier lookups succeed and the message names view_pager.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.tab_layout;
                TabLayout tabView = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabView != null) {
                    id = R.id.title_view;
                    FrameLayout titleView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = R.id.tv_title_name;
                        TextView tvTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitleName != null) {
                            id = R.id.view_pager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                // The cast requires a RelativeLayout root; any other root type
                                // fails here with ClassCastException rather than the missing-view
                                // message.
                                return new TitleTabBinding((RelativeLayout) rootView, ivBack, tabView, titleView,
                                        tvTitleName, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, so the message ends with the
        // layout id of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
