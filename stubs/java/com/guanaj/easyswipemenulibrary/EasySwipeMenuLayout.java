// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary), which no registry serves: a
// row whose first child is the content and whose next child is a menu hidden at its right edge; a
// left swipe slides the content over to show the menu. One row is open at a time (getViewCache).
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The library finds its content and its left and right menus by the ids set in its layout
 * attributes, and it can also open on a right swipe. This stub takes child 0 as the content and
 * child 1 as a right-hand menu, so only a left swipe opens anything.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private static EasySwipeMenuLayout viewCache;
    private final int touchSlop;
    private boolean canLeftSwipe = true;
    private float downX;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The row whose menu is open now, or null. */
    public static EasySwipeMenuLayout getViewCache() {
        return viewCache;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            resetStatus();
        }
    }

    /** Closes the menu. */
    public void resetStatus() {
        scrollTo(0, 0);
        if (viewCache == this) {
            viewCache = null;
        }
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            int childHeightSpec = i == 0
                    ? getChildMeasureSpec(heightMeasureSpec, 0, lp.height)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
            if (i == 0) {
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                dragging = false;
                if (viewCache != null && viewCache != this) {
                    viewCache.resetStatus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (canLeftSwipe && Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (canLeftSwipe) {
                    int x = getScrollX() + (int) (lastX - ev.getRawX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This stub snaps the menu fully open or shut at once with scrollTo, using half
                // the menu width as the cut-off. The library animates the scroll and takes its
                // cut-off from a fraction attribute.
                if (dragging && getScrollX() > menuWidth() / 2) {
                    scrollTo(menuWidth(), 0);
                    viewCache = this;
                } else {
                    resetStatus();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewCache == this) {
            viewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
