/*
 * Public entry point of the SDK. Callers first call init to store the app credentials in static
 * fields, then call analyze or analyzeRaw. Both throw if the native library failed to load;
 * otherwise they queue an AnalysisTask on a lazily created main-thread Handler. Native methods
 * supply the device id, auth message and MD5 used for request signing.
 */
package com.calsalio.skinanalysis.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calsalio.skinanalysis.sdk.callbacks.AnalysisListener;
import unnamed.HttpClient;

public class HetSkinAnalysis {

    private static volatile HetSkinAnalysis instance = null;

    private static final int ERROR_CODE = 107005000;

    private Handler mainHandler;

    private static Context appContext;

    static String appId;

    static String appSecret;

    /**
     * Starts true and is cleared by the static initializer if loading the native library throws
     * any Exception or Error, so a missing library surfaces later as NATIVE_LOAD_ERROR rather than
     * failing class loading.
     */
    private static boolean nativeLoaded = true;

    static {
        try {
            System.loadLibrary("hetskinanalysis");
        } catch (Exception ignored) {
            nativeLoaded = false;
        } catch (Error ignored) {
            nativeLoaded = false;
        }
    }

    private static native String nativeCloudId();

    private static native String nativeDecrypt(String encrypted);

    private static native String nativeEncrypt(String s);

    /**
     * 获取设备标识
     */
    static native String nativeDeviceId(String appSecret);

    /**
     * 获取签名鉴权字符
     */
    static native String nativeAuthMsg(String appId, String appSecret);

    private HetSkinAnalysis() {
    }

    /**
     * Created on first use and bound to the main Looper, so request building and result delivery
     * both run on the UI thread.
     */
    final Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    public static native String nativeMD5(String urlString);

    /**
     * 取消所有请求
     */
    public static void cancelAll() {
        HttpClient.getInstance().cancelAll();
    }

    /**
     * onStart fires before validation, and an empty URL is rejected only when a listener exists;
     * with a null listener the task is posted with whatever URL was given.
     */
    private void postAnalysis(final String imageUrl, final AnalysisListener listener, final boolean raw) {
        if (listener != null) {
            listener.onStart();

            if (TextUtils.isEmpty(imageUrl)) {
                listener.onError(ERROR_CODE, "imgUrl is empty");
                return;
            }
        }

        getMainHandler().post(new AnalysisTask(this, imageUrl, listener, raw));
    }

    /**
     * 皮肤检测分析
     */
    public static void analyze(final String imageUrl, final AnalysisListener listener) {
        if (isNativeLoaded()) {
            getInstance().postAnalysis(imageUrl, listener, false);

        } else {
            throw new RuntimeException("NATIVE_LOAD_ERROR");
        }
    }

    /**
     * 皮肤检测分析
     * @param raw 是否需要返回接口原始数据，true:是; false：否
     */
    public static void analyzeRaw(final String imageUrl, final AnalysisListener listener, final boolean raw) {
        if (isNativeLoaded()) {
            getInstance().postAnalysis(imageUrl, listener, raw);

        } else {
            throw new RuntimeException("NATIVE_LOAD_ERROR");
        }
    }

    /**
     * Double-checked locking on the volatile field creates the single instance at most once across
     * threads.
     */
    private static HetSkinAnalysis getInstance() {
        if (instance == null) {
            synchronized (HetSkinAnalysis.class) {
                if (instance == null) {
                    instance = new HetSkinAnalysis();
                }
            }
        }
        return instance;
    }

    public static void cancelRequest(String tag, boolean enable) {
        HttpClient.getInstance().enableLogging(tag, enable);
    }

    private static boolean isNativeLoaded() {
        return nativeLoaded;
    }

    /**
     * Must run before any analysis call, because AnalysisTask reads appId and appSecret directly
     * from these statics when it builds each request.
     */
    public static void init(Context context, String appId, String appSecret) {

        appContext = context;

        HetSkinAnalysis.appId = appId;

        HetSkinAnalysis.appSecret = appSecret;
    }
}
