/*
 * Collects millisecond durations built from Android's DateUtils units, retry intervals written as
 * plain literals, and negative integer error codes.
 */
package app.constants2;

import android.text.format.DateUtils;

/**
 * Constants for modules
 */

public class TimeConstants {
    public static final int ZERO = 0;

    public static final long SECOND_MS = DateUtils.SECOND_IN_MILLIS;

    public static final long MINUTE_MS = DateUtils.MINUTE_IN_MILLIS;

    public static final long HOUR_MS = DateUtils.HOUR_IN_MILLIS;

    public static final long DAY_MS = DateUtils.DAY_IN_MILLIS;

    /**
     * Half of 86,400,000 ms, which is 43,200,000 ms (12 hours).
     */
    public static final long HALF_DAY_MS = DAY_MS / 2L;

    public static final long FIFTEEN_MINUTES_MS = 15L * MINUTE_MS;

    public static final long HALF_HOUR_MS = 30L * MINUTE_MS;

    public static final long FOUR_MINUTES_MS = 4L * MINUTE_MS;

    public static final long FIVE_MINUTES_MS = 5L * MINUTE_MS;

    public static final long TEN_MINUTES_MS = 10L * MINUTE_MS;

    public static final long THIRTY_MINUTES_MS = 30L * MINUTE_MS;

    public static final long TWO_HOURS_MS = 2L * HOUR_MS;

    /**
     * Written as a literal: 1,800,000 ms is 30 minutes, the same value as HALF_HOUR_MS and
     * THIRTY_MINUTES_MS.
     */
    public static final long HALF_HOUR_RETRY_MS = 1800000L;

    /**
     * 300,000 ms is 5 minutes, equal to FIVE_MINUTES_MS.
     */
    public static final long FIVE_MINUTES_RETRY_MS = 300000L;

    public static final long TEN_SECONDS_MS = 10000L;

    public static final long FIVE_SECONDS_MS = 5000L;

    public static final long THREE_HUNDRED_MS = 300L;

    /**
     * 600,000 ms is 10 minutes, equal to TEN_MINUTES_MS.
     */
    public static final long TEN_MINUTES_RETRY_MS = 600000L;

    /**
     * Boxed Long form of zero, for places that need an object rather than a primitive.
     */
    public static final Long ZERO_BOXED = 0L;

    /**
     * Consecutive values from -1 to -17, one per name.
     */
    public interface ErrorCodes {
        int ERROR_MINUS_1 = -1;
        int ERROR_MINUS_2 = -2;
        int ERROR_MINUS_3 = -3;
        int ERROR_MINUS_4 = -4;
        int ERROR_MINUS_5 = -5;
        int ERROR_MINUS_6 = -6;
        int ERROR_MINUS_7 = -7;
        int ERROR_MINUS_8 = -8;
        int ERROR_MINUS_9 = -9;
        int ERROR_MINUS_10 = -10;
        int ERROR_MINUS_11 = -11;
        int ERROR_MINUS_12 = -12;
        int ERROR_MINUS_13 = -13;
        int ERROR_MINUS_14 = -14;
        int ERROR_MINUS_15 = -15;
        int ERROR_MINUS_16 = -16;
        int ERROR_MINUS_17 = -17;
    }
}
