/*
 * Divides its height into 27 equal slots, one per index letter, and draws each letter centred in
 * its slot. Touches are mapped back to a slot by the same division. While a finger is down or
 * moving, entering a new slot records it, tells the listener the letter and redraws that letter
 * highlighted. Lifting or cancelling clears the highlight.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Index bar of the customer list: the letters A to Z and "#" from top to bottom. Touching or
 * dragging over a letter reports it, so the list can jump to the customers under it.
 */
public class PinYinSortingView extends View {
    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Slot under the finger, or -1 for none; onDraw highlights this letter.
     */
    private int touchIndex = -1;
    private PinYinSortingListener listener;

    public PinYinSortingView(Context context) {
        this(context, null);
    }

    public PinYinSortingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinYinSortingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPinYinSorting(PinYinSortingListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / WORDS.length;
        for (int i = 0; i < WORDS.length; i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#FB8C00") : Color.parseColor("#666666"));
            // Centres the glyph in its slot, since ascent is negative: for slot height 20, ascent
            // -10 and descent 3, the baseline is 20i + (20 + 10 - 3) / 2 = 20i + 13.5.
            float y = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(WORDS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same division as drawing: on a 540-pixel view each slot is 20 pixels, so y = 75 gives
        // index 3, "D". A finger dragged well above or below the view gives an index outside 0 to
        // 26, which is ignored.
        int index = (int) (event.getY() / getHeight() * WORDS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only on entering a new slot, not on every move within one.
                if (index >= 0 && index < WORDS.length && index != touchIndex) {
                    touchIndex = index;
                    if (listener != null) {
                        listener.wordsChange(WORDS[index]);
                    }
                    invalidate();
                }
                // Returning true on the down event is what makes the view receive the moves that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight without telling the listener.
                touchIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface PinYinSortingListener {
        void wordsChange(String words);
    }
}
