/*
 * Switches the darkness of status bar icons and text. It tries MIUI's window flag first, then
 * Meizu's layout-param flag, both reached by reflection, and falls back to the platform system UI
 * flags. The set and reset methods return the path that worked as 1, 2 or 3. The apply methods
 * take that code to repeat the same path later without probing again. Color and translucency calls
 * go to StatusBarColorHelper, and blendColorWithAlpha darkens a color first when an alpha is
 * given.
 */
package com.torderio.xiaofu.custom;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Reads the static bit MEIZU_FLAG_DARK_STATUS_BAR_ICON and the instance field meizuFlags from
     * the window's LayoutParams. It sets or clears that bit, then writes the params back with
     * setAttributes so the window applies them. Any reflection error, such as a missing field,
     * returns false so the caller moves on to the next path.
     */
    private static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * Looks up MIUI's EXTRA_FLAG_STATUS_BAR_DARK_MODE and calls the window's setExtraFlags(value,
     * mask) by reflection, where the mask limits the change to that one bit. Returns true only if
     * every reflective step succeeds.
     */
    private static boolean setMiuiStatusBarDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255, rounds to the nearest value and forces
     * the result opaque; the input's own alpha byte is ignored. For 0xFF8040 with alpha 51 the
     * factor is 0.8, giving 204, 102 and 51, so the result is 0xFFCC6633. Alpha 0 keeps the color,
     * and alpha 255 gives black.
     */
    static int blendColorWithAlpha(int color, int alpha) {
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    // Returns 1 when MIUI handled it, 2 for Meizu, 3 for the system UI flags.
    public static int resetStatusBarDarkMode(Activity activity) {
        // Once MIUI accepts the call, neither the Meizu path nor the system flags are touched. The
        // fallback keeps the fullscreen-layout and stable flags but leaves out the light status
        // bar flag.
        if (StatusBarUtils.setMiuiStatusBarDarkMode(activity.getWindow(), false)) {
            return 1;
        } else if (StatusBarUtils.setMeizuStatusBarDarkIcon(activity.getWindow(), false)) {
            return 2;
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            return 3;
        }
    }

    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int statusColor) {
        StatusBarColorHelper.setStatusBarColor(activity, statusColor);
    }

    public static void setStatusBarColorWithAlpha(@NonNull Activity activity, @ColorInt int statusColor, int alpha) {
        // The blend happens before delegation, so the helper receives an opaque color here.
        setStatusBarColor(activity, blendColorWithAlpha(statusColor, alpha));
    }

    public static void setCollapsingStatusBarColor(@NonNull Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int statusColor) {
        StatusBarColorHelper.setCollapsingToolbarStatusBarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusColor);
    }

    /**
     * Uses the same probe order as resetStatusBarDarkMode. Its fallback, SYSTEM_UI_FLAG_VISIBLE,
     * is 0, which clears every system UI flag, including the layout ones.
     */
    public static int resetStatusBarLightMode(Activity activity) {
        if (StatusBarUtils.setMiuiStatusBarDarkMode(activity.getWindow(), false)) {
            return 1;
        } else if (StatusBarUtils.setMeizuStatusBarDarkIcon(activity.getWindow(), false)) {
            return 2;
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            return 3;
        }
    }

    /**
     * Replays a code returned by the set or reset methods. Any value other than 1, 2 or 3 does
     * nothing.
     */
    public static void applyStatusBarMode(Activity activity, int type) {
        if (type == 1) {
            StatusBarUtils.setMiuiStatusBarDarkMode(activity.getWindow(), false);
        } else if (type == 2) {
            StatusBarUtils.setMeizuStatusBarDarkIcon(activity.getWindow(), false);
        } else if (type == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public static int setStatusBarDarkMode(Activity activity) {
        // On this model, both vendor attempts are skipped, the platform flag is used directly, and
        // the method always returns 3.
        if (Build.MODEL.equals("MIX 2")) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            return 3;
        }
        if (StatusBarUtils.setMiuiStatusBarDarkMode(activity.getWindow(), true)) {
            return 1;
        } else if (StatusBarUtils.setMeizuStatusBarDarkIcon(activity.getWindow(), true)) {
            return 2;
        } else {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks the system to draw dark status bar icons, and
            // the layout flags let content extend behind the bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            return 3;
        }
    }

    public static void applyStatusBarDarkMode(Activity activity, int type) {
        if (type == 1) {
            StatusBarUtils.setMiuiStatusBarDarkMode(activity.getWindow(), true);
        } else if (type == 2) {
            StatusBarUtils.setMeizuStatusBarDarkIcon(activity.getWindow(), true);
        } else if (type == 3) {
            // Replaces all system UI flags with just fullscreen layout and the light status bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void hideStatusBarBackground(@NonNull Activity activity) {
        setStatusBarBackgroundHidden(activity, true);
    }

    public static void setStatusBarBackgroundHidden(@NonNull Activity activity, boolean hideStatusBarBackground) {
        StatusBarColorHelper.setTranslucentStatusBar(activity, hideStatusBarBackground);
    }

}
