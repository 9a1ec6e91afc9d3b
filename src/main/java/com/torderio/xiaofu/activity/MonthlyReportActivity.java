/*
 * Shows a web report for a year-month range inside a WebView, with a label for the range and a
 * retry control. On creation the range defaults to the last month that DatePickerUtils offers, the
 * label is filled in, and the WebView is configured before the first load. Each load first
 * refreshes the access token, then fills the {access_token}, {bt} and {et} placeholders of the
 * configured report URL. Failures from the token request or from the page's main frame switch to a
 * retry state; the loadError flag keeps that switch to once per load. Links tapped in the page
 * never navigate this WebView: they open a share dialog or WebViewActivity, and a
 * MonthlyReportEvent of type 0 replaces the range and reloads.
 */
package com.torderio.xiaofu.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.MonthlyReportBean;
import com.torderio.xiaofu.bean.RefreshTokenBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import app.analytics.MonthlyReportEvent;
import app.account.HttpConfig;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.view.WebViewProgressView;
import com.torderio.xiaofu.view.share.InvitationShareDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 月度报表
 */
@NBSInstrumented
public class MonthlyReportActivity extends com.torderio.xiaofu.base.BaseActivity {

    WebView mWebView;
    WebViewProgressView progressView;
    LinearLayout llTime;
    TextView tvTime;
    LinearLayout llEdit;
    FrameLayout flRetry;
    TextView rvRetry;
    /**
     * Current report range. It is built in initView, replaced by onEventBus, and read by setTime
     * for the label and by loadUrl for the URL dates.
     */
    MonthlyReportBean reportBean;
    /**
     * When false, the range row is disabled and the edit marker is hidden but keeps its space
     * (INVISIBLE), so the layout does not shift.
     */
    boolean isEdit;
    InvitationShareDialog invitationShareDialog;
    /**
     * Set by loadError() and cleared by loadUrl(). It stops repeated error callbacks from redoing
     * the error handling, and lets onPageFinished leave the retry frame visible after the blank
     * error page loads.
     */
    boolean loadError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_report);
        PageLogUtil.log(this, "G");
        // A missing extra defaults to true, so the range is editable unless the caller passes
        // false.
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.monthly_report_月度服务评价报告);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Takes the last year entry and the last month within it, so start and end both point at
        // the same single month. An empty list or a year with no months would throw here.
        ArrayList<DatePickerUtils.YearMonth> ms = DatePickerUtils.getYearMonthList();
        DatePickerUtils.YearMonth last = ms.get(ms.size() - 1);
        reportBean = new MonthlyReportBean();
        reportBean.startYear = Integer.valueOf(last.year);
        reportBean.startMonth = Integer.valueOf(last.months.get(last.months.size() - 1));
        reportBean.endYear = Integer.valueOf(last.year);
        reportBean.endMonth = Integer.valueOf(last.months.get(last.months.size() - 1));

        mWebView = (WebView) findViewById(R.id.monthly_report_wv);
        progressView = (WebViewProgressView) findViewById(R.id.monthly_report_wvpv);
        flRetry = (FrameLayout) findViewById(R.id.monthly_report_retry_fl);
        rvRetry = (TextView) findViewById(R.id.monthly_report_retry_tv);
        // The progress bar and retry frame start hidden. onPageStarted and loadError show them
        // once a load actually begins or fails.
        progressView.setProgress(0L);
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.GONE);
        loadError = false;
        rvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                loadUrl();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        llTime = (LinearLayout) findViewById(R.id.monthly_report_time_ll);
        tvTime = (TextView) findViewById(R.id.monthly_report_time_tv);
        llEdit = (LinearLayout) findViewById(R.id.monthly_report_edit_ll);

        // The label must be set after reportBean is built, because setTime reads the range fields
        // directly.
        setTime();
        if (isEdit) {
            llEdit.setVisibility(View.VISIBLE);
            llTime.setEnabled(true);
            llTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // Opens the date picker screen. This activity only learns the new range
                    // through onEventBus.
                    ActivityUtil.startActivity(MonthlyReportActivity.this, MonthlyReportSelectDateActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            llEdit.setVisibility(View.INVISIBLE);
            llTime.setEnabled(false);
        }

        // Runs last because loadUrl, called from initWebView, uses rvRetry and reportBean, which
        // are set up above.
        initWebView();
    }

    private void initWebView() {
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptCanOpenWindowsAutomatically(true); // 设置允许JS弹窗
        //是否允许访问文件
        setting.setAllowFileAccess(true);//设置可以访问文件
        //启用javascript权限
        setting.setJavaScriptEnabled(true);
        //设置显示缩放条
        setting.setBuiltInZoomControls(true);
        //设置支持缩放，默认为true。
        setting.setSupportZoom(true);
        //设置双击缩放的适应的大小与原始大小，默认为false。
        setting.setLoadWithOverviewMode(true);
        // JavaScript, DOM storage and the database are enabled here because the report page is a
        // script-driven page loaded with the access token in its URL.
        setting.setSupportMultipleWindows(true);

        // 开启DOM storage功能
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);


        setting.setUseWideViewPort(true); //自适应屏幕
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 启用地理定位
        setting.setDatabaseEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setAppCacheMaxSize(Long.MAX_VALUE);

        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // For any non-null view the check routes to the instrumentation helper, which installs
        // mWebViewClient, so the overrides below handle the page events.
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebViewClient(mWebViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(mWebView, mWebViewClient);
        }
        mWebView.setWebChromeClient(mWebChromeClient);
        loadUrl();


    }

    private void loadUrl() {
        // Resets the error flag so a failure during this attempt can show the retry state again.
        // Hiding and disabling the retry text prevents a second tap while the token request is
        // pending.
        loadError = false;
        rvRetry.setEnabled(false);
        rvRetry.setVisibility(View.GONE);
        HttpUtil.refreshToken(new com.torderio.xiaofu.base.HttpCallback<RefreshTokenBean>() {
            @Override
            public void onSuccess(@androidx.annotation.NonNull RefreshTokenBean response, int code, String message) {
                // The refreshed token must be stored first, because the next lines read
                // access_token from LoginBean.get().
                LoginBean.refreshToken(response);
                String url = HttpConfig.Companion.getNetworkConfig().getBaseWebUrl() + HttpConfig.Companion.getNetworkConfig().getMonthlyReportPath();
                // Dates are built without zero padding. Start month 3 becomes year/3/1. The end
                // date uses the day count that DatePickerUtils.getDaysOfMonth returns for the end
                // month, so the range covers whole months.
                String shareUrl = url.replace("{access_token}", LoginBean.get().access_token)
                        .replace("{bt}", reportBean.startYear + "/" + reportBean.startMonth + "/1")
                        .replace("{et}", reportBean.endYear + "/" + reportBean.endMonth + "/" + DatePickerUtils.getDaysOfMonth(reportBean.endYear, reportBean.endMonth));
                if (!(mWebView instanceof WebView)) {
                    mWebView.loadUrl(shareUrl);
                } else {
                    NBSWebLoadInstrument.loadUrl(mWebView, shareUrl);
                }
            }

            @Override
            public void onError(@androidx.annotation.NonNull HttpErrorBean error) {
                // A failed token refresh shows the same retry state as a failed page load, and no
                // URL is loaded.
                MonthlyReportActivity.this.loadError();
            }

            @Override
            public void onLogOut() {
                // Delegates to ActivityUtil.logout when the HTTP layer reports that the session is
                // no longer valid.
                ActivityUtil.logout(MonthlyReportActivity.this);
            }
        });
    }

    /**
     * Both onReceivedError overloads and the token callback can report the same failure. The flag
     * makes only the first report act until loadUrl clears it.
     */
    private void loadError() {
        if (loadError) {
            return;
        }
        loadError = true;
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.VISIBLE);
        if (!(mWebView instanceof WebView)) {
            // Replaces any partly rendered or error content with an empty page behind the retry
            // frame.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        } else {
            NBSWebLoadInstrument.loadDataWithBaseURL(mWebView, null, "", "text/html", "utf-8", null);
        }
        rvRetry.setEnabled(true);
        rvRetry.setVisibility(View.VISIBLE);
    }

    /**
     * 设置时间
     */
    private void setTime() {
        // Builds a label like start year, start month, a wave dash, end year, end month, with the
        // localized year and month suffixes between the numbers.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(reportBean.startYear)
                .append(getString(R.string.monthly_report_年))
                .append(reportBean.startMonth)
                .append(getString(R.string.monthly_report_月))
                .append("～")
                .append(reportBean.endYear)
                .append(getString(R.string.monthly_report_年))
                .append(reportBean.endMonth)
                .append(getString(R.string.monthly_report_月));
        tvTime.setText(stringBuilder.toString());
    }

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only updates the bar. Its visibility is controlled by onPageStarted, onPageFinished
            // and loadError.
            progressView.setProgress(newProgress);
        }
    };

    WebViewClient mWebViewClient = new NBSWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true blocks navigation, so an empty URL is simply ignored.
            if (StringUtil.isEmpty(url)) {
                return true;
            }
            // The null last segment is turned into the string "null" by concatenation, which never
            // matches, so such links go to WebViewActivity.
            Uri uri = Uri.parse(url);
            if (("" + uri.getLastPathSegment()).equalsIgnoreCase("monthlyreport_share")) {
                // A share link without a share_url parameter is swallowed and does nothing.
                if (uri.getQueryParameter("share_url") != null) {
                    String shareUrl = uri.getQueryParameter("share_url");
                    share(shareUrl);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // Ordinary links open in a separate WebViewActivity, and the method still returns
                // true so this page stays on the report.
                ActivityUtil.startActivity(MonthlyReportActivity.this, WebViewActivity.class, bundle);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
            // Loading the blank error page also ends here. Returning early keeps the retry frame
            // visible in that case.
            if (MonthlyReportActivity.this.loadError) {
                return;
            }
            flRetry.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            MonthlyReportActivity.this.loadError();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures count, so a broken image or script inside the report does
            // not replace the page with the retry state.
            if (request.isForMainFrame()) {
                MonthlyReportActivity.this.loadError();
            }
        }
    };

    private void share(String shareUrl) {
        // If a share dialog is already showing, repeated share taps are ignored instead of
        // stacking dialogs.
        Dialog dialog = invitationShareDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        invitationShareDialog = new InvitationShareDialog(this);
        invitationShareDialog
                .setSessionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setTimelineListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MonthlyReportEvent event) {
        // Only events whose type is 0 change the range. The payload must be a MonthlyReportBean or
        // the cast below throws.
        if (event.getType() == 0) {
            // Stops the old report and clears it so the previous range is not visible while the
            // token refresh for the new range runs.
            mWebView.stopLoading();
            if (!(mWebView instanceof WebView)) {
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            } else {
                NBSWebLoadInstrument.loadDataWithBaseURL(mWebView, null, "", "text/html", "utf-8", null);
            }
            reportBean = (MonthlyReportBean) event.getData();
            // The label updates at once, before the asynchronous reload finishes.
            setTime();
            loadUrl();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Forwards the activity pause to the WebView so the page's background work is paused
            // with the screen.
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception in the teardown below is swallowed, so super.onDestroy() still runs.
        try {
            mWebView.reload();
            mWebView.setVisibility(View.GONE);
            mWebView.destroyDrawingCache();
            //如果先调用destroy()方法，则会命中if (isDestroyed()) return;这一行代码，需要先onDetachedFromWindow()，再
            //destroy()
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }

            mWebView.removeAllViews();
            // destroy() comes only after the view has been detached from its parent and emptied of
            // children, in the order the comment above requires.
            mWebView.destroy();

        } catch (Exception e) {

        }
        super.onDestroy();
    }

}
