// Stand-in for the Umeng APM custom log (com.umeng.umcrash.customlog.UAPMCustomLog), which the
// served Umeng APM (1.8.0, the newest published) does not have. Each entry is handed on to the
// served UMCrash.generateCustomLog under its level and tag.
package com.umeng.umcrash.customlog;

import com.umeng.umcrash.UMCrash;

public class UAPMCustomLog {
    public static void e(String tag, String message) {
        UMCrash.generateCustomLog(tag + ": " + message, "E");
    }

    public static void i(String tag, String message) {
        UMCrash.generateCustomLog(tag + ": " + message, "I");
    }
}
