/*
 * Draws a six-segment color bar with one label per slot, and marks one selected segment with a
 * white triangle and a darker, larger label. setLevel stores the titles and groups the input level
 * into 0–5. The selected slot is index 5 minus that group, and that index sets the label color,
 * the label size, the triangle and the color reported to the callback. init fixes the view height
 * from text metrics, and onSizeChanged records the width. onDraw splits that width evenly among
 * the titles and alternates labels above the bar (even index) and below it (odd index).
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 皮肤肤色视图
 */

public class AnalyticalResultSkinColorViewLA extends View {
    private final String TAG = getClass().getSimpleName();

    /**
     * Grouped level, normally 0 to 5; the selected slot index is M_COLORS_6.length - level - 1, so
     * level 0 selects index 5 and level 5 selects index 0.
     */
    private int level;
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Paint mPaintText;
    private Paint mPaintCircleBg;
    /**
     * Receives the selected segment's color on every onDraw pass; it is typed by the interface in
     * AnalyticalDetailGradeViewV3, not by the nested one below.
     */
    private AnalyticalDetailGradeViewV3.ColorCallBack colorCallBack;

    /**
     * Baseline of unselected labels, shifted so a 13dp line sits vertically centered within the
     * line height of a 15dp label.
     */
    private int textBaseline;
    /**
     * Baseline for the selected label: the ascent of 15dp text, which puts the top of the text at
     * y = 0.
     */
    private int textBaselineSelected;
    private int textHeight;
    /**
     * Vertical center of the 30dp-tall color bar.
     */
    private int centerY;

    /**
     * Labels, one per slot; onDraw divides the width by their count, and an empty list draws
     * nothing at all.
     */
    List<String> titles = new ArrayList<>();

    public static final int M_COLORS_6[] = new int[]{
            0xFF493325, 0xFF715138, 0xFF9A7157,
            0xFFBD9378, 0xFFE6C5B4, 0xFFE9D6C6
    };

    public AnalyticalResultSkinColorViewLA(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalResultSkinColorViewLA(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalResultSkinColorViewLA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalResultSkinColorViewLA(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        level = 0;

        mPaint = new Paint();
        mPaintText = new Paint();
        mPaintCircleBg = new Paint();
        mPaint.setAntiAlias(true);
        mPaintText.setAntiAlias(true);
        mPaintCircleBg.setAntiAlias(true);
        mPaintCircleBg.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaintText.setTextAlign(Paint.Align.CENTER);

        mPaint.setTextSize(ScreenSizeUtils.dp2px(15));
        mPaintText.setTextSize(ScreenSizeUtils.dp2px(15));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        textBaselineSelected = (int) (-fm.ascent);
        // Despite the name, this is the full line height (ascent plus descent) of 15dp text.
        int originBaseline = (int) fm.descent + textBaselineSelected;

        mPaint.setTextSize(ScreenSizeUtils.dp2px(13));
        fm = mPaint.getFontMetrics();
        textHeight = (int) fm.descent + (int) (-fm.ascent);
        // Centers the 13dp line inside the 15dp line: line heights of 20 and 17 add an offset of
        // 1.5px to the 13dp ascent.
        textBaseline = (int) (-fm.ascent + (originBaseline - textHeight) / 2f);

        // Height stacks the upper label row, an 11dp gap, a 40dp band around the bar and one 13dp
        // line for the lower labels.
        mHeight = originBaseline + ScreenSizeUtils.dp2px(11) + ScreenSizeUtils.dp2px(40) + textHeight;
        // Bar center: one label line, the 11dp gap, then half of the 40dp band.
        centerY = textHeight + ScreenSizeUtils.dp2px(11) + ScreenSizeUtils.dp2px(20);

    }

    private int getTextSize(int index) {
        // The selected slot uses 12dp and the rest use 10dp; these sizes go on mPaintText at draw
        // time, while the 15dp and 13dp sizes in init only feed the metrics.
        return M_COLORS_6.length - level - 1 == index ? ScreenSizeUtils.dp2px(12) : ScreenSizeUtils.dp2px(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mPaint is reused for the bar, so any shader or shadow is cleared before each pass.
        mPaint.setShader(null);
        mPaint.clearShadowLayer();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0);

        if (titles.isEmpty()) {
            return;
        }
        // Integer division, so any remainder pixels stay empty at the right edge.
        int itemWidth = mWidth / titles.size();

        for (int i = 0; i < titles.size(); i++) {
            mPaintText.setColor(Color.parseColor(M_COLORS_6.length - level - 1 == i ? "#333333" : "#aaaaaa"));
            mPaintText.setTextSize(getTextSize(i));

            float y = (M_COLORS_6.length - level - 1 == i ? textBaselineSelected : textBaseline);
            // Odd slots put their label below the bar, on the same side as the upward triangle
            // drawn for an odd selected slot.
            if (i % 2 != 0) {
                y = centerY + textHeight + ScreenSizeUtils.dp2px(21);
            }

            float x = itemWidth * i + itemWidth / 2f;

            if (i == 0) { // 第一个
                x = itemWidth / 2;
            } else if (i == titles.size() - 1) {

                // Right-aligns the last label to its slot edge, because with center alignment x =
                // slot start + slotWidth - halfTextWidth; for example itemWidth 100, i 5 and 40px
                // text give x 580, so the text spans 560–600.
                x = itemWidth * i + (itemWidth - mPaintText.measureText(titles.get(i)) / 2);
            }

            canvas.drawText(titles.get(i), x, y, mPaintText);
        }

        mPaint.setStrokeWidth(ScreenSizeUtils.dp2px(1));
        mPaint.setStyle(Paint.Style.FILL);


        RectF rectClip = new RectF();
        rectClip.left = 0;
        rectClip.top = centerY - ScreenSizeUtils.dp2px(15);
        // The bar always spans six slots whatever the title count, so it fills the width only when
        // there are six titles.
        rectClip.right = itemWidth * 6;
        rectClip.bottom = centerY + ScreenSizeUtils.dp2px(15);

        Path path = new Path();
        // Rounded clip with a 10px corner radius, so the outer ends of the first and last segments
        // come out rounded.
        path.addRoundRect(rectClip, new float[]{10, 10, 10, 10, 10, 10, 10, 10}, Path.Direction.CW);
        canvas.clipPath(path);

        for (int i = 0; i < M_COLORS_6.length; i++) {
            RectF rect = new RectF();
            rect.left = itemWidth * i;
            rect.top = centerY - ScreenSizeUtils.dp2px(15);
            rect.right = itemWidth * (i + 1);
            rect.bottom = centerY + ScreenSizeUtils.dp2px(15);
            mPaint.setColor(M_COLORS_6[i]);
            canvas.drawRect(rect, mPaint);

            // 选中的位置画一个三角箭头
            if (M_COLORS_6.length - level - 1 == i) {
                Paint paintParallelogram = new Paint();
                paintParallelogram.setStyle(Paint.Style.FILL);
                paintParallelogram.setColor(Color.WHITE);
                paintParallelogram.setAntiAlias(true);
                Path pathParallelogram = new Path();

                // Even slots get a downward triangle whose base lies on the bar's top edge
                // (centerY - 15dp) and whose tip reaches 5dp inside; odd slots get the mirror
                // image from the bottom edge.
                if (i % 2 == 0) {
                    pathParallelogram.moveTo(rect.left + itemWidth / 2, centerY - ScreenSizeUtils.dp2px(10));
                    pathParallelogram.lineTo(rect.left + itemWidth / 2 - ScreenSizeUtils.dp2px(5), centerY - ScreenSizeUtils.dp2px(15));
                    pathParallelogram.lineTo(rect.left + itemWidth / 2 + ScreenSizeUtils.dp2px(5), centerY - ScreenSizeUtils.dp2px(15));
                } else {
                    pathParallelogram.moveTo(rect.left + itemWidth / 2, centerY + ScreenSizeUtils.dp2px(10));
                    pathParallelogram.lineTo(rect.left + itemWidth / 2 - ScreenSizeUtils.dp2px(5), centerY + ScreenSizeUtils.dp2px(15));
                    pathParallelogram.lineTo(rect.left + itemWidth / 2 + ScreenSizeUtils.dp2px(5), centerY + ScreenSizeUtils.dp2px(15));
                }

                pathParallelogram.close();
                canvas.drawPath(pathParallelogram, paintParallelogram);
            }
        }

        if (colorCallBack != null) { // 回调

            // Reports the selected color each time the view draws, not only when the level
            // changes.
            colorCallBack.onColor(M_COLORS_6[M_COLORS_6.length - level - 1]);
        }

    }

    public interface ColorCallBack {
        void onColor(int color);
    }

    public int getLevel() {
        return level;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width the parent offers in any spec mode and always uses the fixed height
        // computed in init.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = mHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is kept; onDraw derives the slot widths from it.
        mWidth = w;
    }

    public void setColorCallBack(AnalyticalDetailGradeViewV3.ColorCallBack colorCallBack) {
        this.colorCallBack = colorCallBack;
    }

    /**
     * Keeps the caller's list and maps the raw level in pairs: up to 1 gives 0, 2–3 give 1, 4–5
     * give 2, 6–7 give 3, 8–9 give 4, 10–11 give 5. For example 7 becomes 3, which selects index
     * 2, while values of 12 or more are stored unchanged.
     */
    public void setLevel(List<String> titles, int level) {
        this.titles = titles;
        if (level <= 1) {
            this.level = 0;
        } else if (level <= 3) {
            this.level = 1;
        } else if (level <= 5) {
            this.level = 2;
        } else if (level <= 7) {
            this.level = 3;
        } else if (level <= 9) {
            this.level = 4;
        } else if (level <= 11) {
            this.level = 5;
        } else {
            this.level = level;
        }

        // Schedules a redraw so the labels, the marker and the callback reflect the new values.
        invalidate();
    }

}
