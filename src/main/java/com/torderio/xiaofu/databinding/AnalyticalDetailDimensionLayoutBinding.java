/*
 * Binds the views of one inflated layout to typed fields. The root is a RelativeLayout holding a
 * background image and five groups of three children (an ImageView, a LinearLayout and an
 * AutoScaleTextView), named for chin, forehead, left face, nose and right face. Both inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * resolves all sixteen children by id in a fixed order. It then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. Once built, the object
 * only holds references and never looks views up again.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AutoScaleTextView;

public final class AnalyticalDetailDimensionLayoutBinding implements ViewBinding {

    /**
     * The inflated layout itself, exposed only through getRoot; bind casts the view it is given to
     * RelativeLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The one child that belongs to no group; it is looked up first in bind, so when several
     * children are absent its id is the one reported.
     */
    @NonNull
    public final ImageView analyticalDetailDimensionLayoutBgIv;

    /**
     * First of the chin group. Its image, LinearLayout and text view are looked up one after
     * another in bind, in that order, and the groups for the other four names follow the same
     * pattern.
     */
    @NonNull
    public final ImageView analyticalDetailDimensionLayoutChinIv;

    @NonNull
    public final LinearLayout analyticalDetailDimensionLayoutChinLl;

    @NonNull
    public final AutoScaleTextView analyticalDetailDimensionLayoutChinTv;

    @NonNull
    public final ImageView analyticalDetailDimensionLayoutForeheadIv;

    @NonNull
    public final LinearLayout analyticalDetailDimensionLayoutForeheadLl;

    @NonNull
    public final AutoScaleTextView analyticalDetailDimensionLayoutForeheadTv;

    @NonNull
    public final ImageView analyticalDetailDimensionLayoutLeftFaceIv;

    @NonNull
    public final LinearLayout analyticalDetailDimensionLayoutLeftFaceLl;

    @NonNull
    public final AutoScaleTextView analyticalDetailDimensionLayoutLeftFaceTv;

    @NonNull
    public final ImageView analyticalDetailDimensionLayoutNoseIv;

    @NonNull
    public final LinearLayout analyticalDetailDimensionLayoutNoseLl;

    @NonNull
    public final AutoScaleTextView analyticalDetailDimensionLayoutNoseTv;

    @NonNull
    public final ImageView analyticalDetailDimensionLayoutRightFaceIv;

    @NonNull
    public final LinearLayout analyticalDetailDimensionLayoutRightFaceLl;

    @NonNull
    public final AutoScaleTextView analyticalDetailDimensionLayoutRightFaceTv;

    private AnalyticalDetailDimensionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView analyticalDetailDimensionLayoutBgIv, @NonNull ImageView analyticalDetailDimensionLayoutChinIv, @NonNull LinearLayout analyticalDetailDimensionLayoutChinLl, @NonNull AutoScaleTextView analyticalDetailDimensionLayoutChinTv, @NonNull ImageView analyticalDetailDimensionLayoutForeheadIv, @NonNull LinearLayout analyticalDetailDimensionLayoutForeheadLl, @NonNull AutoScaleTextView analyticalDetailDimensionLayoutForeheadTv, @NonNull ImageView analyticalDetailDimensionLayoutLeftFaceIv, @NonNull LinearLayout analyticalDetailDimensionLayoutLeftFaceLl, @NonNull AutoScaleTextView analyticalDetailDimensionLayoutLeftFaceTv, @NonNull ImageView analyticalDetailDimensionLayoutNoseIv, @NonNull LinearLayout analyticalDetailDimensionLayoutNoseLl, @NonNull AutoScaleTextView analyticalDetailDimensionLayoutNoseTv, @NonNull ImageView analyticalDetailDimensionLayoutRightFaceIv, @NonNull LinearLayout analyticalDetailDimensionLayoutRightFaceLl, @NonNull AutoScaleTextView analyticalDetailDimensionLayoutRightFaceTv) {
        this.rootView = rootView;
        this.analyticalDetailDimensionLayoutBgIv = analyticalDetailDimensionLayoutBgIv;
        this.analyticalDetailDimensionLayoutChinIv = analyticalDetailDimensionLayoutChinIv;
        this.analyticalDetailDimensionLayoutChinLl = analyticalDetailDimensionLayoutChinLl;
        this.analyticalDetailDimensionLayoutChinTv = analyticalDetailDimensionLayoutChinTv;
        this.analyticalDetailDimensionLayoutForeheadIv = analyticalDetailDimensionLayoutForeheadIv;
        this.analyticalDetailDimensionLayoutForeheadLl = analyticalDetailDimensionLayoutForeheadLl;
        this.analyticalDetailDimensionLayoutForeheadTv = analyticalDetailDimensionLayoutForeheadTv;
        this.analyticalDetailDimensionLayoutLeftFaceIv = analyticalDetailDimensionLayoutLeftFaceIv;
        this.analyticalDetailDimensionLayoutLeftFaceLl = analyticalDetailDimensionLayoutLeftFaceLl;
        this.analyticalDetailDimensionLayoutLeftFaceTv = analyticalDetailDimensionLayoutLeftFaceTv;
        this.analyticalDetailDimensionLayoutNoseIv = analyticalDetailDimensionLayoutNoseIv;
        this.analyticalDetailDimensionLayoutNoseLl = analyticalDetailDimensionLayoutNoseLl;
        this.analyticalDetailDimensionLayoutNoseTv = analyticalDetailDimensionLayoutNoseTv;
        this.analyticalDetailDimensionLayoutRightFaceIv = analyticalDetailDimensionLayoutRightFaceIv;
        this.analyticalDetailDimensionLayoutRightFaceLl = analyticalDetailDimensionLayoutRightFaceLl;
        this.analyticalDetailDimensionLayoutRightFaceTv = analyticalDetailDimensionLayoutRightFaceTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that bind received, typed as RelativeLayout so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static AnalyticalDetailDimensionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root gets no layout parameters from a container and nothing is
        // attached, so the caller must add getRoot to a view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalyticalDetailDimensionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root from
        // its layout_* attributes. Passing false keeps the inflater from attaching, so the
        // returned view is the layout root rather than the parent, which is what bind needs.
        View root = inflater.inflate(AppResources.LayoutRes.analytical_detail_dimension_layout, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand after inflation; with attachToParent true the parent
            // argument must be non-null.
            parent.addView(root);
        }
        // Lookups run on the fresh root whether or not it was attached, so a layout lacking any
        // required id makes inflate throw from here.
        return bind(root);
    }

    @NonNull
    public static AnalyticalDetailDimensionLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id still set, for the error message below.
        int id;
        missingId: {
            id = AppResources.IdRes.analytical_detail_dimension_layout_bg_iv;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // returns null if rootView is not a ViewGroup. The generic result is cast on
            // assignment, so a view of another type under this id throws ClassCastException rather
            // than breaking out.
            ImageView analyticalDetailDimensionLayoutBgIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutBgIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_chin_iv;
            ImageView analyticalDetailDimensionLayoutChinIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutChinIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_chin_ll;
            LinearLayout analyticalDetailDimensionLayoutChinLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutChinLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_chin_tv;
            // Typed as AutoScaleTextView, so a plain TextView carrying this id in the layout fails
            // the cast at this assignment; the same holds for the other four text views.
            AutoScaleTextView analyticalDetailDimensionLayoutChinTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutChinTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_forehead_iv;
            ImageView analyticalDetailDimensionLayoutForeheadIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutForeheadIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_forehead_ll;
            LinearLayout analyticalDetailDimensionLayoutForeheadLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutForeheadLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_forehead_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutForeheadTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutForeheadTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_left_face_iv;
            ImageView analyticalDetailDimensionLayoutLeftFaceIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutLeftFaceIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_left_face_ll;
            LinearLayout analyticalDetailDimensionLayoutLeftFaceLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutLeftFaceLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_left_face_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutLeftFaceTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutLeftFaceTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_nose_iv;
            ImageView analyticalDetailDimensionLayoutNoseIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutNoseIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_nose_ll;
            LinearLayout analyticalDetailDimensionLayoutNoseLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutNoseLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_nose_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutNoseTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutNoseTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_right_face_iv;
            ImageView analyticalDetailDimensionLayoutRightFaceIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutRightFaceIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.analytical_detail_dimension_layout_right_face_ll;
            LinearLayout analyticalDetailDimensionLayoutRightFaceLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutRightFaceLl == null) {
                break missingId;
            }

            // Last lookup; getting past it means all sixteen children exist, and control falls
            // through to the return.
            id = AppResources.IdRes.analytical_detail_dimension_layout_right_face_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutRightFaceTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutRightFaceTv == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a root of the wrong type
            // surfaces only for a layout whose children are all present.
            return new AnalyticalDetailDimensionLayoutBinding((RelativeLayout) rootView, analyticalDetailDimensionLayoutBgIv, analyticalDetailDimensionLayoutChinIv, analyticalDetailDimensionLayoutChinLl, analyticalDetailDimensionLayoutChinTv, analyticalDetailDimensionLayoutForeheadIv, analyticalDetailDimensionLayoutForeheadLl, analyticalDetailDimensionLayoutForeheadTv, analyticalDetailDimensionLayoutLeftFaceIv, analyticalDetailDimensionLayoutLeftFaceLl, analyticalDetailDimensionLayoutLeftFaceTv, analyticalDetailDimensionLayoutNoseIv, analyticalDetailDimensionLayoutNoseLl, analyticalDetailDimensionLayoutNoseTv, analyticalDetailDimensionLayoutRightFaceIv, analyticalDetailDimensionLayoutRightFaceLl, analyticalDetailDimensionLayoutRightFaceTv);
        }
        // Reached only by a break, while id still holds the id that failed. getResourceName turns
        // it into the full package:type/entry name so the message names the absent view, and it
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException, so a caller catching only other exception types will
        // not intercept a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
