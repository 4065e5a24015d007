package com.dallevex.red.util;

import com.dallevex.red.utils.FileUtils;

import java.io.File;

/**
 * Named folders in the app's own files folder on external storage (utils.FileUtils.getFileDir),
 * made when asked for.
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    public static String getDir(String name, boolean create) {
        File dir = new File(FileUtils.getFileDir(), name);
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
