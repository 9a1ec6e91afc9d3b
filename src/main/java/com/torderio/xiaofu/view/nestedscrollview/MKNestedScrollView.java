/*
 * Forwards each onScrollChanged of this NestedScrollView to one optional listener, passing itself
 * with the new and old scroll offsets.
 */
package com.torderio.xiaofu.view.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Nested scroll view that reports every scroll of its content to a ScrollViewListener.
 */
public class MKNestedScrollView extends NestedScrollView {
    /**
     * Only one listener is held; setting another replaces it, and null turns reporting off.
     */
    private ScrollViewListener scrollViewListener;

    public MKNestedScrollView(Context context) {
        super(context);
    }

    public MKNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MKNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so its own scroll handling is done before the listener hears
        // of the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(MKNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
