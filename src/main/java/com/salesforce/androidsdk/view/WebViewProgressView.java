/*
 * Draws a horizontal bar whose filled width is a percentage of the view's width. setProgress
 * accepts values from 0 to 100 and requests a redraw, and onSizeChanged caches the current size.
 * onDraw then fills a rectangle from the left edge to that percentage of the width in the
 * progress_bar colour.
 */
package com.salesforce.androidsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.salesforce.androidsdk.R;

public class WebViewProgressView extends View {

    /**
     * Percentage from 0 to 100; setProgress rejects anything outside that range.
     */
    private long progress;

    private Paint paint;
    /**
     * Zero until the first layout pass calls onSizeChanged, so nothing visible is drawn before
     * then.
     */
    private int viewWidth;
    private int viewHeight;
    Context context;

    public WebViewProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public WebViewProgressView(Context context) {
        super(context);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebViewProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)  {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context cx){
        context = cx;
        progress = 0;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(null);
        // Width of one percent; at width 1080 and progress 40 the bar ends at 10.8 × 40 = 432 px.
        float percent = viewWidth / 100.0F;
        float current = percent * progress;
        paint.setStrokeWidth(viewHeight);
        // The colour resource replaces the white set in initView on every draw.
        paint.setColor(context.getResources().getColor(R.color.progress_bar));
        RectF rf = new RectF();
        rf.left = 0;
        rf.top = 0;
        rf.right = current;
        rf.bottom = viewHeight;
        canvas.drawRect(rf, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setProgress(long progress) {
        // Out-of-range values are ignored and leave the previous progress and drawing unchanged.
        if (progress < 0 || progress > 100) {
            return;
        }
        this.progress = progress;
        invalidate();
    }
}
