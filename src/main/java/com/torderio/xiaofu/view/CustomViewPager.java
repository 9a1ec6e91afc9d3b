/*
 * Wraps ViewPager so paging can be switched off. While the flag is false, the pager never
 * intercepts touches, so its children still receive them, and it consumes any touch that reaches
 * it without scrolling. The flag starts false, can be set by a layout attribute read at
 * construction, and can be changed at any time through setCanSlide.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.torderio.xiaofu.AppResources;

/**
 * 可通过布局属性或 setCanSlide 控制是否允许滑动的 ViewPager
 */
public class CustomViewPager extends ViewPager {
    private boolean isCanSlide = false;


    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AppResources.EditTextStyleable.customViewPager, 0, 0);
        // The field's current value, false, is the default when the attribute is absent, including
        // the one-argument constructor's null attrs.
        this.isCanSlide = a.getBoolean(AppResources.EditTextStyleable.customViewPagerCanSlide, isCanSlide);
        a.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanSlide)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true while sliding is off consumes the gesture, so ViewPager's own paging
        // logic never sees it.
        if (isCanSlide)
            return super.onTouchEvent(ev);
        else
            return true;
    }

    public void setCanSlide(boolean canSlide){
        this.isCanSlide = canSlide;
    }
}
