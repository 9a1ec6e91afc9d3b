/*
 * Draws the skin-age gauge as one of five bar images, following the same design as the level-0 to
 * 4 variant but with levels numbered 1 to 5. Each constructor runs the parent's init for the
 * height, baselines and paint, then this class's init to load the level-1 image. setSkinAge
 * decodes the image for the level and passes the text and level to the parent, which stores them,
 * turns null text into empty text and invalidates. onDraw draws the three scale labels, the result
 * text at a point set by the level, and the image stretched to the full width.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import androidx.annotation.RequiresApi;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

/**
 *
 * @类描述： 肌肤年龄
 */
public class AnalyticalResultSkinAgeViewV003 extends AnalyticalResultSkinAgeView {
    private Bitmap bmp;
    private int positionX;

    public AnalyticalResultSkinAgeViewV003(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalResultSkinAgeViewV003(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalResultSkinAgeViewV003(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalResultSkinAgeViewV003(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Both this private init and the parent's run on construction, so onDraw has a default bitmap
     * even if setSkinAge is never called.
     */
    private void init(Context context) {
        mContext = context;
        bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableRes.skin_age_bar_level_1);
    }

    /**
     * Replaces the parent's drawing entirely, because the parent's onDraw is never called.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);

        int min = mWidth / 3;

        // The 8dp size applies only to drawing, while the label and result baselines still come
        // from the parent's 10dp font metrics.
        mPaint.setTextSize(ScreenSizeUtils.dp2px(8));

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#aaaaaa"));
        canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_left), 0, textBaseline, mPaint);

        // The right label is drawn before the centre one here, which only changes which text lies
        // on top if the two overlap.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#aaaaaa"));
        canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_right), min * 3, textBaseline, mPaint);

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_center), min + min/2, textBaseline, mPaint);

        // Level 1 pins the text to the left edge with left alignment and level 5 to the right edge
        // with right alignment. Levels 2 to 4 centre it at 77/280, one half and 203/280 of the
        // width, giving 77, 140 and 203 on a 280px view. Any other level, 0 included, keeps the
        // previous positionX and the grey centred paint left by the label drawing.
        switch (realAge) {
            case 1:
                mPaint.setTextAlign(Paint.Align.LEFT);
                positionX = 0;
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_low));
                break;
            case 2:
                mPaint.setTextAlign(Paint.Align.CENTER);
                positionX = mWidth * 77 / 280;
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_low));
                break;
            case 3:
                mPaint.setTextAlign(Paint.Align.CENTER);
                positionX = (int)(mWidth * 0.5);
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_middle));
                break;
            case 4:
                mPaint.setTextAlign(Paint.Align.CENTER);
                positionX = mWidth * 203 / 280;
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_high));
                break;
            case 5:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                positionX = mWidth;
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_high));
                break;
            default:
                break;
        }
        canvas.drawText(strSkinAge,  positionX, textBaselineResult, mPaint);

        // Same vertical placement as the level-0 to 4 variant, but raised a further 2.5dp,
        // converted through the application-wide context. The drawn height follows the image's
        // aspect ratio at full view width.
        int top = (mHeight / 2) - bmp.getHeight() / 2 - DensityUtil.dp2px(BaseApplication.getInstance(),2.5f);
        int bottom = top + (bmp.getHeight() * mWidth / bmp.getWidth());
        canvas.drawBitmap(bmp, null, new Rect(0, top, mWidth, bottom), mPaint);
    }

    @Override
    public void setSkinAge(String strSkinAge, int realAge) {
        // Unknown levels, 0 included, keep the level-1 image. A fresh bitmap is decoded on each
        // call.
        int res = AppResources.DrawableRes.skin_age_bar_level_1;
        switch (realAge) {
            case 1:
                res = AppResources.DrawableRes.skin_age_bar_level_1;
                break;
            case 2:
                res = AppResources.DrawableRes.skin_age_bar_level_2;
                break;
            case 3:
                res = AppResources.DrawableRes.skin_age_bar_level_3;
                break;
            case 4:
                res = AppResources.DrawableRes.skin_age_bar_level_4;
                break;
            case 5:
                res = AppResources.DrawableRes.skin_age_bar_level_5;
                break;
            default:
                break;
        }
        bmp = BitmapFactory.decodeResource(getResources(), res);
        // The bitmap is swapped before this call so that the redraw the parent queues already uses
        // the new image.
        super.setSkinAge(strSkinAge, realAge);
    }
}
