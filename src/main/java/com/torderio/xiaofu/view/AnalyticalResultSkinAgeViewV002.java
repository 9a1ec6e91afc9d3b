/*
 * Replaces the parent's gauge drawing with a bitmap bar that has five level images, while keeping
 * the parent's label rows and baselines. Each constructor first runs the parent's private init
 * (height, baselines, paint) and then this class's own init, which loads the level-1 image.
 * setSkinAge picks and decodes the image for levels 0 to 4 before handing the text and level to
 * the parent, which stores them and invalidates. onDraw then places the result text at one of five
 * fixed points and stretches the current image across the full width.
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
import com.torderio.xiaofu.util.ScreenSizeUtils;

public class AnalyticalResultSkinAgeViewV002 extends AnalyticalResultSkinAgeView {
    private Bitmap bmp;
    private int positionX;

    public AnalyticalResultSkinAgeViewV002(Context context) {
        super(context);
        init(context);
    }

    public AnalyticalResultSkinAgeViewV002(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnalyticalResultSkinAgeViewV002(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticalResultSkinAgeViewV002(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Private, so it does not override the parent's init; both run, the parent's first. It sets a
     * default bar image so onDraw has a bitmap before setSkinAge is first called.
     */
    private void init(Context context) {
        mContext = context;
        bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableRes.skin_age_bar_level_1);
    }

    /**
     * Does not call the parent's onDraw, so none of the parent's bars, dashes or marker are drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);

        int min = mWidth / 3;

        // Shrinks the text to 8dp for this draw, while the baselines stay those computed from the
        // parent's 10dp metrics.
        mPaint.setTextSize(ScreenSizeUtils.dp2px(8));

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#aaaaaa"));
        canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_left), 0, textBaseline, mPaint);

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_center), min + min/2, textBaseline, mPaint);

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#aaaaaa"));
        canvas.drawText(mContext.getString(AppResources.StringRes.skin_age_scale_right), min * 3, textBaseline, mPaint);

        // Level 0 left-aligns the text at x 0 and level 4 right-aligns it at the full width, so
        // the text at either end stays inside the view. Levels 1 to 3 centre it at 77/280, one
        // half and 203/280 of the width (77, 140 and 203 on a 280px view). Any other level leaves
        // positionX as it was from the last draw (0 at first) and keeps the centred grey paint
        // from the right label.
        switch (realAge) {
            case 0:
                mPaint.setTextAlign(Paint.Align.LEFT);
                positionX = 0;
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_low));
                break;
            case 1:
                mPaint.setTextAlign(Paint.Align.CENTER);
                positionX = mWidth * 77 / 280;
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_low));
                break;
            case 2:
                mPaint.setTextAlign(Paint.Align.CENTER);
                positionX = (int)(mWidth * 0.5);
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_middle));
                break;
            case 3:
                mPaint.setTextAlign(Paint.Align.CENTER);
                positionX = mWidth * 203 / 280;
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_high));
                break;
            case 4:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                positionX = mWidth;
                mPaint.setColor(ContextCompat.getColor(mContext, AppResources.ColorRes.skin_age_high));
                break;
            default:
                break;
        }
        canvas.drawText(strSkinAge,  positionX, textBaselineResult, mPaint);

        // The image is stretched to the full width and its height is scaled by the same factor.
        // For example, a 560×20 image on a 1120px view is drawn 40px tall. The top edge is placed
        // using half of the image's unscaled height.
        int top = (mHeight / 2) - bmp.getHeight() / 2;
        int bottom = top + (bmp.getHeight() * mWidth / bmp.getWidth());
        canvas.drawBitmap(bmp, null, new Rect(0, top, mWidth, bottom), mPaint);
    }

    @Override
    public void setSkinAge(String strSkinAge, int realAge) {
        // Levels outside 0 to 4 fall back to the level-1 image. The image is decoded again on
        // every call.
        int res = AppResources.DrawableRes.skin_age_bar_level_1;
        switch (realAge) {
            case 0:
                res = AppResources.DrawableRes.skin_age_bar_level_1;
                break;
            case 1:
                res = AppResources.DrawableRes.skin_age_bar_level_2;
                break;
            case 2:
                res = AppResources.DrawableRes.skin_age_bar_level_3;
                break;
            case 3:
                res = AppResources.DrawableRes.skin_age_bar_level_4;
                break;
            case 4:
                res = AppResources.DrawableRes.skin_age_bar_level_5;
                break;
            default:
                break;
        }
        bmp = BitmapFactory.decodeResource(getResources(), res);
        // Called after bmp is replaced, so the redraw queued by the parent's invalidate draws with
        // the new image.
        super.setSkinAge(strSkinAge, realAge);
    }
}
