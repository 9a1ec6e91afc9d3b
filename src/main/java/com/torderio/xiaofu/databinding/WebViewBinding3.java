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

/**
 * Holds the views of the web_view layout. Its root is a LinearLayout.
 */
public final class WebViewBinding3 implements V.b_2 {
    @b.J_2
    private final LinearLayout rootView;

    @b.J_2
    public final FrameLayout contentLayout;

    @b.J_2
    public final BaseTitleBarLayout titleBar;

    @b.J_2
    public final FrameLayout retryLayout;

    @b.J_2
    public final TextView retryText;

    @b.J_2
    public final WVJBWebView webView;

    @b.J_2
    public final WebViewProgressView webViewProgress;

    /**
     * Parameter names follow the layout ids, such as webview_retry_fl, while the fields use other
     * names. Assignment is by position, so keep this order in step with the call in bind.
     */
    private WebViewBinding3(@b.J_2 LinearLayout rootView,
            @b.J_2 FrameLayout content,
            @b.J_2 BaseTitleBarLayout titleBtbl,
            @b.J_2 FrameLayout webviewRetryFl,
            @b.J_2 TextView webviewRetryTv,
            @b.J_2 WVJBWebView webviewWv,
            @b.J_2 WebViewProgressView webviewWvpv) {
        this.rootView = rootView;
        this.contentLayout = content;
        this.titleBar = titleBtbl;
        this.retryLayout = webviewRetryFl;
        this.retryText = webviewRetryTv;
        this.webView = webviewWv;
        this.webViewProgress = webviewWvpv;
    }

    @Override
    @b.J_2
    public LinearLayout a() {
        return rootView;
    }

    @b.J_2
    public static WebViewBinding3 inflate(
            @b.J_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand. attachToParent true needs a
     * non-null parent, or addView throws NullPointerException.
     */
    @b.J_2
    public static WebViewBinding3 inflate(
            @b.J_2 LayoutInflater inflater,
            @b.K_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @b.J_2
    public static WebViewBinding3 bind(@b.J_2 View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // On a break, id holds the first id in this order whose view is missing.
        missingId: {
            id = AppResources.IdRes.content;
            FrameLayout contentLayout = V.c_2.a(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_btbl;
            BaseTitleBarLayout titleBar = V.c_2.a(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.webview_retry_fl;
            FrameLayout retryLayout = V.c_2.a(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.webview_retry_tv;
            TextView retryText = V.c_2.a(rootView, id);
            if (retryText == null) {
                break missingId;
            }

            id = AppResources.IdRes.webview_wv;
            // The view under webview_wv must be a WVJBWebView to match this field.
            WVJBWebView webView = V.c_2.a(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = AppResources.IdRes.webview_wvpv;
            WebViewProgressView webViewProgress = V.c_2.a(rootView, id);
            if (webViewProgress == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new WebViewBinding3((LinearLayout) rootView, contentLayout, titleBar,
                    retryLayout, retryText, webView, webViewProgress);
        }
        // Throws Resources.NotFoundException instead if id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
