package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Sliding pane of the main screen. setSlide(false) stops a drag from opening the side menu, so
 * the tab's own horizontal pages get the swipe; openPane and closePane still work.
 */
public class ViewPagerSlidingPaneLayout extends SlidingPaneLayout {
    private boolean canSlide = true;

    public ViewPagerSlidingPaneLayout(Context context) {
        super(context);
    }

    public ViewPagerSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSlide ? super.onTouchEvent(ev) : false;
    }
}
