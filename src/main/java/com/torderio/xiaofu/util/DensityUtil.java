package com.torderio.xiaofu.util;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp/sp conversion and screen sizes in pixels, under the names the views use; sizes come from
 * ScreenSizeUtils. The context arguments are accepted for the callers' sake.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return ScreenSizeUtils.dp2px(dp);
    }

    public static int dp2px(int dp) {
        return ScreenSizeUtils.dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenSizeUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return ScreenSizeUtils.dp2px(dp);
    }

    public static int dip2px(float dp) {
        return ScreenSizeUtils.dp2px(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return ScreenSizeUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return ScreenSizeUtils.dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenSizeUtils.dp2px(dp);
    }

    public static int sp2px(Context context, float sp) {
        return SizeUtils.sp2px(sp);
    }

    public static int getScreenWidth() {
        return ScreenSizeUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenSizeUtils.getScreenHeight();
    }

    public static int getDisplayHeight() {
        return ScreenSizeUtils.getAppScreenHeight();
    }

    public static int getStatusBarHeight() {
        return ScreenSizeUtils.getStatusBarHeight();
    }

    public static int statusBarHeight() {
        return ScreenSizeUtils.getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return ScreenSizeUtils.getNavigationBarHeight();
    }
}
