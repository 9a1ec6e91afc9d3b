/*
 * Keeps each font from assets/fonts in a static map keyed by its file name, so each asset is read
 * once per process; the lock makes the check and the put one step.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Fonts from the app's assets/fonts folder, each loaded once and kept.
 */
public class TypefaceUtil {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface getTypeface(String fontName, Context context) {
        Typeface typeface = CACHE.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            CACHE.put(fontName, typeface);
        }
        return typeface;
    }
}
