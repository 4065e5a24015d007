package com.jy.base.util;

import java.util.Locale;

/**
 * The media type of a file from its extension, with MediaItem's values: 0 none, 1 image,
 * 2 audio, 3 video.
 */
public final class MediaTypes {

    private MediaTypes() {
    }

    public static int typeOf(String extension) {
        if (extension == null) {
            return 0;
        }
        switch (extension.toLowerCase(Locale.US)) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp": case "heic":
                return 1;
            case "mp3": case "aac": case "m4a": case "wav": case "ogg": case "amr":
                return 2;
            case "mp4": case "3gp": case "mov": case "mkv": case "webm": case "avi":
                return 3;
            default:
                return 0;
        }
    }
}
