/*
 * Shows a training guidance web page inside a WebView. onCreate wires the title bar and views,
 * then initConfigUrl fetches the page path from the server, appends a lang parameter, configures
 * the WebView and loads it. The two client objects drive the progress bar and the retry panel. The
 * loadError flag keeps a failed load on the retry panel until the retry button clears it and
 * reloads the same loadUrl. Link taps made after a page has finished loading open in a separate
 * WebViewActivity instead of navigating here.
 */
package com.torderio.xiaofu.activity;

import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import androidx.annotation.NonNull;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.resources.TrainingGuidanceBean;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.WebViewProgressView;

import app.account.CountryConfig;
import app.account.LocaleProvider;

import app.analytics.ErrorEvent;

public class TrainingGuidanceActivity extends BaseActivity {


    private final String TAG = getClass().getSimpleName();

    TextView tvBarTitle;
    WebView mWebView;
    WebViewProgressView progressView;
    FrameLayout flRetry;
    TextView rvRetry;
    /**
     * Built once by initConfigUrl and reused by every retry; it stays null until the fetch
     * succeeds.
     */
    String loadUrl;
    /**
     * Set by loadError() and cleared only by the retry click; while it is set, onPageFinished
     * leaves the retry panel on screen.
     */
    boolean loadError;
    /**
     * True from onPageStarted until onPageFinished; shouldOverrideUrlLoading reads it to tell
     * loading-time navigations from user taps.
     */
    private boolean mIsPageLoading;

    WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressView.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
            mIsPageLoading = false;

            // loadError() loads an empty document, and that load also finishes here; without this
            // check its finish would hide the retry panel that was just shown.
            if (loadError) {
                return;
            }

            flRetry.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mIsPageLoading = true;

            progressView.setVisibility(View.VISIBLE);
        }

        // This overload is called per request; only the page's own failure switches to the retry panel.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            if (request.isForMainFrame()) {
                loadError();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // The older overload carries no request object, so every error it reports switches to
            // the retry panel.
            loadError();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在页面跳转、刷新、加载的时候禁止点击
            if (mIsPageLoading) {
                // Returning false lets this WebView follow the navigation itself, so redirects and
                // reloads during a load stay on this page.
                return false;
            }

            try {

                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // Passes the tapped URL under the "url" key; returning true below stops this
                // WebView from navigating to it.
                ActivityUtil.startActivity(TrainingGuidanceActivity.this, WebViewActivity.class, bundle);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_guidance);
        PageLogUtil.log(this, "A");
        // titleInfo, reached through initView, must find every view before the fetch starts,
        // because the fetch and client callbacks use them.
        initView(false);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        titleInfo();
    }

    @Override
    public boolean registerWiredConnectedListener() {
        return false;
    }

    /*
     标题信息
     */
    private void titleInfo() {
        tvBarTitle = findViewById(R.id.tv_bar_title);
        tvBarTitle.setText(getString(R.string.train_guide_page_title));
        initTitleBar();

        mWebView = findViewById(R.id.wb_training_guidance);
        progressView = findViewById(R.id.progressView);
        flRetry = findViewById(R.id.flRetry);
        rvRetry = findViewById(R.id.rvRetry);
        progressView.setProgress(0L);
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.GONE);
        // The retry panel starts hidden and is shown only by loadError().
        loadError = false;

        rvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is reset before reloading so that a new failure can show the panel
                // again. The button is disabled and hidden so repeated taps don't queue extra
                // loads. flRetry itself stays visible until a successful load finishes.
                loadError = false;
                rvRetry.setEnabled(false);
                rvRetry.setVisibility(View.GONE);
                TrainingGuidanceActivity.this.loadUrl();
            }
        });

        // The fetch runs last, after all views exist.
        initConfigUrl();
    }

    /**
     * 初始化  web 链接
     */
    private void initConfigUrl() {
        showLoadingDialog();
        HttpContentUtil.fetchTrainingGuidance(new HttpCallback<TrainingGuidanceBean>() {
            @Override
            public void onSuccess(TrainingGuidanceBean trainingGuidanceBean, int statusCode, String status) {
                dismissLoadingDialog();
                // The server path is used as is and must not be null, because contains() is called
                // on it next.
                loadUrl = trainingGuidanceBean.getPath();
                // url 拼接参数
                String lang =  LocaleProvider.INSTANCE.getLanguage().languageCode() + "_" + CountryConfig.Config.currentCountryCode().toUpperCase();
                if (loadUrl.contains("?")) {
                    loadUrl = loadUrl + "&lang=" + lang;
                } else {
                    loadUrl = loadUrl + "?lang=" + lang;
                }
                // The WebView is set up only on success; on error or logout it stays blank with
                // only a toast, and no retry button is shown.
                initWebView();
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                // ShortToast shows the server's error message for long duration.
                ShortToast.showLong(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
            }
        });
    }


    private void initTitleBar() {
        FrameLayout title = findViewById(R.id.fl_title_bar);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) title.getLayoutParams();
        // The top margin is the status bar height plus 4dp, which places the title bar below the
        // status bar.
        lp.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        title.setLayoutParams(lp);


        findViewById(R.id.iv_title_back).setOnClickListener(v -> {
                    // Tapping back posts an ErrorEvent of type 0; this listener does not call
                    // finish itself.
                    new ErrorEvent().withType(0)
                            .post();
        });

        ((ImageView) findViewById(R.id.iv_title_back)).setImageResource(com.torderio.xiaofu.R.drawable.navi_back_white);

    }

    /**
     * 初始化  webView
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        // The app's suffix is appended to the WebView's default user agent rather than replacing
        // it.
        webSettings.setUserAgentString(ua + AppUtil.getUserAgentSuffix());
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

        // 解决http图片显示不出来的问题
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Both clients are attached before the first loadUrl so that the first page's callbacks
        // arrive.
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        loadUrl();
    }


    /**
     * 加载页面
     */
    private void loadUrl() {
        mWebView.loadUrl(loadUrl);
    }


    /**
     * 加载页面错误
     */
    private void loadError() {
        // A single main-frame failure can arrive through both onReceivedError overloads; the
        // framework's newer overload forwards to the older one. This guard turns the second call
        // into a no-op.
        if (loadError) {
            return;
        }

        loadError = true;
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.VISIBLE);
        // Replacing the content with an empty HTML document hides the WebView's own error page
        // behind the retry panel.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        rvRetry.setEnabled(true);
        rvRetry.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's pause and resume to the WebView.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before destroy(). Any exception is swallowed so
        // that super.onDestroy always runs.
        try {
            mWebView.reload();
            mWebView.setVisibility(View.GONE);
            mWebView.destroyDrawingCache();
            if (mWebView.getParent() != null) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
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


}
