/*
 * Binds the layout named layout_two_xiwneng, a LinearLayout holding nine required views: three
 * images, three name texts and three state texts, each numbered 1 to 3. bind looks them up grouped
 * by kind (all three images first, then the names, then the states) and builds the binding only
 * when all nine exist. inflateAndAttach inflates the layout and then calls bind, so both factory
 * paths share the same checks.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class XiwenListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain ImageView, so the cast in bind succeeds for any ImageView subclass placed
     * under this id.
     */
    @NonNull
    public final ImageView rivXiwen1;

    @NonNull
    public final ImageView rivXiwen2;

    @NonNull
    public final ImageView rivXiwen3;

    @NonNull
    public final TextView tvNameXiwen1;

    @NonNull
    public final TextView tvNameXiwen2;

    @NonNull
    public final TextView tvNameXiwen3;

    @NonNull
    public final TextView tvStateXiwen1;

    @NonNull
    public final TextView tvStateXiwen2;

    @NonNull
    public final TextView tvStateXiwen3;

    /**
     * Parameters follow the lookup order in bind, kind by kind, so the call there must keep
     * images, then names, then states.
     */
    private XiwenListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView rivXiwen1, @NonNull ImageView rivXiwen2, @NonNull ImageView rivXiwen3, @NonNull TextView tvNameXiwen1, @NonNull TextView tvNameXiwen2, @NonNull TextView tvNameXiwen3, @NonNull TextView tvStateXiwen1, @NonNull TextView tvStateXiwen2, @NonNull TextView tvStateXiwen3) {
        this.rootView = rootView;
        this.rivXiwen1 = rivXiwen1;
        this.rivXiwen2 = rivXiwen2;
        this.rivXiwen3 = rivXiwen3;
        this.tvNameXiwen1 = tvNameXiwen1;
        this.tvNameXiwen2 = tvNameXiwen2;
        this.tvNameXiwen3 = tvNameXiwen3;
        this.tvStateXiwen1 = tvStateXiwen1;
        this.tvStateXiwen2 = tvStateXiwen2;
        this.tvStateXiwen3 = tvStateXiwen3;
    }

    @NonNull
    public static XiwenListItemBinding bind(@NonNull View view) {
        // id of the last looked-up view, named in the exception if that view is missing
        int id;
        // Because lookups go by kind, a layout missing riv_xiwen_3, tv_name_xiwen_3 and
        // tv_state_xiwen_3 reports only riv_xiwen_3, since name and state views are searched only
        // after all three images are found.
        ImageView riv_xiwen_1 = (ImageView) ViewBindings.findChildViewById(view, id = R.id.riv_xiwen_1);
        if (riv_xiwen_1 != null) {
            ImageView riv_xiwen_2 = (ImageView) ViewBindings.findChildViewById(view, id = R.id.riv_xiwen_2);
            if (riv_xiwen_2 != null) {
                ImageView riv_xiwen_3 = (ImageView) ViewBindings.findChildViewById(view, id = R.id.riv_xiwen_3);
                if (riv_xiwen_3 != null) {
                    TextView tv_name_xiwen_1 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_name_xiwen_1);
                    if (tv_name_xiwen_1 != null) {
                        TextView tv_name_xiwen_2 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_name_xiwen_2);
                        if (tv_name_xiwen_2 != null) {
                            TextView tv_name_xiwen_3 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_name_xiwen_3);
                            if (tv_name_xiwen_3 != null) {
                                TextView tv_state_xiwen_1 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_state_xiwen_1);
                                if (tv_state_xiwen_1 != null) {
                                    TextView tv_state_xiwen_2 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_state_xiwen_2);
                                    if (tv_state_xiwen_2 != null) {
                                        TextView tv_state_xiwen_3 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_state_xiwen_3);
                                        if (tv_state_xiwen_3 != null) {
                                            // The root cast to LinearLayout comes last, so a
                                            // layout with another root class fails only after all
                                            // nine children were found.
                                            return new XiwenListItemBinding((LinearLayout) view, riv_xiwen_1, riv_xiwen_2, riv_xiwen_3, tv_name_xiwen_1, tv_name_xiwen_2, tv_name_xiwen_3, tv_state_xiwen_1, tv_state_xiwen_2, tv_state_xiwen_3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last assigned id, which is the one that failed; getResourceName turns it
        // into a package:id/entry string for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static XiwenListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static XiwenListItemBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // The layout id differs from the class name and is named only here in this class. Because
        // the layout is inflated without attaching, addView below runs only when attachToViewGroup
        // is true, and then viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.layout_two_xiwneng, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
