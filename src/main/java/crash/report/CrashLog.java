/*
 * Appends text lines to a log file with a random UUID name under a directory, using static state
 * guarded by lock. The writer opens lazily: writeLogConditional and archiveLog call initLogFile
 * with CrashUtils.getLogDir when it is null, and skip their work if it is still null. Each line is
 * flushed at once. closeLog flushes, closes and nulls the writer, so the next write opens a new
 * file.
 */
package crash.report;

import android.content.Context;

import crash.report.log.LogWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class CrashLog {

    public static volatile String logPath;
    public static BufferedWriter writer;
    public static final int BUFFER_SIZE = 64 * 1024;
    public static final Object lock = new Object();

    /**
     * Returns false for a null or empty path or when the file can't be created, but returns true
     * even when the writer fails to open, which leaves writer null.
     */
    public static boolean initLogFile(String basePath) {
        if (null == basePath || basePath.length() == 0) {
            return false;
        }

        new File(basePath).mkdirs();

        // Puts exactly one separator before the file name: "/data/logs" and "/data/logs/" both
        // give "/data/logs/<uuid>.syslog".
        if (basePath.endsWith(File.separator)) {
            logPath = basePath;
        } else {
            logPath = basePath + File.separator;
        }
        UUID uuid = UUID.randomUUID();
        logPath += uuid.toString() + ".syslog";
        Logger.info("CrashLog", "Log file path : " + logPath);

        File file = new File(logPath);
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        try {
            // Opened in append mode over a 64 KiB buffer; the file was just created empty, so
            // appending starts at its beginning.
            FileWriter fileWriter = new FileWriter(logPath, true);
            writer = new BufferedWriter(fileWriter, BUFFER_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
            writer = null;
        }
        return true;
    }

    public static String getLogPath() {
        return logPath;
    }

    public static void writeLog(String name, String log) {
        writeLogConditional(name, log, true);
    }

    public static void writeLogConditional(String name, String log, boolean write2Console) {
        if (write2Console)
            Logger.info(name, log);
        try {
            synchronized (lock) {
                if (writer == null) {
                    initLogFile(CrashUtils.getLogDir());
                }
                if (writer == null) {
                    return;
                }
                writer.write(log);
                writer.write("\n");
                writer.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeLog() {
        synchronized (lock) {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            writer = null;
        }
    }

    public static void archiveLog(Context context) {
        try {
            synchronized (lock) {
                if (writer == null) {
                    initLogFile(CrashUtils.getLogDir());
                }
                if (writer == null) {
                    return;
                }
                // LogWriter.writeTo runs while holding lock, so no line from writeLogConditional
                // can be written into the middle of it.
                LogWriter.writeTo(context, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
