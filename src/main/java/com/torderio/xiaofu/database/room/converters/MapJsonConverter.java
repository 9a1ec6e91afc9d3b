/*
 * Converts a string-keyed map to JSON text with Gson and parses it back, so Room can store maps in
 * a column; null passes through unchanged both ways.
 */
package com.torderio.xiaofu.database.room.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class MapJsonConverter {
    @TypeConverter
    @Nullable
    public final String toJson3(@Nullable Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        return new Gson().toJson(map);
    }

    @TypeConverter
    @Nullable
    public final Map<String, Object> fromJson2(@Nullable String json) {
        if (json == null) {
            return null;
        }

        // The token keeps the generic Map<String, Object> type at runtime, so Gson knows to build
        // a map.
        Type type = new MapTypeToken().getType();

        return new Gson().fromJson(json, type);

    }
}
