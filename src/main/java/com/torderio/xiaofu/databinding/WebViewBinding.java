/*
 * Binds the web_view layout, rooted at a FrameLayout, to typed fields for a tip panel, a
 * WVJBWebView, a WebViewProgressView and a cancel label. inflate and inflateWithParent inflate the
 * layout and pass its root to bind. bind looks up each id in a fixed order and builds the binding
 * only once all four are found. It throws a NullPointerException naming the first id it cannot
 * find, so callers never get a binding with a missing view.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.jsbridge.WVJBWebView;
import com.torderio.xiaofu.view.WebViewProgressView;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llAnalyticalTip;

    /**
     * Typed as the project's WVJBWebView, so the view under m_web_view must be that class or a
     * subclass; any other class fails in bind with ClassCastException.
     */
    @NonNull
    public final WVJBWebView mWebView;

    @NonNull
    public final WebViewProgressView progressView;

    @NonNull
    public final TextView tvCancelLoadFullFacePic;

    /**
     * Only bind calls this constructor, after every lookup has returned a non-null view.
     */
    private WebViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llAnalyticalTip,
            @NonNull WVJBWebView mWebView, @NonNull WebViewProgressView progressView,
            @NonNull TextView tvCancelLoadFullFacePic) {
        this.rootView = rootView;
        this.llAnalyticalTip = llAnalyticalTip;
        this.mWebView = mWebView;
        this.progressView = progressView;
        this.tvCancelLoadFullFacePic = tvCancelLoadFullFacePic;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so parent only provides LayoutParams; the addView below attaches, and
        // a true attachToParent with a null parent throws there.
        View root = inflater.inflate(AppResources.LayoutRes.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = AppResources.IdRes.ll_analytical_tip;
            LinearLayout llAnalyticalTip = ViewBindings.findChildViewById(rootView, id);
            if (llAnalyticalTip == null) {
                break missingId;
            }

            // Checked second, so if ll_analytical_tip is also absent the message names that id
            // instead of m_web_view.
            id = AppResources.IdRes.m_web_view;
            WVJBWebView mWebView = ViewBindings.findChildViewById(rootView, id);
            if (mWebView == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_view;
            WebViewProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_cancel_load_full_face_pic;
            TextView tvCancelLoadFullFacePic = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelLoadFullFacePic == null) {
                break missingId;
            }

            // Throws ClassCastException when the inflated root is not a FrameLayout.
            return new WebViewBinding((FrameLayout) rootView, llAnalyticalTip, mWebView, progressView,
                    tvCancelLoadFullFacePic);
        }
        // Converts the failing numeric id into a package:id/entry name so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
