package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grade bar of the V4 full-face report; it draws and colours the grades as the V3 bar does.
 */
public class AnalyticalDetailGradeViewV4 extends AnalyticalDetailGradeViewV3 {

    public AnalyticalDetailGradeViewV4(Context context) {
        super(context);
    }

    public AnalyticalDetailGradeViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticalDetailGradeViewV4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
