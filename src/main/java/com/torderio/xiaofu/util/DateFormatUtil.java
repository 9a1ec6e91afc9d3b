package com.torderio.xiaofu.util;

import java.text.DateFormat;
import java.util.Date;

/** Formats a time in milliseconds with the format its caller gives. */
public class DateFormatUtil {

    public static String millisToString(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
