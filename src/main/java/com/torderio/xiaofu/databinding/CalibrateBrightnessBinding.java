/*
 * Wraps an inflated layout whose root is a FrameLayout and keeps direct references to its two
 * required TextViews. Callers either inflate the layout with inflate or inflateWithParent, both of
 * which end in bind, or call bind on a view tree they already have. bind looks up each child by id
 * and creates the instance only when every lookup succeeds. Otherwise it throws and names the
 * first missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class CalibrateBrightnessBinding implements ViewBinding {
    @NonNull
    public final TextView tvCalibrateBrightnessDes;
    @NonNull
    public final TextView wiredConnectedButtonSingleTv;
    @NonNull
    private final FrameLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, and only after both lookups
     * returned non-null views.
     */
    private CalibrateBrightnessBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCalibrateBrightnessDes, @NonNull TextView wiredConnectedButtonSingleTv) {
        this.rootView = rootView;
        this.tvCalibrateBrightnessDes = tvCalibrateBrightnessDes;
        this.wiredConnectedButtonSingleTv = wiredConnectedButtonSingleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CalibrateBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CalibrateBrightnessBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only supplies layout params
        // here, and attaching happens below. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(AppResources.LayoutRes.calibrate_brightness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalibrateBrightnessBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.tv_calibrate_brightness_des;
        TextView tvCalibrateBrightnessDes = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCalibrateBrightnessDes != null) {
            int id2 = AppResources.IdRes.wired_connected_button_single_tv;
            TextView wiredConnectedButtonSingleTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (wiredConnectedButtonSingleTv != null) {
                // If bind is given a root that is not a FrameLayout, this cast throws
                // ClassCastException.
                return new CalibrateBrightnessBinding((FrameLayout) rootView, tvCalibrateBrightnessDes, wiredConnectedButtonSingleTv);
            }
            // Reached when the description TextView was found but the second TextView was not, so
            // the message names the second id. If the first lookup fails, id keeps its initial
            // value.
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
