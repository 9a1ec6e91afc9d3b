/*
 * Binds the analytical_detail_dimension layout, which holds a background image, five regions
 * (chin, forehead, left face, nose, right face) and two oil icons. Each region is a pair: a
 * LinearLayout container and an AutoScaleTextView. The static inflate overloads build the tree
 * under a RelativeLayout root and pass it to bind. bind finds thirteen required children in a
 * fixed order, stops at the first absent one and throws with that id's name. If all are found, it
 * hands them to the private constructor, which stores them once in public final fields.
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

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.AutoScaleTextView;

public final class AnalyticalDetailDimensionBinding implements ViewBinding {
    /**
     * The RelativeLayout that bind receives; it is exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Filled from analytical_detail_dimension_layout_bg_iv.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * Filled from the chin_ll id, while chinText comes from chin_tv. A container and its text are
     * separate objects, so a change made through one field does not reach the other.
     */
    @NonNull
    public final LinearLayout chinContainer;

    @NonNull
    public final AutoScaleTextView chinText;

    @NonNull
    public final LinearLayout foreheadContainer;

    @NonNull
    public final AutoScaleTextView foreheadText;

    @NonNull
    public final LinearLayout leftFaceContainer;

    @NonNull
    public final AutoScaleTextView leftFaceText;

    @NonNull
    public final LinearLayout noseContainer;

    @NonNull
    public final AutoScaleTextView noseText;

    @NonNull
    public final LinearLayout rightFaceContainer;

    @NonNull
    public final AutoScaleTextView rightFaceText;

    /**
     * oilTIcon and oilUIcon come from ids with the analytical_detail_oil_layout prefix instead of
     * the dimension prefix the other views use, yet bind still requires both inside this same
     * tree.
     */
    @NonNull
    public final ImageView oilTIcon;

    @NonNull
    public final ImageView oilUIcon;

    /**
     * Takes the views in the same order bind looks them up. The parameters keep their id-derived
     * names, while the fields use shorter ones, so the matching is purely by position.
     */
    private AnalyticalDetailDimensionBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView analyticalDetailDimensionLayoutBgIv,
        @NonNull LinearLayout analyticalDetailDimensionLayoutChinLl,
        @NonNull AutoScaleTextView analyticalDetailDimensionLayoutChinTv,
        @NonNull LinearLayout analyticalDetailDimensionLayoutForeheadLl,
        @NonNull AutoScaleTextView analyticalDetailDimensionLayoutForeheadTv,
        @NonNull LinearLayout analyticalDetailDimensionLayoutLeftFaceLl,
        @NonNull AutoScaleTextView analyticalDetailDimensionLayoutLeftFaceTv,
        @NonNull LinearLayout analyticalDetailDimensionLayoutNoseLl,
        @NonNull AutoScaleTextView analyticalDetailDimensionLayoutNoseTv,
        @NonNull LinearLayout analyticalDetailDimensionLayoutRightFaceLl,
        @NonNull AutoScaleTextView analyticalDetailDimensionLayoutRightFaceTv,
        @NonNull ImageView analyticalDetailOilLayoutOilTIv,
        @NonNull ImageView analyticalDetailOilLayoutOilUIv) {
        this.root = rootView;
        this.backgroundImage = analyticalDetailDimensionLayoutBgIv;
        this.chinContainer = analyticalDetailDimensionLayoutChinLl;
        this.chinText = analyticalDetailDimensionLayoutChinTv;
        this.foreheadContainer = analyticalDetailDimensionLayoutForeheadLl;
        this.foreheadText = analyticalDetailDimensionLayoutForeheadTv;
        this.leftFaceContainer = analyticalDetailDimensionLayoutLeftFaceLl;
        this.leftFaceText = analyticalDetailDimensionLayoutLeftFaceTv;
        this.noseContainer = analyticalDetailDimensionLayoutNoseLl;
        this.noseText = analyticalDetailDimensionLayoutNoseTv;
        this.rightFaceContainer = analyticalDetailDimensionLayoutRightFaceLl;
        this.rightFaceText = analyticalDetailDimensionLayoutRightFaceTv;
        this.oilTIcon = analyticalDetailOilLayoutOilTIv;
        this.oilUIcon = analyticalDetailOilLayoutOilUIv;
    }

    /**
     * Narrows the return type to RelativeLayout; it returns the same object that bind cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnalyticalDetailDimensionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and does not attach, so the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalyticalDetailDimensionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; parent, if given, is used only
        // for layout params.
        View root = inflater.inflate(R.layout.analytical_detail_dimension, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // Lookup happens after attachment, so if a view is missing, the root stays added to parent
        // even though the exception is thrown.
        return bind(root);
    }

    /**
     * Also works on a tree that is already inflated. There are thirteen lookups; if the forehead
     * text and the nose container are both absent, the message names
     * analytical_detail_dimension_layout_forehead_tv, because it is checked first.
     */
    @NonNull
    public static AnalyticalDetailDimensionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is updated before every lookup, so after the break it still holds the id that
            // came back null.
            id = R.id.analytical_detail_dimension_layout_bg_iv;
            ImageView analyticalDetailDimensionLayoutBgIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutBgIv == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_chin_ll;
            LinearLayout analyticalDetailDimensionLayoutChinLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutChinLl == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_chin_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutChinTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutChinTv == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_forehead_ll;
            LinearLayout analyticalDetailDimensionLayoutForeheadLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutForeheadLl == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_forehead_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutForeheadTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutForeheadTv == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_left_face_ll;
            LinearLayout analyticalDetailDimensionLayoutLeftFaceLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutLeftFaceLl == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_left_face_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutLeftFaceTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutLeftFaceTv == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_nose_ll;
            LinearLayout analyticalDetailDimensionLayoutNoseLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutNoseLl == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_nose_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutNoseTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutNoseTv == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_right_face_ll;
            LinearLayout analyticalDetailDimensionLayoutRightFaceLl = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutRightFaceLl == null) {
                break missingId;
            }

            id = R.id.analytical_detail_dimension_layout_right_face_tv;
            AutoScaleTextView analyticalDetailDimensionLayoutRightFaceTv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailDimensionLayoutRightFaceTv == null) {
                break missingId;
            }

            // The oil icons are checked last, so they are reported only when every dimension view
            // is present.
            id = R.id.analytical_detail_oil_layout_oil_t_iv;
            ImageView analyticalDetailOilLayoutOilTIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailOilLayoutOilTIv == null) {
                break missingId;
            }

            id = R.id.analytical_detail_oil_layout_oil_u_iv;
            ImageView analyticalDetailOilLayoutOilUIv = ViewBindings.findChildViewById(rootView, id);
            if (analyticalDetailOilLayoutOilUIv == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a RelativeLayout.
            return new AnalyticalDetailDimensionBinding((RelativeLayout) rootView,
                analyticalDetailDimensionLayoutBgIv, analyticalDetailDimensionLayoutChinLl,
                analyticalDetailDimensionLayoutChinTv, analyticalDetailDimensionLayoutForeheadLl,
                analyticalDetailDimensionLayoutForeheadTv, analyticalDetailDimensionLayoutLeftFaceLl,
                analyticalDetailDimensionLayoutLeftFaceTv, analyticalDetailDimensionLayoutNoseLl,
                analyticalDetailDimensionLayoutNoseTv, analyticalDetailDimensionLayoutRightFaceLl,
                analyticalDetailDimensionLayoutRightFaceTv, analyticalDetailOilLayoutOilTIv,
                analyticalDetailOilLayoutOilUIv);
        }
        // getResourceName turns the failing int id into its full resource name; the String and the
        // label share the name missingId, which Java allows.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException whose message carries the resource name, so the
        // absent view can be identified from the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
