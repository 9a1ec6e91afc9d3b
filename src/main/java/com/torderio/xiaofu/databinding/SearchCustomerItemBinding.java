package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.SwipeMenuLayout;

/**
 * View binding for search_customer_item. The root must be a SwipeMenuLayout, and all six child
 * views are required.
 */
public final class SearchCustomerItemBinding implements ViewBindingHelper.ViewBinding {
    @annotation.NonNull
    private final SwipeMenuLayout rootView;

    @annotation.NonNull
    public final TextView deleteItemTv;

    @annotation.NonNull
    public final View searchCustomerLineV;

    @annotation.NonNull
    public final LinearLayout searchCustomerLl;

    @annotation.NonNull
    public final TextView searchCustomerNameTv;

    @annotation.NonNull
    public final View searchCustomerRedDotV;

    @annotation.NonNull
    public final RoundedImageView searchCustomerRiv;

    private SearchCustomerItemBinding(
            @annotation.NonNull SwipeMenuLayout rootView,
            @annotation.NonNull TextView deleteItemTv,
            @annotation.NonNull View searchCustomerLineV,
            @annotation.NonNull LinearLayout searchCustomerLl,
            @annotation.NonNull TextView searchCustomerNameTv,
            @annotation.NonNull View searchCustomerRedDotV,
            @annotation.NonNull RoundedImageView searchCustomerRiv
    ) {
        this.rootView = rootView;
        this.deleteItemTv = deleteItemTv;
        this.searchCustomerLineV = searchCustomerLineV;
        this.searchCustomerLl = searchCustomerLl;
        this.searchCustomerNameTv = searchCustomerNameTv;
        this.searchCustomerRedDotV = searchCustomerRedDotV;
        this.searchCustomerRiv = searchCustomerRiv;
    }

    @annotation.NonNull
    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static SearchCustomerItemBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from any container.
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static SearchCustomerItemBinding inflate(
            @annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here still lets the parent supply layout params. Attaching is done
        // explicitly below.
        View root = inflater.inflate(AppResources.LayoutRes.search_customer_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static SearchCustomerItemBinding bind(@annotation.NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the id of the first view
        // that was not found.
        int id = AppResources.IdRes.delete_item_tv;
        TextView deleteItemTv = (TextView) ViewBindingHelper.ViewBindings.findChildViewById(rootView, id);
        if (deleteItemTv != null) {
            id = AppResources.IdRes.search_customer_line_v;
            View searchCustomerLineV = ViewBindingHelper.ViewBindings.findChildViewById(rootView, id);
            if (searchCustomerLineV != null) {
                id = AppResources.IdRes.search_customer_ll;
                LinearLayout searchCustomerLl = (LinearLayout) ViewBindingHelper.ViewBindings.findChildViewById(rootView, id);
                if (searchCustomerLl != null) {
                    id = AppResources.IdRes.search_customer_name_tv;
                    TextView searchCustomerNameTv = (TextView) ViewBindingHelper.ViewBindings.findChildViewById(rootView, id);
                    if (searchCustomerNameTv != null) {
                        id = AppResources.IdRes.search_customer_red_dot_v;
                        View searchCustomerRedDotV = ViewBindingHelper.ViewBindings.findChildViewById(rootView, id);
                        if (searchCustomerRedDotV != null) {
                            id = AppResources.IdRes.search_customer_riv;
                            RoundedImageView searchCustomerRiv = (RoundedImageView) ViewBindingHelper.ViewBindings.findChildViewById(rootView, id);
                            if (searchCustomerRiv != null) {
                                // Throws ClassCastException if the inflated root is not a
                                // SwipeMenuLayout.
                                return new SearchCustomerItemBinding((SwipeMenuLayout) rootView, deleteItemTv, searchCustomerLineV, searchCustomerLl, searchCustomerNameTv, searchCustomerRedDotV, searchCustomerRiv);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The exception message carries that view's
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
