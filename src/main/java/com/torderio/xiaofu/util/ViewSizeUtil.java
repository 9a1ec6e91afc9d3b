package com.torderio.xiaofu.util;

import android.view.View;

/**
 * Thin wrappers that return the library helper's result for the view.
 */
public class ViewSizeUtil {
    public static int getViewWidth(final View view) {
        return com.blankj.utilcode.util.SizeUtils.getMeasuredWidth(view);
    }

    public static int getViewHeight(final View view) {
        return com.blankj.utilcode.util.SizeUtils.getMeasuredHeight(view);
    }
}
