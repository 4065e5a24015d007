package com.dallevex.hybrid.flutter.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the loosely typed values that arrive from Dart.
 */
public class FlutterHelper {

    /**
     * The value under key as a string, or def when the map or the value is missing.
     */
    public static String safelyParseString(Map<String, Object> params, String key, String def) {
        if (params == null) {
            return def;
        }
        Object value = params.get(key);
        return value == null ? def : String.valueOf(value);
    }

    /**
     * The arguments as a string-keyed map; anything that is no map gives an empty one.
     */
    public static Map<String, Object> safelyConvertToMap(Object args) {
        Map<String, Object> map = new HashMap<>();
        if (args instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) args).entrySet()) {
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return map;
    }
}
