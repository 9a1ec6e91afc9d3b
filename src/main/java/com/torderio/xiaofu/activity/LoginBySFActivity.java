/*
 * Runs the account sign-in screen: on create it wipes any stored tokens, user info and cookies,
 * then hands off to the Salesforce SDK login page. Tokens reach the class either through the SDK's
 * login-complete listener or through an OAuth redirect URL that the WebView client intercepts in
 * dealWithOverrideUrl. Both paths build a LoginBean and call getLoginUserInfo, which shows a
 * loading dialog, fetches the user profile and opens MainActivity on success. An "exit_login"
 * broadcast finishes the screen. The lifecycle, touch and WebView calls also report to the NBS
 * monitoring agent.
 */
package com.torderio.xiaofu.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.jsbridge.WVJBWebView;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.WebViewProgressView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.util.UriFragmentParser;

import androidx.annotation.NonNull;

import app.account.CountryConfig;
import app.account.HttpConfig;

import java.util.Locale;
import java.util.Map;

import torderio.xiaofulibrary.ble.XFBleHelper;

/**
 * 使用salesforce+oauth登录界面
 */
@NBSInstrumented
public class LoginBySFActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    private final String TAG = getClass().getSimpleName();
    WVJBWebView mWebView;
    TextView rvRetry;
    FrameLayout flRetry;
    String loadUrl;
    LoadingDialog loadingDialog;
    WebViewProgressView progressView;

    /**
     * Set by loadError(). While true, onPageFinished leaves the retry panel visible and later
     * loadError() calls return at once.
     */
    boolean loadError;

    /**
     * Shows the app name as the title, hides the left title-bar icon and binds the WebView from
     * activity_webview. onCreate must set the layout before this runs.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.app_name);
        hideTitleBarLeftIcon();
        mWebView = findViewById(R.id.webview_wv);
    }

    /**
     * Skips super, so back never steps through WebView history: it tears down Bluetooth and closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        XFBleHelper.destroyBlueTooth();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured;
        // activityCreateEndIns at the end closes it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Marks the login screen as open. onDestroy resets the flag.
        BaseActivity.LOGIN_EXIST = true;
        // Clears the saved session and the WebView cookies, so the new login page starts without
        // the previous account's tokens or web session.
        LoginBean.clear();
        LoginUserInfoBean.clear();
        CookieManager.getInstance().removeAllCookies(null);
        XFBleHelper.stopScan();
        XFBleHelper.disconnectBlueTooth();

        IntentFilter filter = new IntentFilter();
        filter.addAction("exit_login");
        // From Android 14 a receiver registered at runtime must state whether it is exported.
        // RECEIVER_NOT_EXPORTED accepts this app's own broadcasts only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        initView(true);
        // Registered before startLoginPage so a completed login is caught. It reads both tokens
        // from the SDK, stamps the save time in milliseconds, persists the bean and then fetches
        // the profile.
        SalesforceSDKManager.getInstance().setLoginCompleteListener(userAccount -> {
            String accessToken = SalesforceSDKManager.getInstance().getAuthToken();
            String refreshToken = (SalesforceSDKManager.getInstance().getRefreshToken());
            LoginBean loginBean = new LoginBean();
            loginBean.access_token = accessToken;
            loginBean.refresh_token = refreshToken;
            loginBean.access_token_save_time = System.currentTimeMillis();
            LoginBean.save(loginBean);
            getLoginUserInfo(loginBean);
        });
        SalesforceSDKManager.getInstance().startLoginPage(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onDestroy() {
        // Teardown errors are caught and printed so the listener reset and receiver unregistration
        // below still run.
        try {
            mWebView.reload();
            mWebView.setVisibility(View.GONE);
            mWebView.destroyDrawingCache();
            // The WebView is detached from its parent before destroy().
            if (mWebView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) mWebView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(mWebView);
                }
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Swaps in a no-op listener so a login completing after this screen is gone does not call
        // back into it.
        SalesforceSDKManager.getInstance().setLoginCompleteListener(userAccount -> {
        });
        super.onDestroy();
        BaseActivity.LOGIN_EXIST = false;
        // Pairs with the registration in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }

    @Override
    public boolean registerWiredConnectedListener() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the page's processing along with the activity.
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

    /**
     * onCreateWindow is reached for window.open calls, because initWebView enables
     * JavaScript-opened windows and multiple windows.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {



        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean user, Message resultMsg) {
            // The child WebView is never shown. Its client sends the first URL the popup navigates
            // to into an external app and keeps the popup from loading it.
            WebView newWebView = new WebView(view.getContext());
            NBSWebLoadInstrument.setWebViewClient(newWebView, new NBSWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }
            });
            // Returning the new WebView through the transport and sending resultMsg completes the
            // handshake. Returning true tells the WebView a window was created.
            WebView.WebViewTransport wvt = (WebView.WebViewTransport) resultMsg.obj;
            wvt.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // newProgress runs from 0 to 100.
            progressView.setProgress(newProgress);
        }
    };

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isSpace screens out a null or blank action before equals is called on it.
            if (StringUtils.isSpace(intent.getAction())) {
                return;
            }
            if (intent.getAction().equals("exit_login")) {
                LoginBySFActivity.this.finish();
            }
        }
    };

    WebViewClient mWebViewClient = new NBSWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
            // After loadError() the retry panel stays up; otherwise a finished page hides it.
            if (loadError) {
                return;
            }
            flRetry.setVisibility(View.GONE);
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

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The user-agent string is read and discarded.
            mWebView.getSettings().getUserAgentString();

            return dealWithOverrideUrl(url);
        }
    };

    private boolean dealWithOverrideUrl(String url) {
        String newUrl = url.replace("///", "/");
        String newReDirectUrl = (HttpConfig.Companion.getNetworkConfig().sfOauthCallback).replace("///", "/");

        boolean isReDirectui = newUrl.toLowerCase(Locale.US).startsWith(newReDirectUrl.toLowerCase(Locale.US));
        if (url.startsWith(HttpConfig.Companion.getNetworkConfig().sfOauthUrl) || isReDirectui) {

            //也就是登录成功后返回的URL，即获取到code之后的URL
            /**
             * 登陆成功后回调到callbackUrl,地址后面会拼接获取到access_token
             */
            if (isReDirectui) {
                // Token data comes in the URL fragment after '#', parsed into key/value pairs.
                // Keys that are absent give null fields.
                Map<String, String> params = UriFragmentParser.parse(Uri.parse(url));
                String error = params.get("error");
                // An "error" key means authorization failed. The user sees the error and its
                // description, and no token is saved.
                if (error != null) { //授权失败给出提示
                    ToastUtil.show(error + " : " + params.get("error_description"));
                } else {
                    //从重定向的url中获取token等信息
                    LoginBean loginBean = new LoginBean();
                    loginBean.access_token = params.get("access_token");
                    loginBean.refresh_token = params.get("refresh_token");
                    loginBean.access_token_save_time = System.currentTimeMillis();
                    loginBean.scope = params.get("scope");
                    loginBean.token_type = params.get("token_type");
                    // Saved here and again in onSuccess, so the tokens are stored even if the
                    // profile request fails.
                    LoginBean.save(loginBean);
                    getLoginUserInfo(loginBean);
                }
            }
            // A login-page URL that is not the callback returns false, so the WebView keeps
            // loading the sign-in pages.
            return isReDirectui;
        } else if (url.startsWith("tel")) {
            // ACTION_DIAL opens the dialer with the number filled in, wrapped in a chooser, and
            // does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            Intent it = Intent.createChooser(intent, "send email");
            if (it != null) {
                startActivity(it);
            } else {
                Toast.makeText(this, "Please install an app that you can call", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else {
            // Any other URL opens in an external app, and returning true stops the WebView from
            // loading it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }
    }

    /**
     * If the dialog is already showing, a request is in flight, so a second trigger is dropped.
     * This happens when both the SDK listener and the redirect fire for one login.
     */
    private void getLoginUserInfo(LoginBean loginBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(LoginBySFActivity.this);
        loadingDialog.setLoadingText(R.string.login_登录中).show();
        HttpUtil.fetchLoginUserInfo(new HttpCallback<LoginUserInfoBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show(error.ErrorMessage);
                if (!((Object) LoginBySFActivity.this instanceof View)) {
                    loadUrl(loadUrl);
                } else {
                    NBSWebLoadInstrument.loadUrl((View) (Object) LoginBySFActivity.this, loadUrl);//激活监控
                }
            }

            @Override
            public void onSuccess(@NonNull LoginUserInfoBean bean, int statusCode, String method) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                LoginUserInfoBean.save(bean);
                LoginBean.save(loginBean);
                SpUtils.getDefaultSp().putString("country-ap", CountryConfig.Config.currentCountry().countryCode());
                SpUtils.getDefaultSp().putString("country-ap-setting", CountryConfig.Config.currentCountry().countryCode());
                ActivityUtil.startActivity(LoginBySFActivity.this, MainActivity.class, getIntent().getExtras());

            }

            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        // Kept for the retry after a failed user-info request, which loads the login page again.
        loadUrl = url;
        WebSettings webSettings = mWebView.getSettings();
        // Wide viewport with the NORMAL layout lets the page set its own width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
//添加js可以用window.open方法,否则在web上不支持
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        // Needed for onCreateWindow to be called. Without it, window.open loads in the same view.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        // Picks between the local loadUrl helper and the monitoring wrapper, depending on whether
        // this instance is a View.
        if (!((Object) LoginBySFActivity.this instanceof View)) {
            loadUrl(url);
        } else {
            NBSWebLoadInstrument.loadUrl((View) (Object) LoginBySFActivity.this, url);//激活监控
        }
    }

    /**
     * Runs once per error state because of the loadError guard. It hides progress, shows the retry
     * panel and enables the retry control.
     */
    private void loadError() {
        if (loadError) {
            return;
        }
        loadError = true;
        progressView.setVisibility(View.GONE);
        flRetry.setVisibility(View.VISIBLE);
        if (!(mWebView instanceof View)) {
            // Loading an empty HTML document replaces whatever error page the WebView was showing.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        } else {
            NBSWebLoadInstrument.loadDataWithBaseURL(mWebView, null, "", "text/html", "utf-8", null);//激活监控
        }
        rvRetry.setEnabled(true);
        rvRetry.setVisibility(View.VISIBLE);
    }

    /**
     * WVJBWebView is a View subtype, so whenever mWebView is non-null the load goes through the
     * monitoring wrapper.
     */
    private void loadUrl(String url) {
        if (!(mWebView instanceof View)) {
            mWebView.loadUrl(url);
        } else {
            NBSWebLoadInstrument.loadUrl(mWebView, url);//激活监控
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is reported to the monitoring agent before normal dispatch, which still
        // decides the return value.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers surround super so the agent times only the framework's restart
        // work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The agent is told about start and stop before super runs, so it tracks foreground and
        // background state for this screen.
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
