/*
 * Draws two arcs around the centre of its bounds, both starting at 135 degrees and sweeping 270,
 * which leaves a 90-degree gap at the bottom. Every size comes from the shorter side of the
 * bounds, so the drawing scales with the bounds it is given. One paint serves both arcs, with its
 * stroke width switched between them. Alpha and the colour filter therefore apply to both arcs.
 */
package com.torderio.xiaofu.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Background of a score: two concentric arcs, open at the bottom, in the given color; the outer
 * one thin, the inner one thick.
 */
public class DoubleArcDrawable extends Drawable {
    /**
     * Canvas angles run clockwise from three o'clock: 135 is lower left, and 135 + 270 = 405, that
     * is 45, lower right.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleArcDrawable(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float outerWidth = size / 60f;
        float innerWidth = size / 20f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // The stroke is centred on the radius, so pulling in by a full stroke width keeps the
        // outer arc inside the bounds.
        float outerRadius = size / 2f - outerWidth;
        // For size 120: outer width 2, inner width 6, outer radius 58, inner radius 58 - 9 = 49,
        // which leaves a gap between the strokes.
        float innerRadius = outerRadius - innerWidth * 1.5f;
        paint.setStrokeWidth(outerWidth);
        canvas.drawArc(new RectF(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius),
                START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setStrokeWidth(innerWidth);
        canvas.drawArc(new RectF(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius),
                START_ANGLE, SWEEP_ANGLE, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the arcs cover only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
