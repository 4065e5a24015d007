package com.jy.base.util;

/**
 * Text checks and lengths for the input fields of this version. A char length counts each
 * character outside ASCII (a Chinese character, say) as two units and each ASCII character as one.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static int getCharLength(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }

    public static int getTextLength(CharSequence text) {
        return getCharLength(text);
    }

    public static int getLength(CharSequence text) {
        return text == null ? 0 : text.length();
    }
}
