/*
 * Mutable holder for the container a JS call belongs to, with nullable Activity, Fragment and
 * WebView slots that are set independently. Nothing ties the three together, so any combination is
 * allowed, including all null, and callers must null-check each getter.
 */
package com.torderio.xiaofu.jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Nullable;

/**
 * @des JS 容器信息 可能是Activity, Fragment 或者 WebView
 */

public final class JsBridgeHost {

    @Nullable
    private WebView webView;

    @Nullable
    private Activity activity;

    @Nullable
    private Fragment fragment;

    @Nullable
    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(@Nullable Activity activity) {
        this.activity = activity;
    }

    @Nullable
    public final Fragment getFragment() {
        return this.fragment;
    }

    public final void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    public final WebView getWebView() {
        return this.webView;
    }

    public final void setWebView(@Nullable WebView webView) {
        this.webView = webView;
    }
}
