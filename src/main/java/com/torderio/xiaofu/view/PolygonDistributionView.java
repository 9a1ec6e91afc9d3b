/*
 * Draws a radar chart centred in the view, with angleCount axes spaced evenly clockwise from the
 * top. It draws five concentric polygon rings for levels 1 to 5, a spoke to each corner, and each
 * title just beyond its axis tip. A translucent polygon has its corner on axis i at that axis's
 * scale. Axis count, titles and scales are set separately, and each setter redraws. A missing
 * scale counts as 0 and a missing title is left out, so the lists may be shorter than the axis
 * count.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart of the aging report: one axis per aging type, with its title at the tip, five
 * rings for the levels 1 to 5, and the filled polygon of each type's scale.
 */
public class PolygonDistributionView extends View {
    private static final int MAX_SCALE = 5;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int angleCount = 0;
    private List<String> titles = new ArrayList<>();
    private List<Integer> scales = new ArrayList<>();

    public PolygonDistributionView(Context context) {
        this(context, null);
    }

    public PolygonDistributionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonDistributionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#80FB8C00"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setAngleCount(int angleCount) {
        this.angleCount = angleCount;
        invalidate();
    }

    public void setTitle(ArrayList<String> titles) {
        this.titles = titles;
        invalidate();
    }

    public void setScaleList(ArrayList<Integer> scales) {
        this.scales = scales;
        invalidate();
    }

    /**
     * Axis i lies at angle 2πi / angleCount, clockwise from straight up: with 4 axes, axis 1
     * points right, as sin is 1.
     */
    private float x(float cx, float r, int i) {
        return (float) (cx + r * Math.sin(2 * Math.PI * i / angleCount));
    }

    /**
     * Cosine is subtracted because screen y grows downward, so axis 0 points up.
     */
    private float y(float cy, float r, int i) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / angleCount));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than three axes make no polygon; the check also keeps angleCount nonzero for the
        // divisions in x and y.
        if (angleCount < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two text heights of room are kept around the chart for the titles.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 2;
        for (int ring = 1; ring <= MAX_SCALE; ring++) {
            Path path = new Path();
            // Ring 3 of 5 on a radius of 100 lies at 60.
            float r = radius * ring / MAX_SCALE;
            for (int i = 0; i < angleCount; i++) {
                if (i == 0) {
                    path.moveTo(x(cx, r, i), y(cy, r, i));
                } else {
                    path.lineTo(x(cx, r, i), y(cy, r, i));
                }
            }
            path.close();
            canvas.drawPath(path, linePaint);
        }
        Path area = new Path();
        for (int i = 0; i < angleCount; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i), y(cy, radius, i), linePaint);
            // Scales are clamped to 0..5: a scale of 7 reaches the outer ring, and -1 stays at the
            // centre.
            int scale = i < scales.size() ? Math.max(0, Math.min(MAX_SCALE, scales.get(i))) : 0;
            float r = radius * scale / MAX_SCALE;
            if (i == 0) {
                area.moveTo(x(cx, r, i), y(cy, r, i));
            } else {
                area.lineTo(x(cx, r, i), y(cy, r, i));
            }
            if (i < titles.size()) {
                float tr = radius + textPaint.getTextSize();
                // Titles sit one text height past the tip; drawText takes a baseline, so adding a
                // third of the text size to y lowers the text toward being centred on that point.
                canvas.drawText(titles.get(i), x(cx, tr, i), y(cy, tr, i) + textPaint.getTextSize() / 3, textPaint);
            }
        }
        area.close();
        canvas.drawPath(area, areaPaint);
    }
}
