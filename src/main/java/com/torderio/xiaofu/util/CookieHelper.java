/*
 * Static wrappers around WebView's CookieManager singleton. They clear all cookies, read the
 * cookies for a URL's host, and store one or several cookies against a URL's host. The store
 * methods catch and print any exception instead of throwing it.
 */
package com.torderio.xiaofu.util;

import android.net.Uri;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Set;

public class CookieHelper {

    private static final String TAG = CookieHelper.class.getSimpleName();

    public static void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Turns cookie acceptance on as a side effect, and it stays on after the clear.
        cookieManager.setAcceptCookie(true);

        //Remove Cookies flow
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    /**
     * Get the Cookie value
     */
    public static String getCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Only the host of url is passed, so the scheme and path play no part in the lookup.
        return cookieManager.getCookie(Uri.parse(url).getHost());
    }

    public static void syncCookie(String url, String cookie) {
        new StringBuilder().append("sync url : ").append(url);
        new StringBuilder().append("sync cookie : ").append(cookie);

        try {
            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.setCookie(Uri.parse(url).getHost(), cookie);

            // flush persists the cookie store, so the new cookie survives a restart.
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The method is used to add a cookie value to the Cookie Manager
     */
    public static void syncCookies(String url, HashMap<String, String> cookies) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();

            String host = Uri.parse(url).getHost();

            // A null or empty map stores nothing. Unlike syncCookie, this method does not call
            // flush.
            if (cookies != null && !cookies.isEmpty()) {
                Set<String> set = cookies.keySet();

                for (String key : set) {//set cookie for webview
                    // Each entry becomes one "name=value" cookie; a null map value gives
                    // "name=null".
                    cookieManager.setCookie(host, key + "=" + cookies.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
