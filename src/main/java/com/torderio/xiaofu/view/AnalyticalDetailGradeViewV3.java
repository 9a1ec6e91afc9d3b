/*
 * Draws a row of grade titles along a rounded track, with one dot per title, and enlarges the dot
 * of the selected grade. init fixes the text metrics, the view's height and the track's vertical
 * position, and onSizeChanged supplies the width. onDraw lays the titles out in equal slots,
 * alternating above and below the track. setGrade takes the titles and a grade counted from the
 * end, converts the grade to an index from the left and redraws, and an optional ColorCallBack
 * receives the palette color of the selected index on each draw.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalyticalDetailGradeViewV3 extends View {
    private Paint mPaint, mPaintText, mPaintCircleBg;

    /**
     * Palettes for 5, 4 and 3 grades; getColor picks one by count, while onDraw uses only the
     * five- or four-color palette.
     */
    public static final int[] M_COLORS_5 = {0xFFFE6884, 0xFFFFA54A, 0xFFFEE21D, 0xFF9FE24A, 0xFF3EE084};
    public static final int[] M_COLORS_4 = {0xFFFE6884, 0xFFFFBD34, 0xFFC4E235, 0xFF3EE084};
    public static final int[] M_COLORS_3 = {0xFFFE6884, 0xFFFEE21D, 0xFF3EE084};
    private float[] mColorsPosition = {0.333f, 0.666f, 0.999f};
    private int currentColor = 0xFFFE6884;

    /**
     * mHeight is fixed in init from font metrics, while mWidth comes from onSizeChanged.
     */
    private int mWidth, mHeight;//grade宽度, grade总高度
    /**
     * grade is the selected index from the left (0 until setGrade succeeds), not the value passed
     * to setGrade; centerY is the track's vertical center in pixels.
     */
    private int grade, centerY, textHeight, textBaseline, textBaselineSelected;
    List<String> titles = new ArrayList<>();

    /**
     * A negative index falls back to the first four-palette color, and any size other than 3 or 4
     * uses the five palette; index must be below the chosen palette's length or the array access
     * throws.
     */
    public static int getColor(int index, int size) {
        if (index < 0) {
            return M_COLORS_4[0];
        }
        if (size == 3) {
            return M_COLORS_3[index];
        }
        if (size == 4) {
            return M_COLORS_4[index];
        }
        return M_COLORS_5[index];
    }

    public AnalyticalDetailGradeViewV3(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalDetailGradeViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalDetailGradeViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public AnalyticalDetailGradeViewV3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        grade = 0;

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

        // Metrics are read at 15dp first to size the selected text line: its baseline lies one
        // ascent below the top, and the line height adds the descent.
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        textBaselineSelected = (int) (-fontMetrics.ascent);//grade选中时汉字基准线
        int textViewHeight = textBaselineSelected + (int) fontMetrics.descent;//主汉字高

        // At 13dp, the unselected text is vertically centered within the 15dp line, so both text
        // sizes share one top row.
        mPaint.setTextSize(ScreenSizeUtils.dp2px(13));
        fontMetrics = mPaint.getFontMetrics();
        textHeight = (int) fontMetrics.descent + (int) (-fontMetrics.ascent);//未选中文字高
        textBaseline = (int) (-fontMetrics.ascent + (textViewHeight - textHeight) / 2F);
        // The total height stacks the top text line, 11dp and 18dp of spacing, and one lower text
        // line; onMeasure reports this value.
        mHeight = textViewHeight + ScreenSizeUtils.dp2px(11) + ScreenSizeUtils.dp2px(18) + textHeight;//grade总高度
        // The track center sits one 13dp text height plus 11dp and 9dp below the top.
        centerY = textHeight + ScreenSizeUtils.dp2px(11) + ScreenSizeUtils.dp2px(9);//grade高度中点
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without titles, which also keeps the division by titles.size() below
        // from dividing by zero.
        if (titles.size() == 0) {
            return;
        }

        // mPaint is reused across frames and ends each frame with a shader, fill style and gray
        // color, so these are reset first.
        mPaint.setShader(null);
        mPaint.clearShadowLayer();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0);

        // Each title gets an equal slot, with its dot at the slot center; integer division drops
        // leftover pixels, e.g. 1003 / 5 = 200.
        int itemWidth = mWidth / titles.size();

        int[] colors;
        // Any count other than five, including three, takes the four-color palette.
        if (titles.size() == 5) {
            colors = M_COLORS_5;
        } else {
            colors = M_COLORS_4;
        }
        //渐变
        LinearGradient gradient = new LinearGradient(
                itemWidth / 2f, centerY - ScreenSizeUtils.dp2px(2),
                mWidth - itemWidth / 2f, centerY + ScreenSizeUtils.dp2px(2),
                colors,
                null,
                Shader.TileMode.CLAMP);

        mPaint.setShader(gradient);

        for (int i = 0; i < titles.size(); i++) {
            // The selected title is darker and larger, through getTextSize.
            mPaintText.setColor(Color.parseColor(grade == i ? "#333333" : "#aaaaaa"));
            mPaintText.setTextSize(getTextSize(i));

            float baseline;
            if (grade == i) {//上面选中
                baseline = textBaselineSelected;
            } else {
                baseline = textBaseline;
            }

            // Odd indices go below the track and override the selected baseline, so the titles
            // alternate above and below.
            if (i % 2 != 0) {
                baseline = centerY + textHeight + ScreenSizeUtils.dp2px(6);
            }

            float titleX = itemWidth * i + itemWidth / 2f;
            // The first title starts at the first dot and the last title ends at the last dot:
            // with itemWidth 200 and a 60px first title, titleX = 130 and the centered text spans
            // 100 to 160.
            if (i == 0) {
                titleX = (itemWidth + mPaintText.measureText(titles.get(i))) / 2f;
            } else if (i == titles.size() - 1) {
                titleX = itemWidth * i + (itemWidth - mPaintText.measureText(titles.get(i))) / 2f;
            }
            canvas.drawText(titles.get(i), titleX, baseline, mPaintText);
        }
        // The track and the dots are drawn with mPaint, which still carries the gradient shader
        // set above.
        mPaint.setStrokeWidth(ScreenSizeUtils.dp2px(1));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#e6e6e6"));
        RectF rectBg = new RectF();
        rectBg.left = itemWidth / 2;
        rectBg.top = centerY - ScreenSizeUtils.dp2px(2);
        rectBg.right = mWidth - itemWidth / 2f;
        rectBg.bottom = centerY + ScreenSizeUtils.dp2px(2);
        canvas.drawRoundRect(rectBg, ScreenSizeUtils.dp2px(2), ScreenSizeUtils.dp2px(2), mPaint);//矩形

        // The callback fires on every draw with the palette color at the selected index; the
        // bounds check skips it when the index lies past the palette.
        if (colorCallBack != null && grade < colors.length) {
            colorCallBack.onColor(colors[grade]);
        }

        for (int i = 0; i < titles.size(); i++) {
            // The selected dot gets a 10dp white circle with a soft shadow and then an 8dp dot on
            // top; the other dots are 6dp.
            if (grade == i) {
                mPaintCircleBg.setShadowLayer(5.0f, 0.0f, 0.0f, Color.parseColor("#FCFCFC"));
                canvas.drawCircle(itemWidth * i + itemWidth / 2f, centerY, ScreenSizeUtils.dp2px(10), mPaintCircleBg);//centerY
                currentColor = mPaint.getColor();
                canvas.drawCircle(itemWidth * i + itemWidth / 2f, centerY, ScreenSizeUtils.dp2px(8), mPaint);//centerY
            } else {
                canvas.drawCircle(itemWidth * i + itemWidth / 2f, centerY, ScreenSizeUtils.dp2px(6), mPaint);//centerY
            }
        }
    }

    private int getTextSize(int index) {
        // The selected title is 12dp and the others are 10dp.
        return ScreenSizeUtils.dp2px(grade == index ? 12 : 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the measure spec's size whatever its mode, and the height is always mHeight
        // from init, whatever the height spec asks.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is stored; the height stays the value computed in init.
        mWidth = w;
    }

    private ColorCallBack colorCallBack;

    public void setColorCallBack(ColorCallBack colorCallBack) {
        // The callback is optional; onDraw skips it while it is null.
        this.colorCallBack = colorCallBack;
    }

    public interface ColorCallBack {
        public void onColor(int c);
    }

    /**
     * 设置标题和档位
     *
     * @param titles 档位标题
     * @param grade  档位，从标题末尾开始计数
     */
    public void setGrade(List<String> titles, int grade) {
        // Converts a grade counted from the end into an index from the left: size + 1 - grade - 1
        // equals size - grade, so with five titles grade 1 selects index 4 and grade 5 selects
        // index 0.
        int selected = titles.size() + 1 - grade - 1;
        // Indices outside 0–4 return with no change and no redraw; with four titles, grade 0 gives
        // index 4, which passes this check but matches no title, so no dot is enlarged and no
        // color is reported.
        if (selected < 0 || selected > 4) {
            return;
        }

        // The list is kept by reference, so changes the caller makes to it later appear on the
        // next draw.
        this.titles = titles;
        this.grade = selected;
        invalidate();
    }
}
