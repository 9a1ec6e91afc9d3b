/*
 * Shows a page of training videos inside a WebView, with a title bar, a progress bar and a retry
 * panel. titleInfo binds the views and resets the retry state. initWebView then sets up the
 * WebView, builds loadUrl from the current language and country, attaches the two clients and
 * starts the first load. The chrome client feeds progress to progressView, and the web client
 * shows and hides the bar around each load. A main-frame error sets loadError and shows flRetry
 * until the retry button calls loadUrl again. Links tapped inside the page open WebViewActivity
 * instead of navigating here, and the lifecycle overrides pause, resume and tear down the WebView
 * while reporting to the NBS instrumentation.
 */
package com.torderio.xiaofu.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.view.WebViewProgressView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import app.account.HttpConfig;
import app.account.CountryConfig;
import app.account.LocaleProvider;

import app.analytics.ErrorEvent;

@NBSInstrumented
public class VideoListActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private final String TAG = getClass().getSimpleName();
    TextView tvBarTitle;
    WebView mWebView;
    WebViewProgressView progressView;
    FrameLayout flRetry;
    TextView rvRetry;
    /**
     * True from the first main-frame error until the retry button is tapped; it stops loadError()
     * from running twice and tells onPageFinished whether to keep the retry panel.
     */
    boolean loadError;
    /**
     * Full page address, built once in initWebView and reused by every retry; it stays null until
     * initWebView has run.
     */
    String loadUrl;

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100; the bar's visibility is handled separately by
            // onPageStarted and onPageFinished.
            progressView.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!loadError) {

            }
        }
    };

    WebViewClient mWebViewClient = new NBSWebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar hides when any page finishes, including the blank page loaded by
            // loadError(), so an error never leaves it on screen.
            progressView.setVisibility(View.GONE);
            // A retry clears loadError before reloading, so a successful retried load reaches the
            // else branch and hides the panel.
            if (loadError) {

            } else {
                flRetry.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        // Returning true keeps this WebView on the list page; the tapped URL is passed to
        // WebViewActivity under the key url, so each link opens a new screen.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundle args = new Bundle();
            args.putString("url", url);
            ActivityUtil.startActivity(VideoListActivity.this, WebViewActivity.class, args);
            return true;
        }

        // Only main-frame failures show the retry panel; a failed image or script inside an
        // otherwise loaded page leaves the page as it is.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                loadError();
            }
        }

    };

    @Override
    public boolean registerWiredConnectedListener() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after initView, so the measured creation
        // time includes view setup and the first load request.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_guidance);
        initView(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        titleInfo();
    }

    private void titleInfo() {
        tvBarTitle = (TextView) findViewById(R.id.menu_bar_tv);
        tvBarTitle.setText(getString(R.string.main_side_视频));

        initTitleBar();

        mWebView = (WebView) findViewById(R.id.training_guidance_wv);
        progressView = (WebViewProgressView) findViewById(R.id.training_guidance_wvpv);
        flRetry = (FrameLayout) findViewById(R.id.training_guidance_retry_fl);
        rvRetry = (TextView) findViewById(R.id.training_guidance_retry_tv);
        // Start with a hidden, empty bar and no retry panel; onPageStarted shows the bar again
        // once the first load begins.
        progressView.setProgress(0L);
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.GONE);
        loadError = false;
        // The retry handler clears loadError first, so a later failure can show the panel again,
        // and it disables and hides the button so one tap cannot queue several loads.
        rvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                loadError = false;
                rvRetry.setEnabled(false);
                rvRetry.setVisibility(View.GONE);
                loadUrl();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // This must run after the views above are bound, because it starts loading at once and the
        // clients then use progressView and flRetry.
        initWebView();
    }

    private void initTitleBar() {
        // Push the title bar below the status bar
        FrameLayout titleFl = findViewById(R.id.menu_title_fl);
        FrameLayout.LayoutParams titleFlLayoutParams = (FrameLayout.LayoutParams) titleFl.getLayoutParams();
        // The extra dp2px(4.0F) adds a small gap between the status bar and the title row.
        titleFlLayoutParams.topMargin = DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(4.0F);
        titleFl.setLayoutParams(titleFlLayoutParams);

        findViewById(R.id.menu_more_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The menu button opens the side menu (ErrorEvent type 0 opens MainActivity's pane).
                new ErrorEvent()
                        .withType(0)
                        .post();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((ImageView) findViewById(R.id.menu_more_iv)).setImageResource(R.drawable.ic_menu);
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript, DOM storage and database storage are enabled for the page's scripts, and
        // MIXED_CONTENT_ALWAYS_ALLOW lets http resources load inside an https page.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Joins the language code and the upper-cased country code with an underscore; for
        // example, zh and cn give zh_CN.
        String locl = LocaleProvider.INSTANCE.getLanguage().languageCode() + "_"
                + CountryConfig.Config.currentCountryCode().toUpperCase();
        String url = "V3H5/page/helper/trainVideo.html?lang=" + locl;
        // With zh_CN the result is baseWebUrl followed by
        // V3H5/page/helper/trainVideo.html?lang=zh_CN&openExternalBrowser=1.
        loadUrl = HttpConfig.Companion.getNetworkConfig().baseWebUrl + url + "&openExternalBrowser=1";
        WebViewClient client = mWebViewClient;
        // Route through the Tingyun web instrumentation
        if(!(mWebView instanceof WebView)) {
          mWebView.setWebViewClient(client);
      } else {
        NBSWebLoadInstrument.setWebViewClient(mWebView, client);
      }
        mWebView.setWebChromeClient(mWebChromeClient);

        loadUrl();
    }

    private void loadError() {
        // While an error is already shown, further error callbacks return here instead of
        // reloading the blank page and resetting the panel.
        if (loadError) {
            return;
        }
        loadError = true;
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.VISIBLE);
        // loadError is already true when this empty document loads, so its onPageFinished hides
        // the bar but keeps flRetry; the blank page replaces the browser's own error page.
        if(!(mWebView instanceof View)) {
          mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        } else {
          NBSWebLoadInstrument.loadDataWithBaseURL((View) mWebView,(String) null, "", "text/html", "utf-8", (String) null);
        }
        rvRetry.setEnabled(true);
        rvRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Both the first load and every retry go through here, using the address stored in loadUrl.
     */
    private void loadUrl() {
        new StringBuilder().append("TrainingGuidanceActivity -> 培训与指导 -> url : ").append(loadUrl);
        if(!(mWebView instanceof View)) {
          mWebView.loadUrl(loadUrl);
      } else {
        NBSWebLoadInstrument.loadUrl((View) mWebView, loadUrl);
      }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy(), and an Exception from any of
        // these calls is caught, so super.onDestroy still runs.
        try {
            mWebView.reload();
            mWebView.setVisibility(View.GONE);
            mWebView.destroyDrawingCache();
            if (mWebView.getParent() != null) {
                ViewGroup parent =  (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume are forwarded to the WebView so the page's extra processing stops
        // while the screen is not in front.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to NBSGestureInstrument before normal dispatch, and the dispatch
        // result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
