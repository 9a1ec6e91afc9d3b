/*
 * Binds the search_customer layout, a LinearLayout root holding a clear image, a text field, a
 * list and a title bar, to typed fields. inflate builds the layout and hands it to bind, which
 * resolves the four children in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.AppResources.IdRes;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public final class SearchCustomerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id iv_clear_string_search_customer; the constructor parameter
     * keeps that id's name while the field uses a shorter one.
     */
    @NonNull
    public final ImageView clearSearchIv;

    @NonNull
    public final EditText searchCustomerEt;

    @NonNull
    public final ListView searchCustomerLv;

    @NonNull
    public final BaseTitleBarLayout titleBtbl;

    /**
     * Private, so every instance comes from bind with all four views already checked non-null.
     */
    private SearchCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearStringSearchCustomer,
                                  @NonNull EditText searchCustomerEt, @NonNull ListView searchCustomerLv,
                                  @NonNull BaseTitleBarLayout titleBtbl) {
        this.rootView = rootView;
        this.clearSearchIv = ivClearStringSearchCustomer;
        this.searchCustomerEt = searchCustomerEt;
        this.searchCustomerLv = searchCustomerLv;
        this.titleBtbl = titleBtbl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.search_customer, parent, false);
        // Needs a non-null parent when attachToParent is true; the root is added after inflation
        // rather than by the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchCustomerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The clear image is looked up first, so if it and later views are missing, only its
            // id appears in the message.
            id = IdRes.iv_clear_string_search_customer;
            ImageView clearSearchIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearSearchIv != null) {
                id = IdRes.search_customer_et;
                EditText searchCustomerEt = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (searchCustomerEt != null) {
                    id = IdRes.search_customer_lv;
                    ListView searchCustomerLv = (ListView) ViewBindings.findChildViewById(rootView, id);
                    if (searchCustomerLv != null) {
                        id = IdRes.title_btbl;
                        // Same title_btbl id that AnalyticalResultCompareBinding uses; here too it
                        // must resolve to a BaseTitleBarLayout.
                        BaseTitleBarLayout titleBtbl = (BaseTitleBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (titleBtbl != null) {
                            return new SearchCustomerBinding((LinearLayout) rootView, clearSearchIv,
                                    searchCustomerEt, searchCustomerLv, titleBtbl);
                        }
                        // Taken when only the title bar is missing; any earlier miss falls through
                        // the nested ifs to the same throw.
                        break missingId;
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
