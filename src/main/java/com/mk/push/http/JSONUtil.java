/*
 * Converts a Map into a JSONObject and recurses through nested maps and collections, so they
 * become JSONObject and JSONArray instead of being stored as plain Java objects. A null map yields
 * an empty object.
 */
package com.mk.push.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

/**
 * Turns Java maps and lists into org.json objects, nested values included.
 */
public class JSONUtil {
    public static JSONObject fromJavaMap(Map<String, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // Each value goes through wrap, so nested structures are converted too.
                json.put(entry.getKey(), wrap(entry.getValue()));
            }
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private static Object wrap(Object value) throws JSONException {
        if (value instanceof Map) {
            // Nested maps are taken to have String keys; the cast is unchecked.
            return fromJavaMap((Map<String, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(wrap(item));
            }
            return array;
        }
        // A null becomes JSONObject.NULL, so the key is kept with a JSON null instead of being
        // dropped. Other values are stored as they are.
        return value == null ? JSONObject.NULL : value;
    }
}
