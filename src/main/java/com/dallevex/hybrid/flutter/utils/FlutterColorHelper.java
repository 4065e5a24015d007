package com.dallevex.hybrid.flutter.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours as Dart sends them, "#RRGGBB" or "#AARRGGBB".
 */
public class FlutterColorHelper {

    public static int safelyParseColor(String color, int def) {
        if (TextUtils.isEmpty(color)) {
            return def;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    /**
     * The colour's alpha as a view alpha, 0 to 1.
     */
    public static float alpha(int color) {
        return Color.alpha(color) / 255f;
    }
}
