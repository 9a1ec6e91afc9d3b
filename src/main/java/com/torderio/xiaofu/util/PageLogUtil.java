package com.torderio.xiaofu.util;

import android.content.Context;

import com.torderio.xiaofu.http.HttpUtil;

/**
 * Logs a page visit or user action, named by its one-letter code, to the tracking beacon
 * (HttpUtil.anonymousShareTrack). The reply is not waited for.
 */
public class PageLogUtil {

    public static void log(Context context, String code) {
        HttpUtil.anonymousShareTrack(code);
    }

    public static void record(Context context, String code) {
        log(context, code);
    }
}
