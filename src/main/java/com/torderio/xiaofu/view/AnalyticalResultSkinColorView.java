/*
 * Draws a skin-color scale: a pill-shaped bar with a three-stop gradient, a triangular marker
 * above it pointing at the selected segment, the labels 1 and the segment count under the bar's
 * ends, and small ticks between those labels. setSkinColors supplies the segment count, gradient
 * stops and selected index and triggers a redraw; until it is called with a non-empty array onDraw
 * draws nothing. All vertical positions are fixed in init from dp offsets and text metrics; only
 * the width comes from layout.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.torderio.xiaofu.util.DensityUtil;

import androidx.annotation.RequiresApi;

public class AnalyticalResultSkinColorView extends View {
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    /**
     * Segment count; 0 means no data yet and suppresses drawing.
     */
    int skinColorsNum;
    /**
     * 0-based index of the segment the marker points at.
     */
    private int skinColor;
    private int[] skinColors;
    private String leftText;
    private String rightText;
    private int textBaseline;
    private int lineCenterY;
    private float leftTextWidth;
    private float rightTextWidth;
    private int divideTop;

    public AnalyticalResultSkinColorView(Context context) {
        super(context);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalResultSkinColorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public AnalyticalResultSkinColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AnalyticalResultSkinColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        skinColorsNum = 0;
        skinColor = 0;
        skinColors = new int[3];
        skinColors[0] = Color.parseColor("#f4ddcf");
        skinColors[1] = Color.parseColor("#e5bba2");
        skinColors[2] = Color.parseColor("#5b4038");

        // Text size is set before reading font metrics, since ascent and descent depend on it;
        // measureText in setSkinColors uses the same size.
        mPaint.setTextSize(DensityUtil.dp2px(12));
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Stacked from the top: 10dp marker, 5dp gap, 15dp bar, 10dp gap, one text line, 6dp ticks
        // and 10dp padding. Below, textBaseline puts the text top 5dp under the bar, lineCenterY
        // is the bar middle at 22.5dp, and divideTop is 40dp.
        mHeight = DensityUtil.dp2px(10) + DensityUtil.dp2px(5) + DensityUtil.dp2px(15) + DensityUtil.dp2px(10) + (int) fontMetrics.descent + (int) -fontMetrics.ascent + DensityUtil.dp2px(6) + DensityUtil.dp2px(10);
        textBaseline = DensityUtil.dp2px(10) + DensityUtil.dp2px(5) + DensityUtil.dp2px(15) + DensityUtil.dp2px(5) + (int)(-fontMetrics.ascent);
        lineCenterY = DensityUtil.dp2px(10) + DensityUtil.dp2px(5) + DensityUtil.dp2px(7.5f);
        divideTop = DensityUtil.dp2px(10) + DensityUtil.dp2px(5) + DensityUtil.dp2px(15) + DensityUtil.dp2px(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(skinColorsNum == 0){
            return;
        }
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The usable width (width minus 15dp) splits into skinColorsNum equal segments and x is
        // the middle of segment 0 after the 7.5dp inset. Example: 300px usable and 6 colors give
        // 50px segments, so skinColor 2 puts the marker tip at 125px plus 7.5dp.
        float segmentWidth = (float) (mWidth - DensityUtil.dp2px(15))/skinColorsNum;
        float x = segmentWidth/2f + DensityUtil.dp2px(7.5f);
        Path path = new Path();
        // Triangle with its tip at y=10dp over the segment middle and a 15dp-wide base along the
        // top edge.
        path.moveTo(x + segmentWidth*skinColor, DensityUtil.dp2px(10));
        path.lineTo(x + segmentWidth*skinColor - DensityUtil.dp2px(7.5f), 0);
        path.lineTo(x + segmentWidth*skinColor + DensityUtil.dp2px(7.5f), 0);
        path.close();
        mPaint.setColor(Color.parseColor("#c889a8"));
        canvas.drawPath(path,mPaint);

        RectF gradientRect = new RectF();
        gradientRect.left = DensityUtil.dp2px(7.5f);
        gradientRect.top = lineCenterY - DensityUtil.dp2px(7.5f);
        gradientRect.right = mWidth - DensityUtil.dp2px(7.5f);
        gradientRect.bottom = lineCenterY + DensityUtil.dp2px(7.5f);
        // With null positions the three colors sit at the bar's left end, center and right end; a
        // 7.5dp corner radius on a 15dp-tall bar fully rounds both ends.
        LinearGradient sgGradient = new LinearGradient(DensityUtil.dp2px(7.5f), lineCenterY, mWidth - DensityUtil.dp2px(7.5f), lineCenterY, skinColors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(sgGradient);
        canvas.drawRoundRect(gradientRect,DensityUtil.dp2px(7.5f), DensityUtil.dp2px(7.5f), mPaint);

        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.LEFT);
        // The label 1 starts at the bar's left inset; the count label ends 3dp from the right
        // edge.
        canvas.drawText(leftText, DensityUtil.dp2px(7.5f), textBaseline, mPaint);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(rightText, mWidth - DensityUtil.dp2px(3), textBaseline, mPaint);

        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.parseColor("#dddddd"));
        // Ticks split the space between the two labels into lineNum equal parts and draw lineNum-1
        // of them. lineNum is colors minus 1, halved for more than 20 colors: 6 colors give 5
        // parts and 4 ticks, 24 colors give 12 parts and 11 ticks. With 1 or 2 colors the loop
        // never runs.
        int lineNum = skinColorsNum - 1;
        if(skinColorsNum > 20){
            lineNum = (lineNum+1)/2;
        }
        float avageWidth = (mWidth - DensityUtil.dp2px(7.5f) - leftTextWidth - rightTextWidth - DensityUtil.dp2px(3))/lineNum;
        float x0 = DensityUtil.dp2px(7.5f) + leftTextWidth;
        for(int index = 1; index<lineNum; index++){
            float lineX = x0 + index * avageWidth;
            canvas.drawRect(new RectF(lineX-DensityUtil.dp2px(0.5f), divideTop, lineX + DensityUtil.dp2px(0.5f), divideTop + DensityUtil.dp2px(6) ), mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = mHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    /**
     * Entries are hex strings without the '#', which is prepended before Color.parseColor; a null
     * or empty array changes nothing. Only the first, middle ((length-1)/2, index 2 of 5 or 1 of
     * 4) and last entries become gradient stops, while the full length sets the segment count and
     * right label. Label widths are measured here so onDraw can fit the ticks between them.
     */
    public void setSkinColors(String[] colors, int skinColor){
        if(colors != null && colors.length != 0){
            skinColorsNum = colors.length;
            skinColors[0] = Color.parseColor("#"+colors[0]);
            skinColors[1] = Color.parseColor("#"+colors[(colors.length-1)/2]);
            skinColors[2] = Color.parseColor("#"+colors[colors.length-1]);
            this.skinColor = skinColor;

            leftText = 1+"";
            rightText = skinColorsNum+"";
            leftTextWidth = mPaint.measureText(leftText);
            rightTextWidth = mPaint.measureText(rightText);
            invalidate();
        }
    }
}
