/*
 * Draws a five-step grade slider: a grey rounded track, the part of it left of a knob filled with
 * a gradient of the five LevelColorUtil background colors, and a white shadowed knob with an inner
 * dot in the current grade's color. init fixes the colors and height, onSizeChanged stores the
 * width, and onDraw derives every position from that width and the grade. setGrade changes the
 * grade and redraws; before the first size change mWidth is 0.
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
import com.torderio.xiaofu.util.LevelColorUtil;

import androidx.annotation.RequiresApi;

public class AnalyticalResultGradeOilView extends View {

    private int mHeight;
    private int mWidth;
    /**
     * Vertical middle of track and knob; with the 19dp height the 8.5dp outer knob radius leaves
     * 1dp above and below.
     */
    private int centerY;
    private int grade;
    private Paint mPaint;
    int[] mColors = new int[5];
    private int clLv0;
    private int clLv1;
    private int clLv2;
    private int clLv3;
    private int clLv4;

    public AnalyticalResultGradeOilView(Context context) {
        super(context);
        init(context);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalResultGradeOilView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public AnalyticalResultGradeOilView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AnalyticalResultGradeOilView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Software layer so the knob's setShadowLayer shadow is rendered; hardware-accelerated
        // drawing ignores shadow layers on shapes on older platform levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        grade = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        clLv0 = LevelColorUtil.getLevelBackgroundColor(getContext(), 0);
        mColors[0] = clLv0;
        clLv1 = LevelColorUtil.getLevelBackgroundColor(getContext(),1);
        mColors[1] = clLv1;
        clLv2 = LevelColorUtil.getLevelBackgroundColor(getContext(),2);
        mColors[2] = clLv2;
        clLv3 = LevelColorUtil.getLevelBackgroundColor(getContext(),3);
        mColors[3] = clLv3;
        clLv4 = LevelColorUtil.getLevelBackgroundColor(getContext(),4);
        mColors[4] = clLv4;

        mHeight = DensityUtil.dp2px(19);
        centerY = DensityUtil.dp2px(9.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setShader(null);
        mPaint.clearShadowLayer();
        mPaint.setColor(Color.parseColor("#f2f3f4"));
        // The track is the width minus 6dp, cut into four integer segments, one per step from
        // grade 0 to 4. Example: a 400px track gives segmentWidth 100, so grade 2 puts the knob at
        // x=200.
        int segmentWidth = (mWidth - DensityUtil.dp2px(6))/4;
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = centerY - DensityUtil.dp2px(2);
        rect.right = mWidth - DensityUtil.dp2px(6);
        rect.bottom = centerY + DensityUtil.dp2px(2);
        canvas.drawRoundRect(rect, DensityUtil.dp2px(2), DensityUtil.dp2px(2), mPaint);

        int circleX = grade*segmentWidth;
        // Grade 0 sits at 11% of the track (44px of 400px) rather than x=0, where half the knob
        // would fall outside the left edge; grade 4 is pulled back 3dp from the track end.
        if(grade == 0){
            circleX = (int) ((mWidth - DensityUtil.dp2px(6))*0.11f);
        }else if(grade == 4){
            circleX -= DensityUtil.dp2px(3);
        }
        // The clip limits the fill to the track left of the knob center, while the gradient keeps
        // its full-track span, so each level color stays at the same x whatever the grade; restore
        // removes the clip before the knob is drawn.
        canvas.save();
        Path path = new Path();
        RectF clip = new RectF();
        clip.left = 0;
        clip.top = centerY - DensityUtil.dp2px(2);
        clip.right = circleX;
        clip.bottom = centerY + DensityUtil.dp2px(2);
        path.addRoundRect(clip, DensityUtil.dp2px(2), DensityUtil.dp2px(2), Path.Direction.CW);
        canvas.clipPath(path);

        RectF gradientRect = new RectF();
        gradientRect.left = 0;
        gradientRect.top = centerY - DensityUtil.dp2px(2);
        gradientRect.right = mWidth - DensityUtil.dp2px(6);
        gradientRect.bottom = centerY + DensityUtil.dp2px(2);
        // With null positions the five colors are spread evenly, color k at k quarters of the
        // track, and clamped beyond the ends.
        LinearGradient sgGradient = new LinearGradient(0, centerY - DensityUtil.dp2px(2),  mWidth - DensityUtil.dp2px(6), centerY + DensityUtil.dp2px(2), mColors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(sgGradient);
        canvas.drawRoundRect(gradientRect,DensityUtil.dp2px(2), DensityUtil.dp2px(2), mPaint);
        canvas.restore();

        mPaint.setShader(null);
        // Outer white circle of radius 8.5dp with a shadow, then a 6.5dp dot on top, leaving a 2dp
        // white ring; the shadow is cleared first so the dot casts none.
        mPaint.setShadowLayer(5, 0, 0, Color.parseColor("#4c6c6e70"));
        mPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(circleX, centerY, DensityUtil.dp2px(8.5f), mPaint);
        mPaint.clearShadowLayer();
        if(grade == 0){
            mPaint.setColor(clLv0);
        }else if(grade == 1){
            mPaint.setColor(clLv1);
        }else if(grade == 2){
            mPaint.setColor(clLv2);
        }else if(grade == 3){
            mPaint.setColor(clLv3);
        }else if(grade == 4){
            mPaint.setColor(clLv4);
        }else{
            mPaint.setColor(clLv2);
        }
        canvas.drawCircle(circleX, centerY, DensityUtil.dp2px(6.5f), mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width follows the parent's spec size; height is always mHeight, whatever the height spec
        // says.
        int height = mHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    public void setGrade(int grade){
        // Values outside 0 to 4 are ignored without a redraw, so grade stays a valid level index.
        if(grade>=0 && grade <= 4){
            this.grade = grade;
            invalidate();
        }
    }
}
