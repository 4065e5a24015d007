/*
 * Finds an external storage root that can be written to by creating a test directory under it,
 * trying a second variant of the path if the first fails. Every failure is logged through
 * HttpDnsLogProxy and returns null.
 */
package com.dallevex.hyhttpdns.dns;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    public static final String TAG = "HttpDnsFileUtils";

    public static boolean createDir(String pathname) {
        if (!FileUtils.ensureDirExists(pathname)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true if anything already exists at the path; otherwise returns the result of mkdirs,
     * which also creates missing parents.
     */
    public static boolean ensureDirExists(String pathname) {
        File file = new File(pathname);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * 获取外部存储路径
     * 例如:/storage/emulated/0
     */
    public static String getExternalStorageDirectoryAbsolutePath() {
        String strPath = null;
        try {
            if (!"mounted".equalsIgnoreCase(Environment.getExternalStorageState())){
                HttpDnsLogProxy.getInstance().error(TAG,"system storage not mounted");
                return null;
            }

            File file = Environment.getExternalStorageDirectory();
            if (file == null) {
                HttpDnsLogProxy.getInstance().error(TAG,"external storage still null");
                return null;
            }

            strPath = file.getAbsolutePath();

            // Creating a subdirectory checks that the root is writable, not only mounted. The test
            // directory is never removed afterwards.
            String testDir = strPath + "/test";
            if (FileUtils.createDir(testDir)) {
                return strPath;
            }

            // Every '0' in the path becomes '1', so /storage/emulated/0/test is retried as
            // /storage/emulated/1/test. The returned root is changed in the same way.
            testDir = testDir.replace("0", "1");
            if (FileUtils.createDir(testDir)) {
                return strPath.replace("0", "1");
            }
        } catch (Exception e) {
            HttpDnsLogProxy.getInstance().error(TAG,e.getMessage());
            return null;
        }
        return null;

    }
}
