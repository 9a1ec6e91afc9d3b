package com.torderio.xiaofu.util;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Stack blur of a bitmap. With canReuseInBitmap the source may be given up (recycled) for the
 * result, so callers keep only the returned bitmap.
 */
public class BlurUtil {

    public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        return ImageUtils.stackBlur(bitmap, radius, canReuseInBitmap);
    }
}
