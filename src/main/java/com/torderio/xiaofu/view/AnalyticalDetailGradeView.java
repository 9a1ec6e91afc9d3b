/*
 * Renders a five-node grade bar: a label over each node, a grey track linking the nodes, and a
 * gradient fill from the first node to the selected one built from five fixed colors. Font metrics
 * in init set the view height, the label baselines and the track's centerY once; onMeasure reports
 * that height, and onSizeChanged stores the width onDraw splits into five slots. setGrade checks
 * and stores the selection and labels, then invalidates so onDraw repaints with the single shared
 * mPaint.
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

import java.util.ArrayList;

public class AnalyticalDetailGradeView extends View {
    /**
     * The five gradient colors in node order; onDraw repeats the same hex values when coloring the
     * nodes, so a change here must be made there too.
     */
    int[] mColors = new int[5];
    /**
     * Selected index, 0 after init and kept within 0 to 4 by setGrade.
     */
    private int grade;
    private int mWidth;//控件的宽
    private int mHeight;//控件的长
    /**
     * Y of the track center and node centers, computed in init.
     */
    private int centerY;
    /**
     * Baseline of the selected label: the 15dp ascent, so its top touches y 0.
     */
    private int textBaselineSelected;
    /**
     * Baseline shared by the unselected labels.
     */
    private int textBaseline;
    /**
     * onDraw reads indices 0 to 4 with no size check, so this list must have five entries; init
     * supplies five empty strings and setGrade only accepts lists at least that long.
     */
    ArrayList<String> titles = new ArrayList<>();
    private Paint mPaint;

    public AnalyticalDetailGradeView(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalDetailGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalDetailGradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalDetailGradeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called by each constructor, so measuring and drawing can rely on these fields.
     */
    private void init(Context context) {
        grade = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");

        mColors[0] = Color.parseColor("#f67297");
        mColors[1] = Color.parseColor("#f69d80");
        mColors[2] = Color.parseColor("#fac171");
        mColors[3] = Color.parseColor("#a7d676");
        mColors[4] = Color.parseColor("#4bd788");

        mPaint.setTextAlign(Paint.Align.CENTER);

        {
            mPaint.setTextSize(DensityUtil.dp(15));
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            textBaselineSelected = (int) -fontMetrics.ascent;
            int selectedLineHeight = textBaselineSelected + (int) fontMetrics.descent;

            mPaint.setTextSize(DensityUtil.dp(13));
            Paint.FontMetrics fontMetrics2 = mPaint.getFontMetrics();
            int lineHeight = (int) fontMetrics2.descent + (int) -fontMetrics2.ascent;
            // This centers the unselected line within the selected line's height. Example:
            // selectedLineHeight 40, lineHeight 34 and ascent 28 give 3+28 = 31.
            textBaseline = (int) ((selectedLineHeight - lineHeight) / 2.0F + (-fontMetrics2.ascent));

            // mHeight minus centerY is (selectedLineHeight - lineHeight) + 9dp, so below the track
            // there is at least the 9dp radius of the selected node's white disc.
            mHeight = selectedLineHeight + DensityUtil.dp(11) + DensityUtil.dp(18);
            centerY = lineHeight + DensityUtil.dp(11) + DensityUtil.dp(9);
        }

    }

    /**
     * 12dp for the selected label and 10dp for the rest; the baselines from init were measured at
     * 15dp and 13dp, not these sizes.
     */
    private int getTextSize(int g) {
        return  DensityUtil.dp(grade == g ? 12 : 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Resets state left on the shared paint, since the gradient shader and shadow are set
        // further down.
        mPaint.setShader(null);
        mPaint.clearShadowLayer();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0);

        // Slot width; integer division truncates. Example: mWidth 1003 gives width 200 and node
        // centers 100 to 900, while the track's right end, mWidth - width/2 = 903, runs 3px past
        // the last node.
        int width = mWidth / 5;

        // The selected label is drawn darker, larger and on textBaselineSelected; the others share
        // textBaseline.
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

        // Base track, 4dp tall around centerY, from the first node center to mWidth - width/2.
        RectF trackRect = new RectF();
        trackRect.left = width / 2;
        trackRect.top = centerY - DensityUtil.dp(2);
        trackRect.right = mWidth - width/2;
        trackRect.bottom = centerY + DensityUtil.dp(2);
        canvas.drawRoundRect(trackRect, DensityUtil.dp(2), DensityUtil.dp(2), mPaint);  //底

        // Every node starts as a grey 7dp disc; only those up to the grade are recolored later.
        canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
        canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);
        canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        canvas.drawCircle(width * 3 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        canvas.drawCircle(width * 4 + width / 2, centerY, DensityUtil.dp(7), mPaint);

        // Fill ends at the selected node's center; for grade 0 it equals the track's left edge,
        // giving an empty clip and no colored track.
        int fillEnd = width * grade + width / 2;

        // Clip limited to the fill by save/restore; without restore the later node circles would
        // be clipped to the thin fill.
        canvas.save();
        Path path = new Path();

        RectF rect = new RectF();
        rect.left = width / 2;
        rect.top = centerY - DensityUtil.dp(2);
        rect.right = fillEnd;
        rect.bottom = centerY + DensityUtil.dp(2);

        path.addRoundRect(rect, DensityUtil.dp(2), DensityUtil.dp(2), Path.Direction.CW);
        canvas.clipPath(path);

        // Gradient drawn over the full track length and then clipped, so colors stay pinned to
        // positions: node 3 sees the same color at grade 3 or grade 4.
        RectF rectF = new RectF();
        rectF.left = width / 2;
        rectF.top = centerY - DensityUtil.dp(2);
        rectF.right = mWidth - width/2;
        rectF.bottom = centerY + DensityUtil.dp(2);

        // Null positions spread the five colors evenly, color i at i/4 of the span, matching node
        // i's center when mWidth is a multiple of 5.
        LinearGradient linearGradient = new LinearGradient(width / 2, centerY - DensityUtil.dp(2), mWidth - width/2, centerY + DensityUtil.dp(2), mColors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);

        canvas.drawRoundRect(rectF, DensityUtil.dp(2), DensityUtil.dp(2), mPaint);  //上层颜色

        canvas.restore();

        // Dropped before the circles so they take plain colors.
        mPaint.setShader(null);

        // Nodes below the grade get their fixed color; the selected node gets a 9dp white disc
        // with shadow under a 7dp colored one, the shadow being cleared first so the inner disc
        // casts none.
        if (grade == 0) {
            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(Color.parseColor("#f67297"));
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
        } else if (grade == 1) {
            mPaint.setColor(Color.parseColor("#f67297"));
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);

            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(Color.parseColor("#f69d80"));
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);
        } else if (grade == 2) {
            mPaint.setColor(Color.parseColor("#f67297"));
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(Color.parseColor("#f69d80"));
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);

            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(Color.parseColor("#fac171"));
            canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        } else if (grade == 3) {
            mPaint.setColor(Color.parseColor("#f67297"));
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(Color.parseColor("#f69d80"));
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(Color.parseColor("#fac171"));
            canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(7), mPaint);

            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width * 3 + width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(Color.parseColor("#a7d676"));
            canvas.drawCircle(width * 3 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        } else if (grade == 4) {
            mPaint.setColor(Color.parseColor("#f67297"));
            canvas.drawCircle(width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(Color.parseColor("#f69d80"));
            canvas.drawCircle(width + width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(Color.parseColor("#fac171"));
            canvas.drawCircle(width * 2 + width / 2, centerY, DensityUtil.dp(7), mPaint);
            mPaint.setColor(Color.parseColor("#a7d676"));
            canvas.drawCircle(width * 3 + width / 2, centerY, DensityUtil.dp(7), mPaint);

            mPaint.setShadowLayer(5, 0, DensityUtil.dp(1), Color.parseColor("#924c6c6e"));
            mPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(width * 4 + width / 2, centerY, DensityUtil.dp(9), mPaint);
            mPaint.clearShadowLayer();
            mPaint.setColor(Color.parseColor("#4bd788"));
            canvas.drawCircle(width * 4 + width / 2, centerY, DensityUtil.dp(7), mPaint);
        }

    }

    /**
     * Height comes only from mHeight; width takes the spec size in every mode, so a wrap_content
     * width fills the space offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw divides this by five; it stays 0 until the first layout.
        mWidth = w;
    }

    /**
     * Grades outside 0 to 4 are ignored entirely, labels included. Labels are replaced only by a
     * non-null list of five or more, held by reference, while a valid grade is applied regardless.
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
