package com.mk.push.opush.util;

import com.mk.push.utils.CLog;

/**
 * Test-mode trace of the OPPO channel; lines go to the push module's log.
 */
public class TestModeUtil {
    public static void addLogString(String msg) {
        CLog.log(msg);
    }

    public static void addLogString(String tag, String msg) {
        CLog.d(tag, msg);
    }
}
