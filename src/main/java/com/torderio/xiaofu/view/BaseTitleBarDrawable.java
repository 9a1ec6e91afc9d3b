/*
 * Fills its bounds with a fixed four-stop horizontal gradient for a title bar background.
 * setBounds caches the width and height, and draw rebuilds the gradient from them on every call,
 * so the gradient always spans the current width.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

/**
 * 标题背景色渐渐变色
 */
public class BaseTitleBarDrawable extends Drawable {

    int mWidth;
    int mHeight;
    private Paint mPaint;

    public BaseTitleBarDrawable(Context context) {
        init(context);
    }

    private void init(Context context) {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {

        RectF rectF = new RectF();
        // The rectangle starts at the canvas origin rather than at the bounds' left and top, and
        // covers width by height.
        rectF.set(0,0, mWidth, mHeight);
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                mWidth ,
                0,
                new int[]{
                        0xFF996288,
                        0xFFB8799D,
                        0xFFD3AFBB,
                        0xFFC49BAA
                },
                new float[]{0, 0.33f, 0.67f, 1},
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);

        canvas.drawRect(rectF, mPaint);

    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Cached for draw; Drawable.setBounds(Rect) also routes through this override.
        mWidth = right - left;
        mHeight = bottom - top;
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent, so the framework does not treat this drawable as covering its
        // bounds opaquely.
        return PixelFormat.TRANSLUCENT;
    }
}
