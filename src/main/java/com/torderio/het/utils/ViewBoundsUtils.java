package com.torderio.het.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

/**
 * 获取View的边界，要确保该View已经绘制到了{@link View.OnGlobalLayoutListener},
 * 否则所获取的值不准确。
 */
public final class ViewBoundsUtils {

    /**
     * Static helpers only; no instances.
     */
    private ViewBoundsUtils() {
    }

    /**
     * @return The left edge of the given view in RTL layout, its right edge otherwise.
     */
    public static int getLeftEdge(final View v) {
        // Returns getLeft() in RTL and getRight() in LTR, matching the doc above.
        return getLeftEdgeWithPadding(v, /* withoutPadding= */ false);
    }

    /**
     * Like {@link #getLeftEdge(View)}; with {@code withoutPadding} the edge is moved inward by the start padding.
     */
    public static int getLeftEdgeWithPadding(final View v, boolean withoutPadding) {
        // A null view gives 0 here and in every helper below that checks for null.
        if (v == null) {
            return 0;
        }

        if (isRtl(v)) {
            return withoutPadding ? v.getLeft() + getPaddingStart(v) : v.getLeft();
        } else {
            // With padding removed, e.g. LTR right=200 and start padding 16 gives 184.
            return withoutPadding ? v.getRight() - getPaddingStart(v) : v.getRight();
        }
    }

    /**
     * @return The horizontal start margin of the given view.
     */
    public static int getStartMargin(final View v) {
        if (v == null) {
            return 0;
        }

        // The cast requires MarginLayoutParams; other layout params throw ClassCastException.
        return MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) v.getLayoutParams());
    }

    /**
     * @return The sum of the start and end margins of the given view.
     */
    public static int getHorizontalMargin(final View v) {
        if (v == null) {
            return 0;
        }

        final ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Both margins from one cast, e.g. 8 + 12 = 20.
        return MarginLayoutParamsCompat.getMarginEnd(margins) + MarginLayoutParamsCompat.getMarginStart(margins);
    }

    /**
     * @return The horizontal end margin of the given view.
     */
    public static int getEndMargin(final View v) {
        if (v == null) {
            return 0;
        }

        return MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) v.getLayoutParams());
    }

    /**
     * @return The measured width of the given view.
     */
    public static int getMeasuredWidth(final View v) {
        return v == null ? 0 : v.getMeasuredWidth();
    }

    /**
     * @return The horizontal start padding of the given view.
     */
    public static int getPaddingStart(final View v) {
        if (v == null) {
            return 0;
        }
        return ViewCompat.getPaddingStart(v);
    }

    /**
     * @return The sum of the left and right padding of the given view.
     */
    public static int getHorizontalPadding(final View v) {
        if (v == null) {
            return 0;
        }

        // Uses absolute left and right padding, so the result is the same in both directions.
        return v.getPaddingLeft() + v.getPaddingRight();
    }

    /**
     * @return The horizontal end padding of the given view.
     */
    public static int getPaddingEnd(final View v) {
        if (v == null) {
            return 0;
        }

        return ViewCompat.getPaddingEnd(v);
    }

    /**
     * @return The right edge of the given view in RTL layout, its left edge otherwise.
     */
    public static int getRightEdge(final View v) {
        // Returns getRight() in RTL and getLeft() in LTR.
        return getRightEdgeWithPadding(v, /* withoutPadding= */ false);
    }

    /**
     * Like {@link #getRightEdge(View)}; with {@code withoutPadding} the edge is moved inward by the end padding.
     */
    public static int getRightEdgeWithPadding(final View v, final boolean withoutPadding) {
        if (v == null) {
            return 0;
        }

        if (isRtl(v)) {
            return withoutPadding ? v.getRight() - getPaddingEnd(v) : v.getRight();
        } else {
            // With padding removed, e.g. LTR left=40 and end padding 8 gives 48.
            return withoutPadding ? v.getLeft() + getPaddingEnd(v) : v.getLeft();
        }
    }

    /**
     * @return The width of the given view.
     */
    public static int getWidth(final View v) {
        return v == null ? 0 : v.getWidth();
    }

    /**
     * @return The outer width of the given view, which is the width of the view plus the horizontal
     * margins.
     */
    public static int getOuterWidth(final View v) {
        // Width plus both margins, e.g. 100 + 8 + 12 = 120. The margin cast rule applies here too.
        return getWidth(v) + getHorizontalMargin(v);
    }


    /**
     * @return Wether the given view is in "RTL" (i.e., right-to-left) layout.
     */
    public static boolean isRtl(final View v) {
        // Any direction other than RTL counts as LTR.
        return ViewCompat.getLayoutDirection(v) == View.LAYOUT_DIRECTION_RTL;
    }
}
