/*
 * Exposes native methods to page JavaScript through @JavascriptInterface. Each method takes a JS
 * argument and a JsCallback and forwards both to a method on the shared JsApiHandler. WebView
 * calls these methods on a background thread. So sharing to WeChat, opening a schema, start and
 * stop busy, copying text, closing the animation page and the captcha are posted through
 * BaseApplication.postToMainThread. The other methods call the handler directly on the calling
 * thread.
 */
package com.torderio.xiaofu.jsbridge;

import android.webkit.JavascriptInterface;

import com.torderio.xiaofu.base.BaseApplication;

/**
 * @des Android 暴露给Js的原生API 命名方式 lowerCamelCase
 */

public class JsBridge {

    /**
     * Handler shared by every bridge method; it is set once in the constructor and never replaced
     * here.
     */
    JsApiHandler api;

    /**
     * Writes engineName on the handler passed in, so building the bridge changes that handler. A
     * null handler throws here.
     */
    public JsBridge(JsApiHandler api) {
        this.api = api;
        api.engineName = "ds";
    }

    @JavascriptInterface
    public void share(Object info, final JsCallback<String> callback) {
        api.shareContent(info, callback);
    }

    private void runShareToWechat(Object info, final JsCallback<String> callback) {
        api.shareWechat(info, callback);
    }

    @JavascriptInterface
    public void shareToWechat(Object info, final JsCallback<String> callback) {
        // Posting returns at once, so the JS call finishes before shareWechat runs, and any result
        // arrives only through the callback.
        BaseApplication.getInstance().postToMainThread(() -> runShareToWechat(info, callback));
    }

    @JavascriptInterface
    public void sendSmsToPhones(Object info, final JsCallback<String> callback) {
        // Methods forwarded directly, like this one, run on the WebView's background thread, so
        // the handler method must not assume the main thread.
        api.sendSmsToPhones(info, callback);
    }

    @JavascriptInterface
    public void sendSmsMessage(Object info, final JsCallback<String> callback) {
        api.sendSmsMessage(info, callback);
    }

    @JavascriptInterface
    public void getSharedValue(Object info, final JsCallback<String> callback) {
        api.getStorageValues(info, callback);
    }

    @JavascriptInterface
    public void setSharedValue(Object info, final JsCallback<String> callback) {
        api.checkPushSwitch(info, callback);
    }

    @JavascriptInterface
    public void getSessionValue(Object info, final JsCallback<String> callback) {
        api.getSessionValue(info, callback);
    }

    @JavascriptInterface
    public void getAccessToken(Object info, final JsCallback<String> callback) {
        api.getDeviceInfo(info, callback);
    }

    @JavascriptInterface
    public void getSafeArea(Object info, final JsCallback<String> callback) {
        api.getSafeArea(info, callback);
    }

    @JavascriptInterface
    public void setOpaque(Object info, final JsCallback<String> callback) {
        api.setWindowOpaque(info, callback);
    }

    @JavascriptInterface
    public void getUserProfile(Object info, final JsCallback<String> callback) {
        api.getUserInfo(info, callback);
    }

    @JavascriptInterface
    public void getSettings(Object info, final JsCallback<String> callback) {
        api.getSystemInfo(info, callback);
    }


    @JavascriptInterface
    public void openSchema(Object info, final JsCallback<String> callback) {
        // Deferred to the main thread. The lambda captures info and callback and uses them there
        // later.
        BaseApplication.getInstance().postToMainThread(() -> runOpenSchema(info, callback));
    }

    private void runOpenSchema(Object info, final JsCallback<String> callback) {
        api.reloadWeb(info, callback);
    }


    @JavascriptInterface
    public void closeNativeWebview(Object info, final JsCallback<String> callback) {
        api.closeWebPage(info, callback);
    }


    @JavascriptInterface
    public void startBusy(Object info, final JsCallback<String> callback) {
        BaseApplication.getInstance().postToMainThread(() -> runStartBusy(info, callback));
    }

    private void runStartBusy(Object info, final JsCallback<String> callback) {
        api.showLoadingWithTitle(info, callback);
    }


    @JavascriptInterface
    public void stopBusy(Object info, final JsCallback<String> callback) { // 隐藏加载动画
        BaseApplication.getInstance().postToMainThread(() -> runStopBusy(info, callback));
    }

    private void runStopBusy(Object info, final JsCallback<String> callback) { // 结束加载动画
        api.stopLoadingAnalysis(info, callback);
    }

    @JavascriptInterface
    public void copyText(Object info, final JsCallback<String> callback) {  // 复制
        // Posted like the other deferred calls, so copyToClipboard runs only after this method has
        // returned to JS.
        BaseApplication.getInstance().postToMainThread(() -> runCopyText(info, callback));
    }

    private void runCopyText(Object info, final JsCallback<String> callback) { // 复制
        api.copyToClipboard(info, callback);
    }


    @JavascriptInterface
    public void closeAnimationWebview(Object info, final JsCallback<String> callback) {  // 结束加载动画
        BaseApplication.getInstance().postToMainThread(() -> runCloseAnimation(info, callback));
    }


    private void runCloseAnimation(Object info, final JsCallback<String> callback) {  // 结束加载动画
        api.finishFaceLoad(info, callback);
    }

    @JavascriptInterface
    public void getWebviewType(Object info, final JsCallback<String> callback) {  //获取当前jsbridge 指向的 web 类型
        api.getServiceType(info, callback);
    }

    @JavascriptInterface
    public void getPageStack(Object info, final JsCallback<String> callback) {
        api.ignore(info, callback);
    }

    @JavascriptInterface
    public void getCaptchaCode(Object info, final JsCallback<String> callback) {
        // showCaptchaDialog runs later on the main thread, and its outcome reaches JS only through
        // the callback.
        BaseApplication.getInstance().postToMainThread(() -> runGetCaptchaCode(info, callback));
    }

    private void runGetCaptchaCode(Object info, final JsCallback<String> callback) {
        api.showCaptchaDialog(info, callback);
    }

    @JavascriptInterface
    public void canOpenBrowser(Object info, final JsCallback<String> callback) {
        api.canOpenUrl(info, callback);
    }

    @JavascriptInterface
    public void openTestReport(Object info, final JsCallback<String> callback) {
        api.openInviteFlow(info, callback);
    }

    @JavascriptInterface
    public String testSyn(Object info) {
        // The only synchronous method: its return value goes straight back to the JS caller. A
        // null info is concatenated as "null".
        return info + "［syn call］";
    }

    @JavascriptInterface
    public void testAsyn(Object info, final JsCallback<String> callback) {
        // Reports success first, then asks the handler to call the page function addValue with the
        // arguments 1 and 4.
        callback.onSuccess(info + " [ asyn 11111111111 call]");
        api.callJsFunction("addValue", new Integer[]{1, 4});
    }
}
