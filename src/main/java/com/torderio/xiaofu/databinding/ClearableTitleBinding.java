/*
 * Binds the clearable title layout to its three child views: a clear icon, a title bar and an
 * address edit text. Both inflate overloads build the tree from
 * AppResources.LayoutRes.clearable_title and pass its root to bind. bind looks up each child by id
 * and returns a binding only when all three are found. bind can also be called directly on a view
 * that was inflated elsewhere.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.TextContextMenuItemEditText;

public final class ClearableTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clearIv;

    @NonNull
    public final BaseTitleBarLayout titleBar;

    @NonNull
    public final TextContextMenuItemEditText userAddressEt;

    private ClearableTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
            @NonNull BaseTitleBarLayout titleBtbl, @NonNull TextContextMenuItemEditText userAddressEt) {
        this.rootView = rootView;
        this.clearIv = ivClear;
        this.titleBar = titleBtbl;
        this.userAddressEt = userAddressEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClearableTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClearableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is done separately. When attachToParent is true the parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(AppResources.LayoutRes.clearable_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClearableTitleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out of this block and skips the return. The id variable is
        // left holding the view that was not found, which the code after the block reports.
        missingId: {
            id = AppResources.IdRes.iv_clear;
            ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
            if (clearIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_btbl;
            BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
            if (titleBtbl == null) {
                break missingId;
            }

            id = AppResources.IdRes.user_address_et;
            TextContextMenuItemEditText userAddressEt = ViewBindings.findChildViewById(rootView, id);
            if (userAddressEt == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view whose root is another type
            // throws ClassCastException.
            return new ClearableTitleBinding((LinearLayout) rootView, clearIv, titleBtbl, userAddressEt);
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
