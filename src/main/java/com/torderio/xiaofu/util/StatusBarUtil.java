package com.torderio.xiaofu.util;

import android.app.Activity;

/**
 * Status bar set-up for the full-screen popups, which draw under the status bar.
 */
public class StatusBarUtil {

    /** Makes the activity's status bar transparent, so the popup's dimmed backdrop shows through it. */
    public static void setStatusBar(Activity activity) {
        com.jaeger.library.StatusBarUtil.setTransparent(activity);
    }
}
