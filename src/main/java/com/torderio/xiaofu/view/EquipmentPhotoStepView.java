/*
 * Draws a five-step progress bar: a row of five centred labels on top, and below it five circles
 * joined by four horizontal lines, with position marking the current step. The height is fixed in
 * init from the font metrics plus dp spacing, while the width comes from the parent. onDraw splits
 * the width recorded by onSizeChanged into five equal columns. setSelectPosition accepts only 1 to
 * 5 and triggers a redraw; until then position is 0 and every circle is drawn as an outline.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.AppResources.StringRes;
import com.torderio.xiaofu.util.ScreenSizeUtils;

public class EquipmentPhotoStepView extends View {

    /**
     * Set only in onSizeChanged, so it is 0 before the first layout and every column then has zero
     * width.
     */
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private int position;

    /**
     * Pixel offsets measured from the view's top, computed once in init.
     */
    private int textBaseline;
    private int circleCenterY;
    private int lineCenterY;


    Context mContext;

    public EquipmentPhotoStepView(Context context) {
        super(context);
        init(context);
    }

    public EquipmentPhotoStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquipmentPhotoStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EquipmentPhotoStepView(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        position = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(ScreenSizeUtils.dp2px(11));
        mPaint.setTextAlign(Align.CENTER);

        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Ascent is negative, so negating it places the baseline just low enough that the tallest
        // glyphs start at y = 0.
        textBaseline = (int) (-fontMetrics.ascent);
        // Height is the text height, plus a 10dp gap, plus a 17dp row for the circles. The circle
        // centre sits 8dp into that row, so an 8dp-radius circle fits, and the lines sit at 7.5dp.
        mHeight = textBaseline + (int) fontMetrics.descent + ScreenSizeUtils.dp2px(10)
                + ScreenSizeUtils.dp2px(17);
        circleCenterY = textBaseline + (int) fontMetrics.descent + ScreenSizeUtils.dp2px(10)
                + ScreenSizeUtils.dp2px(8);
        lineCenterY = textBaseline + (int) fontMetrics.descent + ScreenSizeUtils.dp2px(10)
                + ScreenSizeUtils.dp2px(7.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setStyle(Style.STROKE);
        // A width of 0 gives a hairline stroke for the labels; it is raised to 1dp before the
        // circles are drawn.
        mPaint.setStrokeWidth(0);

        // Example: a 500px-wide view gives eachWidth 100 and drawStartX 50, so labels and circles
        // are centred at x = 50, 150, 250, 350 and 450. Integer division drops any remainder.
        int eachWidth = mWidth / 5;
        int drawStartX = eachWidth / 2;
        //文字
        canvas.drawText(mContext.getString(StringRes.photo_step_label_1), drawStartX, textBaseline, mPaint);
        canvas.drawText(mContext.getString(StringRes.photo_step_label_2), eachWidth + drawStartX, textBaseline, mPaint);
        canvas.drawText(mContext.getString(StringRes.photo_step_label_3), eachWidth * 2 + drawStartX, textBaseline,
                mPaint);
        canvas.drawText(mContext.getString(StringRes.photo_step_label_4), eachWidth * 3 + drawStartX, textBaseline,
                mPaint);
        canvas.drawText(mContext.getString(StringRes.photo_step_label_5), eachWidth * 4 + drawStartX, textBaseline,
                mPaint);
        //点和线

        mPaint.setStrokeWidth(ScreenSizeUtils.dp2px(1));

        // Each circle follows the same rule: steps before position are filled with a 6.5dp radius,
        // the step equal to position is filled with an 8dp radius, and later steps are 6.5dp
        // outlines. The one exception is position 0, where the first circle is an 8dp outline.
        int radius;
        int startX0;
        int stopX0;
        int startX1;
        int stopX1;
        int startX2;
        int stopX2;
        int startX3;
        int stopX3;
        //第一个点
        if (position == 0) {
            radius = ScreenSizeUtils.dp2px(8);
            mPaint.setStyle(Style.STROKE);
        } else {
            mPaint.setStyle(Style.FILL_AND_STROKE);
            if (position == 1) {
                radius = ScreenSizeUtils.dp2px(8);
            } else {
                radius = ScreenSizeUtils.dp2px(6.5f);
            }
        }
        // Each line runs from one circle's right edge to the next circle's left edge, using the
        // radius chosen for each. For example, at position 2 the first line starts 6.5dp right of
        // circle 1's centre and stops 8dp left of circle 2's centre.
        startX0 = drawStartX + radius;
        canvas.drawCircle(drawStartX, circleCenterY, radius, mPaint);
        //第二个个点
        if (position < 2) {
            radius = ScreenSizeUtils.dp2px(6.5f);
            mPaint.setStyle(Style.STROKE);
        } else {
            mPaint.setStyle(Style.FILL_AND_STROKE);
            if (position == 2) {
                radius = ScreenSizeUtils.dp2px(8);
            } else {
                radius = ScreenSizeUtils.dp2px(6.5f);
            }
        }
        stopX0 = drawStartX + eachWidth - radius;
        startX1 = drawStartX + eachWidth + radius;
        canvas.drawCircle(drawStartX + eachWidth, circleCenterY, radius, mPaint);
        //第三个个点
        if (position < 3) {
            radius = ScreenSizeUtils.dp2px(6.5f);
            mPaint.setStyle(Style.STROKE);
        } else {
            mPaint.setStyle(Style.FILL_AND_STROKE);
            if (position == 3) {
                radius = ScreenSizeUtils.dp2px(8);
            } else {
                radius = ScreenSizeUtils.dp2px(6.5f);
            }
        }
        stopX1 = drawStartX + eachWidth * 2 - radius;
        startX2 = drawStartX + eachWidth * 2 + radius;
        canvas.drawCircle(drawStartX + eachWidth * 2, circleCenterY, radius, mPaint);
        //第四个个点
        if (position < 4) {
            radius = ScreenSizeUtils.dp2px(6.5f);
            mPaint.setStyle(Style.STROKE);
        } else {
            mPaint.setStyle(Style.FILL_AND_STROKE);
            if (position == 4) {
                radius = ScreenSizeUtils.dp2px(8);
            } else {
                radius = ScreenSizeUtils.dp2px(6.5f);
            }
        }
        stopX2 = drawStartX + eachWidth * 3 - radius;
        startX3 = drawStartX + eachWidth * 3 + radius;
        canvas.drawCircle(drawStartX + eachWidth * 3, circleCenterY, radius, mPaint);
        //第五个点
        if (position < 5) {
            radius = ScreenSizeUtils.dp2px(6.5f);
            mPaint.setStyle(Style.STROKE);
        } else {
            mPaint.setStyle(Style.FILL_AND_STROKE);
            radius = ScreenSizeUtils.dp2px(8);
        }
        stopX3 = drawStartX + eachWidth * 4 - radius;
        canvas.drawCircle(drawStartX + eachWidth * 4, circleCenterY, radius, mPaint);
        // The style is reset because the last circle may have left the paint on FILL_AND_STROKE.
        // The lines are drawn only after all the circles, because their end points depend on every
        // radius.
        mPaint.setStyle(Style.STROKE);
        canvas.drawLine(startX0, lineCenterY, stopX0, lineCenterY, mPaint);
        canvas.drawLine(startX1, lineCenterY, stopX1, lineCenterY, mPaint);
        canvas.drawLine(startX2, lineCenterY, stopX2, lineCenterY, mPaint);
        canvas.drawLine(startX3, lineCenterY, stopX3, lineCenterY, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's spec and is always mHeight; the width takes the spec's
        // size in any mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    /**
     * Description:设置相片序号
     *
     * @param position 序号[1-5]
     */
    public void setSelectPosition(int position) {
        // Out-of-range values are ignored and cause no redraw, so position returns to 0 only in a
        // new instance.
        if (position < 1 || position > 5) {
            return;
        }
        this.position = position;
        invalidate();
    }
}
