/*
 * Values pass through Gson to a JSON string stored under the key and are parsed back with the
 * given class. One lazily created instance, built on the utility library's application context, is
 * shared. Writes use apply: reads see them at once, and the disk write happens asynchronously.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Key/value store of the app's cached values and lists, kept as JSON in shared preferences. */
public final class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private PreferenceStore(Context context) {
        sp = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(Utils.getApp());
        }
        return instance;
    }

    public void put(String key, Object value) {
        // Storing a null string removes the key, so a later get returns null.
        sp.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public <T> T get(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        return json == null ? null : gson.fromJson(json, cls);
    }

    public <T> void putList(String key, List<T> list) {
        put(key, list);
    }

    /**
     * A missing key gives an empty list. Elements are parsed one by one with cls because a
     * whole-list parse would lose the element type to erasure. A stored value that is not a JSON
     * array makes getAsJsonArray throw IllegalStateException.
     */
    public <T> List<T> getList(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        List<T> list = new ArrayList<>();
        if (json != null) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(gson.fromJson(e, cls));
            }
        }
        return list;
    }
}
