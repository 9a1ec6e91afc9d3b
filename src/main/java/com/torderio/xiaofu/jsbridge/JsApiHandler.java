/*
 * Exposes native Android operations to web pages in a WebView through a JavaScript bridge. Most
 * public methods take the page's argument as data and a callback as function, and answer through
 * respond, which hands the result to whichever callback type the bridge supplied. The constructor
 * wires a shared JsHostLifecycle to this WebView so that session and storage value changes can be
 * pushed back to the page. Handlers reach the host through webView.getContext() and the service
 * object, and post UI work to the main thread. callJsFunction goes the other way and invokes a
 * named JavaScript handler. One loading dialog is shared by showLoading and dismissLoading.
 */
package com.torderio.xiaofu.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.activity.WebViewJsApiActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.InviteFlow;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.SystemSettingInfo;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.FileUtils;
import com.torderio.xiaofu.util.JSLogicRouter;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShareUtil;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.dialog.GraphicVerificationCodeDialogNew;
import com.mk.push.http.JSONUtil;

import storage.PreferenceStore;

import app.account.CountryConfig;
import app.account.EnvironmentConfig;
import app.account.HttpConfig;
import app.account.LocaleProvider;

import app.constants.ListCacheKeys;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * JSApi handler
 *
 */
public class JsApiHandler {

    static Object sharedObject;
    Object extra;

    // "ds" selects the array-argument call path in callJsFunction
    public String engineName;
    /**
     * Shared by all instances; it turns beans into JSON text that is re-parsed into JSONObject,
     * and turns page JSON into maps.
     */
    public static Gson gson = new Gson();
    static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The source of the Context for every handler, and the target of callJsFunction.
     */
    private WVJBWebView webView;
    /**
     * Returned unchanged by getServiceType.
     */
    int serviceType;
    /**
     * The host object. Handlers check its runtime type (WebViewJsApiActivity, WebViewActivity,
     * FullFacePicLoadingActivity) before calling into it, so a host of another type silently
     * ignores those calls.
     */
    Object service;

    /**
     * Created lazily on the main thread by showLoading and set back to null on dismiss, so each
     * show after a dismiss builds a new dialog.
     */
    public LoadingDialog loadingDialog;

    private JsHostLifecycle messageHandler;

    /**
     * The {"result": true} and {"result": false} replies are single static objects reused by every
     * response, so changing one would alter every later reply.
     */
    public static final JSONObject successResult = new JSONObject();
    public static final JSONObject failureResult = new JSONObject();

    static {
        // JSONObject.put declares JSONException, so it must be caught even though these constant
        // puts are not expected to fail.
        try {
            successResult.put("result", true);
            failureResult.put("result", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the listener already held by SessionManager so all handlers share one
     * JsHostLifecycle, creating a JsCallDispatcher only on first use. On every construction the
     * listener is attached to a new JsBridgeHost bound to this WebView. SessionManager.setListener
     * keeps only the first listener it receives, so the call at the end only stores a listener
     * when none existed. The same listener is also registered with both value stores for change
     * notifications.
     */
    public JsApiHandler(WVJBWebView webView, int serviceType, Object service) {
        this.webView = webView;
        this.serviceType = serviceType;
        this.service = service;

        messageHandler = SessionManager.getInstance().getListener();
        if (messageHandler == null){
            messageHandler = new JsCallDispatcher();
        }
        JsBridgeHost bridgeHost = new JsBridgeHost();
        bridgeHost.setWebView(webView);
        messageHandler.attach(bridgeHost);
        SessionManager.getInstance().setListener(messageHandler);
        SharedValueStore.getInstance().setValueChangeListener(messageHandler);
        StorageValueStore.getInstance().setValueChangeListener(messageHandler);
    }


    /**
     * Returns "" for a missing key or a null value, and otherwise the value's toString; for
     * example {"a": null} gives "" for "a".
     */
    private String getMapString(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value == null) return "";
        return value.toString();
    }

    /**
     * Replaces colons with underscores and lowercases, so "User:Name" becomes "user_name".
     */
    private String toStorageKey(String key) {
        return key.replace(":", "_").toLowerCase();
    }

    /**
     * Dots become underscores and keys are lowercased, so "App.Version" becomes "app_version". Two
     * keys that differ only in case collapse to one entry, and which value survives depends on
     * HashMap iteration order.
     */
    private Bundle toBundle(HashMap<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey().replace(".", "_").toLowerCase(), entry.getValue());
        }
        return bundle;
    }

    /**
     * A no-op handler; the page never receives a reply.
     */
    public void skip(Object data, Object function) {

    }

    /**
     * Dispatches on the callback's runtime type; any other type, including null, drops the result
     * without notice.
     */
    public void respond(Object function, Object result){
        new StringBuilder().append("callback: function = ").append(function).append(", result = ").append(result);
        if (function instanceof WVJBWebView.ResponseCallback){
            ((WVJBWebView.ResponseCallback) function).onResult(result);
        }else if (function instanceof JsCallback){
            ((JsCallback) function).onSuccess(result);
        }
    }


    /**
     * In "ds" mode the arguments must be an array: null is passed as a null array, an Object[] is
     * passed as is, and any other value is wrapped, so "x" becomes new Object[]{"x"}. Otherwise
     * the result goes to callHandler as a single value. Neither path registers a reply callback.
     */
    public void callJsFunction(String callJsName, Object result) {
        if ("ds".equals(engineName)) {
            if(null == result){
                webView.callDsHandler(callJsName, null, null);
            }else if(result instanceof Object[]){
                webView.callDsHandler(callJsName, (Object[]) result, null);
            }else{
                webView.callDsHandler(callJsName, new Object[]{result}, null);
            }
        } else {
            webView.callHandler(callJsName, result, null);
        }

    }

    /**
     * Answers with the refreshed access token; any exception is answered with null so the page
     * still receives a reply.
     */
    public void getDeviceInfo(Object data, Object function) {
        try {
            respond(function, H5AccessTokenProvider.refreshAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
            respond(function, null);
        }
    }


    /**
     * The captcha URL joins the API root, the device id stored under the user-scoped push key, and
     * a random uuid between 0 and 999 that varies between calls. The page receives a reply only
     * when the dialog reports isRefresh; otherwise a toast is shown and no reply is sent.
     */
    public void showCaptchaDialog(Object data, Object function) {
        String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getApiRootUrl() + "v1/public/clients/sa/captcha";
        String url = baseUrl + "?device_id=" + deviceId + "&uuid=" + new Random().nextInt(1000);

        GraphicVerificationCodeDialogNew.Builder builder = new GraphicVerificationCodeDialogNew.Builder(webView.getContext(), url);
        builder.setCodeClickListener(new GraphicVerificationCodeDialogNew.GetCodeClickListener() {
            @Override
            public void onGetCodeListener(@NonNull String captcha, boolean isRefresh) {
                if (isRefresh) {
                    respond(function, captcha);
                } else {
                    ToastUtils.showShort(AppResources.StringRes.captcha_failed);
                }
            }
        });
        builder.create();
    }

    public void ignore(Object data, Object function) {
    }

    /**
     * The lang field joins the language code with the uppercased country code, for example "en"
     * and "gb" give "en_GB". The bean goes through Gson and is then re-parsed into a JSONObject
     * for the bridge. On any exception the error is logged and no reply is sent.
     */
    public void getSystemInfo(Object data, final Object function) {
        try {

            SystemSettingInfo systemSetting = new SystemSettingInfo();
            systemSetting.setEnv(EnvironmentConfig.Config.currentEnvironment().environmentCode());
            systemSetting.setDebug(false);
            systemSetting.setLang(LocaleProvider.INSTANCE.getLanguage().languageCode() + "_" + CountryConfig.Config.currentCountryCode().toUpperCase());
            systemSetting.setMulti(true);
            systemSetting.setSubsidiary(CountryConfig.Config.currentCountryCode().toUpperCase());
            systemSetting.setDevice_id(PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class));
            systemSetting.setApp_version(AppUtils.getAppVersionName());
            systemSetting.setOs("Android " + AppUtil.getSdkVersion());
            respond(function, new JSONObject(gson.toJson(systemSetting)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * data's text goes straight into a tel: URI. ACTION_DIAL only opens the dialer with the number
     * filled in and places no call. FLAG_ACTIVITY_NEW_TASK allows the start from a Context that is
     * not an Activity. No reply is sent.
     */
    public void dialPhone(Object data, Object function) {
        StringBuilder sb = new StringBuilder();
        sb.append("testObjcCallback called: ");
        sb.append(data);

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = webView.getContext();
        context.startActivity(intent);
    }

    /**
     * Expects JSON with "number" and "message"; a missing field becomes "" through optString. If
     * parsing fails, the intent is still started without data or body.
     */
    public void sendSmsMessage(Object data, Object function) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        try {
            JSONObject json = new JSONObject(data.toString());
            intent.setData(Uri.parse("smsto:" + json.optString("number")));
            intent.putExtra("sms_body", json.optString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Context context = webView.getContext();
        context.startActivity(intent);
    }

    /**
     * Posts the read to the WebView's UI thread, because the bridge may invoke handlers off that
     * thread.
     */
    public void pasteFromClipboard(Object data, Object function) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                readClipboard(function);
            }
        });
    }

    /**
     * Replies with the first clip item whose text is non-empty. String.valueOf turns a null text
     * into "null", which counts as non-empty. An empty clipboard, or one with no text item,
     * produces no reply.
     */
    private void readClipboard(Object function) {
        ClipboardManager mClipboardMgr = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = mClipboardMgr.getPrimaryClip();
        if (mClipData == null) {
            return;
        }
        int itemCount = mClipData.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            ClipData.Item item = mClipData.getItemAt(i);
            CharSequence text = item.getText();
            String content = String.valueOf(text);
            if (!TextUtils.isEmpty(content)) {
                respond(function, content);
                break;
            }
        }
    }

    /**
     * Null data is ignored and no reply is sent.
     */
    public void copyToClipboard(Object data, Object function) {
        if (data != null) {
            ClipboardManager clip = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("text", data.toString()));
            respond(function, successResult);
        }
    }

    /**
     * Only one kind is shared, chosen in this order: "text", then "image" (a path or URL), then
     * base64 "imageData". An image starting with "http" (which includes https) is downloaded on a
     * new thread. The file comes back through LiveData observed with the activity's lifecycle, so
     * the reply runs on the main thread once the activity is active. Base64 data is decoded and
     * saved in the app files directory as base64-<millis>.<type> before sharing. Any exception,
     * including the cast to AppCompatActivity, replies with failureResult.
     */
    public void shareContent(Object data, Object function) {
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data.toString());
                String text = null;
                if (json.has("text")) {
                    text = json.getString("text");
                }
                String imagePath = null;
                if (json.has("image")) {
                    imagePath = json.getString("image");
                }
                String base64String = null;
                if (json.has("imageData")) {
                    base64String = json.getString("imageData");
                }
                AppCompatActivity activity = (AppCompatActivity) webView.getContext();
                if (!TextUtils.isEmpty(text)) {
                    ShareUtil.shareText(activity, text);
                    respond(function, successResult);
                } else if (!TextUtils.isEmpty(imagePath)) {
                    if (imagePath.startsWith("http")) {
                        MutableLiveData imageFileSource = new MutableLiveData<File>();
                        imageFileSource.observe(activity, new Observer<File>() {
                            @Override
                            public void onChanged(File imageFile) {
                                if (imageFile == null) {
                                    respond(function, failureResult);
                                    return;
                                }
                                ShareUtil.shareImage(activity, imageFile.getAbsolutePath());
                                respond(function, successResult);
                            }
                        });
                        String finalImagePath = imagePath;
                        new Thread(() -> {
                            fetchImage(activity, finalImagePath, imageFileSource);
                        }).start();
                    } else {
                        ShareUtil.shareImage(activity, imagePath);
                        respond(function, successResult);
                    }
                } else if (!TextUtils.isEmpty(base64String)) {
                    Bitmap bitmap = FileUtils.decodeBase64Bitmap(base64String);
                    File imageFile = new File(BaseApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "base64" + "-" + System.currentTimeMillis() + "." + FileUtils.getImageTypeFromBase64(base64String));
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }
                    FileUtils.saveBitmapToFile(bitmap, imageFile);
                    ShareUtil.shareImage(activity, imageFile.getAbsolutePath());
                    respond(function, successResult);
                } else {
                    respond(function, new JSONObject("不支持的分享类型;该方法只支持text，image，base64data"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                respond(function, failureResult);
            }
        }
    }

    /**
     * Runs on a background thread, so it uses postValue. A null value tells the observer that the
     * download failed.
     */
    private static void fetchImage(AppCompatActivity activity, String imagePath, MutableLiveData downLoadLiveData) {
        try {
            downLoadLiveData.postValue(FileUtils.getDownloadImageFile(activity, imagePath, true));
        } catch (Exception e) {
            e.printStackTrace();
            downLoadLiveData.postValue(null);
        }
    }


    /**
     * Accepts either a JSONObject or its text, and missing fields become "". The callback and this
     * handler are passed on to WeChatShareUtil. Null data and exceptions reply with a plain
     * message string rather than failureResult.
     */
    public void shareWechat(Object data, Object function) {
        if (data == null) {
            respond(function, "data is null");
            return;
        }
        try {
            JSONObject json;
            if (data instanceof JSONObject) {
                json = (JSONObject) data;
            } else {
                json = new JSONObject(String.valueOf(data));
            }
            String title = json.optString("title");
            String description = json.optString("description");
            String username = json.optString("username");
            String path = json.optString("path");
            String webpageUrl = json.optString("webpageurl");
            String miniprogramType = json.optString("scene");
            String base64string = json.optString("thumbnail");
            WeChatShareUtil.shareMiniProgram(webView.getContext(), title, description, username, path, webpageUrl, miniprogramType, base64string, function, this);
        } catch (Exception e) {
            e.printStackTrace();
            respond(function, e.getMessage());
        }
    }

    /**
     * "phone" may be a JSON array or a single value. For an array, ["123","456"] is joined into
     * "123,456" and the trailing comma is removed. An empty result leaves the intent without data.
     * The body comes from "text". A parse error still starts the intent.
     */
    public void sendSmsToPhones(Object data, Object function) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        try {
            JSONObject json = new JSONObject(data.toString());
            if (data.toString().contains("phone")) {
                Object phone = json.get("phone");
                String phones = "";
                if (phone != null) {
                    if (phone instanceof JSONArray) {
                        int length = ((JSONArray) phone).length();
                        for (int i = 0; i < length; i++) {
                            phones += ((JSONArray) phone).getString(i) + ",";
                        }
                        if (phones.endsWith(",")) {
                            phones = phones.substring(0, phones.length() - 1);
                        }

                    } else {
                        phones = phone.toString();
                    }
                }
                if (!TextUtils.isEmpty(phones)) {
                    intent.setData(Uri.parse("smsto:" + phones));
                }

            } else {
                intent.setData(Uri.parse("smsto:"));
            }
            intent.putExtra("sms_body", json.optString("text"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Context context = webView.getContext();
        context.startActivity(intent);
    }

    /**
     * Switches only from a requested landscape orientation; any other requested mode, such as
     * sensor, is left unchanged.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setPortraitOrientation(Object data, Object function) {
        if (((Activity) webView.getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Compares data with the strings "keep" and "cancel" using equals; any other value changes
     * nothing.
     */
    public void setKeepScreenOn(Object data, Object function) {
        if (data.equals("keep")) {
            ((Activity) webView.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (data.equals("cancel")){
            ((Activity) webView.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Switches only from a requested portrait orientation, so unspecified or sensor modes are left
     * unchanged.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setLandscapeOrientation(Object data, Object function) {
        if (((Activity) webView.getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * isSupport true follows the sensor and false ignores it. A missing key or invalid JSON makes
     * getBoolean or the parser throw; the error is logged and the orientation stays as it was.
     */
    public void setOrientationBySupport(Object data, Object function) {
        try {
            if (new JSONObject(data.toString()).getBoolean("isSupport")) {
                ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the display rotation to a name, for example ROTATION_90 gives "landscapeLeft"; any
     * other value is answered with "".
     */
    public void getScreenRotation(Object data, Object function) {
        String rotation = "";
        switch (((Activity) webView.getContext()).getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotation = "portrait";
                break;
            case Surface.ROTATION_90:
                rotation = "landscapeLeft";
                break;
            case Surface.ROTATION_180:
                rotation = "portraitUpsideDown";
                break;
            case Surface.ROTATION_270:
                rotation = "landscapeRight";
                break;
        }
        respond(function, rotation);
    }

    /**
     * With null data a fixed default URL is checked. Replies true when at least one activity
     * resolves ACTION_VIEW for the URI.
     */
    public void canOpenUrl(Object data, final Object function) {
        String path;
        if (data != null) {
            path = data.toString();
        } else {
            path = "https://www.shop.example/";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        PackageManager pm = webView.getContext().getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

        if (list.size() > 0) {
            respond(function, true);
        } else {
            respond(function, false);
        }
    }

    /**
     * Parses data into a map and passes it to SharedValueStore.setSharedValue, replying with its
     * boolean; a parse or store error replies false.
     */
    public void checkPushSwitch(Object data, Object function) {
        try {
            Map<String, Object> map = gson.fromJson(data.toString(), Map.class);
            boolean result = SharedValueStore.getInstance().setSharedValue(map);
            respond(function, result);
        } catch (Exception e) {
            e.printStackTrace();
            respond(function, false);
        }
    }

    /**
     * When a user is logged in, replies with the bean as JSON plus "display_name" copied from its
     * name. Otherwise, or after an error, replies with an empty map converted by JSONUtil.
     */
    public void getUserInfo(Object data, Object function) {
        HashMap map = new HashMap();
        try {
            LoginUserInfoBean loginUserInfoBean = LoginUserInfoBean.get();
            if (loginUserInfoBean != null) {
                JSONObject resultJson = new JSONObject(gson.toJson(loginUserInfoBean));
                resultJson.put("display_name", LoginUserInfoBean.get().name);
                respond(function, resultJson);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            respond(function, JSONUtil.fromJavaMap(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects {"key": ...}. The value comes from SessionManager, which returns null for an empty
     * key. A map without "key" replies failureResult, and a parse error replies null.
     */
    public void getSessionValue(Object data, Object function) {
        try {
            Map<String, String> map = gson.fromJson(data.toString(), Map.class);
            if (map.containsKey("key")) {
                String content = SessionManager.getInstance().getSessionValue(map.get("key"));

                respond(function, content);
            } else {
                respond(function, failureResult);
            }
        } catch (Exception e) {
            respond(function, null);
        }
    }

    /**
     * The parsed map is passed to SharedValueStore.getSharedValue, and whatever map it returns
     * goes back through Gson into a JSONObject; any error replies null.
     */
    public void getStorageValues(Object data, Object function) {
        try {
            Map<String, Object> map = gson.fromJson(data.toString(), Map.class);

            Map sharedValues = SharedValueStore.getInstance().getSharedValue(map);
            respond(function, new JSONObject(gson.toJson(sharedValues)));
        } catch (Exception e) {
            respond(function, null);
        }
    }

    /**
     * Shows the loading dialog, and the router's dismiss callback hides it. successResult is sent
     * right after routeInvite returns, whatever the router does next.
     */
    public void openInviteFlow(Object data, Object function) {
        InviteFlow inviteFlow = gson.fromJson(data.toString(), InviteFlow.class);
        showLoading();

        JSLogicRouter router = new JSLogicRouter();
        router.setDismissCallback(new JSLogicRouter.DismissDialogCallback() {
            @Override
            public void onDismiss() {
                dismissLoading();
            }
        });
        router.routeInvite(webView.getContext(), inviteFlow);
        respond(function, successResult);
    }

    /**
     * Data of "{}" or "null" counts as no page name. A WebViewJsApiActivity host is always closed,
     * but a WebViewActivity only when the name is "loginPage". The reply is sent on the main
     * thread even when nothing was closed.
     */
    public void closeWebPage(Object data, Object function) {
        String params = null;
        if (data != null && !"{}".equals(data.toString()) && !"null".equals(data.toString())) {
            params = data.toString();
        }

        final String pageName = params;
        BaseApplication.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (JsApiHandler.this.service instanceof WebViewJsApiActivity) {
                    ((WebViewJsApiActivity) JsApiHandler.this.service).closeActivityWeb();
                } else if ("loginPage".equals(pageName) && JsApiHandler.this.service instanceof WebViewActivity) {
                    ((WebViewActivity) JsApiHandler.this.service).closeActivityWeb();
                }
                respond(function, successResult);
            }
        });
    }


    /**
     * The dialog is shown before parsing, so invalid JSON leaves it visible with no title change.
     * No reply is sent either way.
     */
    public void showLoadingWithTitle(Object data, Object function) {
        showLoading();
        try {
            JSONObject json = new JSONObject(data.toString());
            BaseApplication.getInstance().postToMainThread(() -> updateLoadingTitle(data, json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the dialog, then marks the analysis state on a FullFacePicLoadingActivity host; no
     * reply is sent.
     */
    public void stopLoadingAnalysis(Object data, Object function) {
        dismissLoading();
        BaseApplication.getInstance().postToMainThread(() -> setLoadAnalysisState(data));
    }

    private void setLoadAnalysisState(Object data) {
        if (service instanceof FullFacePicLoadingActivity && data != null) {
            ((FullFacePicLoadingActivity) service).setLoadAnalysis();
        }
    }

    /**
     * A missing "title" becomes "" through optString.
     */
    private void updateLoadingTitle(Object data, JSONObject json) {
        if (service instanceof FullFacePicLoadingActivity && data != null) {
            String title = json.optString("title");
            ((FullFacePicLoadingActivity) service).starLoadingText(title);
        }
    }


    public void finishFaceLoad(Object data, Object function) {
        BaseApplication.getInstance().postToMainThread(() -> finishFaceAnimation(data));
    }

    /**
     * The dialog is dismissed even when the host is not a FullFacePicLoadingActivity or data is
     * null.
     */
    private void finishFaceAnimation(Object data) {
        if (service instanceof FullFacePicLoadingActivity && data != null) {
            ((FullFacePicLoadingActivity) service).animationFinish();
        }
        dismissLoading();
    }

    public void reloadWeb(Object data, Object function) {
        new StringBuilder().append("data = 177").append(data).append(", function = ").append(function);
        BaseApplication.getInstance().postToMainThread(() -> reloadEnvWeb(data));
    }

    private void reloadEnvWeb(Object data) {
        if (data instanceof String) {
            String url = data.toString();
            if (service instanceof WebViewJsApiActivity) {
                ((WebViewJsApiActivity) service).reloadWeb(url.replace("mk-env-real-mk", EnvironmentConfig.Config.currentEnvironment().environmentCode().toLowerCase()));
            }
        }
    }

    /**
     * Converts pixel heights to density-independent units, so a 72 px status bar at density 3.0
     * reports a top of 24.0. The zero-density guard keeps the division finite. Left and right are
     * always 0.
     */
    public void getSafeArea(Object data, final Object function) {
        try {
            JSONObject result = new JSONObject();
            float density = webView.getContext().getResources().getDisplayMetrics().density;//android dp与px转换的scale
            if (density == 0) density = 1.0f;
            result.put("top", ScreenSizeUtils.getStatusBarHeight() / density);
            result.put("bottom", ScreenSizeUtils.getNavigationBarHeight() / density);
            result.put("left", 0);
            result.put("right", 0);
            respond(function, result);
        } catch (Exception e) {
            e.printStackTrace();
            respond(function, failureResult);
        }
    }

    public void getServiceType(Object data, Object function) {
        respond(function, serviceType);
    }

    /**
     * Does nothing, and sends no reply, unless data is present and a listener was set through
     * setOpaqueListener. When "opaque" is missing it defaults to true.
     */
    public void setWindowOpaque(Object data, final Object function) {
        if (data != null && opaqueListener != null) {
            try {
                final boolean opaque;
                JSONObject json = new JSONObject(data.toString());
                if (json.has("opaque")) {
                    opaque = json.getBoolean("opaque");
                } else {
                    opaque = true;
                }
                BaseApplication.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        opaqueListener.setOpaque(opaque);
                        respond(function, successResult);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                respond(function, failureResult);
            }
        }
    }

    /**
     * Set by the host; while it is null, setWindowOpaque is ignored.
     */
    private WebViewJsApiActivity.OpaqueListener opaqueListener;

    public void setOpaqueListener(WebViewJsApiActivity.OpaqueListener listener) {
        this.opaqueListener = listener;
    }

    private boolean flag = false;

    /**
     * Holds no cleanup; resources here are released elsewhere.
     */
    public void release() {
    }

    /**
     * synchronized only covers posting the task, while dialog work runs on the main thread. It
     * creates the dialog when needed and shows it only if it is not already showing.
     */
    public synchronized void showLoading() {
        BaseApplication.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(webView.getContext());
                }
                if (loadingDialog != null) {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
            }
        });
    }


    /**
     * Clears the field after dismissing, so the next showLoading builds a new dialog with the
     * current WebView context.
     */
    public synchronized void dismissLoading() {
        BaseApplication.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    /**
     * Schedules lazy creation on the main thread and returns the field as it is at the moment of
     * the call.
     */
    public LoadingDialog getLoadingDialog() {
        BaseApplication.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(webView.getContext());
                }
            }
        });
        return this.loadingDialog;
    }


}
