package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * List row with a delete menu behind its right edge: a left swipe shows the menu, quickClose
 * hides it at once, and the listener hears each time a swipe leaves the menu open.
 */
public class SwipeMenuLayout extends EasySwipeMenuLayout {
    private OnShowSwipeMenuListener onShowSwipeMenuListener;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void quickClose() {
        resetStatus();
    }

    public void setOnShowSwipeMenuListener(OnShowSwipeMenuListener onShowSwipeMenuListener) {
        this.onShowSwipeMenuListener = onShowSwipeMenuListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && getScrollX() > 0 && onShowSwipeMenuListener != null) {
            onShowSwipeMenuListener.onShowSwipeMenu(this);
        }
        return handled;
    }

    public interface OnShowSwipeMenuListener {
        void onShowSwipeMenu(SwipeMenuLayout swipeMenuLayout);
    }
}
