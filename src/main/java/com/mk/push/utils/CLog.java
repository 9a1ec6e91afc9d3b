/*
 * Logging front for the push module. Each method forwards to android.util.Log with the given tag,
 * but only while the static isDebug flag is true, so logging switches on or off for the whole
 * module at runtime.
 */
package com.mk.push.utils;

import android.util.Log;

/**
 * Log of the push module; writes only while isDebug is set.
 */
public class CLog {
    /**
     * Off by default. The flag is public and static, so any code can switch it.
     */
    public static boolean isDebug = false;
    private static final String TAG = "MKPush";

    public static void log(String msg) {
        // Uses the fixed MKPush tag at debug level.
        d(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // Log.
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
