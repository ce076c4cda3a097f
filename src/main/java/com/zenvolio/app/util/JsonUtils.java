package com.zenvolio.app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the whole app and shortcuts over it. The fields gson, gsonParser and parser
 * are further names the callers use for the same instance.
 */
public class JsonUtils {

    public static final Gson GsonParser = new Gson();
    public static final Gson gson = GsonParser;
    public static final Gson gsonParser = GsonParser;
    public static final Gson parser = GsonParser;

    public static String toJson(Object object) {
        return GsonParser.toJson(object);
    }

    /**
     * Throws JsonSyntaxException for malformed text; null or empty text gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonParser.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GsonParser.fromJson(json, type);
    }

    public static Object parseJson(String json, Class<?> clazz) {
        return GsonParser.fromJson(json, clazz);
    }
}
