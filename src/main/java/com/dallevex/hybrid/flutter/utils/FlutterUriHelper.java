package com.dallevex.hybrid.flutter.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query of a flutter route's URI.
 */
public class FlutterUriHelper {

    /**
     * Every query parameter as a string value; null for an opaque URI.
     */
    public static Map<String, Object> toMapFromUri(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    public static String safelyParseString(Uri uri, String key, String def) {
        if (uri == null || uri.isOpaque()) {
            return def;
        }
        String value = uri.getQueryParameter(key);
        return value == null ? def : value;
    }

    /**
     * "1" and "true" are true; a missing key gives def.
     */
    public static boolean safelyParseBoolean(Uri uri, String key, boolean def) {
        String value = safelyParseString(uri, key, null);
        if (value == null) {
            return def;
        }
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
