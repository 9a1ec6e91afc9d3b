/*
 * Extends ViewPager with a flag. When the flag is false, both touch methods return false without
 * calling the superclass, so swipes are ignored.
 */
package com.torderio.xiaofu.view.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可控制是否可滑动的 ViewPager
 */
public class AutoScrollBannerViewPager extends ViewPager {
    // 是否可以进行滑动
    private boolean scrollable = true;

    public AutoScrollBannerViewPager(Context context) {
        super(context);
    }

    public AutoScrollBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // An IllegalArgumentException thrown from ViewPager's intercept is caught and treated
            // as not intercepting.
            return scrollable && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
        }
        return false;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ex) {
        return scrollable && super.onTouchEvent(ex);
    }
    
    /**
     * 设置是否可以滑动
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
