/*
 * Shows one web page in a WVJBWebView, taking the address from the launch intent's "url" extra and
 * an optional "title" extra for the base title bar. onCreate inflates the layout and calls
 * initView, which finds the views, hides the progress bar and retry panel, reads the extras and
 * then calls initWebView. initWebView configures the settings, registers a JsBridge wrapping a
 * JsApiHandler, attaches both clients and loads the page, adding an Authorization header when a
 * LoginBean exists. While pages load, the two clients show and hide the progress view, and the
 * loadError flag decides whether a finished load hides the retry panel.
 */
package com.torderio.xiaofu.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.jsbridge.JsApiHandler;
import com.torderio.xiaofu.jsbridge.JsBridge;
import com.torderio.xiaofu.jsbridge.WVJBWebView;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.view.WebViewProgressView;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Read from the "url" extra in initView and reloaded by the retry button, so it must be set
     * before any retry click.
     */
    String loadUrl;
    String title;
    /**
     * Set true by loadError() and cleared by the retry click; while it is true, onPageFinished
     * leaves the retry panel visible.
     */
    boolean loadError;
    /**
     * Built in initWebView with this web view, the value 1 and this activity, then wrapped in the
     * JsBridge exposed to page script.
     */
    JsApiHandler api;
    WVJBWebView mWebView;
    WebViewProgressView progressView;
    FrameLayout flRetry;
    TextView rvRetry;

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onCloseWindow(WebView window) {
            // A page asking to close its window finishes the whole activity, not just a child
            // window.
            finish();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The WebView reports progress as 0 to 100, and the value is passed on unchanged.
            progressView.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (loadError) {
                return;
            }
        }
    };
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress view is hidden on every finish, including one that follows an error.
            progressView.setVisibility(View.GONE);
            if (loadError) {
                return;
            }
            flRetry.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            // Runs for each page start, redirects included, so the progress view reappears for
            // every navigation.
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    };

    private void initWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        // The app's suffix is appended to the platform default once per initWebView call, so the
        // server sees the standard agent plus the app marker.
        String userAgent = settings.getUserAgentString() + AppUtil.getUserAgent();
        settings.setUserAgentString(userAgent);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);

        settings.setJavaScriptEnabled(true);
        //设置缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // 与下面 setUseWideViewPort 一起开启，缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);
        // 自适应屏幕
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Third-party cookies are accepted for this web view only, through the process-wide
        // CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        mWebView.setFocusable(true);
        mWebView.requestFocus();
        // Any exception from these two settings is printed, and setup continues with the rest of
        // the configuration.
        try {
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler exists before addJavascriptObject so the bridge wraps a ready handler; the
        // second argument to addJavascriptObject is null.
        api = new JsApiHandler(mWebView, 1, this);
        mWebView.addJavascriptObject(new JsBridge(api), null);

        // Both clients are attached before the first load so its start, progress and finish events
        // reach them.
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        // With a login present, its access_token goes out as the Authorization header on this
        // first request; the loadUrl(String) helper used by retry sends no headers.
        if (LoginBean.get() != null) {
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", LoginBean.get().access_token);
            mWebView.loadUrl(url, header);
        } else {
            loadUrl(url);
        }
    }

    @SuppressWarnings("all")
    private void loadError() {
        if (loadError) {
            return;
        }
        loadError = true;
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.VISIBLE);
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        rvRetry.setEnabled(true);
        rvRetry.setVisibility(View.VISIBLE);
    }

    private void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Lets other objects close this screen through a public method.
     */
    public void closeActivityWeb() {
        finish();
    }

    @Override
    protected void initView(boolean immersionBar) {
        super.initView(immersionBar);
        // The title bar's back arrow runs the same path as the hardware back key.
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWebView = findViewById(R.id.wv_web_activity_web);
        progressView = findViewById(R.id.v_web_activity_progress);
        flRetry = findViewById(R.id.fl_web_activity_no_network);
        rvRetry = findViewById(R.id.tv_web_activity_no_network);
        // Progress starts at zero with the progress view and retry panel hidden; onPageStarted
        // later makes the progress view visible.
        progressView.setProgress(0L);
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.GONE);
        loadError = false;
        // The listener runs only after the extras below are read, so loadUrl is set by then.
        // Clearing loadError first lets onPageFinished hide the panel once the reload completes,
        // and disabling the button blocks repeated taps.
        rvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadError = false;
                rvRetry.setEnabled(false);
                rvRetry.setVisibility(View.GONE);
                loadUrl(loadUrl);
            }
        });
        // A missing "url" extra leaves loadUrl null, and that null is then passed to initWebView.
        loadUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A null or empty title keeps the title bar's default text.
        if (!TextUtils.isEmpty(title)) {
            setBaseTitleBarLayoutTitle(title);
        }
        initWebView(loadUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        initView(true);
    }

    @Override
    protected void onDestroy() {
        try {
            // The view is reloaded, hidden and detached from its parent before destroy(), so the
            // view tree no longer holds it. Any exception is printed, and super.onDestroy still
            // runs.
            mWebView.reload();
            mWebView.setVisibility(View.GONE);
            mWebView.destroyDrawingCache();
            ViewParent viewParent = mWebView.getParent();
            if (viewParent != null) {
                ViewGroup pView = (ViewGroup) viewParent;
                if (pView != null) {
                    pView.removeView(mWebView);
                }
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean registerWiredConnectedListener() {
        // Returns false for this screen from the BaseActivity hook.
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        //执行mWebView中的onPause()方法
        if (null != mWebView) {
            // Only this view's own pause is called here; JavaScript timers keep running, unlike
            // the JS API screen.
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        //执行mWebView中的onResume()方法
        super.onResume();
        if (null != mWebView) {
            mWebView.onResume();
        }
    }
}
