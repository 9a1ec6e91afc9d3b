/*
 * Glide bitmap transformation that redraws the source through a colour matrix with saturation 0,
 * giving a grey copy the same size as the source. Because it has no parameters, every instance is
 * equal to every other and they all share one cache key.
 */
package com.torderio.xiaofu.util.glidetransfor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Greys an image out (no colour saturation); report pictures of a dimension with no finding are
 * shown this way.
 */
public class GlideTransform extends BitmapTransformation {

    private static final String ID = "com.torderio.xiaofu.util.glidetransfor.GlideTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // equals, hashCode and this key all come from the fixed ID, so Glide treats any two
        // instances as the same transformation in its memory and disk caches.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
