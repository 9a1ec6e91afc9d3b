/*
 * Groups several screen helpers: a 3000 ms call debounce, pass-throughs to ScreenSizeUtils, a
 * cached screen size read from an Activity's display, a view resize and a per-country phone number
 * check. The debounce time is static, while the cached width and height belong to the ScreenUtils
 * instance, normally the shared one from getInstance.
 */
package com.torderio.xiaofu.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.account.CountryConfig;

public class ScreenUtils {
    private static final int DEBOUNCE_INTERVAL_MS = 3000;
    public static ScreenUtils instance = new ScreenUtils();
    private static long lastDebounceTime;
    private int cachedWidth = 0;
    private int cachedHeight = 0;
    public static ScreenUtils getInstance(){
        if (instance == null) {
            instance = new ScreenUtils();
        }
        return instance;
    }

    /**
     * Returns true within 3000 ms of the previous call. Each call resets the time, which is kept
     * apart from the 1000 ms timer in ClickUtils.
     */
    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDebounce = (currentTime - lastDebounceTime) < DEBOUNCE_INTERVAL_MS;
        lastDebounceTime = currentTime;
        return isDebounce;
    }

    /** Width of the whole screen in pixels. */
    public static int getScreenWidth() {
        return ScreenSizeUtils.getScreenWidth();
    }

    public static int getStatusBarHeight() {
        return ScreenSizeUtils.getStatusBarHeight();
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public Point getScreenSize( Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Point size=new Point();
        size.x=dm.widthPixels;
        size.y=dm.heightPixels;
        return size;
    }
    public int getScreenHeight(Context context) {
        try {
            // The first nonzero height is cached for the instance's life, so later size changes
            // such as rotation are not seen. On failure 1920 is returned but not cached, so the
            // next call measures again.
            return cachedHeight != 0 ? cachedHeight : (cachedHeight = getScreenSize( context).y);
        }catch (Exception e){
            return 1920;
        }
    }

    public int getScreenWidth(Context context) {
        try{
            return cachedWidth != 0 ? cachedWidth : (cachedWidth = getScreenSize( context).x);
        }catch (Exception e){
            return 1080;

        }
    }
    public String getScreenSizeText( Context context) {
        int width = getScreenWidth(context);
        int height = getScreenHeight(context);
        return width + "*" + height;
    }
    /**
     * 设置控件大小
     */
    public void setViewSize(View v, int width, int height) {
        // A view without layout params throws inside the try, which is caught and printed, and the
        // view is left unchanged.
        if(v == null) return;

        try {
            ViewGroup.LayoutParams lParams = v.getLayoutParams();

            lParams.width = width;
            lParams.height = height;

            v.setLayoutParams(lParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true for an invalid number. Taiwan needs 10 characters starting with 09, such as
     * 0912345678. Hong Kong accepts 8 or 11 characters, or 13 starting with 86. Singapore needs 8
     * characters starting with 8 or 9. Only the Taiwan branch checks for blank input, so a null
     * number throws in the other two.
     */
    public boolean isInvalidMobile(String mobile) {
        CountryConfig.Config country = CountryConfig.Config;
        if (country.isTaiwan()) {
            // 如果字符串是空的，或没有 09 开头, 或不是 10 位
            return StringUtil.isBlank(mobile) || !mobile.startsWith("09") || mobile.trim().length() != 10;
        } else if (country.isHongKong()) {
            // 如果字符串不等于 8 位，不等于 11 位，也不是以 86 开头的 13 位
            return mobile.trim().length() != 8 && mobile.trim().length() != 11 && !(mobile.startsWith("86") && mobile.trim().length() == 13);
        } else if (country.isSingapore()) {
            // 如果字符串不是 8 或 9 开头，长度不是 8 位
            return (!mobile.startsWith("8") && !mobile.startsWith("9")) || mobile.trim().length() != 8;
        }
        // Any other country accepts every number.
        return false;
    }
}
