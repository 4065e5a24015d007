/*
 * Gives static helpers for creating, checking, deleting and zipping files, with each path built
 * from a directory and a name joined by File.separator. alwaysCreateFile always replaces any
 * existing file with a new empty one. compression uses it to prepare the target and then hands the
 * packing to FileCompression. Most failures are logged and turned into a null or false result
 * rather than thrown.
 */
package com.duowan.base;

import android.util.Log;

import java.io.File;

public class FileUtils {
    public static final String TAG = "FileUtils";

    /**
     * Returns null if either argument is null or if creating the directory or the file throws. A
     * failed mkdirs is only logged, so in that case createNewFile usually throws and the result is
     * null.
     */
    public static File alwaysCreateFile(String dir, String name) {
        if (dir != null && name != null) {
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                try {
                    Log.i(TAG, "dir " + dir + " not exist");
                    if (!dirFile.mkdirs()) {
                        Log.e(TAG, "unalble to create dir " + dir);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while create dir " + dir + ": " + e.getMessage());
                    return null;
                }
            }
            File file = new File(dir + File.separator + name);
            if (file.exists()) {
                Log.i(TAG, "delete file " + dir + File.separator + name);
                // Any existing file is removed first so that the returned file starts empty; the
                // result of delete is ignored.
                file.delete();
            }
            try {
                if (!file.createNewFile()) {
                    Log.e(TAG, "unalble to create file " + dir + File.separator + name);
                }
                // The file is returned even when createNewFile reports false.
                return file;
            } catch (Exception e) {
                Log.e(TAG, "error while create file " + dir + File.separator + name + ": " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * srcDir and srcName name the source directory and file; zipDir and zipName name the zip
     * directory and file. Any existing zip is replaced by an empty one before packing.
     */
    public static void compression(String srcDir, String srcName, String zipDir, String zipName) {
        if (alwaysCreateFile(zipDir, zipName) == null) {
            Log.e(TAG, "unable to create zip file " + zipDir + File.separator + zipName);
            return;
        }
        // The source path is joined the same way as the zip path; the source file's existence is
        // never checked here.
        new FileCompression(srcDir + File.separator + srcName, zipDir + File.separator + zipName).zip();
    }

    public static void deleteFile(String path) {
        // The boolean result of delete is ignored, so the caller is not told when nothing was
        // removed.
        new File(path).delete();
    }

    public static File getFile(String dir, String name) {
        // Returns null rather than a File object when the joined path does not exist.
        if (isFileExist(dir + File.separator + name)) {
            return new File(dir + File.separator + name);
        }
        return null;
    }

    public static boolean isFileExist(String path) {
        // A null or empty path, or any exception thrown while checking, gives false.
        if (path != null && path.length() > 0) {
            try {
                return new File(path).exists();
            } catch (Exception unused) {
            }
        }
        return false;
    }

    public static void deleteFile(String dir, String name) {
        new File(dir + File.separator + name).delete();
    }
}
