/*
 * Draws a horizontal grade scale: a bar filled with a gradient whose palette depends on the number
 * of titles, one title per stop placed alternately above and below the bar, and a marker bitmap at
 * the selected stop. setGrade stores the titles and turns a grade counted from the right into a
 * stop index. onDraw uses that index to bold the selected title, pick the marker and report the
 * stop's colour through ColorCallBack. init fixes the view's height from the text metrics and from
 * single-line or multi-line title mode, onMeasure reports that height, and onSizeChanged records
 * the width that every horizontal position in onDraw is derived from.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import app.account.ConfigFactory;

import java.util.ArrayList;
import java.util.List;

public class MultiColorProgressBar extends View {

    /**
     * Palettes indexed by stop; the one onDraw uses has as many entries as there are titles when
     * there are two to five, so each stop maps to one gradient colour.
     */
    public static final int M_COLORS_5[] = new int[]{
            Color.parseColor("#FC5058"),
            Color.parseColor("#F3B167"),
            Color.parseColor("#E1DC64"),
            Color.parseColor("#B6E563"),
            Color.parseColor("#8EDD83")
    };
    public static final int M_COLORS_4[] = new int[]{
            Color.parseColor("#FC5058"),
            Color.parseColor("#F3B167"),
            Color.parseColor("#B6E563"),
            Color.parseColor("#8EDD83")
    };
    public static final int M_COLORS_3[] = new int[]{
            Color.parseColor("#FC5058"),
            Color.parseColor("#B6E563"),
            Color.parseColor("#8EDD83")
    };
    public static final int M_COLORS_2[] = new int[]{
            Color.parseColor("#FC5058"),
            Color.parseColor("#8EDD83")
    };

      /**
       * Picks the palette by type, where any value other than 2, 3 or 4 falls to the five-colour
       * one, and returns its entry; position must be below that palette's length or the array
       * access throws.
       */
      public static int getColor(int position, int type) {
        if (type == 2) return M_COLORS_2[position];
        if (type == 3) return M_COLORS_3[position];
        if (type == 4) return M_COLORS_4[position];
        return M_COLORS_5[position];
    }

    private float mColorsPosition[] = {0.333f, 0.666f, .999f};
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Paint mPaintCircleBg;
    private TextPaint mPaintText;
    private int grade;
    List<String> titles = new ArrayList<>();
    private int textHeight;
    private int textBaseline;
    private int textBaselineSelected;
    private int currentColor = Color.parseColor("#FE6884");
    private int centerY;

    /**
     * Stores a stop index counted from the right: step is titles.size() minus grade, so with five
     * titles grade 5 gives stop 0 and grade 1 gives stop 4. Only steps 0 to 4 are accepted;
     * otherwise both the titles and the previous stop are kept unchanged.
     */
    public void setGrade(List<String> titles, int grade) {
        int index = grade;
        int step = (titles.size() + 1 - index) - 1;
        if (step >= 0 && step <= 4) {
            this.titles = titles;
            this.grade = step;
        }
    }

    private int getTextSize(int pos) {
        int textSize = 13;
        if (grade == pos) {
            textSize = 15;
        }
        return ScreenSizeUtils.dp2px(textSize);
    }

    public MultiColorProgressBar(Context context) {
        super(context);
        init(context);
    }

    public MultiColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MultiColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        grade = 0;
        mPaint = new Paint();
        mPaintText = new TextPaint();
        mPaintCircleBg = new Paint();
        mPaint.setAntiAlias(true);
        mPaintText.setAntiAlias(true);
        mPaintCircleBg.setAntiAlias(true);
        mPaintCircleBg.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(ScreenSizeUtils.dp2px(12));
        mPaintText.setTextSize(ScreenSizeUtils.dp2px(12));

        // Both metric reads come from the same paint at the same size, so textHeight equals
        // textSelectedHeight and textBaseline works out equal to textBaselineSelected.
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        textBaselineSelected = (int) (-fm.ascent);//文字的基线
        int textSelectedHeight = textBaselineSelected + (int) (fm.descent);

        fm = mPaint.getFontMetrics();
        textHeight = (int) (fm.descent) + (int) (-fm.ascent);
        textBaseline = (int) (-fm.ascent + (textSelectedHeight - textHeight) / 2.0F);

        // Height is text above plus bar area plus text below; multi-line mode reserves 46dp
        // instead of 28dp and puts the bar centre 20dp rather than 16dp below the top text,
        // leaving room for wrapped titles.
        if (ConfigFactory.Factory.isMultiLineTitle()) {
            mHeight = textSelectedHeight + ScreenSizeUtils.dp2px(26) + ScreenSizeUtils.dp2px(46) + textHeight;
            centerY = textHeight + ScreenSizeUtils.dp2px(11f) + ScreenSizeUtils.dp2px(20f);
        } else {
            mHeight = textSelectedHeight + ScreenSizeUtils.dp2px(26) + ScreenSizeUtils.dp2px(28) + textHeight;
            centerY = textHeight + ScreenSizeUtils.dp2px(11f) + ScreenSizeUtils.dp2px(16f);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles.size() == 0) return;

        // mPaint keeps its state between draws, so the previous shader and shadow are cleared
        // before the gradient is rebuilt.
        mPaint.setShader(null);
        mPaint.clearShadowLayer();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0);
        //绘制线条
        int padLeft = DensityUtil.dp2px(getContext(), 9);
        // padOne is one slot of the width per title; the gradient runs from the middle of the
        // first slot to the middle of the last and is clamped outside that span. With fewer than
        // two or more than five titles the four-colour palette is used.
        int padOne = mWidth / titles.size();
        //设置渐变
        int colors[] = null;
        if (titles.size() == 5) colors = M_COLORS_5;
        else if (titles.size() == 4) colors = M_COLORS_4;
        else if (titles.size() == 3) colors = M_COLORS_3;
        else if (titles.size() == 2) colors = M_COLORS_2;
        else colors = M_COLORS_4;
        LinearGradient mLinearGradient = new LinearGradient(padOne / 2.0F, centerY - ScreenSizeUtils.dp2px(15f), mWidth - padOne / 2.0F, centerY + ScreenSizeUtils.dp2px(15f), colors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);

        //绘制标题
        int padNum = (mWidth - padLeft * 2) / Math.max(1, titles.size() - 1);
        for (int i = 0; i < titles.size(); i++) {
            //判断是不是选中项目
            mPaintText.setColor(Color.parseColor(grade == i ? "#121820" : "#8A8C8C"));
            mPaintText.setTypeface(grade == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            //判断经过，是上方显示还是下方显示的
            float baseline = grade == i ? textBaselineSelected : textBaseline;
            if (titles.get(i).length() > 18 && ConfigFactory.Factory.isMultiLineTitle()) {
                baseline = baseline - textHeight + ScreenSizeUtils.dp2px(5);
            } else if (!ConfigFactory.Factory.isMultiLineTitle()) {
                baseline = baseline + textHeight - ScreenSizeUtils.dp2px(4);
            }
            {
                // Odd-index titles are moved below the bar, replacing the baseline computed above,
                // so neighbouring labels alternate sides.
                if (i % 2 != 0) {
                    baseline = centerY + textHeight + ScreenSizeUtils.dp2px(6) + ScreenSizeUtils.dp2px(8);
                    if (titles.get(i).length() > 18) {
                        if (ConfigFactory.Factory.isMultiLineTitle()) {
                            baseline = centerY + ScreenSizeUtils.dp2px(9) + ScreenSizeUtils.dp2px(8);
                        }
                    }
                }
            }
            float centerX = 0;
            // Text is centre-aligned, so the first title's centre is moved right by half its width
            // to put its left edge at padLeft, and the last title's centre is moved left so its
            // right edge stops at mWidth - padLeft; middle titles centre on their stop.
            if (i == 0) {
                centerX = padLeft + mPaintText.measureText(titles.get(i)) / 2;
                if (titles.get(i).length() > 18) {
                    if (ConfigFactory.Factory.isMultiLineTitle()) {
                        centerX -= mPaintText.measureText(titles.get(i)) / 4;
                    }
                }
            } else if (i == titles.size() - 1) {
                centerX = mWidth - padLeft - mPaintText.measureText(titles.get(i)) / 2;
                if (titles.get(i).length() > 18) {
                    ConfigFactory.Factory.isMultiLineTitle();
                }
            } else {
                centerX = padLeft + padNum * i;
            }
            if (ConfigFactory.Factory.isMultiLineTitle()) {

                // In multi-line mode the title is wrapped by a StaticLayout 265 px wide whose
                // top-left is translated to (centerX, baseline); save and restore keep that
                // translation from shifting later draws.
                canvas.save();
                StaticLayout layout = new StaticLayout(titles.get(i), mPaintText, 265, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                canvas.translate(centerX, baseline);
                layout.draw(canvas);
                canvas.restore();
            } else {
                canvas.drawText(titles.get(i), centerX, baseline, mPaintText);
            }
        }
        //绘制线条
        mPaint.setStrokeWidth(ScreenSizeUtils.dp2px(1));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#e6e6e6"));
        // The gradient shader is still set on mPaint, so the rectangle is filled with the gradient
        // and the colour set above only supplies alpha. The bar spans the padded width and 8dp
        // either side of centerY.
        RectF rectF = new RectF();
        rectF.left = padLeft;
        rectF.top = centerY - ScreenSizeUtils.dp2px(8);
        rectF.right = mWidth - padLeft;
        rectF.bottom = centerY + ScreenSizeUtils.dp2px(8);

        canvas.drawRect(rectF, mPaint);

        // Reports the selected stop's palette colour on every draw; the length check skips the
        // callback when the stop has no colour, e.g. stop 4 with four titles.
        if (null != colorCallBack && grade < colors.length) colorCallBack.onColor(colors[grade]);

        //绘制选中的标签
        for (int i = 0; i < titles.size(); i++) {

            // x is the stop position by the same formula as the title loop, with both ends pinned
            // to the padding.
            int x = 0;
            if (i == 0) {
                x = padLeft;
            } else if (i == titles.size() - 1) {
                x = mWidth - padLeft;
            } else {
                x = padLeft + i * padNum;
            }
            if (grade == i) {
                Resources resources = getResources();
                // Odd stops use the odd marker drawn from 8dp above the bar centre, even stops the
                // even marker from 5dp above. At stop 0 the marker's left edge is placed at the
                // first title's centre, at the last stop it starts a fixed 20dp left of the end,
                // and elsewhere it is centred on x by half the bitmap width.
                if (grade % 2 != 0) {
                    Bitmap btn = BitmapFactory.decodeResource(resources, AppResources.DrawableRes.grade_marker_odd);
                    float btnX = 0;
                    if (i == 0) btnX = padLeft + mPaintText.measureText(titles.get(i)) / 2;
                    else {
                        int centerBtn = btn.getWidth() / 2;
                        if (i == titles.size() - 1) {
                            x = mWidth - padLeft;
                            centerBtn = ScreenSizeUtils.dp2px(20);

                        }
                        btnX = x - centerBtn;
                    }
                    canvas.drawBitmap(btn, btnX, centerY - ScreenSizeUtils.dp2px(8), mPaint);
                } else {
                    Bitmap btn = BitmapFactory.decodeResource(resources, AppResources.DrawableRes.grade_marker_even);
                    float btnX = 0;
                    if (i == 0) btnX = padLeft + mPaintText.measureText(titles.get(i)) / 2;
                    else {
                        int centerBtn = btn.getWidth() / 2;
                        if (i == titles.size() - 1) {
                            x = mWidth - padLeft;
                            centerBtn = ScreenSizeUtils.dp2px(20);

                        }
                        btnX = x - centerBtn;
                    }
                    canvas.drawBitmap(btn, btnX, centerY - ScreenSizeUtils.dp2px(5), mPaint);
                }

            }
        }
    }

    /**
     * Receives the colour of the selected stop each time the view draws.
     */
    public interface ColorCallBack {
        void onColor(int color);
    }

    private ColorCallBack colorCallBack;

    public void setColorCallBack(ColorCallBack colorCallBack) {
        this.colorCallBack = colorCallBack;
    }

    /**
     * Width follows the parent's spec size whatever its mode; height is always the mHeight fixed
     * in init.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int wantedWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(wantedWidth, mHeight);
    }

    /**
     * onDraw reads mWidth for every horizontal position; before the first size change it is 0.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
    }
}
