/*
 * Loads typefaces from the app's assets under fonts/, going through Flutter's asset lookup key
 * when isFlutterFont is set, and keeps each one in a static map keyed by fontPath alone.
 */
package com.dallevex.red.utils;

import android.content.Context;
import android.graphics.Typeface;

import io.flutter.view.FlutterMain;

import java.util.HashMap;

public class FontUtils {

    public static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(String fontPath, boolean isFlutterFont, Context context) {
        Typeface typeface = fontCache.get(fontPath);
        if (typeface == null) {
            try {
                if (isFlutterFont) {
                    typeface =
                            Typeface.createFromAsset(
                                    context.getAssets(),
                                    FlutterMain.getLookupKeyForAsset("fonts/" + fontPath));
                } else {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontPath);
                }
            } catch (Exception e) {
                // A failed load returns null and caches nothing, so the next call tries again. The
                // cache key ignores isFlutterFont, so both kinds of lookup for one fontPath share
                // an entry.
                return null;
            }
            fontCache.put(fontPath, typeface);
        }

        return typeface;
    }
}
