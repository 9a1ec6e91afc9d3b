/*
 * Glide transformation that centre-crops the image to the requested size, then paints the crop
 * through a bitmap shader as a rounded rectangle, so only pixels inside the rounded shape are
 * drawn. Corners flagged square are then filled back in with plain rectangles painted by the same
 * shader. The radius, turned from dp into pixels once in the constructor, and the four flags make
 * up the cache key, so instances with equal settings share cached results.
 */
package com.torderio.xiaofu.util.glidetransfor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops an image to the target size (centre crop) and rounds its corners by a radius given in
 * dp. setCorners names the corners to keep square.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.torderio.xiaofu.util.glidetransfor.RoundedCornersTransformation";

    private final float radius;
    private boolean squareLeftTop;
    private boolean squareRightTop;
    private boolean squareLeftBottom;
    private boolean squareRightBottom;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        // Example: 8 dp on a screen of density 2.75 gives a radius of 22 px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    /** true keeps that corner square; the others stay rounded. */
    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        squareLeftTop = leftTop;
        squareRightTop = rightTop;
        squareLeftBottom = leftBottom;
        squareRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop scales the image until it covers outWidth by outHeight and trims the
        // overflow, so width and height below are the target size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each square patch covers the corner's curve but is capped at half the shorter side, so
        // patches on the same edge never overlap; e.g. a 22 px radius on a 30 by 100 image gives
        // 15 px patches that meet in the middle of the short side.
        float half = Math.min(radius, Math.min(width, height) / 2f);
        if (squareLeftTop) {
            // The paint still holds the bitmap shader, so the filled corner shows the image's own
            // pixels, not a flat colour.
            canvas.drawRect(0, 0, half, half, paint);
        }
        if (squareRightTop) {
            canvas.drawRect(width - half, 0, width, half, paint);
        }
        if (squareLeftBottom) {
            canvas.drawRect(0, height - half, half, height, paint);
        }
        if (squareRightBottom) {
            canvas.drawRect(width - half, height - half, width, height, paint);
        }
        return result;
    }

    private String key() {
        return ID + radius + squareLeftTop + squareRightTop + squareLeftBottom + squareRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }
}
