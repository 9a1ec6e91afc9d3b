/*
 * Shows a web page in a WebView, loading the URL passed under the intent extra "url", with
 * pull-to-refresh reloading it. onCreate sets the layout, reads the URL, lets initView find and
 * set up the WebView through WebViewUtil, then load clears cache and history before loading. Pause
 * and resume are forwarded to the WebView along with its timers, and onDestroy detaches and
 * destroys it. The title bar back action starts MainActivity rather than just finishing.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.WebViewUtil;

public class H5Activity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    private WebView webView;

    private String loadUrl;

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitleBar();
        initWebView();
        initRefreshLayout();
    }

    /**
     * initialize webView
     */
    private void initWebView() {

        // The assignment inside the call sets the field that load, the refresh listener and the
        // lifecycle methods all use.
        WebViewUtil.setupWebView(webView = findViewById(R.id.wb_disease));

    }

    private void initTitleBar() {
        // Back starts MainActivity instead of simply closing this screen.
        setBaseTitleBarLayoutBack(view -> ActivityUtil.startActivity(H5Activity.this, MainActivity.class));
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            webView.reload();
            // The spinner is hidden right after reload is requested, not when the page finishes
            // loading.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diseases_cn);

        loadUrl = getIntent().getStringExtra("url");

        if (TextUtils.isEmpty(loadUrl)) {
            onBackPressed();
        } else {
            new StringBuilder().append("H5Activity -> onCreate -> load url : ").append(loadUrl);
        }

        initView(true);

        // Must follow initView, since webView is only assigned in initWebView.
        load();

    }

    private void load() {

        // Passing true also clears cached files on disk, so each visit fetches the page afresh.
        webView.clearCache(true);
        webView.clearHistory();

        loadUrl(loadUrl);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);

    }


    @Override
    public void onPause() {
        webView.onPause();
        // WebView timers are process-wide, so this pauses them for every WebView in the app, and
        // onResume restarts them.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 先从父布局移除，再销毁
        if (this.webView != null) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            // Clearing the field lets the check above skip this block on any later call.
            this.webView = null;
        }
        super.onDestroy();
    }
}
