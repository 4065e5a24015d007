package com.dallevex.mtp.utils.json;

import com.google.gson.Gson;

/**
 * JSON to objects through Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Null when the text is not JSON of that type.
     */
    public static <T> T parseJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
