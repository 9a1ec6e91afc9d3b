package com.torderio.xiaofu.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists and other collections.
 */
public class ListUtil {

    public static <T> boolean isEmpty(Collection<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean isNullOrEmpty(Collection<T> list) {
        return isEmpty(list);
    }

    public static <T> boolean isNotEmpty(Collection<T> list) {
        return !isEmpty(list);
    }
}
