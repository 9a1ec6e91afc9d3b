/*
 * Creates the DIN condensed bold typeface from the app's bundled font asset.
 */
package com.torderio.het.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * @descption 设置字体
 */
public class TypefaceUtils {

    /**
     * 设置数字字体
     */
    public static Typeface getDinBoldTypeface(Context context) {
        if (context != null) {
            // Reads the asset again on every call and returns a new Typeface each time; a null
            // context throws instead.
            return Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Bold.otf");
        } else {
            throw new NullPointerException("this context can not be null!");
        }
    }
}
