package com.dallevex.mtp.utils;

import android.os.Environment;

/**
 * File helpers of the MTP modules.
 */
public class FileUtils {

    /**
     * The external storage state; a failure to read it counts as removed.
     */
    public static String getExternalStorageState() {
        try {
            return Environment.getExternalStorageState();
        } catch (Exception e) {
            return Environment.MEDIA_REMOVED;
        }
    }
}
