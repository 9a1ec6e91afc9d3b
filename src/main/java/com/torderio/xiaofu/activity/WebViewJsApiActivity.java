/*
 * Shows a web page much like the plain web screen, but with its own title bar, a spacer of
 * status-bar height, and styling taken from query parameters on the launch URL. initView sizes the
 * spacer, reads the "url" and "title" extras, and calls initWebView, which may unwrap a nested
 * "url" parameter before loading. It then parses the original URL and passes it to setStyle, which
 * applies the title, fullscreen, progress_hidden and opaque parameters. JsApiHandler receives an
 * OpaqueListener so page script can show or hide the spacer. onResume resumes the page's timers,
 * calls the page's "onFronted" function and forces a redraw, and reloadWeb opens a new instance
 * for another URL.
 */
package com.torderio.xiaofu.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.jsbridge.JsApiHandler;
import com.torderio.xiaofu.jsbridge.JsBridge;
import com.torderio.xiaofu.jsbridge.WVJBWebView;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.view.BaseTitleBarLayoutWeb;
import com.torderio.xiaofu.view.WebViewProgressView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebViewJsApiActivity extends BaseActivity {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * The custom title bar; setStyle hides it when the URL carries fullscreen=true.
     */
    BaseTitleBarLayoutWeb title_bar;
    String loadUrl;
    /**
     * Parsed from the outer launch URL, not the unwrapped one, so setStyle reads the outer URL's
     * parameters.
     */
    Uri loadUri;
    /**
     * Overwritten in initView by the "title" extra, which may be null; setStyle fills it from the
     * URL only while it is null or empty.
     */
    String title = "";
    boolean loadError;
    JsApiHandler api;
    WVJBWebView mWebView;
    WebViewProgressView progressView;
    FrameLayout flRetry;
    TextView rvRetry;
    /**
     * Set true by setStyle when the URL's fullscreen parameter parses as true.
     */
    boolean isFullscreen;
    /**
     * Set true by fullscreen mode and then overridden either way by an explicit progress_hidden
     * parameter.
     */
    boolean isProgressHidden = false;
    /**
     * A spacer of status-bar height plus 4 dp, shown or hidden by setStyle and by page script
     * through opaqueListener.
     */
    View opaqueSpace;

    /**
     * Registered on the JsApiHandler in initWebView. When the manufacturer-and-model string
     * contains "PGJM10", the change is posted to the application handler and runs 2500 ms later;
     * on other devices it runs at once.
     */
    private OpaqueListener opaqueListener = new OpaqueListener() {
        @Override
        public void setOpaque(boolean show) {
            if (AppUtil.getManufacturerAndModel().contains("PGJM10")) {
                BaseApplication.getInstance().getHandler().postDelayed(() -> setOpaqueNative(show), 2500L);
            } else {
                setOpaqueNative(show);
            }
        }
    };

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onCloseWindow(WebView window) {
            // A page asking to close its window finishes the whole activity.
            finish();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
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
            // The progress view is hidden on every finish; the retry panel stays up while
            // loadError is true.
            progressView.setVisibility(View.GONE);
            if (loadError) {
                return;
            }
            flRetry.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            // Shows the progress view at each page start, even when setStyle hid it for
            // progress_hidden or fullscreen.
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
        if (url.contains("WebView")) {
            Uri uri = Uri.parse(url);
            url = uri.getQueryParameter("url");
        }
        WebSettings settings = mWebView.getSettings();
        // The app's suffix is appended once to the platform's default user agent.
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

        // Third-party cookies are accepted for this web view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        mWebView.setFocusable(true);
        mWebView.requestFocus();
        // Any exception from these settings is printed, and setup continues.
        try {
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        api = new JsApiHandler(mWebView, 1, this);
        mWebView.addJavascriptObject(new JsBridge(api), null);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        // The listener is set before the page loads, so script on the first page can already
        // toggle the spacer.
        api.setOpaqueListener(opaqueListener);
        // A logged-in user's access_token goes out as the Authorization header on the first
        // request only; a retry through loadUrl(String) sends no headers.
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

    public void closeActivityWeb() {
        finish();
    }

    @Override
    protected void initView(boolean immersionBar) {
        super.initView(immersionBar);
        mWebView = findViewById(R.id.wv_web_activity_web);
        progressView = findViewById(R.id.v_web_activity_progress);
        flRetry = findViewById(R.id.fl_web_activity_no_network);
        rvRetry = findViewById(R.id.tv_web_activity_no_network);
        opaqueSpace = findViewById(R.id.act_step2_opaque_space);
        title_bar = findViewById(R.id.title_bar);
        //设置空白的大小为透明
        ViewGroup.LayoutParams params = opaqueSpace.getLayoutParams();
        // The spacer's height is the status bar height plus 4 dp in pixels. For example, a 72 px
        // status bar on a screen where 4 dp converts to 12 px gives 84 px.
        params.height = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        opaqueSpace.setLayoutParams(params);
        progressView.setProgress(0L);
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.GONE);
        loadError = false;
        // Clearing loadError first lets onPageFinished hide the panel after the reload, and
        // disabling the button blocks repeated taps. The reload uses the outer loadUrl.
        rvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadError = false;
                rvRetry.setEnabled(false);
                rvRetry.setVisibility(View.GONE);
                loadUrl(loadUrl);
            }
        });
        loadUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The extra's title is applied before setStyle, so a non-empty extra wins over the URL's
        // title parameter.
        if (!TextUtils.isEmpty(title)) {
            title_bar.setTvTitle(title);
        }
        title_bar.setOnBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The page starts loading before setStyle runs, and setStyle then parses the outer URL,
        // not the unwrapped one.
        initWebView(loadUrl);
        loadUri = Uri.parse(loadUrl);
        setStyle(loadUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_js_api);
        initView(true);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The field is nulled so the null checks in onPause and onResume skip a destroyed
            // view.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean registerWiredConnectedListener() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //执行mWebView中的onPause()方法
        if (null != mWebView) {
            mWebView.onPause();
            // pauseTimers is process-wide and pauses JavaScript timers for every WebView in the
            // app, not just this one; onResume resumes them.
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        //执行mWebView中的onResume()方法
        super.onResume();
        if (null != mWebView) {
            mWebView.onResume();
            mWebView.resumeTimers();
            // Calls the page's "onFronted" function with no arguments on every resume, including
            // the first one after onCreate.
            api.callJsFunction("onFronted", null);
            // Uses a hardware layer and, on the next message-loop pass, toggles visibility, which
            // makes the view lay out and draw again.
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mWebView.post(() -> {
                mWebView.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);
            });
            mWebView.requestFocus();
        }
    }

    public void reloadWeb(String url) {
        // Does not reload this screen; it starts a new WebViewJsApiActivity, putting only the url
        // in the bundle.
        Bundle data = new Bundle();
        data.putString("url", url);
        ActivityUtil.startActivity(this, WebViewJsApiActivity.class, data);
    }

    public void setStyle(Uri uri) {
        // The title parameter is used only when no non-empty title came from the extra.
        // getQueryParameter has already decoded the value once, so a value with "%" is decoded
        // again: "A%2520B" arrives as "A%20B" and becomes "A B". URLDecoder also turns "+" into a
        // space. A malformed escape throws IllegalArgumentException, and the once-decoded title is
        // kept.
        if (uri.getQueryParameter("title") != null && TextUtils.isEmpty(title)) {
            title = uri.getQueryParameter("title").toString();
            if (title.contains("%")) {
                try {
                    title = URLDecoder.decode(title);
                } catch (IllegalArgumentException e) {
                    // keep the title as given
                }
            }
            title_bar.setTvTitle(title);
        }
        String fullscreen = uri.getQueryParameter("fullscreen");
        // parseBoolean is true only for "true", ignoring case. Fullscreen hides the title bar and
        // hides progress by default.
        if (fullscreen != null &&
                Boolean.parseBoolean(fullscreen.toString()) == true) {
            title_bar.setVisibility(View.GONE);
            isFullscreen = true;
            isProgressHidden = true;
        }
        String progressHidden = uri.getQueryParameter("progress_hidden");
        // When present, this overrides the fullscreen default either way; for example,
        // fullscreen=true&progress_hidden=false means this method does not hide the progress view.
        if (progressHidden != null) {
            isProgressHidden = Boolean.parseBoolean(progressHidden.toString());
        }
        if (isProgressHidden) {
            progressView.setVisibility(View.GONE);
        }
        String opaque = uri.getQueryParameter("opaque");
        // The spacer is hidden only when opaque is present and not "true"; values such as "false",
        // "0" or "no" hide it, and a missing parameter shows it.
        if (opaque != null) {
            if (Boolean.parseBoolean(opaque.toString()) == false) {
                opaqueSpace.setVisibility(View.GONE);
            } else {
                opaqueSpace.setVisibility(View.VISIBLE);
            }
        } else {
            opaqueSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show=true makes the spacer visible, and false removes it from layout with GONE.
     */
    private void setOpaqueNative(boolean show) {
        if (!show) {
            opaqueSpace.setVisibility(View.GONE);
        } else {
            opaqueSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback handed to JsApiHandler so page script can show (true) or hide (false) the spacer.
     */
    public interface OpaqueListener {
        void setOpaque(boolean show);
    }
}
