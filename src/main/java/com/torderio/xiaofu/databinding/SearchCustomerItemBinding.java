/*
 * Holds the views of one swipeable customer search row, whose root is the project's
 * SwipeMenuLayout: a delete text, a line, a row layout, a name text, a red-dot view and a rounded
 * image. inflate builds the tree and passes it to bind. bind finds all six children in a fixed
 * order and returns the binding only if each is present, otherwise it throws naming the first
 * missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.SwipeMenuLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchCustomerItemBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final TextView deleteItemTv;

    /**
     * Exposed as a plain View and found without a cast, so any view type in the layout satisfies
     * it; the same holds for searchCustomerRedDotV.
     */
    @NonNull
    public final View searchCustomerLineV;

    @NonNull
    public final LinearLayout searchCustomerLl;

    @NonNull
    public final TextView searchCustomerNameTv;

    @NonNull
    public final View searchCustomerRedDotV;

    /**
     * Typed as RoundedImageView from the roundedimageview library, so the layout must use that
     * class here or bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView searchCustomerRiv;

    private SearchCustomerItemBinding(
            @NonNull SwipeMenuLayout rootView,
            @NonNull TextView deleteItemTv,
            @NonNull View searchCustomerLineV,
            @NonNull LinearLayout searchCustomerLl,
            @NonNull TextView searchCustomerNameTv,
            @NonNull View searchCustomerRedDotV,
            @NonNull RoundedImageView searchCustomerRiv
    ) {
        this.rootView = rootView;
        this.deleteItemTv = deleteItemTv;
        this.searchCustomerLineV = searchCustomerLineV;
        this.searchCustomerLl = searchCustomerLl;
        this.searchCustomerNameTv = searchCustomerNameTv;
        this.searchCustomerRedDotV = searchCustomerRedDotV;
        this.searchCustomerRiv = searchCustomerRiv;
    }

    @NonNull
    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchCustomerItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so the parent's layout params still apply; attaching is done by hand
        // and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.search_customer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchCustomerItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so on any failure it names the first view not found,
        // and the views after it are not searched.
        int id = AppResources.IdRes.delete_item_tv;
        TextView deleteItemTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (deleteItemTv != null) {
            id = AppResources.IdRes.search_customer_line_v;
            View searchCustomerLineV = ViewBindings.findChildViewById(rootView, id);
            if (searchCustomerLineV != null) {
                id = AppResources.IdRes.search_customer_ll;
                LinearLayout searchCustomerLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (searchCustomerLl != null) {
                    id = AppResources.IdRes.search_customer_name_tv;
                    TextView searchCustomerNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (searchCustomerNameTv != null) {
                        id = AppResources.IdRes.search_customer_red_dot_v;
                        View searchCustomerRedDotV = ViewBindings.findChildViewById(rootView, id);
                        if (searchCustomerRedDotV != null) {
                            id = AppResources.IdRes.search_customer_riv;
                            RoundedImageView searchCustomerRiv = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                            if (searchCustomerRiv != null) {
                                // Reached only when all six are found; the root cast throws
                                // ClassCastException if the layout's root is not a
                                // SwipeMenuLayout.
                                return new SearchCustomerItemBinding((SwipeMenuLayout) rootView, deleteItemTv, searchCustomerLineV, searchCustomerLl, searchCustomerNameTv, searchCustomerRedDotV, searchCustomerRiv);
                            }
                        }
                    }
                }
            }
        }
        // Example: if delete_item_tv is found but search_customer_line_v is not, id was set to
        // search_customer_line_v before the second check, and that resource name ends the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
