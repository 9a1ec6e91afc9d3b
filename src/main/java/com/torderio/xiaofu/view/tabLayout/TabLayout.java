package com.torderio.xiaofu.view.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of the product formula pages, a material TabLayout the pages set up with their pager.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
