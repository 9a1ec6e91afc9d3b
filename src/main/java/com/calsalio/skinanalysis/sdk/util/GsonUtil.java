/*
 * Wraps one shared, configured Gson for JSON conversion. getInstance builds the wrapper once with
 * double-checked locking. The constructor calls getGson, which creates the Gson with a Double
 * serializer, field exclusions and null serialization. The conversion helpers then delegate to
 * that Gson.
 */
package com.calsalio.skinanalysis.sdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtil {

    private static volatile GsonUtil instance;

    private Gson gson = null;

    public GsonUtil() {
        gson = getGson();
    }

    public static GsonUtil getInstance() {
        if (instance == null) {
            synchronized (GsonUtil.class) {
                if (instance == null){
                    instance = new GsonUtil();
                }
            }
        }
        return instance;
    }

    public String prettyPrint(String json) {
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();
        // Uses a separate pretty-printing Gson, so the shared instance's settings do not apply;
        // the input must be a JSON object, or getAsJsonObject throws.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(jsonObject);
    }

    public Gson getGson() {
        if (gson == null) {
            @SuppressWarnings("deprecation")
            GsonBuilder gb = new GsonBuilder().registerTypeAdapter(Double.class,
                    new JsonSerializer<Double>() {
                        @Override
                        public JsonElement serialize(Double src,
                                                     Type typeOfSrc, JsonSerializationContext context) {
                            // Whole-number doubles are written as longs, so 3.0 becomes 3 while
                            // 3.5 stays 3.5.
                            if (src == src.longValue()) {
                                return new JsonPrimitive(src.longValue());
                            }
                            return new JsonPrimitive(src);
                        }
                    });
            // Final, transient and static fields are skipped in both directions; this replaces
            // Gson's default exclusion of only transient and static fields.
            gb.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT,
                    Modifier.STATIC);
            // Null fields are written out as JSON null instead of being omitted.
            gb.serializeNulls();
            gson = gb.create();
        }
        return gson;
    }


    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public Map fromJsonToMap(String src) {
        // The map's values are read as Long rather than Gson's default Double.
        Type type =new TypeToken<Map<String, Long>>(){}.getType();
        Map userinfo=gson.fromJson(src, type);
        return userinfo;
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T fromJsonWithType(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
