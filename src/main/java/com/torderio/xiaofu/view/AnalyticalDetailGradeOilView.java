/*
 * Draws a five-step horizontal grade indicator: a label above each of five evenly spaced nodes, a
 * grey rounded track joining them, and the stretch of track from the first node to the selected
 * one filled with a gradient of the five level colors. init fixes the view height and text
 * baselines from font metrics once, onMeasure reports that height with whatever width the parent
 * offers, and onSizeChanged stores the width that onDraw divides into five slots. setGrade is the
 * only way to change the selected index and labels; it stores them and calls invalidate so onDraw
 * repaints with the shared mPaint.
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

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.LevelColorUtil;

import java.util.ArrayList;

public class AnalyticalDetailGradeOilView extends View {

    /**
     * Level colors for indices 0 to 4, passed to the LinearGradient in onDraw; they hold the same
     * values as clLv0 to clLv4.
     */
    int[] mColors = new int[5];
    /**
     * Selected index, kept within 0 to 4 by setGrade; it picks the highlighted label and node and
     * where the colored fill ends.
     */
    private int grade;
    private int mWidth;//控件的宽
    private int mHeight;//控件的长
    /**
     * Vertical center of the track and node circles, set once in init.
     */
    private int centerY;
    /**
     * Baseline of the selected label, equal to the ascent measured at 15dp so the text's top sits
     * at y 0.
     */
    private int textBaselineSelected;
    /**
     * Baseline of the other labels, lower than textBaselineSelected so the shorter line is
     * vertically centered in the same band.
     */
    private int textBaseline;
    /**
     * onDraw reads indices 0 to 4 without a size check, so init seeds five empty strings and
     * drawing before setGrade does not throw.
     */
    ArrayList<String> titles = new ArrayList<>();
    private Paint mPaint;
    Context mContext;

    /**
     * Per-level colors from LevelColorUtil, reused in onDraw to paint the nodes at and below the
     * selected grade.
     */
    private int clLv0;
    private int clLv1;
    private int clLv2;
    private int clLv3;
    private int clLv4;

    public AnalyticalDetailGradeOilView(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalDetailGradeOilView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalDetailGradeOilView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalDetailGradeOilView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here, so all fields are set before the first measure or draw.
     */
    private void init(Context context) {
        mContext = context;
        grade = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");

        clLv0 = LevelColorUtil.getLevelTextColor(getContext(), 0);
        clLv1 = LevelColorUtil.getLevelTextColor(getContext(), 1);
        clLv2 = LevelColorUtil.getLevelTextColor(getContext(), 2);
        clLv3 = LevelColorUtil.getLevelTextColor(getContext(), 3);
        clLv4 = LevelColorUtil.getLevelTextColor(getContext(), 4);

        mColors[0] = clLv0;
        mColors[1] = clLv1;
        mColors[2] = clLv2;
        mColors[3] = clLv3;
        mColors[4] = clLv4;

        mPaint.setTextAlign(Paint.Align.CENTER);

        {
            // The height is fixed here from font metrics, not from layout. The selected line is
            // measured at 15dp (selectedLineHeight) and the others at 13dp (lineHeight).
            mPaint.setTextSize(DensityUtil.dp(15));
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            textBaselineSelected = (int) -fontMetrics.ascent;
            int selectedLineHeight = textBaselineSelected + (int) fontMetrics.descent;

            mPaint.setTextSize(DensityUtil.dp(13));
            Paint.FontMetrics fontMetrics2 = mPaint.getFontMetrics();
            int lineHeight = (int) fontMetrics2.descent + (int) -fontMetrics2.ascent;
            // This centers the smaller line inside the selected line's box. Example:
            // selectedLineHeight 40, lineHeight 34 and ascent 28 give (40-34)/2+28 = 31.
            textBaseline = (int) ((selectedLineHeight - lineHeight) / 2.0F + (-fontMetrics2.ascent));

            // mHeight minus centerY equals (selectedLineHeight - lineHeight) + 9dp, so below the
            // track there is at least the 9dp radius of the selected node's white ring.
            mHeight = selectedLineHeight + DensityUtil.dp(11) + DensityUtil.dp(18);
            centerY = lineHeight + DensityUtil.dp(11) + DensityUtil.dp(9);
        }

    }

    /**
     * Returns 10dp for the selected index and 8dp for the others; these sizes only affect drawing,
     * while the baselines in init were measured at 15dp and 13dp.
     */
    private int getTextSize(int g) {
        return  DensityUtil.dp(grade == g ? 10 : 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mPaint is shared by all draw steps and frames, so shader and shadow are reset before the
        // labels are drawn.
        mPaint.setShader(null);
        mPaint.clearShadowLayer();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0);

        // Width of one of five equal slots, truncated by integer division; node i is centered at
        // width*i + width/2. Example: mWidth 1000 gives width 200 and centers 100, 300, 500, 700
        // and 900. Before onSizeChanged runs, mWidth is 0 and everything collapses onto x 0.
        int width = mWidth / 5;

        // Each label is centered over its node; the selected one is darker, larger and uses
        // textBaselineSelected.
        mPaint.setColor(Color.parseColor(grade == 0 ? "#333333" : "#aaaaaa"));
        mPaint.setTextSize(getTextSize(0));
        canvas.drawText(titles.get(0), width / 2, grade == 0 ? textBaselineSelected : textBaseline, mPaint);

        mPaint.setColor(Color.parseColor(grade == 1 ? "#333333" : "#aaaaaa"));
        mPaint.setTextSize(getTextSize(1));
        canvas.drawText(titles.get(1), width + width / 2, grade == 1 ? textBaselineSelected : textBaseline, mPaint);

        mPaint.setColor(Color.parseColor(grade == 2 ? "#333333" : "#aaaaaa"));
        mPaint.setTextSize(getTextSize(2));
        canvas.drawText(titles.get(2), width * 2 + width / 2, grade == 2 ? textBaselineSelected : textBaseline, mPaint);

        mPaint.setColor(Color.parseColor(grade == 3 ? "#333333" : "#aaaaaa"));
        mPaint.setTextSize(getTextSize(3));
        canvas.drawText(titles.get(3), width * 3 + width / 2, grade == 3 ? textBaselineSelected : textBaseline, mPaint);

        mPaint.setColor(Color.parseColor(grade == 4 ? "#333333" : "#aaaaaa"));
        mPaint.setTextSize(getTextSize(4));
        canvas.drawText(titles.get(4), width * 4 + width / 2, grade == 4 ? textBaselineSelected : textBaseline, mPaint);

        mPaint.setStrokeWidth(DensityUtil.dp(1));
        mPaint.setStyle(Paint.Style.FILL);

        //底 以及 圆
        mPaint.setColor(Color.parseColor("#e6e6e6"));

        // Grey base track from the first node center to mWidth - width/2, 4dp tall and centered on
        // centerY.
        RectF trackRect = new RectF();
        trackRect.left = width / 2;
        trackRect.top = centerY - DensityUtil.dp(2);
        trackRect.right = mWidth - width/2;
        trackRect.bottom = centerY + DensityUtil.dp(2);
        canvas.drawRoundRect(trackRect, DensityUtil.dp(2), DensityUtil.dp(2), mPaint);  //底

        // Grey 7dp discs at every node; nodes above the selected grade stay this way.
        canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
        canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);
        canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        canvas.drawCircle(width * 3 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        canvas.drawCircle(width * 4 + width / 2, centerY, DensityUtil.dp(7), mPaint);

        // Right edge of the colored fill, the selected node's center. Example: width 200 and grade
        // 2 give 500; grade 0 gives 100, equal to the left edge, so no fill shows.
        int fillEnd = width * grade + width / 2;

        // The save and restore keep the clip to the fill only, so the node circles drawn
        // afterwards are not cut off.
        canvas.save();
        Path path = new Path();

        RectF rect = new RectF();
        rect.left = width / 2;
        rect.top = centerY - DensityUtil.dp(2);
        rect.right = fillEnd;
        rect.bottom = centerY + DensityUtil.dp(2);

        path.addRoundRect(rect, DensityUtil.dp(2), DensityUtil.dp(2), Path.Direction.CW);
        canvas.clipPath(path);

        // The gradient rectangle spans the full track, not just up to fillEnd, so each x keeps the
        // same color whatever the grade and the clip only reveals a prefix of it.
        RectF rectF = new RectF();
        rectF.left = width / 2;
        rectF.top = centerY - DensityUtil.dp(2);
        rectF.right = mWidth - width/2;
        rectF.bottom = centerY + DensityUtil.dp(2);

        // With null positions the five colors are spread evenly over the track, putting color i at
        // fraction i/4, which is where node i sits: for mWidth 1000, color 2 falls at x 500.
        LinearGradient linearGradient = new LinearGradient(width / 2, centerY - DensityUtil.dp(2), mWidth - width/2, centerY + DensityUtil.dp(2), mColors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);

        canvas.drawRoundRect(rectF, DensityUtil.dp(2), DensityUtil.dp(2), mPaint);  //上层颜色

        canvas.restore();

        // Cleared so the gradient does not tint the node circles drawn next.
        mPaint.setShader(null);

        // Nodes before the selected one get their level color at 7dp; the selected node gets a 9dp
        // white disc with a drop shadow and its level color on top. The shadow is cleared before
        // the inner disc so only the outer ring casts it.
        if (grade == 0) {
            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(clLv0);
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
        } else if (grade == 1) {
            mPaint.setColor(clLv0);
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);

            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(clLv1);
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);
        } else if (grade == 2) {
            mPaint.setColor(clLv0);
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(clLv1);
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);

            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(clLv2);
            canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        } else if (grade == 3) {
            mPaint.setColor(clLv0);
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(clLv1);
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(clLv2);
            canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(7), mPaint);

            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width * 3 + width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(clLv3);
            canvas.drawCircle(width * 3 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        } else if (grade == 4) {
            mPaint.setColor(clLv0);
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(clLv1);
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(clLv2);
            canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(clLv3);
            canvas.drawCircle(width * 3 + width / 2, centerY, DensityUtil.dp(7), mPaint);

            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width * 4 + width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(clLv4);
            canvas.drawCircle(width * 4 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        }

    }

    /**
     * Height ignores heightMeasureSpec and is always mHeight from init; width is the size in the
     * spec whatever its mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for onDraw, which divides it into five slots.
        mWidth = w;
    }

    /**
     * An out-of-range grade returns at once, leaving both titles and grade unchanged. A null list
     * or one with fewer than five entries keeps the current labels but still applies the grade; an
     * accepted list is kept by reference, so later changes to it show on the next draw, and
     * entries past index 4 are never drawn.
     */
    public void setGrade(ArrayList<String> titles, int grade) {
        if (grade < 0 || grade > 4) {
            return;
        }
        if (titles != null && titles.size() >= 5) {
            this.titles = titles;
        }

        this.grade = grade;
        invalidate();
    }
}
