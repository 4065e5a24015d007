package com.dallevex.red.utils.glide;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.FileUtils;

import java.io.File;

/**
 * The size of Glide's disk cache (GlideConfigModule puts it in the app's cache folder), and its
 * clearing.
 */
public class GlideCacheUtils {

    private static File getCacheDir() {
        return new File(RedApplication.getContext().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    /**
     * Deletes the cache's files at once, so that the size read next is the cleared one; Glide
     * takes a missing file as a cache miss.
     */
    public static void cleanCatchDisk() {
        FileUtils.delete(getCacheDir().getPath());
    }

    /**
     * The cache's size, as "12.3MB", "456.0KB" or "0.0KB".
     */
    public static String getCacheSize() {
        double kb = sizeOf(getCacheDir()) / 1024.0;
        if (kb >= 1024) {
            return String.format("%.1fMB", kb / 1024);
        }
        return String.format("%.1fKB", kb);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
