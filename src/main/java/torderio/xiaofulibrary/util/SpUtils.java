/*
 * A thin static wrapper over the private SharedPreferences file named by SP_NAME, so every helper
 * reads and writes the same store. get and put choose the typed accessor from the runtime type of
 * the value. Every write goes through ApplyCompat, which uses Editor.apply when reflection finds
 * it and commit otherwise.
 */
package torderio.xiaofulibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SpUtils {
    public static final String SP_NAME = "xflib";

    /**
     * The constructor is public but throws, so any attempt to instantiate the class fails at
     * runtime.
     */
    public SpUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        ApplyCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).contains(key);
    }

    /**
     * The type of defaultValue selects the getter, so it must match the stored type; for example,
     * get(ctx, "cameraFile", "") returns a String. If the default's type differs from what is
     * stored, SharedPreferences throws ClassCastException. A null default, or any type other than
     * String, Integer, Boolean, Float or Long, returns null without reading.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, ((Integer) defaultValue).intValue());
        }
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue());
        }
        if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, ((Float) defaultValue).floatValue());
        }
        if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, ((Long) defaultValue).longValue());
        }
        return null;
    }

    public static Map<String, ?> getAll(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getAll();
    }

    /**
     * A null value writes nothing. Types outside the five handled boxes are stored as their
     * toString() text, so they read back only as a String. The return value is always 0, whether
     * or not anything was written.
     */
    public static long put(Context context, String key, Object value) {
        if (value == null) {
            return 0;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Long) value).longValue());
        } else {
            edit.putString(key, value.toString());
        }
        ApplyCompat.apply(edit);
        return 0;
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor edit = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.remove(key);
        ApplyCompat.apply(edit);
    }

    /**
     * Looks up Editor.apply once, when the class initializes, and caches it in APPLY_METHOD.
     */
    private static class ApplyCompat {
        private static final Method APPLY_METHOD = findApplyMethod();

        /**
         * apply queues the write and returns at once, while the commit fallback writes
         * synchronously. A reflection failure during invoke also falls back to commit.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor, new Object[0]);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
            }
            editor.commit();
        }

        /**
         * Returns null when Editor has no public no-argument apply method.
         */
        private static Method findApplyMethod() {
            Method method = null;
            try {
                method = SharedPreferences.Editor.class.getMethod("apply", new Class[0]);
            } catch (NoSuchMethodException ignored) {
            }
            return method;
        }
    }
}
