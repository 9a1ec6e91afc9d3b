/*
 * Routes log calls to an optional static LogListener. Each level method first checks its static
 * enable flag, then builds a caller tag from the current stack and forwards it. The tag holds the
 * simple class name, the method and the line, prefixed with TAG. With no listener set nothing is
 * written, except at the wtf level, which falls back to android.util.Log.wtf; flags, TAG and
 * listener are public statics shared by all callers.
 */
package com.calsalio.camera.sdk;

import android.text.TextUtils;
import android.util.Log;

public class CameraLog {
    /**
     * Prefix for every formatted caller; null or empty disables the prefix.
     */
    public static String TAG = "het_camera";
    /**
     * Checked on each call, so levels can be switched at runtime.
     */
    public static boolean verboseEnabled = true;
    public static boolean debugEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean wtfEnabled = true;

    private CameraLog() {
    }

    public static void verbose(String message) {
        if (!verboseEnabled) {
            return;
        }
        // The caller tag is built before the listener check, so the stack is read even when no
        // listener is set.
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.verbose(call, message);
        }
    }

    public static void verbose(String message, Throwable throwable) {
        if (!verboseEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.verbose(call, message, throwable);
        }
    }

    public static void debug(String message) {
        if (!debugEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.debug(call, message);
        }
    }

    public static void debug(String message, Throwable throwable) {
        if (!debugEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.debug(call, message, throwable);
        }
    }

    /**
     * Format of call for tag
     *
     * @param e StackTraceElement of the calling code
     * @return the formatted call string, prefixed with TAG when set
     */
    private static String formatCall(StackTraceElement e) {
        String className = e.getClassName();
        // Cut package and only left ClassName
        className = className.substring(className.lastIndexOf(".") + 1);
        String call = String.format("%s.%s(L:%d)", className, e.getMethodName(),
                e.getLineNumber());
        // TextUtils.isEmpty treats null and empty alike, so clearing TAG in either way drops the
        // prefix.
        if (!TextUtils.isEmpty(TAG)) {
            call = TAG + ":" + call;
        }
        return call;
    }

    /**
     * Returns the call stack element of the code that called the logging method
     *
     * @return StackTraceElement
     */
    public static StackTraceElement callerElement() {
        // The index counts from the top of the stack, so it depends on the exact call depth;
        // calling callerElement from anywhere other than directly inside a level method here
        // reports a different frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void info(String message) {
        if (!infoEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.info(call, message);
        }
    }

    public static void info(String message, Throwable throwable) {
        if (!infoEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.error(call, message, throwable);
        }
    }

    public static void warn(String message) {
        if (!warnEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.warn(call, message);
        }
    }

    public static void warn(String message, Throwable throwable) {
        if (!warnEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.warn(call, message, throwable);
        }
    }

    public static void error(String message) {
        if (!errorEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.error(call, message);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (!errorEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.error(call, message, throwable);
        }
    }

    /**
     * Uses the throwable's message as the text, so a null throwable throws NullPointerException
     * here.
     */
    public static void error(Throwable throwable) {
        if (!errorEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.error(call, throwable.getMessage(), throwable);
        }
    }

    /**
     * The only level with a fallback: without a listener it still reaches the platform log.
     */
    public static void wtf(String message) {
        if (!wtfEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.wtf(call, message);
        } else {
            Log.wtf(call, message);
        }
    }

    public static void wtf(String message, Throwable throwable) {
        if (!wtfEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.wtf(call, message, throwable);
        } else {
            Log.wtf(call, message, throwable);
        }
    }

    public static void wtf(Throwable throwable) {
        if (!wtfEnabled) {
            return;
        }
        String call = formatCall(callerElement());
        if (listener != null) {
            listener.wtf(call, throwable);
        } else {
            Log.wtf(call, throwable);
        }
    }

    /**
     * Set this to receive output; while it is null, every level except wtf is silent.
     */
    public static LogListener listener;

    /**
     * The tag argument is the formatted caller string from formatCall, not a fixed Log tag.
     */
    public interface LogListener {
        // implement and print the logs you need
        void verbose(String tag, String message);

        void verbose(String tag, String message, Throwable throwable);

        void verbose(String tag, Throwable throwable);

        void debug(String tag, String message);

        void debug(String tag, String message, Throwable throwable);

        void info(String tag, String message);

        void info(String tag, String message, Throwable throwable);

        void warn(String tag, String message);

        void warn(String tag, String message, Throwable throwable);

        void error(String tag, String message);

        void wtf(String tag, String message);

        void wtf(String tag, String message, Throwable throwable);

        void wtf(String tag, Throwable throwable);

        void error(String tag, String message, Throwable throwable);
    }
}
