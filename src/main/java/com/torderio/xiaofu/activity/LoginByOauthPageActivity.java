/*
 * Runs the login screen: after the user picks a country, it fetches that country's function
 * configuration. It then either hands off to a separate login activity or opens an OAuth authorize
 * page in a WebView. The WebView client watches for the app's redirect URI, takes the
 * authorization code and scope, and exchanges them for tokens. It saves the tokens, fetches the
 * user profile and then starts the main screen. Country selection, config fetch, page load, code
 * exchange and profile fetch run in that order, each started from the previous step's callback. A
 * shared loadError flag ties the page callbacks to the retry button, and a failed exchange or
 * profile fetch reloads the authorize page.
 */
package com.torderio.xiaofu.activity;

import android.graphics.Bitmap;
import android.net.Uri;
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

import com.google.gson.Gson;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginBeanLa;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.databinding.WebViewBinding;
import com.torderio.xiaofu.http.HttpBaseUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ConfigPrefs;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.jsbridge.WVJBWebView;
import com.torderio.xiaofu.view.SelectCountryDialog;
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

import androidx.annotation.NonNull;

import torderio.xiaofulibrary.ble.XFBleHelper;

import app.account.CountryConfig;
import app.account.HttpConfig;
import app.account.LocaleProvider;
import app.account.EnvironmentConfig;

@NBSInstrumented
public class LoginByOauthPageActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    WebViewBinding binding;
    // Placeholders: environment suffix, country, client id, language, device key, subsidiary code
    String loadUrl = "https://auth%s.oauth-portal.example/%s/oauth/v2/authorize?response_type=code&client_id=%s&redirect_uri=com.torderio.skinanalyzer://auth&lang=%s&deviceKey=%d&subsidiarycode=%s";

    WebViewProgressView progressView;
    FrameLayout flRetry;
    TextView rvRetry;
    WVJBWebView mWebView;
    /**
     * Set when a page load fails and cleared only by the retry button; while it is set,
     * onPageFinished leaves the retry overlay showing and loadError() returns at once.
     */
    boolean loadError;
    /**
     * Shown while the authorization code is exchanged and dismissed by whichever callback of that
     * exchange or of the following profile fetch ends the flow.
     */
    LoadingDialog loadingDialog;
    /**
     * Written when the user confirms a country and read when the function config arrives, to build
     * its cache key, so getConfig must only run after it is set.
     */
    CountryEnum selectedCountry;

    /**
     * Serialises the fetched function config to JSON for caching in ConfigPrefs.
     */
    private Gson gson = new Gson();


    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Feeds the load percentage (0 to 100) into the progress bar that onPageStarted shows
            // and onPageFinished hides.
            progressView.setProgress(newProgress);
        }
    };

    WebViewClient mWebViewClient = new NBSWebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            progressView.setVisibility(View.GONE);
            // After a failure, the blank page loaded by loadError() also finishes; returning here
            // keeps the retry overlay visible instead of hiding it.
            if (loadError) {
                return;
            }
            flRetry.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Subresource failures, such as a missing image, are ignored; only a failure of the
            // page itself switches to the retry state.
            if (webResourceRequest.isForMainFrame()) {
                loadError();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // This older callback carries no request details, so every error it reports is treated
            // as a page failure; the loadError flag stops a second run when both callbacks report
            // one failure.
            loadError();
        }

        // The OAuth redirect carries the authorization code, which is exchanged for tokens here
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Only a URL whose scheme and host match the redirect_uri in the authorize template is
            // intercepted, compared case-insensitively; returning false lets the WebView load
            // every other URL itself, including the login pages.
            if (!"com.torderio.skinanalyzer".equalsIgnoreCase(uri.getScheme())
                    || !"auth".equalsIgnoreCase(uri.getHost())) {
                return false;
            }
            // If either parameter is absent, getQueryParameter yields null and that null is passed
            // on to the exchange.
            String code = uri.getQueryParameter("code");
            String scope = uri.getQueryParameter("scope");
            new StringBuilder().append("code=").append(code).append(",scope=").append(scope);

            loadingDialog.show();
            HttpUtil.loginWithCode(LoginByOauthPageActivity.this, code, scope, new HttpCallback<LoginBeanLa>() {
                @Override
                public void onSuccess(LoginBeanLa loginBeanLa, int totalCount, String words) {
                    LoginBean loginBean = new LoginBean();
                    loginBean.access_token = loginBeanLa.getAccess_token();
                    loginBean.refresh_token = loginBeanLa.getRefresh_token();
                    loginBean.expires_in = loginBeanLa.getExpires_in();
                    loginBean.scope = loginBeanLa.getScope();
                    loginBean.token_type = loginBeanLa.getToken_type();
                    loginBean.authorized_consultant_key = loginBeanLa.getAuthorized_consultant_key();
                    loginBean.authorized_consultant_subsidiary = loginBeanLa.getAuthorized_consultant_subsidiary();
                    // The suffix comes from default shared preferences, not from the token
                    // response, so it is whatever was stored there earlier.
                    loginBean.authorized_consultant_suffix = SpUtils.getDefaultSp().getString("authorized_consultant_suffix");
                    loginBean.mac_key = loginBeanLa.getMac_key();
                    loginBean.mac_algorithm = loginBeanLa.getMac_algorithm();
                    loginBean.authorized_contact_id = loginBeanLa.getAuthorized_contact_id();
                    loginBean.consultantId = loginBeanLa.getConsultantId();
                    loginBean.firstname = loginBeanLa.getFirstname();
                    loginBean.lastname = loginBeanLa.getLastname();
                    // The tokens are saved before the profile request; getLoginUserInfo saves them
                    // again once the profile arrives.
                    LoginBean.save(loginBean);
                    getLoginUserInfo(loginBean);
                }

                @Override
                public void onLogOut() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(@NonNull HttpErrorBean error) {
                    ToastUtil.show(error.ErrorMessage);
                    // On failure the authorize page is reloaded, which starts a fresh login with a
                    // new deviceKey.
                    loadUrl();
                    loadingDialog.dismiss();
                }
            });


            // Returning true keeps the WebView from loading the custom-scheme redirect itself.
            return true;
        }
    };

    @Override
    protected void initView(boolean initImmersionBar) {
        super.initView(initImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.app_name);
        hideTitleBarLeftIcon();
        mWebView = findViewById(R.id.webview_wv);
        progressView = findViewById(R.id.webview_wvpv);
        flRetry = findViewById(R.id.webview_retry_fl);
        rvRetry = findViewById(R.id.webview_retry_tv);
        // Everything starts hidden, with zero progress and no error; the first page load only
        // begins after a country is chosen.
        progressView.setProgress(0L);
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.GONE);
        loadError = false;
        rvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Clearing the flag first lets a later failure show the overlay again; the button
                // stays disabled until loadError() re-enables it, so repeated taps cannot start
                // several loads.
                loadError = false;
                rvRetry.setEnabled(false);
                rvRetry.setVisibility(View.GONE);
                loadUrl();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        initWebView();
        // The country dialog drives the rest of the flow; nothing is loaded into the WebView until
        // a country is confirmed.
        selectRegion();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);//是否使用宽排版
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置布局算法
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);//设置是否支持地理定位
        // The dialog is created here, before selectRegion runs, so the redirect handler can show
        // it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.login_登录中);
        // Both clients are attached before any load, so progress, errors and the redirect are seen
        // from the first page on.
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Runs its body only once per failure: both error callbacks can report the same failure.
     */
    private void loadError() {
        if (loadError) {
            return;
        }
        loadError = true;
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.VISIBLE);
        {

            // Replaces whatever error page the WebView shows with an empty document, so only the
            // retry overlay is visible; the load goes through the instrumentation wrapper when the
            // view is passed as a View.
            if (mWebView instanceof View) {
                NBSWebLoadInstrument.loadDataWithBaseURL((View) mWebView, null, "", "text/html", "utf-8", null);
            } else {
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            }
        }
        rvRetry.setEnabled(true);
        rvRetry.setVisibility(View.VISIBLE);
    }

    private void loadUrl() {

        // Casting a double in [0, 100) to int truncates it, so deviceKey runs from 0 to 99; for
        // example, 0.537 * 100 = 53.7 becomes 53.
        int deviceKey = (int) (Math.random() * 100);
        String url;
        // Production uses an empty host suffix, while other environments insert a dot and the
        // environment code; for example, a code of "qa" gives auth.qa.oauth-portal.example instead
        // of auth.oauth-portal.example.
        if (EnvironmentConfig.Config.currentEnvironment().equals(EnvironmentEnum.PROD)) {
            // The country code fills the path segment and, upper-cased, the subsidiarycode
            // parameter, so "de" yields /de/ and subsidiarycode=DE.
            url = String.format(loadUrl, "", CountryConfig.Config.currentCountryCode(), HttpConfig.Companion.getNetworkConfig().getClientId(), LocaleProvider.INSTANCE.getLanguage().languageCode(), deviceKey, CountryConfig.Config.currentCountryCode().toUpperCase());
        } else {
            String beta = EnvironmentConfig.Config.currentEnvironmentCode();
            url = String.format(loadUrl, "." + beta, CountryConfig.Config.currentCountryCode(), HttpConfig.Companion.getNetworkConfig().getClientId(), LocaleProvider.INSTANCE.getLanguage().languageCode(), deviceKey, CountryConfig.Config.currentCountryCode().toUpperCase());
        }
        new StringBuilder().append("WebViewActivity -> loadUrl ->  : ").append(url);
        if (mWebView instanceof View) {
            NBSWebLoadInstrument.loadUrl((View) mWebView, url);
        } else {
            mWebView.loadUrl(url);

        }
    }


    private void selectRegion() {
        SelectCountryDialog selectCountryDialog = new SelectCountryDialog(this);
        // Preselects the country currently applied, so the dialog opens on the last choice.
        selectCountryDialog.setState(CountryConfig.Config.currentCountry());
        selectCountryDialog.setOnNextClickListener(new SelectCountryDialog.OnNextClickListener() {
            @Override
            public void onNext(CountryEnum selectState) {
                selectedCountry = selectState;
                // Applied before the config request, and so before loadUrl, which reads the
                // current country code.
                CountryConfig.Config.applyCountry(selectState);
                getConfig(selectCountryDialog);
            }
        });
        selectCountryDialog.show();
    }

    private void getConfig(SelectCountryDialog selectCountryDialog) {
        showLoadingDialog();
        HttpBaseUtil.getFunctionConfig(new HttpCallback<FunctionConfigBean>() {
            @Override
            public void onSuccess(@NonNull FunctionConfigBean functionConfigBean, int totalCount, String words) {
                dismissLoadingDialog();
                // The country dialog closes only on success; on error or logout it stays open and
                // a country can be confirmed again.
                selectCountryDialog.dismiss();

                String countryJsonString = gson.toJson(functionConfigBean);
                // Caches the config as JSON under a per-country key, for example APP_FUNCTION-de
                // for a country code of "de".
                ConfigPrefs.putString("APP_FUNCTION-" + selectedCountry.countryCode(), countryJsonString);
                // When the config selects the alternate login, the SDK boot config is loaded and
                // login moves to LoginBySFActivity with this activity's extras; otherwise any
                // stored login is cleared and the OAuth page loads here.
                if (functionConfigBean.isSalesForceLogin()) {
                    com.salesforce.androidsdk.config.BootConfig.getBootConfig(LoginByOauthPageActivity.this);
                    ActivityUtil.start(LoginByOauthPageActivity.this, LoginBySFActivity.class, getIntent().getExtras());
                } else {
                    AppUtil.clearLoginState(LoginByOauthPageActivity.this);
                    loadUrl();
                }
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();

            }

        });
    }

    @Override
    public void onBackPressed() {
        // Back leaves the login screen entirely instead of stepping back through the WebView's
        // page history, and it shuts down Bluetooth first.
        XFBleHelper.destroyBlueTooth();
        finish();
    }

    @Override
    public boolean registerWiredConnectedListener() {
        return false;
    }

    private void getLoginUserInfo(LoginBean loginBean) {
        HttpUtil.fetchLoginUserInfo(new HttpCallback<LoginUserInfoBean>() {
            @Override
            public void onSuccess(@NonNull LoginUserInfoBean loginUserInfoBean, int totalCount, String words) {
                // The null and isShowing checks make dismissal harmless when the dialog is already
                // closed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                LoginUserInfoBean.save(loginUserInfoBean);
                LoginBean.save(loginBean);
                Bundle bundle = null;
                // Only the opend_test_detail_id extra is forwarded to MainActivity; with no extras
                // at all, the bundle stays null.
                if (getIntent().getExtras() != null) {
                    bundle = new Bundle();
                    bundle.putString("opend_test_detail_id", getIntent().getExtras().getString("opend_test_detail_id"));
                }
                ActivityUtil.start(LoginByOauthPageActivity.this, MainActivity.class, bundle);
            }

            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failed profile fetch also returns to the authorize page; the tokens saved
                // before the fetch stay stored.
                ToastUtil.show(error.ErrorMessage);
                loadUrl();
            }

        });
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the whole creation, up to after initView, is
        // measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Marks that the login screen exists until onDestroy resets it.
        LOGIN_EXIST = true;
        // Opening this screen discards any stored tokens and user profile and drops any Bluetooth
        // scan or connection, so each login starts logged out.
        LoginBean.clear();
        LoginUserInfoBean.clear();
        XFBleHelper.stopScan();
        XFBleHelper.disconnectBlueTooth();
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the instrumentation agent before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        try {
            mWebView.reload();
            mWebView.setVisibility(View.GONE);
            mWebView.destroyDrawingCache();
            // The WebView is detached from its parent before destroy(); the try block keeps a
            // teardown exception from skipping super.onDestroy() and the LOGIN_EXIST reset.
            ViewGroup viewParent = (ViewGroup) mWebView.getParent();
            if (viewParent != null) {
                if (viewParent != null) {
                    viewParent.removeView(mWebView);
                }
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        LOGIN_EXIST = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mWebView) {
            // Forwards the activity's pause to the WebView so the page can pause its processing
            // too.
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (null != mWebView) {
            // Resumes the page's processing that onPause suspended.
            mWebView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
