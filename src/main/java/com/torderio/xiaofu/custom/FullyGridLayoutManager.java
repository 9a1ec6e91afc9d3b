/*
 * Makes a grid RecyclerView report a size taken from its items instead of the space offered, by
 * measuring items in onMeasure and adding one item extent per row or column. measureChild writes
 * into the shared childDimensions buffer, which onMeasure reads right after each call, so the two
 * steps must stay paired. A parent dimension given as EXACTLY is kept as is.
 */
package com.torderio.xiaofu.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Reused output buffer: [0] is width and [1] is height, both including margins. If a
     * measurement throws, it keeps the previous values.
     */
    private int[] childDimensions = new int[2];

    final RecyclerView.State layoutState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation,
        boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {

        if (position < getItemCount()){
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

                    // Removes the manager's padding from the parent spec and combines the result
                    // with the item's own LayoutParams size, as ViewGroup does for its children.
                    int widthSpecs = ViewGroup.getChildMeasureSpec(
                        widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        layoutParams.width);
                    int heightSpecs = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        layoutParams.height);

                    view.measure(widthSpecs, heightSpecs);
                    measuredDimension[0] =
                        view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    measuredDimension[1] =
                        view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;

                    // Returns the view to the recycler so the later layout pass can reuse it
                    // instead of creating it again.
                    recycler.recycleView(view);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int count = getItemCount();
        int span = getSpanCount();

        int chlidWidth = 0;
        int childHeight = 0;

        for (int i = 0; i < count; i++) {
            measureChild(
                recycler,
                i,
                View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                childDimensions);

            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Horizontal grids add one width per column: with span 3, items 0, 3 and 6 each
                // add their width. The height comes from item 0 alone.
                if (i % span == 0) {
                    chlidWidth = chlidWidth + childDimensions[0];
                }
                if (i == 0) {
                    childHeight = childDimensions[1];
                }
            } else {
                // Vertical grids add one height per row: with 5 items and span 2, rows start at
                // items 0, 2 and 4, so three heights are summed. The width comes from item 0.
                if (i % span == 0) {
                    childHeight = childHeight + childDimensions[1];
                }
                if (i == 0) {
                    chlidWidth = childDimensions[0];
                }
            }
        }

        // AT_MOST and UNSPECIFIED both take the summed content size.
        widthSize = widthMode == View.MeasureSpec.EXACTLY ? widthSize : chlidWidth;
        heightSize = heightMode == View.MeasureSpec.EXACTLY ? heightSize : childHeight;
        setMeasuredDimension(widthSize, heightSize);

    }
}
