/*
 * Draws count stacked pill-shaped segments filling the view's height. Only the segment whose
 * 1-based index equals grade takes the colour AnalyticalDetailGradeViewV3.getColor gives for its
 * index; the rest are light grey. setGrade stores both values and invalidates, so the next onDraw
 * repaints.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical grade bar of the comparison page: count segments stacked from grade 1 at the top,
 * the segment of the current grade in the grade's color. A grade outside 1..count marks none.
 */
public class AnalyticalResultGradeViewV003Vertical extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int grade = -1;
    private int count = 5;

    public AnalyticalResultGradeViewV003Vertical(Context context) {
        this(context, null);
    }

    public AnalyticalResultGradeViewV003Vertical(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyticalResultGradeViewV003Vertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGrade(int grade, int count) {
        this.grade = grade;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative count draws nothing, which also keeps the divisions below off zero.
        if (count <= 0) {
            return;
        }
        // Example: height 500 and count 5 give gap 10 and segment (500 - 40) / 5 = 92, so the tops
        // fall at 0, 102, 204, 306 and 408 and the last segment ends at 500.
        float gap = getHeight() / (count * 10f);
        float segment = (getHeight() - gap * (count - 1)) / count;
        float radius = getWidth() / 2f;
        for (int i = 0; i < count; i++) {
            float top = i * (segment + gap);
            paint.setColor(i + 1 == grade ? AnalyticalDetailGradeViewV3.getColor(i, count) : Color.parseColor("#EEEEEE"));
            canvas.drawRoundRect(new RectF(0, top, getWidth(), top + segment), radius, radius, paint);
        }
    }
}
