/*
 * Draws a filled shape in one paint color: the lower half of its bounds, with straight sides and
 * bottom, and a top edge that curves down from the right midpoint to the left midpoint. setBounds
 * caches the width and height that draw then uses.
 */
package com.torderio.xiaofu.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TagDrawable extends Drawable {

    private Paint paint;
    private int width;
    private int height;

    public TagDrawable() {
        initPaint(Color.WHITE);
    }

    public TagDrawable(int color) {
        initPaint(color);
    }

    private void initPaint(int color) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(8);
        paint.setStyle(Paint.Style.FILL);//设置填充
        paint.setAntiAlias(true);//抗锯齿
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        Path path = new Path();
        float fPointY = height / 2f;
        float fPointX = width / 2f;

        // For bounds of 100 by 40, the path runs from (0,20) down to (0,40), across to (100,40),
        // up to (100,20), then curves back to (0,20) through control point (50,30), so the top
        // edge sags below the middle.
        path.moveTo(0, fPointY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height / 2f);
        path.quadTo(fPointX, fPointY + fPointY / 2f, 0, fPointY);

        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // draw reads only these cached fields, so until bounds are set both stay 0 and the shape
        // has no size.
        super.setBounds(left, top, right, bottom);
        width = right - left;
        height = bottom - top;
    }
}
