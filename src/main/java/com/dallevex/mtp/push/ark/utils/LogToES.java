/*
 * Appends timestamped lines to a log file on external storage and rotates it by size.
 * writeLogToFile prefixes the storage root and calls writeLog. Once the file reaches the size
 * limit, writeLog runs deleteOldLogs, renames the file to a timestamped .bak, then runs
 * limitVolume. limitVolume hands the .bak files to deleteIfOutOfBound, which keeps only the
 * highest-sorting names. The pruning steps always look at the storage root plus getLogPath(), not
 * at the folder passed to writeLog.
 */
package com.dallevex.mtp.push.ark.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class LogToES {

    /**
     * SimpleDateFormat is not thread-safe; calls through the synchronized writeLogToFile use this
     * shared instance one at a time.
     */
    public static final SimpleDateFormat LOG_FORMAT = new SimpleDateFormat("yyyy:MM:dd kk:mm:ss.SSS");
    /**
     * 864,000,000 ms, which still fits in int, so the int product does not overflow.
     */
    public static final long DAY_DELAY = 1000 * 60 * 60 * 24 * 10; // 10 days in ms
    public static final String BAK_EXT = ".bak";
    /**
     * Volume limit for current file.
     */
    public static final int MAX_FILE_SIZE = 2;
    /**
     * Keep how many bak files.
     */
    public static final int BAK_FILE_NUM_LIMIT = 2;

    public static final String LOG_PATH = "/logs";

    public static void deleteIfOutOfBound(File[] fileArray) {
        if (fileArray.length <= BAK_FILE_NUM_LIMIT) {
            return;
        }

        // reserve head, delete tail
        Arrays.sort(fileArray, new Comparator< File > () {
            @Override
            public int compare(File o1, File o2) {
                return o2.getName().compareTo(o1.getName());
            }
        });

        int size = fileArray.length;
        for (int i = 0; i < BAK_FILE_NUM_LIMIT; ++i) {
            File file = fileArray[i];
            Log.d("LogToES", "LogToES keep file " + file);
        }
        for (int i = BAK_FILE_NUM_LIMIT; i < size; ++i) {
            File file = fileArray[i];
            if (!file.delete()) {
                Log.e("LogToES", "LogToES failed to delete file " + file);
            } else {
                Log.d("LogToES", "LogToES delete file " + file);
            }
        }
    }

    public static void deleteOldLogs() {
        File f = Environment.getExternalStorageDirectory();
        if (!f.exists()) {
            return;
        }
        String logPath = f.getAbsolutePath() + getLogPath();

        File path = new File(logPath);
        if (!path.exists()) {
            return;
        }

        long cur = System.currentTimeMillis();
        File[] files = path.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.getName().endsWith(BAK_EXT)) {
                // Only .bak files older than DAY_DELAY by lastModified are removed; the live log
                // is never touched here.
                if (cur - file.lastModified() > DAY_DELAY) {
                    file.delete();
                }
            }
        }
    }

    public static void limitVolume() {
        File f = Environment.getExternalStorageDirectory();
        if (!f.exists()) {
            return;
        }
        String logPath = f.getAbsolutePath() + getLogPath();

        File path = new File(logPath);
        if (!path.exists()) {
            return;
        }
        File[] fileList = path.listFiles();

        if (fileList != null) {
            int length = fileList.length;
            // The count includes every file in the directory, the live log too, so with limit 2
            // pruning is considered from 3 files on; deleteIfOutOfBound then checks the .bak count
            // alone.
            if (length > Math.max(0, BAK_FILE_NUM_LIMIT)) {
                int toDeletedCount = 0;
                for (File file : fileList) {
                    if (file.getName().endsWith(BAK_EXT)) {
                        ++toDeletedCount;
                    }
                }

                if (toDeletedCount <= 0) {
                    return;
                }

                Log.d("LogToES", "LogToES there ARE " + toDeletedCount + " deletables.");

                int i = 0;
                File[] fileArray = new File[toDeletedCount];
                for (File file : fileList) {
                    // Stops once the array sized by the first pass is full.
                    if (i >= toDeletedCount) {
                        break;
                    }
                    if (file.getName().endsWith(BAK_EXT)) {
                        fileArray[i] = file;
                        ++i;
                    }
                }

                deleteIfOutOfBound(fileArray);
            }
        }

    }

    public static void writeLog(String folderPath, String filePath, String message) throws IOException {
        Date date = new Date();
        File dir = new File(folderPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(folderPath + File.separator + filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // If createNewFile fails the message is dropped and no exception escapes.
                e.printStackTrace();
                return;
            }
        } else if (file.length() >>> 20 > MAX_FILE_SIZE) {
            // Rotation runs before the write, so this message starts the new file, which
            // FileWriter creates in append mode after the rename.
            deleteOldLogs();
            SimpleDateFormat sdf = new SimpleDateFormat("-MM-dd-HH-mm-ss");
            // The same date stamps the backup name and the log line; the backup becomes
            // folderPath/filePath followed by "-MM-dd-HH-mm-ss.bak" filled in.
            String appendix = sdf.format(date);
            StringBuilder builder = new StringBuilder(folderPath);
            builder.append(File.separator);
            builder.append(filePath);
            builder.append(appendix);
            builder.append(BAK_EXT); // append xF.txt.bak
            File fileBak = new File(builder.toString());
            file.renameTo(fileBak); // clear xF.txt
            Log.d("LogToES", "LogToES log keep volume.");
            limitVolume();
        }

        // Each line is the LOG_FORMAT timestamp, a space, the message and a newline.
        String dateString = LOG_FORMAT.format(date);
        StringBuffer buffer = new StringBuffer(dateString);
        buffer.append(' ');
        buffer.append(message);
        buffer.append('\n');
        FileWriter fileWritter = new FileWriter(file, true);
        try {
            fileWritter.write(buffer.toString());
            fileWritter.flush();
        } finally {
            // close runs even when write fails, so the handle is released before the IOException
            // propagates.
            fileWritter.close();
        }
    }

    public synchronized static void writeLogToFile(String log_path, String file_name, String log) throws IOException {
        File f = Environment.getExternalStorageDirectory();

        String logPath = f.getAbsolutePath() + log_path;

        writeLog(logPath, file_name, log);
    }

    public static String getLogPath() {
        return "/yysdk" + LOG_PATH;
    }
}
