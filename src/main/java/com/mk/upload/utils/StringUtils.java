package com.mk.upload.utils;

/** String checks of the upload module. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
