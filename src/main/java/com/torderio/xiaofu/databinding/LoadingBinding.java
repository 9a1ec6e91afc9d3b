/*
 * Wraps the loading layout, a FrameLayout root holding a ProgressBar and a TextView, in a typed
 * binding. inflate creates the view tree and calls bind. bind finds both children by id and throws
 * a NullPointerException naming the missing id if either one is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView loadingText;
    @NonNull
    private final FrameLayout rootView;
    private LoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingPb,
            @NonNull TextView loadingTv) {
        this.rootView = rootView;
        this.loadingProgress = loadingPb;
        this.loadingText = loadingTv;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        // The progress bar is checked first, so when both views are missing only loading_pb
        // appears in the error.
        missingId: {
            id = AppResources.IdRes.loading_pb;
            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }
            id = AppResources.IdRes.loading_tv;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout.
            return new LoadingBinding((FrameLayout) rootView, loadingProgress, loadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only lends layout params. The view is attached through addView afterwards,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
