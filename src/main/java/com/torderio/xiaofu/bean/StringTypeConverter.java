/*
 * Room type converters that store a List<String> column as a JSON string through Gson and read it
 * back.
 */
package com.torderio.xiaofu.bean;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class StringTypeConverter {
    Gson gson = new Gson();

    @TypeConverter
    public String someObjectListToString(List<String> someObjects) {
        // Gson writes a null list as the text null, which stringToSomeObjectList parses back to
        // null, not to an empty list.
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public List<String> stringToSomeObjectList(String data) {
        // Collections.emptyList() is immutable, so adding to the result throws
        // UnsupportedOperationException.
        if (data == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(data, listType);
    }
}
