/*
 * Collects log files for a feedback report and packs them into one zip in the log directory.
 * getLogByTime is the entry point: it reuses an existing zip named after the given key, or else
 * gathers "logs.xlog" and the renamed logs modified inside the time window, any ".dmp" files,
 * build.prop, the crash directory, the app's external "log/hysdk" folder, an optional screenshot
 * and the custom files from FeedbackTransfer, then zips them. Directory and naming rules come from
 * the init info, so the init callback must be set first.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.IGetLog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 日志相关辅助类
 *
 */
public class LogHelper {

    public final static String TAG = "LogHelper";

    public static final String LOG_ZIP_FILE_NAME = "logsZip.zip";
    /**
     * Read once at class load, so MTPApi.CONTEXT must be ready before this class is first touched.
     */
    public static Context sContext = MTPApi.CONTEXT.getApplicationContext();

    public static boolean externalStorageExist() {
        try {
            String sdState = Environment.getExternalStorageState();
            // Only the mounted state counts; read-only media or any exception gives false.
            if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取日志的目录
     */
    public static String getDir() {
        return FeedbackUtils.getLogDirectory();
    }

    /**
     * 获取新生成的日志文件
     */
    public static List<File> getRenamedLogFiles() {
        //重命名日志的开始规则
        String startFileLogRule = FeedbackUtils.getLogNamePrefix();
        //重命名日志的结束规则
        String endFileLogRule = FeedbackUtils.getLogNameSuffix();

        // A null or empty prefix or suffix switches that check off, so with both unset every file
        // in the directory matches.
        RenamedLogFilenameFilter filter = new RenamedLogFilenameFilter().setStartLable(startFileLogRule).setEndLable(endFileLogRule);
        return getFiles(FeedbackUtils.getLogDirectory(), filter);
    }

    public static boolean isFeedBackLogFileExists(String imgUrl) {
        if(!TextUtils.isEmpty(imgUrl)) {
            // Built the same way as the output path in getLogByTime, so true means a zip for this
            // key has already been built.
            String zipPath = getDir() + File.separator + imgUrl + "_" + LOG_ZIP_FILE_NAME;
            File zipFile = new File(zipPath);
            MTPApi.LOGGER.debug("feedback","isFeedBackLogFileExists " + zipFile.exists());
            return zipFile.exists();
        }
        return false;
    }

    /**
     * 获取指定目录、命名规则的日志文件
     */
    public static List<File> getFiles(String logDirPath, FilenameFilter logNameRule) {
        // listFiles returns null when the path is not a readable directory, so callers get null
        // rather than an empty list; a non-null result is a fixed-size list.
        File[] logFileList = new File(logDirPath).listFiles(logNameRule);
        if (logFileList != null) {
            return Arrays.asList(logFileList);
        }
        return null;
    }

    /**
     * 获取指定时间差的日志文件名字
     *
     * @param timeBegin
     * @param timeEnd
     * @return String[]
     */
    public static String[] getFullLogNamesByTime(long timeBegin, long timeEnd) {
        // An inverted window returns only the fixed name without scanning the directory.
        if (timeBegin > timeEnd) {//无效数据
            return new String[]{"logs.xlog"};
        }
        List<File> logFiles = getRenamedLogFiles();
        if (logFiles != null && logFiles.size() > 0) {
            List<File> resultFiles = new ArrayList<>();
            for (File logFile : logFiles) {
                // Both ends are inclusive in milliseconds; with begin 1000 and end 2000, a file
                // modified at 2000 is kept and one at 2001 is not.
                if (logFile.lastModified() >= timeBegin && logFile.lastModified() <= timeEnd) {
                    resultFiles.add(logFile);
                }
            }
            // Slot 0 always holds "logs.xlog", so two matching files give an array of length 3.
            String[] resultNames = new String[resultFiles.size() + 1];
            resultNames[0] = "logs.xlog";
            for (int i = 0, len = resultFiles.size(); i < len; i++) {
                resultNames[i + 1] = resultFiles.get(i).getName();
            }
            return resultNames;
        }
        return new String[]{"logs.xlog"};
    }

    /**
     * 获取传入的日志
     */
    public static File getLogByTime(String imgUrl, long startFileTime, long endFileTime, String screenPicPath) {
        try {
            if (!TextUtils.isEmpty(imgUrl)) {
                String zipPath = getDir() + File.separator + imgUrl + "_" + LOG_ZIP_FILE_NAME;
                File zipFile = new File(zipPath);
                // An existing zip for this key is returned as is, so logs written after it was
                // built are not included.
                if (zipFile.exists()) {
                    return zipFile;
                }
            }
            List<File> fileList = getUploadLogFiles(getFullLogNamesByTime(startFileTime, endFileTime));
            // getUploadLogFiles returns a growable ArrayList, so appending works; build.prop is
            // added without an existence check and zipFiles skips it if missing.
            fileList.add(new File(Environment.getRootDirectory() + "/build.prop"));

            File crashFileDir = new File(FeedbackUtils.getCrashDirectory());

            if (crashFileDir.exists() && crashFileDir.exists()) {
                List<File>  crashfileList = Arrays.asList(crashFileDir.listFiles());
                MTPApi.LOGGER.info(TAG,"crashfileList = %s",crashfileList);
                fileList.addAll(crashfileList);
            }

            try{
                // Failures here, such as no external files directory, are logged and the other
                // sources are still zipped.
                File baseFile = sContext.getExternalFilesDir("log");
                File  hysdkFile = new File(baseFile.getAbsolutePath() + "/hysdk");
                if(hysdkFile.exists()) {
                    List<File>  hysdkLogs = Arrays.asList(hysdkFile.listFiles());
                    MTPApi.LOGGER.info(TAG,"hysdkLogs = %s",hysdkLogs);
                    fileList.addAll(hysdkLogs);
                }
            }catch(Exception ex) {
                MTPApi.LOGGER.error(TAG,ex);
            }

            if(!TextUtils.isEmpty(screenPicPath)) {
                fileList.add(new File(screenPicPath));
            }

            //处理用户自定义的log
            handleCusomLogs(fileList);

            // Without a key the archive is just logsZip.zip and is replaced on every call.
            String zipName = TextUtils.isEmpty(imgUrl) ? "" : imgUrl + "_";
            return FeedbackUtils.zipFiles(fileList, getDir() + File.separator + zipName + LOG_ZIP_FILE_NAME);
        } catch (Exception e) {
            MTPApi.LOGGER.error("feedback","compress logs file error = " + e);
        }
        return null;
    }

    public static void handleCusomLogs(List<File> fileList) {
        if(fileList == null) {
            return;
        }

        IGetLog getLog = FeedbackTransfer.getInstance().getLogs();
        if(getLog != null) {
            List<String> logFiles = getLog.getCustomFiles();
            if(logFiles != null && logFiles.size() > 0) {
                // Deduplicates by exact absolute path string, so a custom path already in the list
                // or repeated in the custom list is added once.
                HashSet<String> hashSet = new HashSet<>();
                for(File file : fileList) {
                    hashSet.add(file.getAbsolutePath());
                }
                for(String file : logFiles) {
                    if(!hashSet.contains(file)) {
                        hashSet.add(file);
                        fileList.add(new File(file));
                    }
                }
            }
        }
    }

    /**
     * 获取需要上传的日志文件
     */
    public static List<File> getUploadLogFiles(String[] logFileNames) {
        String zipDir = getDir();
        List<File> fileList = new ArrayList<>();
        for (String logFileName : logFileNames) {
            String resultFilePath = zipDir + File.separator + logFileName;
            if (!TextUtils.isEmpty(resultFilePath)) {
                File resultFile = new File(resultFilePath);
                // Names are resolved against the log directory and any that don't exist, such as
                // an absent "logs.xlog", are dropped.
                if (resultFile.exists()) {
                    fileList.add(resultFile);
                }
            }
        }
        File files[] = new File(zipDir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                String name = file.getName();
                // Matches ".dmp" anywhere in the name, not only as the extension, and only for
                // regular files.
                if (name.contains(".dmp")) {
                    fileList.add(file);
                }
            }
        }
        return fileList;
    }
}
