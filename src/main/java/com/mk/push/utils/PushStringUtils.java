package com.mk.push.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

/**
 * String helpers of the push module: blank checks, HTML tag removal and manifest meta-data reads.
 */
public class PushStringUtils {
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>");

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /** The text with every HTML tag removed and trimmed; null stays null. */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return null;
        }
        return HTML_TAG.matcher(htmlStr).replaceAll("").trim();
    }

    /** The manifest meta-data value under name, as text, or "" when absent. */
    public static String getManifestValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
