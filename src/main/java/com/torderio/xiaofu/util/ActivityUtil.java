package com.torderio.xiaofu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.LoginByOauthPageActivity;

import app.account.CountryConfig;

/**
 * Starts screens, checks that a screen is still usable, and ends the session: every logout name
 * the screens use clears the stored login and opens the country's login screen as a new task.
 */
public class ActivityUtil {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * The bundle, when given, becomes the new screen's extras. A context that is no activity
     * starts the screen in a new task.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void jumpTo(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void jumpToWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Null is not alive; an activity is alive until it finishes or is destroyed; any other
     * context counts as alive.
     */
    public static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isActivityValid(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isValidContext(Context context) {
        return isActivityAlive(context);
    }

    /**
     * Clears the stored login and opens the login screen (China: SMS/password login; elsewhere
     * the OAuth page) on a cleared task, so every open screen closes.
     */
    public static void logout(Context context) {
        if (context == null) {
            return;
        }
        AppUtil.clearLoginState(context);
        Class<?> loginClass = CountryConfig.Config.isChina() ? CnLoginActivity.class : LoginByOauthPageActivity.class;
        Intent intent = new Intent(context, loginClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void logOut(Context context) {
        logout(context);
    }

    public static void handleLogOut(Context context) {
        logout(context);
    }

    public static void handleTokenInvalid(Context context) {
        logout(context);
    }

    public static void reLogin(Context context) {
        logout(context);
    }

    public static void toLogin(Context context) {
        logout(context);
    }

    public static void toLoginActivity(Context context) {
        logout(context);
    }

    public static void goToLogin(Context context) {
        logout(context);
    }

    public static void gotoLogin(Context context) {
        logout(context);
    }

    public static void navigateToLogin(Context context) {
        logout(context);
    }

    public static void startLoginActivity(Context context) {
        logout(context);
    }

    /**
     * Closes every screen but the newest one.
     */
    public static void clearActivityStack() {
        ActivityUtils.finishAllActivitiesExceptNewest();
    }

    /**
     * Closes every screen of the app, the given one included.
     */
    public static void exitApp(Activity activity) {
        ActivityUtils.finishAllActivities();
        if (activity != null) {
            activity.finish();
        }
    }

    public static void openWifiSettings(Context context) {
        startSettings(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        startSettings(context, intent);
    }

    public static void gotoNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        startSettings(context, intent);
    }

    private static void startSettings(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
