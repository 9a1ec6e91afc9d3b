/*
 * Gives typed access to the banner layout: its root LinearLayout, a ConvenientBanner, the
 * RelativeLayout around it and a LinearLayout for index points. inflate inflates the layout and
 * hands the root to bind. bind finds the three child views by id in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.shinetech.banner.ConvenientBanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BannerBinding2 implements ViewBinding {
    @NonNull
    public final ConvenientBanner banner;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final LinearLayout indexPointLayout;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Reached only from bind, once all three child views have been found.
     */
    private BannerBinding2(@NonNull LinearLayout rootView, @NonNull ConvenientBanner cbBanner,
            @NonNull RelativeLayout llBanner, @NonNull LinearLayout llIndexPoint) {
        this.rootView = rootView;
        this.banner = cbBanner;
        this.bannerLayout = llBanner;
        this.indexPointLayout = llIndexPoint;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static BannerBinding2 bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out here with id holding that view's id. If cb_banner is
        // missing, the error names cb_banner and ll_banner is never checked.
        missingId: {
            id = AppResources.IdRes.cb_banner;
            ConvenientBanner banner = (ConvenientBanner) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = AppResources.IdRes.ll_banner;
            RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = AppResources.IdRes.ll_index_point;
            LinearLayout indexPointLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (indexPointLayout == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new BannerBinding2((LinearLayout) rootView, banner, bannerLayout, indexPointLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static BannerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static BannerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that the returned view is the layout root and not parent. parent
        // must be non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(AppResources.LayoutRes.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
