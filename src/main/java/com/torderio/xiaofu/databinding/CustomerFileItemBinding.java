/*
 * Ties the views of R.layout.customer_file_item to typed fields so callers reach them without
 * repeated id lookups. inflate and inflateAndAttach build the view tree and hand its root to bind.
 * bind looks up the eight required children in a fixed order and either passes them all to the
 * private constructor or throws, naming the first one it could not find. The resulting object
 * holds only final references, so it reflects the tree as it was at bind time and never looks
 * views up again.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.SwipeMenuLayout;

public final class CustomerFileItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View customerFileLineV;

    @NonNull
    public final LinearLayout customerFileLl;

    @NonNull
    public final TextView customerFileNameTv;

    @NonNull
    public final View customerFileRedDotV;

    @NonNull
    public final RoundedImageView customerFileRiv;

    @NonNull
    public final TextView customerFileTagTv;

    @NonNull
    public final TextView deleteItemTv;

    /**
     * Looked up as a descendant of the LinearLayout root, so in this layout the swipe container
     * sits inside the root rather than being the root.
     */
    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private CustomerFileItemBinding(@NonNull LinearLayout rootView, @NonNull View customerFileLineV, @NonNull LinearLayout customerFileLl, @NonNull TextView customerFileNameTv, @NonNull View customerFileRedDotV, @NonNull RoundedImageView customerFileRiv, @NonNull TextView customerFileTagTv, @NonNull TextView deleteItemTv, @NonNull SwipeMenuLayout swipeMenuLayout) {
        this.rootView = rootView;
        this.customerFileLineV = customerFileLineV;
        this.customerFileLl = customerFileLl;
        this.customerFileNameTv = customerFileNameTv;
        this.customerFileRedDotV = customerFileRedDotV;
        this.customerFileRiv = customerFileRiv;
        this.customerFileTagTv = customerFileTagTv;
        this.deleteItemTv = deleteItemTv;
        this.swipeMenuLayout = swipeMenuLayout;
    }

    @NonNull
    public static CustomerFileItemBinding bind(@NonNull View view) {
        // id of the last looked-up view, named in the exception if that view is missing
        int id;
        View customer_file_red_dot_v;
        // Each lookup assigns id before searching, so when a check fails id still names that view;
        // the nested ifs stop at the first miss and leave the later views unsearched.
        View customer_file_line_v = ViewBindings.findChildViewById(view, id = R.id.customer_file_line_v);
        if (customer_file_line_v != null) {
            LinearLayout customer_file_ll = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.customer_file_ll);
            if (customer_file_ll != null) {
                TextView customer_file_name_tv = (TextView) ViewBindings.findChildViewById(view, id = R.id.customer_file_name_tv);
                // The && short-circuits: if customer_file_name_tv is null, the red-dot lookup
                // never runs and id still holds R.id.customer_file_name_tv, so the exception names
                // the name view.
                if (customer_file_name_tv != null && (customer_file_red_dot_v = ViewBindings.findChildViewById(view, id = R.id.customer_file_red_dot_v)) != null) {
                    // If a view is found under this id but belongs to another class, the cast
                    // throws ClassCastException rather than the NullPointerException below.
                    RoundedImageView customer_file_riv = (RoundedImageView) ViewBindings.findChildViewById(view, id = R.id.customer_file_riv);
                    if (customer_file_riv != null) {
                        TextView customer_file_tag_tv = (TextView) ViewBindings.findChildViewById(view, id = R.id.customer_file_tag_tv);
                        if (customer_file_tag_tv != null) {
                            TextView delete_item_tv = (TextView) ViewBindings.findChildViewById(view, id = R.id.delete_item_tv);
                            if (delete_item_tv != null) {
                                SwipeMenuLayout swipe_menu_layout = (SwipeMenuLayout) ViewBindings.findChildViewById(view, id = R.id.swipe_menu_layout);
                                if (swipe_menu_layout != null) {
                                    // The root itself is cast to LinearLayout, so a layout whose
                                    // root is a different class fails here even when every child
                                    // was found.
                                    return new CustomerFileItemBinding(
                                            (LinearLayout) view,
                                            customer_file_line_v,
                                            customer_file_ll,
                                            customer_file_name_tv,
                                            customer_file_red_dot_v,
                                            customer_file_riv,
                                            customer_file_tag_tv,
                                            delete_item_tv,
                                            swipe_menu_layout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if customer_file_riv is absent,
        // id was last set to R.id.customer_file_riv and the message ends with that resource's full
        // name in package:id/customer_file_riv form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomerFileItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static CustomerFileItemBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Inflating with attachToRoot false lets viewGroup supply layout params while attaching is
        // decided separately; when attachToViewGroup is true, viewGroup must be non-null because
        // addView is called on it.
        View view = layoutInflater.inflate(R.layout.customer_file_item, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(view);
        }
        // bind runs after any addView, so a missing child still throws even though the view is
        // already attached.
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
