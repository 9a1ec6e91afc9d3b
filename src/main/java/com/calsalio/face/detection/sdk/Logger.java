/*
 * Static logging front end: each level has a public on/off switch, a tag built from the calling
 * code's stack frame, and output sent to a pluggable LogPrinter. While printer is null, messages
 * are dropped, except for the three wtf variants, which fall back to android.util.Log.wtf. The
 * flags, TAG and printer are public statics, so setting them changes logging for the whole
 * process.
 */
package com.calsalio.face.detection.sdk;

import android.text.TextUtils;
import android.util.Log;

/**
 * 打印Log工具类
 */
public class Logger {

    /**
     * Each method checks its flag first, so a disabled level skips the stack walk and the tag
     * building.
     */
    public static boolean enableDebug = true;

    public static boolean enableError = true;

    public static boolean enableInfo = true;

    public static boolean enableVerbose = true;

    public static boolean enableWtf = true;

    public static boolean enableWarn = true;

    /**
     * Prefix put before every tag; a null or empty value leaves it out.
     */
    public static String TAG = "face_camera";

    private Logger() {
    }

    /**
     * Index 4 points at the code that called a log method. On Android's runtime, frames 0 to 3 are
     * the VM stack call, getStackTrace, callerElement and the log method. Calling this from a
     * different depth, such as from a wrapper around a log method, reports the wrong frame.
     */
    public static StackTraceElement callerElement() {
        final int stackTraceIndex = 4;
        return Thread.currentThread().getStackTrace()[stackTraceIndex];
    }

    public static void logDebug(String msg) {
        if (!enableDebug) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printDebug(tag, msg);
        }
    }

    public static void logDebugThrowable(String msg, Throwable tr) {
        if (!enableDebug) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printDebugThrowable(tag, msg, tr);
        }
    }

    public static void logError(String msg) {
        if (!enableError) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printError(tag, msg);
        }
    }

    public static void logErrorThrowable(String msg, Throwable tr) {
        if (!enableError) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printErrorThrowable(tag, msg, tr);
        }
    }

    public static void logInfo(String msg) {
        if (!enableInfo) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printInfo(tag, msg);
        }
    }

    public static void logInfoThrowable(String msg, Throwable tr) {
        if (!enableInfo) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printInfoThrowable(tag, msg, tr);
        }
    }

    public static void logVerbose(String msg) {
        if (!enableVerbose) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printVerbose(tag, msg);
        }
    }

    public static void logVerboseThrowable(String msg, Throwable tr) {
        if (!enableVerbose) return;
        // Verbose messages with a throwable are printed through printInfoWithThrowable, not
        // through a verbose method.
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printInfoWithThrowable(tag, msg, tr);
        }
    }

    public static void logWarn(String msg) {
        if (!enableWarn) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printWarn(tag, msg);
        }
    }

    public static void logWarnThrowable(String msg, Throwable tr) {
        if (!enableWarn) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printWarnThrowable(tag, msg, tr);
        }
    }

    /**
     * Gated by enableWarn rather than by a switch of its own.
     */
    public static void logThrowable(Throwable tr) {
        if (!enableWarn) return;
        final String tag = tag(callerElement());
        if (null != printer) {
            printer.printException(tag, tr);
        }
    }


    public static void logWtf(String msg) {
        if (!enableWtf) {
            return;
        }
        String tag = tag(callerElement());
        if (null != printer) {
            printer.printWtf(tag, msg);
        } else {
            Log.wtf(tag, msg);
        }
    }

    public static void logWtfThrowable(String msg, Throwable throwable) {
        if (!enableWtf) {
            return;
        }
        String tag = tag(callerElement());
        if (null != printer) {
            printer.printErrorWithThrowable(tag, msg, throwable);
        } else {
            Log.wtf(tag, msg, throwable);
        }
    }


    public static void logWtfOnly(Throwable throwable) {
        if (!enableWtf) {
            return;
        }
        String tag = tag(callerElement());
        if (null != printer) {
            printer.printWtfThrowable(tag, throwable);
        } else {
            Log.wtf(tag, throwable);
        }
    }

    private static String tag(StackTraceElement stackTrace) {
        String result;
        String className = stackTrace.getClassName();
        int start = className.lastIndexOf(".") + 1;
        result = className.substring(start);
        String methodName = stackTrace.getMethodName();
        int linenumber = stackTrace.getLineNumber();
        result = String.format("%s.%s(L:%d)", result, methodName, linenumber);
        if (!TextUtils.isEmpty(TAG)) {
            result = TAG + ":" + result;
        }
        return result;
    }

    /**
     * Receives every message Logger emits; the tag argument already holds the caller and TAG.
     */
    public interface LogPrinter {
        void printDebug(String tag, String msg);

        void printDebugThrowable(String tag, String msg, Throwable tr);

        void printError(String tag, String msg);

        void printErrorThrowable(String tag, String msg, Throwable tr);

        void printInfo(String tag, String msg);

        void printInfoThrowable(String tag, String msg, Throwable tr);

        void printVerbose(String tag, String msg);

        void printInfoWithThrowable(String tag, String msg, Throwable tr);

        void printErrorWithThrowable(String tag, String msg, Throwable tr);

        void printWtf(String tag, String msg);

        void printWarnThrowable(String tag, String msg, Throwable tr);

        void printException(String tag, Throwable tr);

        void printWtfThrowable(String tag, Throwable tr);

        void printWarn(String tag, String msg);
    }

    /**
     * Null by default, so only wtf output reaches the system log until a printer is assigned.
     */
    public static LogPrinter printer;

}
