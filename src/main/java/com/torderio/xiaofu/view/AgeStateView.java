/*
 * Draws a horizontal age bar: a gradient track, a round two-layer thumb whose position follows an
 * age from 0 to 100, a label centered above the thumb, and fixed labels under both ends of the
 * track. onSizeChanged records the view size and builds the track gradient. Every draw step reads
 * those sizes, so drawing depends on a size change having happened first, as in normal layout.
 * onDraw paints the track, then the thumb, then the end labels, and setAge validates the value and
 * requests a redraw.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class AgeStateView extends View {

    private final String TAG = getClass().getSimpleName();

    private int mWidth, mHeight;

    /**
     * These sizes are converted to pixels once, when the class is initialized, and all instances
     * share them; the drawing math below mixes them with the view's own pixel size.
     */
    private static final int progressHeight = ConvertUtils.dp2px(5);
    private static final int thumbOuterRadius = ConvertUtils.dp2px(10);
    private static final int thumbInnerRadius = ConvertUtils.dp2px(7);
    private static final int textSize = ConvertUtils.sp2px(12);
    private static final int textSizeRealAge = ConvertUtils.sp2px(14);
    private static final int textMarginTop = ConvertUtils.dp2px(15);
    private static final int textRealAgeMarginTop = ConvertUtils.dp2px(9);

    /**
     * Thumb position as a percentage of the track; it stays 20 until setAge is called, and setAge
     * keeps it within 0–100.
     */
    private int age = 20;

    private Paint paintProgress;
    private Paint paintThumbOuter;
    private Paint paintThumbInner;
    private Paint paintTextRealAge;
    private Paint paintText;

    public AgeStateView(Context context) {
        super(context);
        init();
    }

    public AgeStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgeStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AgeStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 绘制进度条
     */
    private void drawProgress(Canvas canvas) {

        // Both endpoints are inset by half the stroke width because the round caps reach that far
        // past each endpoint, so the capped bar ends flush with the view's edges.
        canvas.drawLine(progressHeight / 2F, mHeight / 2F,
                mWidth - progressHeight / 2F, mHeight / 2F,
                paintProgress);

    }

    /**
     * 绘制两侧的文字
     */
    private void drawText(Canvas canvas) {

        // The baseline sits textMarginTop plus one text size below the vertical center, placing
        // both labels under the bar; mHeight / 2 is integer division.
        canvas.drawText("更年轻",
                progressHeight / 2F,
                mHeight / 2 + textMarginTop + textSize,
                paintText);

        // The paint is left-aligned, so the right label's start is moved left by its measured
        // width, making it end at the bar's inset end.
        float width = paintText.measureText("更成熟");
        canvas.drawText("更成熟",
                mWidth - progressHeight / 2F - width,
                mHeight / 2 + textMarginTop + textSize,
                paintText);

    }

    /**
     * 绘制游标
     */
    private void drawThumb(Canvas canvas) {

        // Maps age across the track length minus one stroke width; e.g. mWidth 500, progressHeight
        // 10 and age 20 give x = 490 * 20 / 100 = 98.
        float x = (mWidth - progressHeight) * age / 100F;
        float y = mHeight / 2F;

        // 指定游标在任何时候都完整置于进度条之内
        float thumbX = x;
        // Clamping keeps the whole outer circle inside the view: age 0 gives x 0, moved to
        // thumbOuterRadius, and age 100 leaves only progressHeight (5dp, less than the 10dp
        // radius) to the right edge, so the thumb moves to mWidth - thumbOuterRadius.
        if (x < thumbOuterRadius) {
            thumbX = thumbOuterRadius;
        } else if (mWidth - x < thumbOuterRadius) {
            thumbX = mWidth - thumbOuterRadius;
        }

        canvas.drawCircle(thumbX, y,
                thumbOuterRadius,
                paintThumbOuter);

        // A new gradient is built on each draw because it spans the inner circle from top to
        // bottom at the current y; start and end x are equal, so the unclamped x does not change
        // the shading.
        paintThumbInner.setShader(new LinearGradient(
                x, y - thumbInnerRadius,
                x, y + thumbInnerRadius,
                new int[]{0xFFF5E9EA, 0xFFFCFBFB},
                new float[]{0, 1},
                Shader.TileMode.CLAMP));

        canvas.drawCircle(thumbX, y,
                thumbInnerRadius,
                paintThumbInner);

        // x is reused for the label and clamped again from the unclamped thumb x; with center
        // alignment, the label stays in view when its center is at least half its width from each
        // edge.
        float textWidth = paintTextRealAge.measureText("实际年龄");
        // 指定文字在任何时候都完整置于视图之内
        if (x < textWidth / 2F) {
            x = textWidth / 2F;
        } else if (mWidth - x < textWidth / 2F) {
            x = mWidth - textWidth / 2F;
        }

        // The baseline goes above the track by the margin plus half the label text size.
        canvas.drawText("实际年龄",
                x,
                y - textRealAgeMarginTop - textSizeRealAge / 2F,
                paintTextRealAge);

    }

    private void init() {
        initPaint();
        // Sets an 80dp minimum height that is used during measuring.
        setMinimumHeight(ConvertUtils.dp2px(80));
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        //进度条画笔
        paintProgress = new Paint();
        paintProgress.setStrokeWidth(progressHeight);
        // Round caps give the bar rounded ends; drawProgress insets the line to account for them.
        paintProgress.setStrokeCap(Paint.Cap.ROUND);
        paintProgress.setStyle(Paint.Style.FILL);
        paintProgress.setAntiAlias(true);

        //游标外环画笔
        paintThumbOuter = new Paint();
        paintThumbOuter.setStyle(Paint.Style.FILL);
        paintThumbOuter.setAntiAlias(true);
        paintThumbOuter.setColor(Color.WHITE);

        //游标内圆画笔
        paintThumbInner = new Paint();
        paintThumbInner.setStyle(Paint.Style.FILL);
        paintThumbInner.setAntiAlias(true);

        //游标上方文字画笔
        paintTextRealAge = new Paint();
        paintTextRealAge.setAntiAlias(true);
        paintTextRealAge.setColor(Color.parseColor("#E74783"));
        paintTextRealAge.setTextSize(textSizeRealAge);
        paintTextRealAge.setTextAlign(Paint.Align.CENTER);

        //两端文字画笔
        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setColor(Color.parseColor("#666666"));
        paintText.setTextSize(textSize);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is drawn first so the thumb covers it.
        drawProgress(canvas);
        drawThumb(canvas);
        drawText(canvas);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The draw methods take all their positions from these two fields.
        mWidth = w;
        mHeight = h;

        //进度条长度确定后设置shader可达到进度条渐变的效果
        paintProgress.setShader(new LinearGradient(
                0, mHeight / 2F,
                mWidth, mHeight / 2F,
                new int[]{0xFFF3716D, 0xFFE74783},
                new float[]{0, 1},
                Shader.TileMode.CLAMP));
    }

    /**
     * 传进来的数据只能在 0 - 100 之间
     */
    public void setAge(int age) {
        // Values outside 0–100 throw instead of being clamped; an accepted value triggers a redraw
        // through invalidate.
        if (age < 0 || age > 100) {
            throw new RuntimeException("score 只能是 0 - 100 间的值!!!  当前是 : " + age);
        }
        this.age = age;
        invalidate();
    }

}
