package torderio.xiaofulibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * All helpers use the preferences file "xflib" with mode 0, which is MODE_PRIVATE.
 */
public class SpUtils {
    public static final String SP_NAME = "xflib";

    /**
     * Public, but it throws, so the class is only usable through its static methods.
     */
    public SpUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Removes every key in the file, including the camera path stored by FileUtils.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        ApplyCompat.apply(editor);
    }

    public static boolean contains(Context context, String s) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).contains(s);
    }

    /**
     * The default's type picks the getter, so it must match the stored type. A null default, or
     * one of any other type, returns null.
     */
    public static Object get(Context context, String s, Object obj) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (obj instanceof String) {
            return sharedPreferences.getString(s, (String) obj);
        }
        if (obj instanceof Integer) {
            return sharedPreferences.getInt(s, ((Integer) obj).intValue());
        }
        if (obj instanceof Boolean) {
            return sharedPreferences.getBoolean(s, ((Boolean) obj).booleanValue());
        }
        if (obj instanceof Float) {
            return sharedPreferences.getFloat(s, ((Float) obj).floatValue());
        }
        if (obj instanceof Long) {
            return sharedPreferences.getLong(s, ((Long) obj).longValue());
        }
        return null;
    }

    public static Map<String, ?> getAll(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getAll();
    }

    public static long put(Context context, String s, Object obj) {
        // Null values are not stored and leave any earlier value. The return value is always 0.
        if (obj == null) {
            return 0;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        if (obj instanceof String) {
            edit.putString(s, (String) obj);
        } else if (obj instanceof Integer) {
            edit.putInt(s, ((Integer) obj).intValue());
        } else if (obj instanceof Boolean) {
            edit.putBoolean(s, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            edit.putFloat(s, ((Float) obj).floatValue());
        } else if (obj instanceof Long) {
            edit.putLong(s, ((Long) obj).longValue());
        } else {
            // Other types are saved as their toString text and must be read back with a String
            // default.
            edit.putString(s, obj.toString());
        }
        ApplyCompat.apply(edit);
        return 0;
    }

    public static void remove(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.remove(str);
        ApplyCompat.apply(edit);
    }

    /**
     * apply is looked up by reflection once. If it is missing or the call fails, commit writes
     * synchronously instead.
     */
    private static class ApplyCompat {
        private static final Method APPLY_METHOD = findApplyMethod();

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor, new Object[0]);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
            }
            editor.commit();
        }

        private static Method findApplyMethod() {
            Method method = null;
            try {
                method = SharedPreferences.Editor.class.getMethod("apply", new Class[0]);
            } catch (NoSuchMethodException unused) {
            }
            return method;
        }
    }
}
