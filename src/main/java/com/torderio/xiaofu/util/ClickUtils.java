/*
 * Reports a call as rapid if it comes less than 1000 ms after the previous one; every call resets
 * the shared timestamp.
 */
package com.torderio.xiaofu.util;

public class ClickUtils {
    //两次点击间隔不能少于1000ms
    private final static long CLICK_INTERVAL_MS=1000;
    private static long lastClickTime;
    public static boolean isRapidClick(){
        long currentTime = System.currentTimeMillis();
        boolean isRapid = (currentTime - lastClickTime) < CLICK_INTERVAL_MS;
        lastClickTime = currentTime;
        return isRapid;
    }
}
