/*
 * Draws a slider-style progress indicator: a thin white rounded bar with a white circle of radius
 * 5dp whose x position follows progress divided by maxProgress. onMeasure fixes the height at 11dp
 * and takes the width from the parent; onSizeChanged stores that width for onDraw. The setters
 * validate their input and call invalidate, so the next draw shows the new position.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.util.ScreenSizeUtils;

/**
 * @desc: 自定义进度条
 */
public class ProgressView extends View {
    Context mContext;
    /**
     * Defaults to 100; zero is allowed and pins the circle at the left end.
     */
    private long maxProgress;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    /**
     * Always kept between 0 and maxProgress by the two setters.
     */
    private long progress;
    private int centerY;

    public ProgressView(Context context) {
        super(context);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        progress = 0;
        maxProgress = 100;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // An 11dp height with the centre at 5.5dp fits the 10dp-diameter circle with a 0.5dp
        // margin above and below.
        mHeight = ScreenSizeUtils.dp2px(11);
        centerY = ScreenSizeUtils.dp2px(5.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A 5dp inset on each side keeps the whole circle inside the view. At density 1, a width
        // of 210px gives w = 200; with max 100, perW = 2, and progress 50 puts the circle centre
        // at 50 * 2 + 5 = 105.
        int w = mWidth - ScreenSizeUtils.dp2px(10);

        float perW = maxProgress > 0 ? (float) w / (float) maxProgress : 0f;
        RectF fRect = new RectF();
        fRect.left = ScreenSizeUtils.dp2px(5);
        // The bar is 1dp thick, centred vertically on the circle.
        fRect.top = centerY - ScreenSizeUtils.dp2px(0.5f);
        fRect.right = mWidth - ScreenSizeUtils.dp2px(5);
        fRect.bottom = centerY + ScreenSizeUtils.dp2px(0.5f);
        canvas.drawRoundRect(fRect, ScreenSizeUtils.dp2px(2.5f),
                ScreenSizeUtils.dp2px(2.5f), mPaint);


        float pw = perW * progress + ScreenSizeUtils.dp2px(5);
        canvas.drawCircle(pw, centerY, ScreenSizeUtils.dp2px(5), mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always mHeight, whatever the height spec asks for.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    public void setMaxProgress(long maxProgress) {
        // Negative values are ignored; lowering the maximum below the current progress clamps
        // progress down to it.
        if (maxProgress < 0) {
            return;
        }
        this.maxProgress = maxProgress;
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        invalidate();
    }

    public void setProgress(long progress) {
        // Out-of-range values are dropped rather than clamped, so setting progress above the
        // current maximum (100 by default) before raising the maximum is lost.
        if (progress < 0 || progress > maxProgress) {
            return;
        }
        this.progress = progress;
        invalidate();
    }
}
