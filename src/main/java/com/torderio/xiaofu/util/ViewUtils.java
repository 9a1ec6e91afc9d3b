package com.torderio.xiaofu.util;

import android.view.View;

/**
 * Size a view asks for when nothing limits it.
 */
public class ViewUtils {

    public static int measureWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
