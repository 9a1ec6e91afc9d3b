/*
 * Binds the product_result layout, a LinearLayout root holding a TabLayout and a ViewPager, and
 * exposes them as tabLayout and productPager. inflate and inflateWithParent inflate the layout and
 * hand the root to bind. bind checks that both children exist before building the binding and
 * otherwise throws with the missing view's resource name.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torderio.xiaofu.R;

public final class ProductResultBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager productPager;

    private ProductResultBinding2(@NonNull LinearLayout rootView, @NonNull TabLayout tbProductResut,
            @NonNull ViewPager vpAllProduct) {
        this.rootView = rootView;
        this.tabLayout = tbProductResut;
        this.productPager = vpAllProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductResultBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProductResultBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params; attaching is done by addView
        // afterwards, so bind receives the layout root itself.
        View root = inflater.inflate(R.layout.product_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductResultBinding2 bind(@NonNull View rootView) {
        int id;
        // A null from either lookup falls through to the throw below, with id holding whichever id
        // was searched last. If the tab layout is absent, the view pager is never looked up.
        missingId:
        {
            id = R.id.tab_product_resut;
            TabLayout tbProductResut = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tbProductResut != null) {
                id = R.id.vp_all_product;
                ViewPager vpAllProduct = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (vpAllProduct != null) {
                    // The cast requires a LinearLayout root; any other root type fails here with
                    // ClassCastException.
                    return new ProductResultBinding2((LinearLayout) rootView, tbProductResut,
                            vpAllProduct);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
