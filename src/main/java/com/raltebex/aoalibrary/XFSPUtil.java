/*
 * Static helpers over the private SharedPreferences file named by FILE_NAME, reached through the
 * Context that XFAppUtil.init must have stored first, or every call throws NullPointerException
 * from getContext. Each method opens the file afresh. Writes from put, remove and clear go through
 * an Editor handed to SharedPreferencesCompat.apply, which uses the asynchronous apply found by
 * reflection and falls back to a synchronous commit.
 */
package com.raltebex.aoalibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * xf默认的Preference
 */
class XFSPUtil {

    /**
     * Throws on instantiation so callers use only the static members.
     */
    XFSPUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 默认存储文件名
     */
    final static String FILE_NAME = "xflib";


    /**
     * @param key   键
     * @param value 值
     * @return 始终为 0
     */
    static long put(String key, String value) {
        SharedPreferences sp = XFAppUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        SharedPreferencesCompat.apply(editor);
        // The return value carries no status; it is 0 even though apply may finish writing to disk
        // later.
        return 0;
    }

    /**
     * @param key          键
     * @param defaultValue 默认值
     * @return 值
     */
    static String getString(String key, String defaultValue) {
        SharedPreferences sp = XFAppUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String record = sp.getString(key, defaultValue);
        return record;
    }


    /**
     * @param key 键
     * @return 是否包含
     */
    static boolean contains(String key) {
        SharedPreferences sp = XFAppUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 移除
     *
     * @param key 键
     */
    static void remove(String key) {
        SharedPreferences sp = XFAppUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    static void clear() {
        SharedPreferences sp = XFAppUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 获取所有键值对
     */
    static Map<String, ?> getAll() {
        SharedPreferences sp = XFAppUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }


    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class loads; null if Editor has no apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            // The empty catch makes a missing method yield null rather than fail class loading.
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        static void apply(SharedPreferences.Editor editor) {
            // A reflection failure is swallowed and control falls through to commit, so the edit
            // is still saved when sApplyMethod is null or invocation throws.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
