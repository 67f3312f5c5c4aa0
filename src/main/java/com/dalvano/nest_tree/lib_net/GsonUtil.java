/*
 * Static helpers that turn JSON text into objects and back with Gson. Each read catches any
 * exception and returns null, so a null result can mean malformed JSON, a type mismatch, or null
 * or empty input. fromJsonLogged uses a plain Gson, while the others build one that serializes
 * null fields.
 */
package com.dalvano.nest_tree.lib_net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class GsonUtil {

    private GsonUtil() {
    }

    public static <T> T fromJsonLogged(final Class<T> clazz, final String json) {
        T result = null;
        try {
            result = new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static <T> T fromJson3(final String object, final Class<T> clazz) {
        Gson gson = createGson();

        T result = null;
        try {
            result = gson.fromJson(object, clazz);
        } catch (Exception e) {
            // The failure is printed and swallowed, and the method returns null.
            e.printStackTrace();
        }

        return result;
    }

    public static <T> T fromJsonWithType(final String object, final Type type) {
        Gson gson = createGson();

        T result = null;
        try {
            result = gson.fromJson(object, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static <T> T fromJsonQuietly(final String object, final Class<T> clazz) {
        Gson gson = createGson();

        T result = null;
        try {
            result = gson.fromJson(object, clazz);
        } catch (Exception e) {
        }

        return result;
    }

    private static Gson createGson() {
        // serializeNulls makes toJson3 write null fields as explicit nulls instead of leaving them
        // out.
        return new GsonBuilder().serializeNulls().create();
    }

    public static <T> String toJson3(final T object) {
        Gson gson = createGson();
        return gson.toJson(object);

    }
}
