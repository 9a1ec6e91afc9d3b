/*
 * Static helpers that read, write and remove entries in the "config" SharedPreferences file. The
 * file is reached through BaseApplication's application Context, so callers need no Context. Each
 * call fetches the preferences again; each write opens its own editor and commits at once, except
 * putStringForUser, which uses apply. The per-user methods build a composed key: the boolean and
 * string variants put userId and an underscore in front, while the string-set variants append
 * userID directly with no separator. Getters without a default fall back to false, 0, 0L or an
 * empty string.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torderio.xiaofu.base.BaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * 名叫 config 的 SharedPreferences 工具类
 */

public class ConfigPrefs {

    /**
     * The per-user boolean getters use this separator, and the per-user putters use a literal "_",
     * so reads and writes build the same key.
     */
    public final static String KEY_SEPARATOR = "_";

    /**
     * Removes every key in the file, including all per-user entries; commit blocks until the write
     * finishes.
     */
    public static void clearConfig() {
        SharedPreferences mPrefs = BaseApplication.getInstance().getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Does the same as removeKey: removes one key and commits synchronously; a missing key leaves
     * the file unchanged.
     */
    public static void removeConfig(String key) {
        SharedPreferences mPrefs = BaseApplication.getInstance().getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning false.
     */
    public static boolean getBoolean2(String key) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);

        return mPrefs.getBoolean(key, false);
    }

    public static boolean getBooleanForUser(String key, String userId) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);

        // Key "guide" with userId "42" reads "42_guide", the key putBooleanForUser writes; a null
        // userId gives "null_guide".
        key = userId + KEY_SEPARATOR + key;
        return mPrefs.getBoolean(key, false);
    }

    public static boolean getBooleanForUserOrDefault(String key, String userId, boolean defaultValue) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);

        key = userId + KEY_SEPARATOR + key;
        return mPrefs.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);

        return mPrefs.getBoolean(key, defaultValue);
    }

    /**
     * A stored 0 and a missing key both return 0; getIntOrDefault lets a caller tell them apart.
     */
    public static int getInt2(String key) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);

        return mPrefs.getInt(key, 0);
    }

    public static int getIntOrDefault(String key, int defValue) {
        SharedPreferences mPrefs = BaseApplication.getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);

        return mPrefs.getInt(key, defValue);
    }

    public static long getLong2(String key) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);

        return mPrefs.getLong(key, 0);
    }

    /**
     * The set key is key followed directly by userID, so key "tags" and userID "42" read "tags42".
     * This differs from the underscore scheme used for the boolean and string per-user keys.
     */
    public static Set<String> getStringSetForUser(String key, String userID) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        // When nothing is stored, a new empty HashSet is returned.
        return mPrefs.getStringSet(key + userID, new HashSet<String>());
    }

    public static String getString2(String key) {
        SharedPreferences mPrefs = BaseApplication.getInstance().getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        return mPrefs.getString(key, "");
    }

    public static String getStringOrDefault(String key, String defValue) {
        SharedPreferences mPrefs = BaseApplication.getInstance().getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        return mPrefs.getString(key, defValue);
    }

    public static void removeKey(String key) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * commit writes to disk on the calling thread; its success result is not used.
     */
    public static void putInt(String key, int data) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(key, data);

        editor.commit();
    }

    public static void putLong(String key, long data) {
        SharedPreferences mPrefs = BaseApplication.getInstance().getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong(key, data);

        editor.commit();
    }

    public static void putString(String key, String data) {
        SharedPreferences mPrefs = BaseApplication.getInstance().getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(key, data);

        editor.commit();
    }

    /**
     * Unlike the other writers this uses apply: the new value is visible in memory at once and
     * written to disk later. The key is userId, "_", then key.
     */
    public static void putStringForUser(String key, String data, String userId) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        key = userId + "_" + key;
        editor.putString(key, data);
        editor.apply();
    }

    /**
     * Stores under key + userID, the same key getStringSetForUser reads.
     */
    public static void putStringSetForUser(String key, String userID, Set<String> listSet) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putStringSet(key + userID, listSet);
        editor.commit();
    }

    public static void putBoolean(String key, boolean data) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(key, data);

        editor.commit();
    }

    /**
     * Writes "userId_key", which getBooleanForUser and getBooleanForUserOrDefault read back.
     */
    public static void putBooleanForUser(String key, boolean data, String userId) {
        SharedPreferences mPrefs = BaseApplication
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        key = userId + "_" + key;
        editor.putBoolean(key, data);

        editor.commit();
    }
}
