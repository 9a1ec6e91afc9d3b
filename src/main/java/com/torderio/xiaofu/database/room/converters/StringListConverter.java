package com.torderio.xiaofu.database.room.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Stores a list of strings in one column as JSON text; null passes through as null. */
public final class StringListConverter {
    @TypeConverter
    @Nullable
    public final String toJson(@Nullable List<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    @Nullable
    public final List<String> fromJson(@Nullable String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
    }
}
