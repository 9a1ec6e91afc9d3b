/*
 * Sets a view's layout size and reads its measured width and height through utilcode's SizeUtils.
 * The single instance is created when the class loads.
 */
package com.torderio.xiaofu.util;

import android.view.View;

public class ViewSizeUtil {
    private static final ViewSizeUtil INSTANCE = new ViewSizeUtil();

    public static ViewSizeUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the view's layout width and height in pixels.
     */
    public void setSize(final View view, int width, int height) {
        // The view must already have layout parameters. They are changed in place and then set
        // again so the new size takes effect.
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static int getViewWidth(final View view) {
        return com.blankj.utilcode.util.SizeUtils.getMeasuredWidth(view);
    }

    public static int getViewHeight(final View view) {
        return com.blankj.utilcode.util.SizeUtils.getMeasuredHeight(view);
    }
}
