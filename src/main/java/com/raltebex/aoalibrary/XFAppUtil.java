/*
 * Keeps a process-wide Context that init must set before any getContext call; getContext otherwise
 * throws NullPointerException, and a later init replaces the stored value.
 */
package com.raltebex.aoalibrary;

import android.content.Context;

import androidx.annotation.NonNull;

class XFAppUtil {

    private static Context sContext;

    /**
     * 初始化上下文，使用前须先调用
     */
    static void init(@NonNull Context context) {
        sContext = context;
    }

    static Context getContext() {
        if (sContext != null) {
            return sContext;
        }
        throw new NullPointerException("u should init first");
    }
}
