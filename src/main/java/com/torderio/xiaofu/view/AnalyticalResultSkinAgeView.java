/*
 * Draws a horizontal skin-age gauge: a result string at the top, a two-colour bar with a movable
 * round marker in the middle, and three scale labels along the bottom. The constructors call init,
 * which fixes the view's height and the text baselines from the font metrics of a 10dp paint.
 * onSizeChanged records the width that onDraw lays everything out against. setSkinAge is the only
 * way to feed in the result text and level, and it triggers a redraw.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.config.enumConfig.LanguageEnum;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import app.account.LocaleProvider;

public class AnalyticalResultSkinAgeView extends View {
    /**
     * The one paint shared by all drawing; style, colour, alignment and stroke are reset before
     * each shape because they carry over between draw calls.
     */
    Paint mPaint;
    /**
     * Zero until onSizeChanged runs, so a draw before layout places everything against a width of
     * 0.
     */
    int mWidth;
    int mHeight;
    Context mContext;
    String strSkinAge = "";
    /**
     * Level that positions and colours the marker; init sets it to 2, which puts the marker at the
     * bar's centre.
     */
    int realAge = 0;

    /**
     * Height of one line of 10dp text, descent plus the negated ascent, taken in init.
     */
    int textHeight;
    int centerY;
    int textBaseline;
    int textBaselineResult;

    public AnalyticalResultSkinAgeView(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalResultSkinAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalResultSkinAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalResultSkinAgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Works out the vertical layout once: a result-text row, then 3dp + 16dp + 9dp for the bar
     * area, then a label row, so the total height is 28dp plus two text lines.
     */
    private void init(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(ScreenSizeUtils.dp2px(10f));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        textHeight = (int)fm.descent + (int)-fm.ascent;
        mHeight = ScreenSizeUtils.dp2px(3) + ScreenSizeUtils.dp2px(16) + ScreenSizeUtils.dp2px(9) + textHeight * 2;

        // Negating the ascent puts the top of the result text at y = 0.
        textBaselineResult = (int)-fm.ascent;
        // Baseline of the bottom label row, just below the bar area.
        textBaseline = ScreenSizeUtils.dp2px(3) + ScreenSizeUtils.dp2px(16) + ScreenSizeUtils.dp2px(9) + textHeight + (int)-fm.ascent;

        // Vertical centre of the bar and the marker.
        centerY = ScreenSizeUtils.dp2px(3) + ScreenSizeUtils.dp2px(9) + textHeight;

        strSkinAge = "";
        realAge = 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);

        // Splits the width into thirds for placing labels: the left label is centred at x 0, the
        // centre label at 1.5 thirds and the right label at three thirds, roughly the right edge.
        int thirdWidth = mWidth / 3;

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#aaaaaa"));
        canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_left), 0, textBaseline, mPaint);

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_center), thirdWidth + thirdWidth/2, textBaseline, mPaint);

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#aaaaaa"));
        // Under the MS language setting, the right label is pushed a further 12dp to the right.
        if(LocaleProvider.INSTANCE.currentLanguage()== LanguageEnum.MS){
            canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_right), thirdWidth * 3 + ScreenSizeUtils.dp2px(12), textBaseline, mPaint);
        }else{
            canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_right), thirdWidth * 3, textBaseline, mPaint);
        }

        mPaint.setStrokeWidth(ScreenSizeUtils.dp2px(1f));
        int centerLength = ScreenSizeUtils.dp2px(10);

        // Each bar half gets half of the width left after 8dp and 10dp are removed. The left half
        // runs from 5dp to 5dp + twoLength. The right half starts 8dp after that and ends 5dp
        // before the right edge, so the two halves come out the same length apart from rounding.
        int twoLength = ((mWidth - ScreenSizeUtils.dp2px(8) - centerLength) / 2);
        mPaint.setColor(Color.parseColor("#49d788"));
        RectF l = new RectF();
        l.left = ScreenSizeUtils.dp2px(5);
        l.top = centerY - ScreenSizeUtils.dp2px(1.5f);
        l.right = ScreenSizeUtils.dp2px(5) + twoLength;
        l.bottom = centerY + ScreenSizeUtils.dp2px(1.5f);
        canvas.drawRoundRect(l, ScreenSizeUtils.dp2px(1.5f), ScreenSizeUtils.dp2px(1.5f), mPaint);
        mPaint.setColor(Color.parseColor("#f6739f"));
        RectF r = new RectF();
        r.left = ScreenSizeUtils.dp2px(5) + twoLength + ScreenSizeUtils.dp2px(8);
        r.top = centerY - ScreenSizeUtils.dp2px(1.5f);
        r.right = mWidth - ScreenSizeUtils.dp2px(5);
        r.bottom = centerY + ScreenSizeUtils.dp2px(1.5f);
        canvas.drawRoundRect(r, ScreenSizeUtils.dp2px(1.5f), ScreenSizeUtils.dp2px(1.5f), mPaint);

        // A stroked vertical line at the horizontal centre, drawn as four 3dp dashes with 1dp
        // gaps, starting just below the result text.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#bfbfbf"));
        float cX = mWidth / 2f;
        int cY1 = textHeight + ScreenSizeUtils.dp2px(3);
        float cY2 = ScreenSizeUtils.dp2px(3) + cY1;
        canvas.drawLine(cX, cY1, cX, cY2, mPaint);
        canvas.drawLine(cX, cY1 + ScreenSizeUtils.dp2px(4), cX, cY1 + ScreenSizeUtils.dp2px(7), mPaint);
        canvas.drawLine(cX, cY1 + ScreenSizeUtils.dp2px(8), cX, cY1 + ScreenSizeUtils.dp2px(11), mPaint);
        canvas.drawLine(cX, cY1 + ScreenSizeUtils.dp2px(12), cX, cY1 + ScreenSizeUtils.dp2px(15), mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        // Splits the track, the width minus 8dp on each side, into eighths and moves (realAge + 2)
        // eighths along it. If dp2px(8) were 16px and the width 800px: each eighth is 96px, level
        // 2 gives 16 + 384 = 400 (the centre), level 0 gives 208, and levels -2 and 6 reach the
        // two track ends.
        int ox = ScreenSizeUtils.dp2px(8) + (int)(((mWidth - ScreenSizeUtils.dp2px(16)) / 8.0f) * (realAge + 2));
        // A white disc with a soft shadow is drawn first as the marker's outline. The shadow is
        // cleared right after so the text and the inner dot are drawn without it.
        mPaint.setShadowLayer(5, 0, 0, Color.parseColor("#4c6c6e70"));
        mPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(ox, centerY, ScreenSizeUtils.dp2px(7), mPaint);
        mPaint.clearShadowLayer();
        // Levels 2 and below colour the text and inner dot green, and levels above 2 colour them
        // pink.
        if(realAge < 2)
            mPaint.setColor(Color.parseColor("#49d788"));
        else if(realAge > 2)
            mPaint.setColor(Color.parseColor("#f6739f"));
        else
            mPaint.setColor(Color.parseColor("#49d788"));

        mPaint.setTextAlign(Paint.Align.CENTER);
        // The result text is centred over the marker in the top row.
        canvas.drawText(strSkinAge, ox, textBaselineResult, mPaint);
        canvas.drawCircle(ox, centerY, ScreenSizeUtils.dp2px(5), mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the parent's spec whatever the mode, and the height is always
        // the fixed height computed in init.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(widthSize, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    /**
     * A null string is stored as empty so that drawText in onDraw always gets a string. The level
     * is stored as given, with no range check.
     */
    public void setSkinAge(String strSkinAge, int realAge) {
        this.strSkinAge = strSkinAge;
        this.realAge = realAge;

        if (strSkinAge == null)
            this.strSkinAge = "";

        invalidate();
    }
}
