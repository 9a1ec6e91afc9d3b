/*
 * Renders a grade bar in the level text colors from LevelColorUtil: a pale rounded track, a
 * gradient fill running from the left end up to a knob, and a white knob with a shadow and a
 * center dot colored for the current grade. Width arrives through onSizeChanged and height is the
 * fixed value from init; onDraw recomputes all geometry from these on each pass, and setGrade,
 * accepting 0 to 4, stores the grade and invalidates.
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

public class AnalyticalResultGradeView extends View {

    private int mHeight;
    private int mWidth;
    private int grade;
    private Paint mPaint;
    /**
     * Gradient stops, filled in init with the five level colors in order 0 to 4.
     */
    int[] mColors;
    private int centerY;
    private int clLv0;
    private int clLv1;
    private int clLv2;
    private int clLv3;
    private int clLv4;

    public AnalyticalResultGradeView(Context context) {
        super(context);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalResultGradeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public AnalyticalResultGradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AnalyticalResultGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Rendering in software keeps the knob's shadow layer visible, which hardware drawing
        // skips for shapes on older platform levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        grade = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mColors = new int[5];
        clLv0 = LevelColorUtil.getLevelTextColor(getContext(), 0);
        mColors[0] = clLv0;
        clLv1 = LevelColorUtil.getLevelTextColor(getContext(),1);
        mColors[1] = clLv1;
        clLv2 = LevelColorUtil.getLevelTextColor(getContext(),2);
        mColors[2] = clLv2;
        clLv3 = LevelColorUtil.getLevelTextColor(getContext(),3);
        mColors[3] = clLv3;
        clLv4 = LevelColorUtil.getLevelTextColor(getContext(),4);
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
        // Segments are whole pixels: a 398px track (width minus 6dp) yields 99px, so grade 3 lands
        // at 297px and the 2px remainder stays past the last segment.
        int segmentWidth = (mWidth - DensityUtil.dp2px(6))/4;
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = centerY - DensityUtil.dp2px(2);
        rect.right = mWidth - DensityUtil.dp2px(6);
        rect.bottom = centerY + DensityUtil.dp2px(2);
        canvas.drawRoundRect(rect, DensityUtil.dp2px(2), DensityUtil.dp2px(2), mPaint);

        int circleX = grade*segmentWidth;
        // A knob at x=0 would be half outside the view, so grade 0 uses 11% of the track instead;
        // grade 4 moves 3dp back from the end of four segments.
        if(grade == 0){
            circleX = (int) ((mWidth - DensityUtil.dp2px(6))*0.11f);
        }else if(grade == 4){
            circleX -= DensityUtil.dp2px(3);
        }
        // Drawing the full-length gradient through a rounded clip that ends at the knob keeps
        // colors tied to track positions instead of squeezing them into the filled part; save and
        // restore scope the clip to this fill.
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
        LinearGradient sgGradient = new LinearGradient(0, centerY - DensityUtil.dp2px(2),  mWidth - DensityUtil.dp2px(6), centerY + DensityUtil.dp2px(2), mColors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(sgGradient);
        canvas.drawRoundRect(gradientRect,DensityUtil.dp2px(2), DensityUtil.dp2px(2), mPaint);
        canvas.restore();

        mPaint.setShader(null);
        // The shadow applies only to the 8.5dp white circle; it is cleared before the 6.5dp dot so
        // the dot sits flat inside a 2dp ring.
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
            mPaint.setColor(clLv4);
        }
        canvas.drawCircle(circleX, centerY, DensityUtil.dp2px(6.5f), mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured height ignores the parent's spec and always equals mHeight.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = mHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    public void setGrade(int grade){
        // Out-of-range grades leave the current grade and drawing unchanged.
        if(grade>=0 && grade <= 4){
            this.grade = grade;
            invalidate();
        }
    }
}
