/*
 * Hashes a URL string into an int id by folding each character in with xor-and-multiply,
 * scrambling the bits with shift steps, and taking the absolute value of a negative result; url
 * must be non-null.
 */
package com.dallevex.mtp.upgrade.notification;

import android.util.Log;

public class NotificationID {
    public static final String TAG = "NotificationID";

    public static int getHashId(String url) {
        int hash = (int) 2166136261L;
        for (int i = 0; i < url.length(); i++) {
            hash = (hash ^ url.charAt(i)) * 16777619;
        }
        hash += hash << 13;
        hash ^= hash >> 7;
        hash += hash << 3;
        hash ^= hash >> 17;
        hash += hash << 5;
        int result = hash;
        if (result < 0) {
            result = Math.abs(result);
        }
        Log.i("Downloader", "gethashid:" + result);
        return result;
    }
}
