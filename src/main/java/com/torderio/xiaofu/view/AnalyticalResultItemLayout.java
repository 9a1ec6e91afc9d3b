package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Titled card of the V2 report summary; it lays out, titles and links its subtitle as the V3
 * report card does.
 */
public class AnalyticalResultItemLayout extends AnalyticalResultItemLayoutV3 {

    public AnalyticalResultItemLayout(@NonNull Context context) {
        super(context);
    }

    public AnalyticalResultItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticalResultItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
