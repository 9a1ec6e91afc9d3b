package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Loading bar over the app's web pages; it is the progress view of the web sign-in pages.
 */
public class WebViewProgressView extends com.salesforce.androidsdk.view.WebViewProgressView {

    public WebViewProgressView(Context context) {
        super(context);
    }

    public WebViewProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
