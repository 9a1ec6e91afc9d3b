/*
 * Draws a half-circle gauge whose filled length follows a 0–100 score. onSizeChanged derives the
 * radius and the arc from the view size and builds the background path and the PathMeasure used
 * for progress. onDraw then layers background arc, tick marks, gradient progress segment, a white
 * dot at the progress end and the centred score text. drawProcess writes the dot position into
 * circlePos, which onDraw reads immediately afterwards. setScore is the only way to change the
 * score and triggers a redraw.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.torderio.xiaofu.AppResources;

/**
 * 仪表盘
 */
public class DashboardView extends View {
    /**
     * Stroke width in dp shared by the background and progress arcs; it also sets the dot radius
     * (one sixth) and the inset of the ticks and text.
     */
    private static final int processWidth = 12;
    private static final int textSizeScore = 14;
    private static final int textSizeUnit = 7;
    private static final int paddingTopBottom = 0;
    private static final int paddingScale = 4;
    private static final int paddingScoreUnit = 2;
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private Path pathBg;
    private int mWidth;
    private int mHeight;
    private int radius;
    private PathMeasure pathMeasureProcess;
    private Paint paintBg;
    private Paint paintProcess;
    private Paint paintCircle;
    private Paint paintScore;
    private Paint paintScale;
    private Paint paintUnit;
    private int score = 100;
    /**
     * End point of the current progress segment, filled by drawProcess and read by onDraw for the
     * dot, so drawProcess must run before the circle is drawn.
     */
    private float[] circlePos = new float[2];
    /**
     * scale
     */
    private static final int scaleWidth = 1;
    private static final int scaleLength = 2;

    public DashboardView(Context context) {
        super(context);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);

    }

    public DashboardView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }

    private void drawProcess(Canvas canvas) {
        // Example: score 50 gives half the arc length, ending at the top centre; score 0 gives an
        // empty segment with the dot at the arc's left end.
        float stop = pathMeasureProcess.getLength() * (score / 100f);  // 当前 score 对应的 path  的长度
        Path pathProcess = new Path();
        // 截取进度对应的一段路径，并记录终点坐标用于画小圆点
        pathMeasureProcess.getSegment(0, stop, pathProcess, true);
        pathMeasureProcess.getPosTan(stop, circlePos, new float[2]);
        canvas.drawPath(pathProcess, paintProcess);
    }

    /**
     * 从圆弧左端开始画刻度，每画一个绕圆心旋转一次画布
     *
     * @param canvas
     */
    private void drawScales(Canvas canvas) {
        canvas.save();
        // Starts the first tick at the arc's left end, pushed right by half the stroke width plus
        // another processWidth/2 dp, so the ticks sit inside the arc stroke.
        float scaledLeft = mWidth / 2f - radius +
                ConvertUtils.dp2px(processWidth) / 2f +
                ConvertUtils.dp2px(processWidth / 2f);
        float scaledTop = mHeight - ConvertUtils.dp2px(paddingTopBottom) - ConvertUtils.dp2px(processWidth) / 2f;
        float scaledStopX = scaledLeft + ConvertUtils.dp2px(scaleLength);
        float scaledStopY = scaledTop;
        // Fourteen ticks are drawn; the 3rd, 6th, 9th and 12th start a quarter stroke width
        // further left, making them longer.
        for (int i = 1; i <= 14; i++) {
            if (i % 3 == 0) {
                canvas.drawLine(scaledLeft - ConvertUtils.dp2px(processWidth) / 4f, scaledTop,
                        scaledStopX, scaledStopY, paintScale);
            } else {
                canvas.drawLine(scaledLeft, scaledTop, scaledStopX, scaledStopY, paintScale);
            }
            // Rotation is about the arc centre (bottom middle, raised by padding and half the
            // stroke), so each tick turns around the gauge by the same fixed angle; save/restore
            // undoes the accumulated rotation.
            canvas.rotate(13.846154f, mWidth / 2f, (mHeight - ConvertUtils.dp2px(paddingTopBottom) - ConvertUtils.dp2px(processWidth) / 2));
        }
        canvas.restore();
    }

    private void drawScore(Canvas canvas) {
        String unit = mContext.getString(AppResources.StringRes.dashboardScoreUnit);
        float scoreWidth = paintScore.measureText(String.valueOf(score));
        float unitWidth = paintUnit.measureText(unit);
        float mid = ConvertUtils.dp2px(paddingScoreUnit);
        // Score, gap and unit are measured as one group so the pair can be centred together rather
        // than the score alone.
        float totalWidth = scoreWidth + mid + unitWidth;
        canvas.drawText(String.valueOf(score),
                mWidth / 2f - totalWidth / 2,
                mHeight - ConvertUtils.dp2px(paddingTopBottom) - ConvertUtils.dp2px(processWidth / 2f),
                paintScore);

        // The unit's x is the group's left edge plus total width minus the unit width, i.e. it
        // ends flush with the group's right edge.
        canvas.drawText(unit,
                (mWidth / 2f - totalWidth / 2) + totalWidth - unitWidth,
                mHeight - ConvertUtils.dp2px(paddingTopBottom) - ConvertUtils.dp2px(processWidth / 2f),
                paintUnit);


    }

    private void init(Context context) {
        mContext = context;
        initPaint();
    }

    private void initPaint() {
        paintBg = new Paint();
        paintBg.setStrokeCap(Paint.Cap.ROUND);
        paintBg.setStrokeWidth(ConvertUtils.dp2px(processWidth));
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setAntiAlias(true);
        paintBg.setColor(Color.parseColor("#F1F2F7"));

        paintProcess = new Paint();
        paintProcess.setStrokeCap(Paint.Cap.ROUND);
        paintProcess.setStrokeWidth(ConvertUtils.dp2px(processWidth));
        paintProcess.setStyle(Paint.Style.STROKE);
        paintProcess.setAntiAlias(true); // 设置抗锯齿

        paintCircle = new Paint();
        paintCircle.setStyle(Paint.Style.FILL);
        paintCircle.setAntiAlias(true);
        paintCircle.setColor(Color.WHITE);

        paintScale = new Paint();
        paintScale.setStyle(Paint.Style.FILL);
        paintScale.setAntiAlias(true);
        paintScale.setStrokeWidth(ConvertUtils.dp2px(scaleWidth));
        paintScale.setStrokeCap(Paint.Cap.ROUND);
        paintScale.setColor(Color.parseColor("#D9DBE6"));

        paintScore = new Paint();
        paintScore.setAntiAlias(true);
        paintScore.setColor(Color.parseColor("#222222"));
        paintScore.setTextSize(ConvertUtils.sp2px(textSizeScore));

        paintUnit = new Paint();
        paintUnit.setAntiAlias(true);
        paintUnit.setColor(Color.parseColor("#6E6675"));
        paintUnit.setTextSize(ConvertUtils.sp2px(textSizeUnit));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order matters: the progress stroke covers the background and ticks, and the dot
        // must follow drawProcess, which supplies its position.
        super.onDraw(canvas);
        // 底部圆弧 背景
        canvas.drawPath(pathBg, paintBg);
        // 刻度
        drawScales(canvas);
        // 圆弧进度
        drawProcess(canvas);
        // 小圆点
        canvas.drawCircle(circlePos[0], circlePos[1], ConvertUtils.dp2px(processWidth) / 6f, paintCircle);
        // 文字
        drawScore(canvas);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        StringBuilder builder = new StringBuilder();
        builder.append("DashboardView -> onSizeChanged -> mWidth : ").append(mWidth).
                append("  , mHeight : ").append(mHeight);
        // The radius leaves room for the stroke: with padding 0 and a 36 px stroke on a 100 px
        // tall view, radius is 64, the centre sits at y 82, and the arc's top is at y 18, so the
        // stroke's outer edge touches the top of the view.
        radius = mHeight - ConvertUtils.dp2px(paddingTopBottom) * 2 - ConvertUtils.dp2px(processWidth);
        // 根据半径算出半圆弧所在的矩形，圆心在底部中间
        RectF rectF = new RectF(
                mWidth / 2f - radius,
                mHeight - ConvertUtils.dp2px(paddingTopBottom)
                        - ConvertUtils.dp2px(processWidth) / 2 - radius,
                mWidth / 2f + radius,
                mHeight - ConvertUtils.dp2px(paddingTopBottom)
                        - ConvertUtils.dp2px(processWidth) / 2 + radius
        );
        pathBg = new Path();
        // Starting at -180 and sweeping 180 degrees traces the upper half from the left end over
        // the top to the right end.
        pathBg.addArc(rectF, -180, 180);

        Path path = new Path();
        path.addArc(rectF, -180, 180);

        // The gradient runs horizontally across the arc's bounds, so the colour depends on a
        // point's x position, not on its distance along the arc.
        Shader mSweepGradient = new LinearGradient(
                rectF.left,
                rectF.bottom / 2f,
                rectF.right,
                rectF.bottom / 2f,
                new int[]{0xFFF8B4C3, 0xFFE74783},
                new float[]{0f, 1.0f}, Shader.TileMode.CLAMP
        );
        paintProcess.setShader(mSweepGradient);
        pathMeasureProcess = new PathMeasure();
        // PathMeasure keeps only the arc's length for drawProcess; pathBg is a separate Path with
        // the same arc.
        pathMeasureProcess.setPath(path, false);  // 不强制闭合路径

    }

    /**
     * 对外提供设置 score 的api
     *
     * @param scoreP 0 - 100 间的分数
     */
    public void setScore(int scoreP) {
        // Any value outside 0–100 throws instead of being clamped, so callers must validate before
        // calling.
        if (scoreP < 0 || scoreP > 100)
            throw new RuntimeException("score 只能是 0 - 100 间的值!!!  当前是 : " + scoreP);
        score = scoreP;
        invalidate();
    }
}
