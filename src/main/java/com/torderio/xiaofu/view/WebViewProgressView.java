/*
 * Draws a filled rectangle from the left edge whose width is the stored percentage of the view's
 * width; setProgress stores a value and invalidate makes onDraw repaint with it.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torderio.xiaofu.R;

/**
 * Loading bar over the app's web pages: it fills from the left to the page's load progress, in
 * percent.
 */
public class WebViewProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0, so nothing is drawn until a valid value arrives.
     */
    private long progress;

    public WebViewProgressView(Context context) {
        this(context, null);
    }

    public WebViewProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.progress_bar));
    }

    /**
     * Values outside 0..100 are ignored.
     */
    public void setProgress(long progress) {
        if (progress < 0 || progress > 100) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dividing by 100f keeps the fraction: a 300-pixel-wide view at 40 draws to 300 * 40 / 100
        // = 120 pixels.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
