/*
 * Shows the invitation web page at the poster bean's share_url in a WebView and lets the user
 * share it once the page has loaded. initView wires the retry and share controls, and initWebView
 * configures the settings and clients before starting the first load. The page-finished callback
 * enables sharing unless the loadError flag is set. loadError() instead swaps in a blank page with
 * a retry button, whose handler clears the flag and loads again. In the share dialog, the chat
 * option downloads share_image and sends it with the bean, while the timeline option shares the
 * page title, content and URL. Both options first post a type-1 EventMessage. onDestroy detaches
 * and destroys the WebView.
 */
package com.torderio.xiaofu.activity;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.SendInvitationPosterBeanV2;
import com.torderio.xiaofu.util.ImageUtil;
import com.torderio.xiaofu.view.WebViewProgressView;
import com.torderio.xiaofu.view.share.InvitationShareDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import app.analytics.BusEvent;
import app.analytics.EventMessage;

/**
 * 发送网页邀请函&邀请函分享
 */
@SuppressLint("Registered")
@NBSInstrumented
public class SendWebPageInvitationShareActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Read from the intent extra "serialmodel"; its share_url, share_image, share_content_title
     * and share_content drive loading and sharing.
     */
    SendInvitationPosterBeanV2 sendInvitationPosterBeanV2;

    WebView mWebView;

    TextView tvShare;

    WebViewProgressView progressView;

    FrameLayout flRetry;

    TextView rvRetry;

    InvitationShareDialog invitationShareDialog;

    /**
     * Set only by loadError() and cleared by initView and the retry handler. While true, it stops
     * title updates and share enabling, and it turns later error callbacks into no-ops.
     */
    boolean loadError;

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_webpage_invitation_share);
        sendInvitationPosterBeanV2 = (SendInvitationPosterBeanV2) getIntent().getSerializableExtra("serialmodel");
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mWebView = findViewById(R.id.send_webpage_invitation_share_wv);
        progressView = findViewById(R.id.send_webpage_invitation_share_wvpv);
        flRetry = findViewById(R.id.send_webpage_invitation_share_retry_fl);
        rvRetry = findViewById(R.id.send_webpage_invitation_share_retry_tv);
        tvShare = findViewById(R.id.send_webpage_invitation_share_tv);

        // Start state: the progress bar is reset and hidden, and the retry area is hidden until an
        // error occurs.
        progressView.setProgress(0L);
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.GONE);
        loadError = false;

        // The flag is cleared before loadUrl so that the new load's onPageFinished can enable
        // sharing. Disabling and hiding the button blocks repeat taps during the reload, and
        // flRetry stays visible until that finish callback hides it.
        rvRetry.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            loadError = false;
            rvRetry.setEnabled(false);
            rvRetry.setVisibility(View.GONE);
            loadUrl();
            NBSActionInstrumentation.onClickEventExit();
        });

        // Stays disabled until a page finishes loading with no main-frame error.
        tvShare.setEnabled(false);
        tvShare.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            share();
            NBSActionInstrumentation.onClickEventExit();
        });

        // Runs last so that every view the client callbacks touch is already bound when the first
        // load starts.
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小 controler
        webSettings.setSupportZoom(true);// 可以缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportMultipleWindows(true);// 多窗口
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true); // 启用地理定位
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings
                .setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级

        // The client is attached through NBSWebLoadInstrument rather than
        // mWebView.setWebViewClient, so the instrumentation can observe page loads.
        NBSWebLoadInstrument.setWebViewClient(mWebView, mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);

        loadUrl();
    }

    private void loadError() {
        // When several error callbacks fire for the same failure, only the first one changes the
        // UI.
        if (loadError) return;
        loadError = true;

        tvShare.setEnabled(false);
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.VISIBLE);

        // 显示error状态
        NBSWebLoadInstrument.loadDataWithBaseURL(mWebView, null, "", "text/html", "utf-8", null);

        rvRetry.setEnabled(true);
        rvRetry.setVisibility(View.VISIBLE);
    }

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            progressView.setProgress(newProgress);
        }

        /**
         * 获取到当前网页的标题
         */
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // While in the error state, the blank page's title must not overwrite the title bar.
            if (loadError) {
                return;
            }
            setBaseTitleBarLayoutTitle(title);
        }
    };

    WebViewClient mWebViewClient = new NBSWebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            progressView.setVisibility(View.GONE);
            // A load that reported an error keeps sharing disabled and the retry area shown.
            if (loadError) {
                return;
            }
            tvShare.setEnabled(true);
            flRetry.setVisibility(View.GONE);
        }

        // This overload is reported per resource request, sub-resources included, so only a
        // failing main frame switches to the retry state. The int overload covers older
        // platform versions.
        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                loadError();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String
                failingUrl) {
            // This overload carries no request, so every call to it enters the error state without
            // a main-frame check.
            super.onReceivedError(webView, errorCode, description, failingUrl);
            loadError();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView does not navigate for links tapped in the page, and
            // nothing here loads them, so the view stays on share_url.
            return true;
        }
    };

    private void loadUrl() {
        // Used both for the first load and for each retry.
        NBSWebLoadInstrument.loadUrl(mWebView, sendInvitationPosterBeanV2.share_url);
    }

    private void share() {
        if (invitationShareDialog != null && invitationShareDialog.isShowing()) return;

        invitationShareDialog = new InvitationShareDialog(this);
        // The chat option shows a loading dialog while share_image downloads. The result is
        // observed with this activity as lifecycle owner, and when the file arrives the dialog is
        // dismissed and the file is shared together with the bean.
        invitationShareDialog.setSessionListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            putShare();
            showLoadingDialog();
            ImageUtil.downloadPicByUrl(this, sendInvitationPosterBeanV2.share_image).observe(this, file -> {
                dismissLoadingDialog();
                WeChatShareUtil.shareInvitationPoster(this, sendInvitationPosterBeanV2, file);
            });
            NBSActionInstrumentation.onClickEventExit();
        }).setTimelineListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            putShare();
            // Unlike the chat option, the timeline option shares the page itself by title, content
            // and URL, with no download.
            WeChatShareUtil.shareWebpageToTimeline(this,
                    sendInvitationPosterBeanV2.share_content_title,
                    sendInvitationPosterBeanV2.share_content,
                    sendInvitationPosterBeanV2.share_url
            );
            NBSActionInstrumentation.onClickEventExit();
        }).show();
    }

    private void putShare() {
        BusEvent eventMessage = new EventMessage()
                .withType(Integer.valueOf("1"))
                .withData(sendInvitationPosterBeanV2);
        eventMessage.post();
    }

    @Override
    protected void onDestroy() {
        try {
            // Teardown order: reload, hide, detach from the parent, drop child views, then
            // destroy. Any exception in these steps is caught, so super.onDestroy always runs.
            mWebView.reload();
            mWebView.setVisibility(View.GONE);
            mWebView.destroyDrawingCache();
            if (mWebView.getParent() != null) {
                ViewGroup parent = ((ViewGroup) mWebView.getParent());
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
        // Pauses the WebView together with the activity, and onResume resumes it again.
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
