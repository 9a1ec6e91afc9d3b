/*
 * Configures WebViews for in-app H5 pages and forwards page events to listeners. setupWebView
 * installs a client that reports page start and finish and a chrome client that reports titles and
 * turns JavaScript alert and prompt messages into operations, then applies fixed settings. The
 * three listeners are static fields, so one of each serves every WebView set up here, the last
 * setter wins, and a null listener means the event is dropped. The cookie helpers rewrite a
 * cookie's Domain to a page host before handing it to CookieHelper.
 */
package com.torderio.xiaofu.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtil
{
    public static final String TAG = "HybridManager";

    public static void initCookies() {
        CookieHelper.clearCookies();
    }

    private static String replaceCookieDomain(String cookie, String link) {
        String host = Uri.parse(link).getHost();
        int i = cookie.indexOf("Domain=");
        if (-1 != i) {
            String domainPart = cookie.substring(i, cookie.indexOf(";", i));
            String result = cookie.replaceFirst(domainPart, "Domain=" + host);
            return result;
        }
        return "";
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public static WebSettings setupWebView(final WebView webView) {
        WebSettings settings = null;

        // The long-press handler consumes the event, so the WebView's own long-press behavior does
        // not start.
        webView.setOnLongClickListener(WebViewUtil::onWebViewLongClick);

        // Software rendering is used until the first page finishes loading; onPageFinished then
        // switches the view to hardware.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getPageLoadListener() != null) {
                    getPageLoadListener().onPageFinished(url);
                }

                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (getPageLoadListener() != null) {
                    getPageLoadListener().onPageStarted(url);
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);


            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // The request variant delegates to the string variant of the default client, so the
            // WebView loads every URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest requests) {
                return super.shouldOverrideUrlLoading(view, requests.getUrl().toString());
            }

        });

        webView.setWebChromeClient(new WebChromeClient()
        {
            // Alert messages go to the operation listener, and the result is confirmed at once.
            // Returning true means no native dialog appears and the page carries on.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (getOperationListener() != null) {
                    getOperationListener().handleOperation(message);
                }
                result.confirm();
                return true;
            }

            // Prompts are handled the same way as alerts: the message becomes an operation and the
            // prompt is confirmed immediately.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                if (getOperationListener() != null) {
                    getOperationListener().handleOperation(message);
                }
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getTitleListener() != null) {
                    getTitleListener().onTitleReceived(title);
                }
            }

        });

        settings = webView.getSettings();
        String originSettings = settings.getUserAgentString();
        // The app's agent string is appended to the WebView default, so pages still see the stock
        // agent first.
        settings.setUserAgentString(originSettings + AppUtil.getUserAgent());
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setMixedContentMode(settings.getMixedContentMode());
        // Third-party cookies are accepted for this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);

        return settings;
    }


    private static boolean onWebViewLongClick(View v) {

        return true;
    }

    /**
     * Static state shared by all WebViews; setting a listener replaces the previous one.
     */
    private static H5OperationListener operationListener;
    private static H5PageLoadListener pageLoadListener;
    private static H5TitleListener titleListener;

    public interface H5OperationListener
    {
        void handleOperation(String content);
    }

    public interface H5PageLoadListener
    {
        void onPageStarted(String url);
        void onPageFinished(String url);
    }

    public interface H5TitleListener
    {
        void onTitleReceived(String title);
    }

    public static void setOperationListener(H5OperationListener listener) {
        operationListener = listener;
    }

    public static void setPageLoadListener(H5PageLoadListener listener) {
        pageLoadListener = listener;
    }

    public static void setTitleListener(H5TitleListener listener) {
        titleListener = listener;
    }

    static H5OperationListener getOperationListener() {
        return operationListener;
    }

    static H5PageLoadListener getPageLoadListener() {
        return pageLoadListener;
    }

    static H5TitleListener getTitleListener() {
        return titleListener;
    }

    /**
     * The cookie is first rewritten for url's host. When it has no Domain attribute, an empty
     * string is passed to CookieHelper.
     */
    private static void syncCookie(String cookie, String url) {
        String temp = cookie;

        temp = replaceCookieDomain(temp, url);

        CookieHelper.syncCookie(url, temp);
    }
}
