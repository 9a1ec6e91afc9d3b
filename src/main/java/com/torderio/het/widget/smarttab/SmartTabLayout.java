package com.torderio.het.widget.smarttab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal strip that holds the tabs of a report pager; ReportPhotoPagerView scales its height
 * during the photo transition.
 */
public class SmartTabLayout extends HorizontalScrollView {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
