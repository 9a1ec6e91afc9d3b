package com.torderio.xiaofu.jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import y3.e_2;

/**
 * @des JS 容器信息 可能是Activity, Fragment 或者 WebView
 */

public final class JsBridgeHost {

    /**
     * Any of the three may be null, in any combination; nothing here keeps them consistent.
     */
    @e_2
    private WebView webView;

    @e_2
    private Activity activity;

    @e_2
    private Fragment fragment;

    @e_2
    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(@e_2 Activity activity) {
        this.activity = activity;
    }

    @e_2
    public final Fragment getFragment() {
        return this.fragment;
    }

    public final void setFragment(@e_2 Fragment fragment) {
        this.fragment = fragment;
    }

    @e_2
    public final WebView getWebView() {
        return this.webView;
    }

    public final void setWebView(@e_2 WebView webView) {
        this.webView = webView;
    }
}
