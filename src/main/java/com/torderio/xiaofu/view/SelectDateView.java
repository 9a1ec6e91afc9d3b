/*
 * A ScrollView holding one vertical LinearLayout of text rows, all taken to be as tall as the
 * first row measured. Each scroll recolours the row that would sit in the middle. After the finger
 * lifts, a task polls the scroll position every 50 ms until it stops. It then snaps to the nearest
 * row boundary, updates selectedIndex and tells the listener. setOffset has to come before
 * setItems, which builds the rows and sizes the view from offset and the row height.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items for the year and month pickers. offset blank rows pad both ends,
 * so the selected row sits in the middle of offset * 2 + 1 visible rows. Selected indexes count
 * the leading blank rows: the first real item has index offset.
 */
public class SelectDateView extends ScrollView {
    private static final int ITEM_PADDING_DP = 12;
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 1;
    private int itemHeight = 0;
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Keeps reposting itself while the content still moves after a release, so the snap happens
     * only once scrolling has settled.
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // No row has been measured yet, so there is no row boundary to snap to.
            if (itemHeight == 0) {
                return;
            }
            int newY = getScrollY();
            if (initialY != newY) {
                initialY = newY;
                postDelayed(this, 50);
                return;
            }
            // Example with rows 60 high and offset 1: stopping at y 130 gives divided 2 and
            // remainder 10, so it snaps back to 120 and selects index 3. At y 160 the remainder 40
            // exceeds 30, so it snaps on to 180 and selects 4.
            final int remainder = initialY % itemHeight;
            final int divided = initialY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + offset;
                onSelectedCallBack();
            } else if (remainder > itemHeight / 2) {
                // The snap scroll fires onScrollChanged again, but only a touch release restarts
                // this task, so snapping does not loop.
                post(() -> {
                    smoothScrollTo(0, initialY - remainder + itemHeight);
                    selectedIndex = divided + offset + 1;
                    onSelectedCallBack();
                });
            } else {
                post(() -> {
                    smoothScrollTo(0, initialY - remainder);
                    selectedIndex = divided + offset;
                    onSelectedCallBack();
                });
            }
        }
    };

    public SelectDateView(Context context) {
        this(context, null);
    }

    public SelectDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Replaces the items; the first real item becomes the selection.
     */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // offset blank rows go at each end: with offset 1 and items [a, b], the list becomes ["",
        // a, b, ""].
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // The first real row is selected; the content is not scrolled, and refreshItemView(0)
        // colours that row as the middle one.
        selectedIndex = offset;
        refreshItemView(0);
        LayoutParams lp = (LayoutParams) views.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        views.setLayoutParams(lp);
        // The view becomes exactly as tall as the visible rows, e.g. 3 rows of 60 = 180 for offset
        // 1; this needs the view to already have layout params.
        getLayoutParams().height = itemHeight * (offset * 2 + 1);
        setLayoutParams(getLayoutParams());
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_PADDING_DP,
                getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row is measured; all scroll arithmetic takes every row to be that tall.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
        if (onWheelViewListener != null) {
            onWheelViewListener.onScroll();
        }
    }

    /**
     * Colours the row in the middle of the wheel dark and the others grey.
     */
    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        // Rounds the scroll to the nearest row and adds offset to get the middle row. Example: y
        // 100 with rows 60 high gives 1 + 1 = 2, then 3 because 40 exceeds 30.
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        if (remainder > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            itemView.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    /**
     * Selects the item at this position of the list given to setItems.
     */
    public void setSelection(int position) {
        final int p = position;
        // Scrolling to position * itemHeight puts that item in the middle, because the blank rows
        // fill the space above. The scroll is posted to run later, and the listener is not called
        // here.
        selectedIndex = p + offset;
        post(() -> smoothScrollTo(0, p * itemHeight));
    }

    public String getSeletedItem() {
        // The index counts the leading blank rows, as in onSelected.
        return items.get(selectedIndex);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the release starts the snap check; the content may keep moving afterward, which is
        // why the task polls.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    private void onSelectedCallBack() {
        // The bounds check skips the callback when the computed index lies past the end of the
        // list.
        if (onWheelViewListener != null && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public interface OnWheelViewListener {
        void onScroll();

        void onSelected(int selectedIndex, String item);
    }
}
