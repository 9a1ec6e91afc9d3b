package com.torderio.xiaofu.util;

import android.util.Log;

/**
 * Debug log lines under a fixed tag.
 */
public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
