/*
 * Holds app-wide static state and helpers around it. A version-update reply, saved with
 * saveAppUpdateInfo, is kept in memory, and every upgrade check compares it with the installed
 * app, the BLE helper's versions, or a wired device's firmware. Before anything is saved, each
 * upgrade check returns false and the reply getters return null. Level ranges are replaced as a
 * whole and read as filtered copies under one lock. Many public methods are alternate names that
 * delegate to a single implementation, so changing that implementation changes all of its names.
 */
package com.torderio.xiaofu.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.raltebex.wiredlibrary.bean.WiredUsbDevice;
import com.torderio.xiaofu.activity.SplashActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.AppVersionBean;
import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.bean.LevelRangesBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.view.upgrade.AppUpgradeDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import torderio.xiaofulibrary.ble.XFBleHelper;

/**
 * App-wide helpers: device and app facts, the cached version-update reply and level ranges,
 * the function config, clipboard, copies of lists, and system screens.
 */
public class AppUtil {

    /** Set by MainActivity from the server's sampling resources. */
    public static boolean isTestMode = false;
    public static boolean isLogEnabled = false;

    /**
     * Preference key of the random id in the default preferences.
     */
    private static final String UUID_KEY = "app_uuid";
    /**
     * Key of the cached function-config JSON, read through ConfigPrefs rather than SpUtils.
     */
    private static final String FUNCTION_CONFIG_KEY = "APP_FUNCTION";

    /**
     * Kept only in this static field, so it is lost when the process ends and must be saved again
     * after a restart.
     */
    private static BaseHttpBean<AppBean> appUpdateInfo;
    /**
     * Guarded by its own monitor in both cacheLevelRanges and getLevelRangesByType; readers
     * receive new lists and never this one.
     */
    private static final List<LevelRangesBean> levelRanges = new ArrayList<>();

    /**
     * The runtime switch: "uat=on" in the app_config.properties asset.
     */
    public static boolean isRuntimeOn() {
        return SplashActivity.getUATStatus(Utils.getApp());
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    // ---- device and app facts ----

    public static String getDeviceName() {
        // Manufacturer and model are joined by a space here, whereas getManufacturerAndModel joins
        // them with nothing between.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getBrandName() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getMobileName() {
        return Build.MODEL;
    }

    public static String getModelWithoutSpaces() {
        // A null model gives ""; "Pixel 7" becomes "Pixel7".
        return Build.MODEL == null ? "" : Build.MODEL.replace(" ", "");
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getManufacturerText() {
        return Build.MANUFACTURER;
    }

    public static String getManufacturerAndModel() {
        return Build.MANUFACTURER + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMobileVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public static String getVersionCode() {
        return String.valueOf(AppUtils.getAppVersionCode());
    }

    public static String getVersionNameWithCode() {
        // Version name 2.1.0 with code 210 gives "2.1.0(210)".
        return AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")";
    }

    public static String getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Appended to the system user agent of web views and requests, led by a space.
     */
    public static String getUserAgentSuffix() {
        // Version 2.1.0 gives " xiaofu/2.1.0".
        return " xiaofu/" + AppUtils.getAppVersionName();
    }

    public static String getUserAgent() {
        return getUserAgentSuffix();
    }

    /**
     * A random id made once and kept in the default preferences.
     */
    public static String getOrCreateUuid(Context context) {
        String uuid = SpUtils.getDefaultSp().getString(UUID_KEY);
        // An empty stored value is treated like a missing one and replaced, so later calls return
        // the same id until the preferences are cleared.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.getDefaultSp().putString(UUID_KEY, uuid);
        }
        return uuid;
    }

    public static String getDeviceId(Context context) {
        return getOrCreateUuid(context);
    }

    // ---- login state ----

    public static void clearLoginState(Context context) {
        // ActivityUtil.logout calls this before it opens the login screen, so both beans are
        // cleared before that screen starts.
        LoginBean.clear();
        LoginUserInfoBean.clear();
    }

    // ---- server config ----

    /**
     * The function config cached as JSON by the screens that fetch it; an empty config when none
     * is cached.
     */
    public static FunctionConfigBean getFunctionConfig() {
        FunctionConfigBean bean = null;
        try {
            // Gson returns null for a null string, and a parse error is caught and logged; both
            // cases fall through to the empty bean, so callers never get null.
            bean = new Gson().fromJson(ConfigPrefs.getString2(FUNCTION_CONFIG_KEY), FunctionConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean == null ? new FunctionConfigBean() : bean;
    }

    public static void cacheLevelRanges(List<LevelRangesBean> list) {
        synchronized (levelRanges) {
            // The old contents are always dropped, so a null list leaves the cache empty.
            levelRanges.clear();
            if (list != null) {
                levelRanges.addAll(list);
            }
        }
    }

    public static ArrayList<LevelRangesBean> getLevelRangesByType(String typeCode) {
        ArrayList<LevelRangesBean> result = new ArrayList<>();
        synchronized (levelRanges) {
            for (LevelRangesBean bean : levelRanges) {
                // Codes must match exactly and are case-sensitive; no match gives an empty list
                // that the caller may change freely.
                if (bean.getTypeCode().equals(typeCode)) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    public static ArrayList<LevelRangesBean> getLevelBeanList(String typeCode) {
        return getLevelRangesByType(typeCode);
    }

    public static ArrayList<String> getLevelNames(List<LevelRangesBean> list) {
        ArrayList<String> names = new ArrayList<>();
        if (list != null) {
            for (LevelRangesBean bean : list) {
                // One name per bean, in list order.
                names.add(bean.getName());
            }
        }
        return names;
    }

    // ---- version update ----

    public static void saveAppUpdateInfo(BaseHttpBean<AppBean> bean) {
        appUpdateInfo = bean;
    }

    public static BaseHttpBean<AppBean> getVersionUpdateBean() {
        return appUpdateInfo;
    }

    public static BaseHttpBean<AppBean> getAppVersionInfo() {
        return appUpdateInfo;
    }

    public static BaseHttpBean<AppBean> getAppInfo() {
        return appUpdateInfo;
    }

    private static AppBean updateData() {
        // The reply's Data payload, or null when nothing has been saved.
        return appUpdateInfo == null ? null : appUpdateInfo.Data;
    }

    private static boolean isNewer(AppVersionBean bean, int localVersion) {
        // Takes the larger of the prompt and must-update versions: prompt 12 and must 10 against
        // local 11 gives 12 > 11, true; against local 12, false. A missing entry is never newer.
        return bean != null && Math.max(bean.prompt_update_version, bean.must_update_version) > localVersion;
    }

    public static boolean isAppNeedUpdate() {
        AppBean data = updateData();
        // The app check compares appVersion.version_code with the installed version code, not the
        // prompt or must-update fields used by the firmware checks.
        return data != null && data.appVersion != null && data.appVersion.version_code > AppUtils.getAppVersionCode();
    }

    public static void showUpgradeDialog(Activity activity, AppVersionBean appVersion, int code) {
        new AppUpgradeDialog(activity).setAppInfo(appVersion, code).show();
    }

    public static boolean needKernelUpgrade(Context context) {
        AppBean data = updateData();
        // The wifi entry is compared with element 1 of XFBleHelper.getVersion(), while
        // needBlueToothUpgrade compares the bluetooth entry with element 0.
        return data != null && isNewer(data.wifi, XFBleHelper.getVersion()[1]);
    }

    public static boolean needBlueToothUpgrade(Context context) {
        AppBean data = updateData();
        return data != null && isNewer(data.bluetooth, XFBleHelper.getVersion()[0]);
    }

    public static boolean needAoaKernelUpgrade(Context context, int kernelVersion) {
        AppBean data = updateData();
        // The kernel version comes from the caller and is compared with the framework_2in1 entry.
        return data != null && isNewer(data.framework_2in1, kernelVersion);
    }

    /** Type 1: the wired device's Bluetooth firmware is older than the server's. */
    public static boolean needWiredBleUpgrade(WiredUsbDevice device) {
        AppBean data = updateData();
        // A BLE version of 0 or less means the device reported none, so no upgrade is offered; the
        // kernel check below has no such guard.
        return device != null && device.bleVersion > 0 && data != null && isNewer(data.bluetooth, device.bleVersion);
    }

    /** Type 2: the wired device's kernel is older than the server's. */
    public static boolean needWiredKernelUpgrade(WiredUsbDevice device) {
        AppBean data = updateData();
        return device != null && data != null && isNewer(data.wifi, device.kernelVersion);
    }

    public static void installApk(File file) {
        AppUtils.installApp(file);
    }

    public static void gotoGooglePlay(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // NEW_TASK lets a non-activity context start the store screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, the same intent is retried with the web
            // address of the store page.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            context.startActivity(intent);
        }
    }

    // ---- system screens ----

    public static void openAppSettings() {
        AppUtils.launchAppDetailsSettings();
    }

    /**
     * Opens the app's system page, where its storage and data are managed.
     */
    public static void clearAppData() {
        AppUtils.launchAppDetailsSettings();
    }

    public static void restartApp() {
        AppUtils.relaunchApp();
    }

    public static void callPhone(String mobile) {
        // ACTION_DIAL only fills in the dialer and places no call; NEW_TASK is needed because the
        // application context starts it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    // ---- clipboard ----

    public static void copyToClipboard(String text) {
        ClipboardUtils.copyText(text);
    }

    public static void copyText(String text) {
        ClipboardUtils.copyText(text);
    }

    // ---- numbers and lists ----

    public static String formatPrice(double price) {
        // Always two decimals, rounded half-even: 5 gives "5.00" and 3.456 gives "3.46". The
        // decimal separator follows the default locale.
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * A copy through serialization, so the items are new objects too; the items must be
     * Serializable. Null on failure.
     */
    public static List<?> deepCopy(List<?> list) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Wrapping the items in an ArrayList makes the written object serializable whatever
            // list type was passed in, so the copy is always an ArrayList. A null list or an item
            // that is not serializable throws, and the catch below returns null.
            out.writeObject(new ArrayList<>(list));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<?>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<?> deepCopyList(List<?> list) {
        return deepCopy(list);
    }

    /** A new list holding the same items. */
    public static List<?> copyList(List<?> list) {
        // Shallow: the new list holds the same item objects. A null list throws
        // NullPointerException, which is not caught here.
        return new ArrayList<>(list);
    }
}
