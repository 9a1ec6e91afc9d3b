/*
 * Shows or hides the soft keyboard for a view or an activity, with each overload passing straight
 * through to KeyboardUtils.
 */
package com.torderio.xiaofu.util;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public class KeyboardHelper {

    public static void showKeyboard(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void showKeyboard(Activity activity) {
        KeyboardUtils.showSoftInput(activity);
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

}
