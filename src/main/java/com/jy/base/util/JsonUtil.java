/*
 * Holds one shared Gson for parsing and reads whole asset files as UTF-8 text.
 */
package com.jy.base.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class JsonUtil {

    private static final Gson gson = new Gson();

    private JsonUtil() {
    }

    /**
     * Takes a Type rather than a Class so callers can parse generic types such as a list of items,
     * typically built with a Gson TypeToken.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** The text of a JSON file in the app's assets; null when it can't be read. */
    public static String loadAssetJson(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Loops until read returns -1 at end of stream; decoding only once all bytes are in
            // keeps a multi-byte UTF-8 character split across buffers intact.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
