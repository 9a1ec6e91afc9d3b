/*
 * Subclasses TypeToken so that Gson can read the Map<String, Object> type argument at runtime.
 */
package com.torderio.xiaofu.database.room.converters;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, Object>> {
    MapTypeToken() {}
}
