package com.torderio.xiaofu.util;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Screen sizes, bar heights and dp conversion in pixels.
 */
public class ScreenSizeUtils {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dp2px(int dp) {
        return SizeUtils.dp2px(dp);
    }

    /** Width of the whole screen. */
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /** Height of the whole screen, bars included. */
    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getScreenRealHeight() {
        return ScreenUtils.getScreenHeight();
    }

    /** Height of the app's window area. */
    public static int getAppScreenHeight() {
        return ScreenUtils.getAppScreenHeight();
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return BarUtils.getNavBarHeight();
    }
}
