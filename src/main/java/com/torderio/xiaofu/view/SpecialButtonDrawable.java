/*
 * Draws a fixed-style button background in layers: a translucent rounded rectangle filling the
 * bounds, a vertically graded rounded rectangle inset on top, and a label bitmap near the
 * top-left. The width and height come from setBounds, and draw measures everything from 0 up to
 * those sizes.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ScreenSizeUtils;

public class SpecialButtonDrawable extends Drawable {

    /**
     * One paint serves every layer, so each layer resets its color and shader before drawing.
     */
    Paint mPaint;
    Context mContext;
    int mWidth,mHeight;
    public SpecialButtonDrawable(Context context) {
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clears the gradient left by the previous draw; without this the back layer would be
        // painted with the front gradient instead of its solid color.
        mPaint.setShader(null);
        int cBack = Color.parseColor("#66834c71");

        mPaint.setColor(cBack);
        RectF rectFBack = new RectF();
        rectFBack.left = 0;
        rectFBack.top = 0;
        rectFBack.right = mWidth;
        rectFBack.bottom = mHeight;
        // A 27dp corner radius on the full bounds gives the back layer its pill shape.
        canvas.drawRoundRect(rectFBack, ScreenSizeUtils.dp2px(27),ScreenSizeUtils.dp2px(27),mPaint);

        int cFront = Color.parseColor("#f3cde4");
        mPaint.setColor(cFront);
        RectF rectFFront = new RectF();
        rectFFront.left = ScreenSizeUtils.dp2px(7);
        rectFFront.top = ScreenSizeUtils.dp2px(1);
        rectFFront.right = mWidth-ScreenSizeUtils.dp2px(6);
        // The front layer's top and bottom are fixed at 1dp and 47dp whatever the height, and the
        // gradient spans that same vertical range.
        rectFFront.bottom = ScreenSizeUtils.dp2px(47);
        LinearGradient frontGradient = new LinearGradient(mWidth/2f, ScreenSizeUtils.dp2px(1), mWidth/2f,
                ScreenSizeUtils.dp2px(47), new int[] { Color.parseColor("#f0e0e8"), Color.parseColor("#f3cde4") },
                null, Shader.TileMode.CLAMP);
        mPaint.setShader(frontGradient);

        canvas.drawRoundRect(rectFFront,ScreenSizeUtils.dp2px(23),ScreenSizeUtils.dp2px(23),mPaint);

        // The label is decoded and scaled to 78 by 11 dp on every draw call.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), AppResources.DrawableRes.special_button_label);
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp,ScreenSizeUtils.dp2px(78),ScreenSizeUtils.dp2px(11),false);
        canvas.drawBitmap(scaledBmp,ScreenSizeUtils.dp2px(15),ScreenSizeUtils.dp2px(6),mPaint);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Only the size is kept; draw ignores the bounds' left and top offsets and always starts
        // at 0.
        mWidth = right - left;
        mHeight = bottom - top;
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the back layer color includes alpha.
        return PixelFormat.TRANSLUCENT;
    }


}
