/*
 * Binds the web_view layout: a LinearLayout root containing a BaseTitleBarLayout, two
 * FrameLayouts, a TextView, a WVJBWebView and a WebViewProgressView. inflate produces the tree and
 * passes its root to bind, which checks six ids in a fixed order and either builds the binding
 * with all of them or throws naming the first one absent. getRoot returns the cast LinearLayout
 * for placing in a window or container.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.jsbridge.WVJBWebView;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.WebViewProgressView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final BaseTitleBarLayout titleBar;

    @NonNull
    public final FrameLayout retryLayout;

    @NonNull
    public final TextView retryText;

    @NonNull
    public final WVJBWebView webView;

    @NonNull
    public final WebViewProgressView webViewProgress;

    /**
     * The two FrameLayout parameters come first and third, so the arguments in bind must keep
     * content before webview_retry_fl to avoid cross-wiring contentLayout and retryLayout.
     */
    private WebViewBinding3(@NonNull LinearLayout rootView,
            @NonNull FrameLayout content,
            @NonNull BaseTitleBarLayout titleBtbl,
            @NonNull FrameLayout webviewRetryFl,
            @NonNull TextView webviewRetryTv,
            @NonNull WVJBWebView webviewWv,
            @NonNull WebViewProgressView webviewWvpv) {
        this.rootView = rootView;
        this.contentLayout = content;
        this.titleBar = titleBtbl;
        this.retryLayout = webviewRetryFl;
        this.retryText = webviewRetryTv;
        this.webView = webviewWv;
        this.webViewProgress = webviewWvpv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding3 inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the view receives no layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, but attaching happens separately so
        // the inflater returns the layout root rather than parent.
        View root = inflater.inflate(AppResources.LayoutRes.web_view, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding3 bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = AppResources.IdRes.content;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_btbl;
            BaseTitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.webview_retry_fl;
            FrameLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.webview_retry_tv;
            TextView retryText = ViewBindings.findChildViewById(rootView, id);
            if (retryText == null) {
                break missingId;
            }

            id = AppResources.IdRes.webview_wv;
            // A missing web view stops the search here, so webview_wvpv is not checked and the
            // message names webview_wv.
            WVJBWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = AppResources.IdRes.webview_wvpv;
            WebViewProgressView webViewProgress = ViewBindings.findChildViewById(rootView, id);
            if (webViewProgress == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the root cast fails if web_view
            // does not have a LinearLayout root.
            return new WebViewBinding3((LinearLayout) rootView, contentLayout, titleBar,
                    retryLayout, retryText, webView, webViewProgress);
        }
        // getResourceName gives the id's package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
