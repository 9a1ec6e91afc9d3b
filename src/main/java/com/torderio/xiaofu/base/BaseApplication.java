/*
 * Registers itself for activity callbacks at startup, so it can track the resumed activity, keep
 * PictureSelector's image engine set and show an update queued while no screen was open. It also
 * serves as PictureSelector's app and engine factory. It starts the BLE helper and crash handler
 * at once and defers the other SDKs until initThirdPartySdks is called. The static instance is set
 * in onCreate, so getInstance returns null before the application is created. The flags are plain
 * fields behind getters and setters, with no synchronization.
 */
package com.torderio.xiaofu.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.xiaofu.bean.device.CheckUpdateResponseBean;
import com.torderio.xiaofu.util.CrashHandler;
import com.torderio.xiaofu.util.NotificationUtils;
import com.torderio.xiaofu.util.UpdateUtils;

import java.io.File;
import java.util.Objects;

import torderio.xiaofulibrary.ble.XFBleHelper;

/**
 * The application: the one instance that callers reach through getInstance(), the main-thread
 * handler, the activity in the foreground, and the app-wide flags of this process.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, IApp, PictureSelectorEngine {

    private static BaseApplication instance;

    /** An update that arrived while no activity was in the foreground; shown by the next one. */
    public static CheckUpdateResponseBean pendingUpdate;

    /**
     * Null whenever no activity is resumed: set in onActivityResumed and cleared in
     * onActivityPaused only if the paused activity is still the tracked one.
     */
    public Activity currentActivity;
    public String extraInfo;

    /**
     * Bound to the main looper, so anything sent through postToMainThread runs on the UI thread
     * whatever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean skipped;
    private boolean debug;
    private boolean alwaysPlayVideo;
    private boolean languageChanged;
    private boolean updateNextTime;
    private boolean thirdPartySdksReady;
    private CheckUpdateResponseBean lastUpdate;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so code they run can already reach getInstance.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        // Gives PictureSelector this application as its app, and through it the engine factory
        // below.
        PictureAppMaster.getInstance().setApp(this);
        // External storage can be unavailable and then yields null; the BLE helper's folder then
        // falls back to a xiaofu folder under internal files.
        File storage = getExternalFilesDir(null);
        XFBleHelper.init(this, new File(storage != null ? storage : getFilesDir(), "xiaofu").getAbsolutePath());
        NotificationUtils.init(this);
        CrashHandler.getInstance().init();
    }

    /** Starts the SDKs that may only run once the user has accepted the privacy terms. */
    public void initThirdPartySdks() {
        // The flag makes repeat calls return at once, so Fresco and the share helper are set up
        // once per process however many screens call this.
        if (thirdPartySdksReady) {
            return;
        }
        thirdPartySdksReady = true;
        Fresco.initialize(this);
        WeChatShareUtil.init(this);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /** PictureSelector's app-wide hook: its screens take the image engine from here. */
    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return this;
    }

    @Override
    public ImageEngine createEngine() {
        return new GlideEngine();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return null;
    }

    public Handler getHandler() {
        return handler;
    }

    public void postToMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    public boolean getSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public boolean getDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean getAlwaysPlayVideo() {
        return alwaysPlayVideo;
    }

    public void setAlwaysPlayVideo(boolean alwaysPlayVideo) {
        this.alwaysPlayVideo = alwaysPlayVideo;
    }

    public void setLanguageChanged(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }

    public void setUpdateNextTime(boolean updateNextTime) {
        this.updateNextTime = updateNextTime;
    }

    /** True when the update has the same status and URL as the one already handled. */
    public boolean isSameUpdate(CheckUpdateResponseBean data) {
        // Two updates match when both status and URL are equal, compared null-safely; with nothing
        // recorded, every update counts as new. data itself must not be null.
        return lastUpdate != null
                && Objects.equals(lastUpdate.getClient_status(), data.getClient_status())
                && Objects.equals(lastUpdate.getUpdate_url(), data.getUpdate_url());
    }

    public void recordUpdate(CheckUpdateResponseBean data) {
        lastUpdate = data;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        // PictureSelector drops its engine whenever a picker closes and needs it before one opens
        if (PictureSelectionConfig.imageEngine == null) {
            PictureSelectionConfig.imageEngine = createEngine();
        }
        // Read into a local and cleared before showing, so the next resume does not show the same
        // update again.
        CheckUpdateResponseBean update = pendingUpdate;
        if (update != null) {
            pendingUpdate = null;
            UpdateUtils.UpdateHelper.showUpdateDialog(activity, update, null, null, null);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // An activity paused after another has already resumed must not clear the newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
