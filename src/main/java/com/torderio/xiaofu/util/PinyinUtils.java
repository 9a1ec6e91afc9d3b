package com.torderio.xiaofu.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Spells Chinese text in pinyin (lower case, no tone marks or spaces) with the platform's ICU
 * transliterator; Latin letters and digits stay as they are.
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    public static synchronized String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }
}
