package com.mk.push.opush.util;

import android.content.Context;

/**
 * The push module's own preferences (the push configuration saved as "push_parmas").
 */
public class PreferenceUtil {
    private static final String NAME = "mk_push";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
