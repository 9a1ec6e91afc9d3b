/*
 * Caches one SpUtils wrapper per preferences file name in a static map, so repeated lookups of a
 * name share one SharedPreferences handle. Writes go through apply(), which changes the in-memory
 * values at once and writes them to disk in the background. The session file is cleared the first
 * time getSessionSp obtains it in a process, because its map entry does not exist yet then.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Named SharedPreferences files, one instance per name. The default file holds login and app
 * state; the session and storage files back the JS bridge's sessionStorage and localStorage.
 */
public class SpUtils {
    private static final String DEFAULT_SP_NAME = "xiaofu";
    private static final String SESSION_SP_NAME = "xiaofu_session";
    private static final String STORAGE_SP_NAME = "xiaofu_storage";
    /**
     * Read and written only inside the synchronized static getters, which all lock the same class
     * monitor.
     */
    private static final Map<String, SpUtils> SP_MAP = new HashMap<>();

    private final SharedPreferences sp;

    private SpUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The lookup and insert run under the class lock, so two threads asking for a new name at the
     * same moment still get one shared instance.
     */
    public static synchronized SpUtils getSp(String name) {
        SpUtils spUtils = SP_MAP.get(name);
        if (spUtils == null) {
            spUtils = new SpUtils(name);
            SP_MAP.put(name, spUtils);
        }
        return spUtils;
    }

    public static SpUtils getDefaultSp() {
        return getSp(DEFAULT_SP_NAME);
    }

    /**
     * Session values last for one run of the app: the file is emptied when first opened.
     */
    public static synchronized SpUtils getSessionSp() {
        // first must be read before getSp creates the entry. Clearing depends on this method being
        // the first to open the session file; a direct getSp with the same name beforehand makes
        // the entry exist and skips the clear.
        boolean first = !SP_MAP.containsKey(SESSION_SP_NAME);
        SpUtils spUtils = getSp(SESSION_SP_NAME);
        if (first) {
            // apply() empties the in-memory values at once, so readers through this instance see
            // no old session values even before the disk write ends.
            spUtils.sp.edit().clear().apply();
        }
        return spUtils;
    }

    public static SpUtils getStorageSp() {
        return getSp(STORAGE_SP_NAME);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * The value's type picks the stored type; any other object is stored as its string.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type goes in as its string, e.g. a Double 1.5 becomes "1.5". A null value
            // reaches putString(key, null), which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public String getString(String key) {
        // A missing key gives an empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public boolean getBooleanOrDefault(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        // A missing key gives -1, so a stored 0 can be told apart from an unset value.
        return getLong(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
