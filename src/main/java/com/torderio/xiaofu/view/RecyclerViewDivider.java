/*
 * Adds item decoration for a linear RecyclerView. getItemOffsets reserves room after every item,
 * and onDraw paints a divider into that room. The divider is a Drawable, either the theme's
 * listDivider or a given resource, and/or a solid rectangle drawn with a Paint when a colour is
 * given. In vertical orientation the divider sits below each child and spans the parent's width
 * inside its padding; in horizontal orientation it sits to the right of each child. Every
 * constructor first chains to the three-argument one, which checks the orientation and loads the
 * theme drawable; the longer constructors then override the drawable, height or paint.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可设置divider间距的recyclerView 分割线
 */

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    /**
     * A single attribute resolved against the context's theme to obtain the default divider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;
    /**
     * Thickness in pixels, used for both the reserved offset and the painted divider; it defaults
     * to 1.
     */
    private int mDividerHeight = 1;
    /**
     * Stays null unless the colour constructor runs; onDraw paints a rectangle only when it is
     * set.
     */
    private Paint mPaint;
    // 条目左侧的偏移量
    private int leftMargin = 0;
    // 控制最后一个分割线是否绘制
    private boolean isDrawLast;

    public RecyclerViewDivider(Context context) {
        this(context, LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerViewDivider(Context context, int orientation) {
        this(context, orientation, false);
    }

    public RecyclerViewDivider(Context context, int orientation, boolean isDraw) {
        // Any orientation other than the two LinearLayoutManager constants throws
        // IllegalArgumentException before any field is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        isDrawLast = isDraw;
        // The typed array is recycled right after the read; mDivider may come back null if the
        // theme defines no divider, and onDraw checks for that.
        final TypedArray array = context.obtainStyledAttributes(ATTRS);
        mDivider = array.getDrawable(0);
        array.recycle();
    }

    /**
     * @param drawableId drawable文件id
     */
    public RecyclerViewDivider(Context context, int orientation, int drawableId) {
        // Chains first so the resource drawable replaces the theme one, and takes its thickness
        // from the drawable's intrinsic height.
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // mDivider still holds the theme drawable loaded by the chained constructor, so onDraw
        // paints that drawable and then this colour rectangle over the same bounds.
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space is reserved after every item, including the last, whatever isDrawLast says;
            // only the painting is skipped for the last item.
            outRect.set(leftMargin, 0, 0, mDividerHeight);
        } else {
            outRect.set(leftMargin, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Here the variable named left holds the top edge and top holds the bottom edge. Each divider
     * runs from the child's right edge plus its right margin to mDividerHeight beyond it, and
     * isDrawLast is not consulted.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingTop();
        final int top = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int right = child.getRight() + layoutParams.rightMargin;
            final int bottom = right + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(right, left, bottom, top);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(right, left, bottom, top, mPaint);
            }
        }
    }

    /**
     * Example: for a child bottom of 300, a bottom margin of 4 and a height of 2, the divider
     * covers y 304 to 306 between the parent's left and right padding. The last-item check calls
     * getAdapter(), so an adapter must be attached.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            // The adapter position is checked, so only the last adapter item is skipped.
            if (!isDrawLast && parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * 是否绘制最后一个条目的分割线
     */
    public void setDrawLast(boolean isable) {
        // Affects only vertical drawing and shows on the next redraw.
        isDrawLast = isable;
    }

    public void setLeftMargin(int leftMargin) {
        // Applied only as a left offset in getItemOffsets; the painted divider still starts at the
        // parent's left padding.
        this.leftMargin = leftMargin;
    }
}
