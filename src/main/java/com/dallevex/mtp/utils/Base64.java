package com.dallevex.mtp.utils;

/**
 * Base64 text of binary packets, on one line.
 */
public class Base64 {

    public static String encodeToString(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
