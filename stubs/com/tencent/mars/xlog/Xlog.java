// Stand-in for Mars xlog's native appender (com.tencent.mars.xlog.Xlog), which no registry serves:
// writes each line as plain text to "<logDir>/<namePrefix>_<yyyyMMdd>.xlog", starting a new file
// when the day changes or the file passes the size limit, and keeps at most maxFileCount files.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    /**
     * The appender is plain Java here, so it is always there.
     */
    public static boolean loadLibSuccess = true;

    static int mode;
    private static long maxFileSize;
    private static int maxFileCount;
    private static String dir;
    private static String prefix;
    private static Writer writer;
    private static File file;

    private static final String[] LEVELS = {"V", "D", "I", "W", "E", "F"};

    public static void setMaxFileSize(long size) {
        maxFileSize = size;
    }

    public static void setMaxFileCount(int count) {
        maxFileCount = count;
    }

    /**
     * cacheDir and pubKey are ignored here, so nothing is cached in cacheDir and nothing is
     * encrypted, whereas the native appender can cache there and encrypt with the public key.
     */
    public static synchronized void appenderOpen(int level, int appenderMode, String cacheDir, String logDir,
                                                 String namePrefix, String pubKey) {
        Log.setLevel(level);
        mode = appenderMode;
        dir = logDir;
        prefix = namePrefix;
        new File(logDir).mkdirs();
    }

    @Override
    public synchronized void write(int level, String tag, String msg) {
        if (dir == null) {
            return;
        }
        Date now = new Date();
        try {
            File target = new File(dir, prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog");
            if (!target.equals(file)) {
                closeWriter();
                file = target;
                writer = new FileWriter(target, true);
                trimFiles();
            } else if (maxFileSize > 0 && file.length() >= maxFileSize) {
                closeWriter();
                File full = new File(dir, prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now) + ".xlog");
                target.renameTo(full);
                writer = new FileWriter(target, true);
                trimFiles();
            }
            String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " "
                    + LEVELS[Math.max(0, Math.min(level, LEVELS.length - 1))] + "/" + tag + ": " + msg + "\n";
            writer.write(line);
            // In any mode other than 1, lines stay in the FileWriter's buffer until flush or close
            // is called; nothing flushes them in the background.
            if (mode == 1) {
                writer.flush();
            }
        } catch (IOException e) {
            android.util.Log.e("Xlog", "write failed: " + e);
        }
    }

    private static void trimFiles() {
        if (maxFileCount <= 0) {
            return;
        }
        File[] files = new File(dir).listFiles((d, name) -> name.startsWith(prefix + "_") && name.endsWith(".xlog"));
        if (files == null || files.length <= maxFileCount) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - maxFileCount; i++) {
            if (!files[i].equals(file)) {
                files[i].delete();
            }
        }
    }

    @Override
    public synchronized void flush(boolean isSync) {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            android.util.Log.e("Xlog", "flush failed: " + e);
        }
    }

    @Override
    public synchronized void close() {
        closeWriter();
        file = null;
    }

    private static void closeWriter() {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            android.util.Log.e("Xlog", "close failed: " + e);
        }
        writer = null;
    }
}
