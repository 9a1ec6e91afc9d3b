package com.mk.upload.utils;

import android.util.Log;

/** The upload module's log; quiet unless isDebug is set (the app sets it from its debug flag). */
public final class CLog {
    public static boolean isDebug = false;

    private CLog() {
    }

    public static void log(String msg) {
        if (isDebug) {
            Log.d("MKUpload", msg);
        }
    }
}
