/*
 * Converts objects to JSON text and back through one shared Gson instance, which can be reused
 * across threads.
 */
package com.lanlelio.v2.util.http;

import com.google.gson.Gson;

/**
 * JSON text of objects and back, with Gson.
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String parseObject2Str(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseJStr2Object(Class<T> clazz, String json) {
        return GSON.fromJson(json, clazz);
    }
}
