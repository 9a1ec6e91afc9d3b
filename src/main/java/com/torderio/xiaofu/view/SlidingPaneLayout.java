package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's sliding pane: the side menu lies under the main panel, which slides right to show it.
 */
public class SlidingPaneLayout extends androidx.slidingpanelayout.widget.SlidingPaneLayout {

    public SlidingPaneLayout(Context context) {
        super(context);
    }

    public SlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
