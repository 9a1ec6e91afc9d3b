/*
 * Exposes a private SharedPreferences file as a ContentProvider, so string preferences can be read
 * and written through a ContentResolver. The static helpers make resolver calls against
 * CONTENT_URI_ALIAS. On the provider side, a projection or a "key" query parameter becomes a
 * one-row MatrixCursor of string values, and ContentValues or "key"/"value" query parameters
 * become edits. Values are stored as strings, and writing null removes the key.
 */
package com.torderio.xiaofu.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class PreferencesProvider extends ContentProvider {

    /**
     * Name of the backing file, opened once in onCreate and held in prefs.
     */
    private final String PREFS_NAME = "PreferencesProvider.sp";

    public static final String KEY_COLUMN = "key";
    public static final String VALUE_COLUMN = "value";

    public static final Uri CONTENT_URI =
            Uri.parse("content://com.torderio.vmo.my");
    public static final Uri CONTENT_URI_ALIAS = CONTENT_URI;

    private SharedPreferences prefs;

    @Override
    public boolean onCreate() {
        // The system calls onCreate before any query or edit, so prefs is ready for the other
        // callbacks.
        prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return (true);
    }

    /**
     * Reads the first column of the row returned for key. Any exception from getInt keeps
     * defaultValue, so a stored "12" gives 12 while a stored "x" gives the default.
     */
    public static int getIntValue(Context context, String key, int defaultValue) {
        Cursor cursor = queryKeys(context, key);
        if (cursor.moveToNext() && !cursor.isNull(0)) {
            try {
                defaultValue = cursor.getInt(0);
            } catch (Exception ex) {
            }
        }

        cursor.close();
        return defaultValue;
    }

    public static String getStringValue(Context context, String key) {
        return getStringValueOrDefault(context, key, null);
    }

    /**
     * Returns defaultValue when no row comes back or the value is empty; when the resolver returns
     * no cursor at all, it returns null instead.
     */
    public static String getStringValueOrDefault(Context context, String key, String defaultValue) {
        Cursor cursor = queryKeys(context, key);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToNext()) {
            String temp = cursor.getString(0);
            if (!TextUtils.isEmpty(temp)) {
                defaultValue = temp;
            }
        }

        cursor.close();
        return defaultValue;
    }

    public static Cursor queryKeys(Context context, String... keys) {
        return context.getContentResolver()
                .query(CONTENT_URI_ALIAS, keys, null, null, null);
    }

    /**
     * Writes a null value, which the provider turns into removing the key.
     */
    public static Uri insertKey(Context context, String key) {
        return insertKeyValue(context, key, null);
    }

    public static Uri insertValues(Context context, ContentValues values) {
        return context.getContentResolver().insert(CONTENT_URI_ALIAS, values);
    }

    /**
     * The ContentValues column name is the preference key itself: key "k" with value "v" stores
     * "v" under "k".
     */
    public static Uri insertKeyValue(Context context, String key, String value) {
        ContentValues values = new ContentValues(1);
        values.put(key, value);
        return insertValues(context, values);
    }

    protected String getPref(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }


    protected void putPref(String key, String value) {
        SharedPreferences.Editor e = prefs.edit();

        if (value != null) {
            e.putString(key, value);
        } else {
            e.remove(key);
        }

        e.commit();
    }

    /**
     * All keys go through one editor and one commit, so they are saved together.
     */
    protected void putValues(ContentValues values) {
        Iterator<String> iterator = values.keySet().iterator();
        SharedPreferences.Editor e = prefs.edit();

        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = values.getAsString(key);

            // Empty keys are skipped, so a blank column name never becomes a preference.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            if (value != null) {
                e.putString(key, value);
            } else {
                e.remove(key);
            }
        }

        e.commit();
    }

    protected void removePref(String key) {
        SharedPreferences.Editor e = prefs.edit();
        e.remove(key);
        e.commit();
    }

    protected Cursor buildCursor(String[] keys, String[] values) {
        MatrixCursor c = new MatrixCursor(keys, 1);

        c.addRow(values);

        return c;
    }

    /**
     * A null or empty value gives a cursor with no rows, which getStringValueOrDefault reads as
     * keeping its default.
     */
    protected Cursor buildSingleCursor(String key, String value) {
        MatrixCursor c = new MatrixCursor(new String[]{key}, 1);

        if (!TextUtils.isEmpty(value)) {
            c.addRow(new Object[]{value});
        }

        return c;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                               @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // With a projection, each column name is a key and a single row holds all the values;
        // projection {"a","b"} with only "a"="1" stored gives one row {"1", null}.
        int length = projection == null ?0:projection.length;

        if (length > 0) {
            String[] values = new String[length];

            for (int i = 0; i < length; i++) {
                values[i] = getPref(projection[i], null);
            }

            return (buildCursor(projection, values));
        }
        // Without a projection, the key comes from the uri's "key" query parameter; a missing key
        // gives an empty cursor.
        String key = uri.getQueryParameter(KEY_COLUMN);
        String value = null;
        if (!TextUtils.isEmpty(key)) {
            value = getPref(key, null);
        }
        return (buildSingleCursor(key, value));
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return "";
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {

        // ContentValues take priority; the uri parameters are used only when values is null or
        // empty. A null "value" parameter removes the key.
        if (values != null && values.size() > 0) {
            putValues(values);
        } else {
            String key = uri.getQueryParameter(KEY_COLUMN);
            String value = uri.getQueryParameter(VALUE_COLUMN);
            if (!TextUtils.isEmpty(key)) {
                putPref(key, value);
            }
        }

        return null;
    }


    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String key = null;

        // The key is read from the uri only when selection is non-null, so a delete with null
        // selection removes nothing and returns 0.
        if (selection != null) {
            key = uri.getQueryParameter(KEY_COLUMN);
        }
        if (!TextUtils.isEmpty(key)) {
            removePref(key);
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (values != null && values.size() > 0) {
            putValues(values);
            // Returns the number of entries in values, counting any empty keys that putValues
            // skipped.
            return values.size();
        } else {
            String key = uri.getQueryParameter(KEY_COLUMN);
            String value = uri.getQueryParameter(VALUE_COLUMN);
            if (!TextUtils.isEmpty(key)) {
                putPref(key, value);
                return 1;
            } else {
                return 0;
            }
        }
    }

}
