/*
 * Resizes the activity's first content child so that its height follows the visible window area,
 * keeping input fields in view when the soft keyboard opens. The constructor registers a
 * global-layout listener on that child, which records the child's starting height once and then
 * calls resizeContent on every layout pass. resizeContent compares the visible display frame with
 * the root view height, and shares the stored layout params and last seen usable height with the
 * listener.
 */
package com.torderio.xiaofu.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 *
 * 使键盘弹出时输入框显示完全
 * Android Bug5497Workaround
 */

public class AndroidBug5497Workaround {

    private View contentView;
    private int heightOffset;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int previousUsableHeight, fullHeight;
    private boolean pendingLayout = true;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The content frame must already hold at least one child, so this has to run after the
        // activity's content view is set.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first layout pass happens before any keyboard change, so the height captured
                // here is what the child is restored to when the keyboard closes.
                if (pendingLayout) {
                    fullHeight = contentView.getHeight();
                    pendingLayout = false;
                }
                resizeContent();
            }
        });
        // The listener only fires on a later layout pass, so these params are set before
        // resizeContent can use them; the cast holds because the parent is a FrameLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        // The instance is kept reachable only through the listener it registers on the view tree.
        new AndroidBug5497Workaround(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void resizeContent() {
        int usableHeight = getVisibleHeight();
        if (usableHeight != previousUsableHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - usableHeight;

            // A gap larger than a quarter of the root height is treated as a keyboard: root 2000
            // and usable 1200 give a gap of 800, above 500, so the height becomes 1200 plus the
            // offset.
            if (heightDifference > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                contentLayoutParams.height = rootViewHeight - heightDifference + heightOffset;
            } else {
                // keyboard probably just became hidden
                contentLayoutParams.height = fullHeight;
            }
            contentView.requestLayout();
            // requestLayout triggers another global layout; because the usable height is then
            // unchanged, the check above stops the resize from repeating.
            previousUsableHeight = usableHeight;
        }
    }


}
