package com.dallevex.red.util;

import java.util.Locale;

/**
 * What the grids of this version need to know of a picture's url: whether it is a GIF, and the
 * thumbnail that stands for one (its first frame, which a bitmap load of the url shows).
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Whether the url's path ends in .gif (before any query). */
    public static boolean isGif(String url) {
        if (url == null) {
            return false;
        }
        int query = url.indexOf('?');
        return (query < 0 ? url : url.substring(0, query)).toLowerCase(Locale.US).endsWith(".gif");
    }

    public static boolean isGifUrl(String url) {
        return isGif(url);
    }

    public static String getGifThumbnailUrl(String url) {
        return url;
    }

    public static String getGifThumbnail(String url) {
        return getGifThumbnailUrl(url);
    }
}
