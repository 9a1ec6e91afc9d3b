/*
 * Binds a layout whose RelativeLayout root holds an ImageView, a ProgressBar and an MkWebView to
 * public fields. inflate inflates AppResources.LayoutRes.webViewDialog and hands the root to bind.
 * bind looks up each child by id and throws a NullPointerException naming the first one missing.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.MkWebView;

public final class WebViewDialogBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RelativeLayout llAllView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final MkWebView webView;

    private WebViewDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
            @NonNull RelativeLayout llAllView, @NonNull ProgressBar loadingProgress,
            @NonNull MkWebView webView)
    {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.llAllView = llAllView;
        this.loadingProgress = loadingProgress;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot stays false, so the returned view is the layout root, not parent; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate( AppResources.LayoutRes.webViewDialog, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewDialogBinding bind(@NonNull View rootView)
    {
        // Every lookup breaks out with the id of the first missing view.
        int id;
missingId: {
            // Only ivCancel is checked before the root is cast to RelativeLayout, so a root of
            // another class fails with ClassCastException after this lookup, not up front.
            id = AppResources.IdRes.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            // The root layout doubles as llAllView.
            RelativeLayout llAllView = (RelativeLayout) rootView;

            id = AppResources.IdRes.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = AppResources.IdRes.webView;
            MkWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // llAllView and rootView are the same object, so getRoot() and llAllView return one
            // view.
            return new WebViewDialogBinding((RelativeLayout) rootView, ivCancel, llAllView,
                    loadingProgress, webView);
        }
        // Reached only via a break; id holds the failed lookup, turned into its package:type/entry
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
