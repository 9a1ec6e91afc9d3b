/*
 * Lays out child views as a flow of tags: children go left to right and wrap to a new row when the
 * remaining width is less than the next child's measured width, with horizontalSpace dp counted
 * after each child. onMeasure measures every child and, for AT_MOST or UNSPECIFIED heights, takes
 * the wrapped height from getDesiredHeight, which also fills the row counts and heights the
 * getters expose. onLayout repeats the same wrapping in layoutHorizontal, either placing children
 * directly from the left or, for CENTER_HORIZONTAL gravity, recording each child's row and top so
 * layoutChild can centre each row. In single-line mode both passes stop at the first child that
 * does not fit.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTagView extends ViewGroup {
    private int horizontalSpace = 0;
    private boolean singleLine = false;
    private int maxLine = 0;
    List<TagWrapper> lineViews = new ArrayList<TagWrapper>();
    private int gravity = Gravity.LEFT;
    /**
     * Pairs a child with the row number and top edge assigned in layoutHorizontal, so layoutChild
     * can centre a row once all its members are known.
     */
    private class TagWrapper {
        private View view;
        private int topPosition;
        private int lineNum;

        public int getLineNum() {
            return lineNum;
        }

        public int getTopPosition() {
            return topPosition;
        }

        public View getView() {
            return view;
        }

        public void setLineNum(int lineNum) {
            this.lineNum = lineNum;
        }

        public void setTopPosition(int topPosition) {
            this.topPosition = topPosition;
        }

        public void setView(View view) {
            this.view = view;
        }

    }

    private int totalHeight;
    private int lineNumbersAll = 0;

    public int getLineNumbersAll() {
        return lineNumbersAll;
    }

    /**
     * Filled by getDesiredHeight: on each wrap numberCount gets one plus the index of the child
     * starting the new row, and numberHeight the height accumulated up to that point; the getters
     * return these live lists.
     */
    private List<Integer> numberCount = new ArrayList<>();

    public int getMaxLine() {
        return maxLine;
    }

    public List<Integer> getNumberCounts() {
        return numberCount;
    }

    private List<Integer> numberHeight = new ArrayList<>();

    public List<Integer> getNumberHeight() {
        return numberHeight;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public MyTagView(Context context) {
        this(context, null);
    }

    public MyTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    /**
     * Spacing is in dp and converted to pixels wherever it is used; it and gravity take effect at
     * the next layout pass.
     */
    public void setHorizontalSpace(int space) {
        this.horizontalSpace = space;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
    /**
     * requestLayout makes the change re-run measure and layout.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }
    //测量高度
    private int getDesiredHeight(int parentWidth) {
        // The counters and lists are reset because every measure pass rebuilds them.
        lineNumbersAll = 0;// 行数
        numberCount.clear();
        numberHeight.clear();
        int lineHeight = 0;
        totalHeight = getPaddingTop() + getPaddingBottom();
        int selfWidth = parentWidth - getPaddingLeft() - getPaddingRight();

        int itemRemainWidth = selfWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // A child fits if the remaining width is at least its width, so no space is needed
            // after the last child of a row. E.g. with 300 px and 10 px spacing, two 100 px tags
            // leave 80 and a third wraps; two 90 px tags leave 100 and a third 90 px tag fits.
            if (itemRemainWidth < childW) {
                if (singleLine) break;
                lineNumbersAll++;
                numberCount.add(i+1);
                totalHeight += lineHeight;
                numberHeight.add(totalHeight);
                itemRemainWidth = selfWidth;
                lineHeight = 0;
            }
            itemRemainWidth -= childW;
            itemRemainWidth = itemRemainWidth - ScreenSizeUtils.dp2px(horizontalSpace);
            lineHeight = Math.max(childH, lineHeight);
        }
        // Adds the last row's height, which the wrap branch never adds.
        totalHeight += lineHeight;
        return totalHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }
    /**
     * Rows 0 through maxLine are scanned; with any gravity other than CENTER_HORIZONTAL lineViews
     * is empty and nothing is placed here.
     */
    private void layoutChild(int width) {
        for (int i = 0; i <= maxLine; i++) {
            List<TagWrapper> list = new ArrayList<TagWrapper>();
            for (int j = 0; j < lineViews.size(); j++) {
                TagWrapper wrapper = lineViews.get(j);
                if (wrapper.getLineNum() == i) {
                    list.add(wrapper);
                }
            }
            // Row width is the children plus the spacing between them, and left starts at half the
            // free space, e.g. width 300 with two 100 px tags and 10 px spacing gives lineWidth
            // 210 and left = paddingLeft + 45. Each later child starts after the previous child's
            // width plus spacing.
            int lineWidth = 0;
            for (TagWrapper wrapper : list) {
                lineWidth += wrapper.getView().getMeasuredWidth() + ScreenSizeUtils.dp2px(horizontalSpace);
            }
            lineWidth -= ScreenSizeUtils.dp2px(horizontalSpace);
            // 得到该行的view总数目
            final int viewSize = list.size();
            // 得到该行最左边的padding值
            int left = getPaddingLeft() + (width - lineWidth) / 2;
            int max_w = 0;
            for (int k = 0; k < viewSize; k++) {
                if (k != 0) left = left + max_w;
                View child = list.get(k).getView();
                final int childW = child.getMeasuredWidth();
                max_w = childW + ScreenSizeUtils.dp2px(horizontalSpace);
                setChildFrame(child, left, list.get(k).getTopPosition(), childW, child.getMeasuredHeight());

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        int resultWidth = sizeWidth;
        int resultHeight = 0;
        // For AT_MOST and UNSPECIFIED the wrapped height goes into an EXACTLY spec so
        // super.onMeasure adopts it; for EXACTLY the parent's spec is passed through.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            resultHeight = getDesiredHeight(resultWidth);
            resultHeight = MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            resultHeight = getDesiredHeight(resultWidth);
            resultHeight = MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY);
        }
        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, resultHeight);
        }

    }

    private void layoutHorizontal() {
        // maxLine and lineViews are rebuilt on every layout.
        maxLine = 0;
        lineViews.clear();
        final int count = getChildCount();
        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        int yPos = getPaddingTop();
        int xPos = getPaddingLeft();
        int childHeight = 0;

        int itemRemainWidth = width;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                final int childW = child.getMeasuredWidth();
                final int childH = child.getMeasuredHeight();
                // maxLine is incremented before the single-line check, so in single-line mode it
                // can name a row that holds no children; layoutChild then finds that row empty.
                if (itemRemainWidth < childW) {
      // 当内容大于容器的宽时
                    maxLine++;
                    if (singleLine) break;
                    xPos = getPaddingLeft();
                    yPos += childHeight;
                    childHeight = 0;
                    itemRemainWidth = width;
                }
                // Only gravity exactly equal to CENTER_HORIZONTAL defers placement; any other
                // value lays children out from the left edge.
                if (gravity == Gravity.CENTER_HORIZONTAL) {
                    TagWrapper wrapper = new TagWrapper();
                    wrapper.setTopPosition(yPos);
                    wrapper.setView(child);
                    wrapper.setLineNum(maxLine);
                    lineViews.add(wrapper);
                    itemRemainWidth -= childW;
                    itemRemainWidth = itemRemainWidth - ScreenSizeUtils.dp2px(horizontalSpace);

                } else {
                    setChildFrame(child, xPos, yPos, childW, childH);
                    //设置子元素间距
                    xPos += ScreenSizeUtils.dp2px(horizontalSpace) + childW;
                    itemRemainWidth -= childW;
                    itemRemainWidth = itemRemainWidth - ScreenSizeUtils.dp2px(horizontalSpace);
                }
                childHeight = Math.max(childHeight, childH);
            }
        }
        layoutChild(width);
        }

    private void setChildFrame(View child, int left, int top, int childW, int childH) {
        child.layout(left, top, left + childW, top + childH);
    }
    /**
     * Clears the selected state of every child, visible or not.
     */
    public void resetTags(){
        for(int i=0;i<getChildCount();i++){
            getChildAt(i).setSelected(false);
        }
    }
}
