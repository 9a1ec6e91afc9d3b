/*
 * Draws a horizontal 1-to-15 scale: a gradient bar across the middle, the numbers 1, 5, 10 and 15
 * with short ticks between them below it, and a downward triangle above it at the current value.
 * onSizeChanged sets the bar ends and the single gradient that both the bar and the triangle paint
 * with, so the triangle takes the bar's color where it sits. drawText and drawThumb compute the x
 * of each step with the same formula. getCurrentColor interpolates between the same two end colors
 * for the current value.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.torderio.xiaofu.util.GradientColorUtil;

/**
 *
 * 一页报告 皮肤肤色
 */

public class AnalyticalResultSkinColorViewV003 extends View {

    private final String TAG = getClass().getSimpleName();

    private int mWidth, mHeight;
    private final static int startNum = 1;
    /**
     * Scale bounds; setSkinColor rejects any value outside them.
     */
    private final static int endNum = 15;
    private float startX, endX;
    private Paint paintProgress;
    private Paint paintThumb;
    private Paint paintCalibration;
    private Paint paintNum;

    private final static int progressColorStart = 0xFFF5EBE1;
    private final static int progressColorEnd = 0xFF78471C;
    /**
     * These pixel sizes are converted once, when the class loads.
     */
    private final static int progressHeight = ConvertUtils.dp2px(4);
    private final static int thumbWidth = ConvertUtils.dp2px(8);
    private final static int thumbHeight = ConvertUtils.dp2px(5);
    private final static int thumbMarginBottom = ConvertUtils.dp2px(8);
    private final static int textSize = ConvertUtils.sp2px(10);
    private final static int textMarginTop = ConvertUtils.dp2px(4);
    private final static int calibrationWidth = ConvertUtils.dp2px(1);
    private final static int calibrationHeight = ConvertUtils.dp2px(4);

    /**
     * Current value on the 1–15 scale; it stays 5 until setSkinColor changes it.
     */
    private int skinColor = 5;

    public AnalyticalResultSkinColorViewV003(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalResultSkinColorViewV003(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalResultSkinColorViewV003(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AnalyticalResultSkinColorViewV003(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        initPaint();
    }

    private void initPaint() {
        paintProgress = new Paint();
        paintProgress.setStrokeWidth(progressHeight);
        // Round caps extend the bar by progressHeight/2 past startX and endX, and the step spacing
        // allows for that overhang.
        paintProgress.setStrokeCap(Paint.Cap.ROUND);
        paintProgress.setStyle(Paint.Style.FILL);
        paintProgress.setAntiAlias(true);


        paintThumb = new Paint();
        paintThumb.setStyle(Paint.Style.FILL);
        paintThumb.setAntiAlias(true);

        paintCalibration = new Paint();
        paintCalibration.setStrokeWidth(calibrationWidth);
        paintCalibration.setAntiAlias(true);
        paintCalibration.setColor(Color.parseColor("#E6E6E6"));
        paintCalibration.setStyle(Paint.Style.FILL);

        paintNum = new Paint();
        paintNum.setAntiAlias(true);
        paintNum.setColor(Color.parseColor("#666666"));
        paintNum.setTextSize(textSize);
        paintNum.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgress(canvas);
        drawText(canvas);
        drawThumb(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        // Insets each end by the wider of the end label's text width and half the thumb, so
        // neither the label nor the triangle at 1 or 15 is cut off.
        startX = Math.max(paintNum.measureText(String.valueOf(startNum)), (float) thumbWidth / 2);
        endX = mWidth - Math.max(paintNum.measureText(String.valueOf(endNum)), (float) thumbWidth / 2);

        // Horizontal gradient; its y coordinate has no effect because both y values are equal.
        LinearGradient gradient = new LinearGradient(
                (float) progressHeight / 2,
                (float) mHeight / 3,
                (float) mWidth - (float) progressHeight / 2,
                (float) mHeight / 3,
                new int[]{progressColorStart, progressColorEnd},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        paintProgress.setShader(gradient);
        paintThumb.setShader(gradient);
    }

    private void drawText(Canvas canvas) {
        canvas.save();
        // Fourteen gaps between fifteen steps, spread over the bar including its round caps:
        // startX 10, endX 290 and progressHeight 8 give 20.57px, so step 1 sits at 6 and step 15
        // at 294.
        float singleWidth = (endX - startX + progressHeight) / 14;
        float currentX = startX - (float) progressHeight / 2;
        Paint.FontMetrics fontMetrics = paintNum.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // The baseline sits one full font height plus textMarginTop below the bar's center line.
        float textY = mHeight / 2f + fontTotalHeight + textMarginTop;
        for (int i = 1; i <= endNum; i++) {
            // Only steps 1, 5, 10 and 15 get a number; the others get a tick starting half a font
            // height above the baseline, and the canvas shifts one step per pass until restore.
            if (i == 1 || i % 5 == 0) {
                canvas.drawText(String.valueOf(i), currentX, textY, paintNum);
            } else {
                canvas.drawLine(currentX, textY - fontTotalHeight / 2, currentX, textY - fontTotalHeight / 2 + calibrationHeight, paintCalibration);
            }
            canvas.translate(singleWidth, 0);
        }
        canvas.restore();
    }

    private void drawThumb(Canvas canvas) {
        float singleWidth = (endX - startX + progressHeight) / 14;
        // Same x formula as the steps in drawText, so the triangle lines up with step skinColor.
        float x = startX - (float) progressHeight / 2 + singleWidth * (skinColor - 1);
        // Top edge of the triangle, placed so its tip ends thumbMarginBottom above the bar's top
        // edge.
        float y = mHeight / 2f - (float) progressHeight / 2 - thumbMarginBottom - thumbHeight;
        float left = x - (float) thumbWidth / 2;
        float top = y;
        Path path = new Path();
        path.moveTo(left, top);
        path.lineTo(left + thumbWidth, top);
        path.lineTo(left + (float) thumbWidth / 2, top + thumbHeight);
        path.lineTo(left, top);
        canvas.drawPath(path, paintThumb);
    }

    private void drawProgress(Canvas canvas) {
        canvas.drawLine(startX, (float) mHeight / 2, endX, (float) mHeight / 2, paintProgress);
    }

    public int getCurrentColor() {
        // skinColor 1 gives 0 and 15 gives 1; for example, 5 gives 0.286.
        float fraction = (skinColor - startNum) / 14f;

        int color = GradientColorUtil.evaluateColor(progressColorStart, progressColorEnd, fraction);
        return color;
    }

    public void setSkinColor(int current) {
        // Out-of-range values are ignored and the previous value stays.
        if (current<startNum || current>endNum) {
            return;
        }
        this.skinColor = current;
        invalidate();
    }
}
