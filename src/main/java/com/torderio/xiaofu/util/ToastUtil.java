/*
 * Every alias ends in show(CharSequence), which drops null text. The resource variants first look
 * the string up through the application context, so they work without an Activity.
 */
package com.torderio.xiaofu.util;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts under the names the screens use; text goes through ShortToast, so empty text
 * shows nothing.
 */
public class ToastUtil {

    public static void show(CharSequence text) {
        if (text != null) {
            ShortToast.showShort(text);
        }
    }

    public static void show(int resId) {
        showRes(resId);
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id, so a bad id fails here
     * before any toast is shown.
     */
    public static void showRes(int resId) {
        show(Utils.getApp().getString(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        showRes(resId);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessageRes(int resId) {
        showRes(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showTextRes(int resId) {
        showRes(resId);
    }
}
