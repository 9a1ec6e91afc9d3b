/*
 * Draws a horizontal scale of skin tones: a thick gradient bar at one third of the view height,
 * the labels 1 to 15 laid out in equal slots below it, and a two-circle thumb centred over the
 * selected label. onSizeChanged stores the size and rebuilds the bar gradient, whose endpoints
 * depend on the width. setSkinColor changes the selection and requests a redraw. onDraw paints the
 * bar, then the thumb, then the text, so the thumb covers the bar.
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

public class SkinColorView extends View {
    private final String TAG = getClass().getSimpleName();
    private Paint paintProgress;// 每一段的画笔
    private Paint paintText, paintTextSelected;// 文字的画笔
    private Paint paintThumbOuter, paintThumbInner;// 滑块的画笔

    /**
     * Set only in onSizeChanged, so it is zero until the first layout.
     */
    private int mWidth;
    private int mHeight;

    // 进度条的高度
    private static final int progressHeight = ConvertUtils.dp2px(11);
    //进度条节点外圆的半径
    private static final int thumbOuterRadius = ConvertUtils.dp2px(10);
    //进度条节点内圈的半径
    private static final int thumbInnerRadius = ConvertUtils.dp2px(7);
    //文字大小
    private static final int textSize = ConvertUtils.sp2px(12);
    //文字距离进度条的距离
    private static final int textMarginTop = ConvertUtils.dp2px(9);
    //肤色的数量
    private static final int numSize = 15;
    //选中的肤色
    private int skinColor = 5;

    /**
     * All four constructors end in init, so the paints exist before any size change or draw.
     */
    public SkinColorView(Context context) {
        super(context);
        init(context);
    }

    public SkinColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SkinColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SkinColorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        initPaint();
        setMinimumHeight(ConvertUtils.dp2px(80));
    }

    private void initPaint() {
        paintProgress = new Paint();
        // The stroke width is what makes the line a thick bar, and the round caps extend half that
        // width past each endpoint.
        paintProgress.setStrokeWidth(progressHeight);
        paintProgress.setStrokeCap(Paint.Cap.ROUND);
        paintProgress.setStyle(Paint.Style.FILL);
        paintProgress.setAntiAlias(true);

        paintThumbOuter = new Paint();
        paintThumbOuter.setStyle(Paint.Style.FILL);
        paintThumbOuter.setAntiAlias(true);
        paintThumbOuter.setColor(Color.WHITE);

        paintThumbInner = new Paint();
        paintThumbInner.setStyle(Paint.Style.FILL);
        paintThumbInner.setAntiAlias(true);

        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setColor(Color.parseColor("#999999"));
        paintText.setTextSize(textSize);

        paintTextSelected = new Paint();
        paintTextSelected.setAntiAlias(true);
        paintTextSelected.setColor(Color.parseColor("#333333"));
        paintTextSelected.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
        drawText(canvas);
    }

    /**
     * 画进度条
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        // The ends are inset by half the bar height so the rounded caps stay inside the view.
        canvas.drawLine(progressHeight / 2f, mHeight / 3f, mWidth - progressHeight / 2f, mHeight / 3f, paintProgress);
    }

    /**
     * 画拖动
     *
     * @param canvas
     */
    private void drawThumb(Canvas canvas) {
        //每一段的宽度
        int pWidth = mWidth / numSize - 1;
        //当前选中的肤色对应的文字的宽度
        float measureText = paintTextSelected.measureText(String.valueOf(skinColor));
        //计算当前的缩略圆应该在的位置
        float cx = pWidth / 2f + pWidth * (skinColor - 1) + measureText / 2;
        // Example of the slot maths: a width of 1080 gives pWidth = 1080/15 - 1 = 71. drawText
        // starts label n at 35.5 + 71*(n-1), so for skinColor 5 the label starts at 319.5, and
        // adding half the label width centres the thumb over it.
        float cy = mHeight / 3f;

        float x = cx;
        // Clamps the centre so the full outer circle stays within the view at either end.
        if (cx < thumbOuterRadius) {
            x = thumbOuterRadius;
        } else if (mWidth - cx < thumbOuterRadius) {
            x = mWidth - thumbOuterRadius;
        }

        canvas.drawCircle(x, cy, thumbOuterRadius, paintThumbOuter);

        float startY = cy - thumbInnerRadius;
        float endY = cy + thumbInnerRadius;

        // The gradient runs vertically across the inner circle's height, so its x value has no
        // effect; a new shader is built on every draw.
        paintThumbInner.setShader(new LinearGradient(cx, startY, cx, endY,
                new int[]{0xFFF5E9EA, 0xFFFCFBFB},
                new float[]{0, 1},
                Shader.TileMode.CLAMP));

        canvas.drawCircle(x, cy, thumbInnerRadius, paintThumbInner);
    }

    /**
     * 画文字
     */
    private void drawText(Canvas canvas) {
        // save and restore undo the per-label translations so later drawing is unaffected.
        canvas.save();
        int pWidth = mWidth / numSize - 1;
        // Each pass shifts the canvas one slot to the right, so every label is drawn at the same
        // local x.
        for (int index = 0; index < numSize; ) {
            int n = index + 1;
            if (skinColor == n) {
                // The baseline sits below the bar centre by the outer thumb radius, the margin and
                // one text height, so labels clear the thumb.
                canvas.drawText(String.valueOf(n), pWidth / 2f, mHeight / 3 + textSize + thumbOuterRadius + textMarginTop, paintTextSelected);
            } else {
                canvas.drawText(String.valueOf(n), pWidth / 2f, mHeight / 3 + textSize + thumbOuterRadius + textMarginTop, paintText);
            }
            canvas.translate(pWidth, 0);
            index = n;
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // 尺寸信息只拼接，不输出
        new StringBuilder().append("AgeStateView -> onSizeChanged -> w : ").append(mWidth).append("    , h : ").append(mHeight);
        // The bar shader's endpoints match drawProgress, so the shader has to be rebuilt whenever
        // the width or height changes.
        paintProgress.setShader(new LinearGradient(progressHeight / 2f, mHeight / 3f, mWidth - progressHeight / 2f, mHeight / 3f,
                new int[]{0xFFF5EBE1, 0xFF78471C},
                new float[]{0, 1},
                Shader.TileMode.CLAMP));
    }

    /**
     * Expects 1 to 15 to match the labels; other values highlight no label and place the thumb off
     * the slots.
     */
    public void setSkinColor(int num) {
        this.skinColor = num;
        invalidate();
    }
}
