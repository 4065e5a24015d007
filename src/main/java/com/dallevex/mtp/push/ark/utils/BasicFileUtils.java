package com.dallevex.mtp.push.ark.utils;

import android.os.Environment;

import java.io.File;

/**
 * File helpers of the push SDK's upload code.
 */
public class BasicFileUtils {

    public static boolean isFileExisted(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * The extension with its dot (".zip"), or "" when the name has none.
     */
    public static String getFileExt(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static boolean externalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
