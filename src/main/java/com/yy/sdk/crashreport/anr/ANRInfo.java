/*
 * Builds an ANR report from the system's process error state. It gives the report a random crash
 * id and takes a snapshot of the activity history. It then builds the report data and gathers
 * attachment paths into fileList. Two of those files are written to the crash directory under
 * names taken from that id. One holds recently collected logs and the other holds the error's long
 * message. The newest file under /data/anr is added last. clearFiles deletes the listed paths from
 * disk.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.ReportInfo;

import crash.report.CrashManager;
import crash.report.CrashUtils;
import crash.report.Logger;
import crash.report.trace.AnrFileFilter;
import crash.report.trace.LogCollector;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

public class ANRInfo extends ReportInfo {
    public static final String TAG = "ANRInfo";
    public static String ANRBlock = "ANRBlock";
    /**
     * This global switch is read on each generateANRInfo call and set through
     * setANRUploadWithUserLog. User logs are attached only when both this switch and the
     * CrashManager user-log setting are on.
     */
    public static boolean sUploadWithUserLogs = true;

    public static ANRInfo generateANRInfo(ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        Logger.info(TAG, "generateANRInfo");
        ANRInfo result = new ANRInfo();
        result.crashId = UUID.randomUUID().toString();
        result.history = ActivityHistory.INSTANCE.getHistory();

        long timestamp = System.currentTimeMillis();
        // The same crashId links this report data to the files named below.
        result.nyyData = CrashUtils.buildReportData(result.crashId, "ANR_CRASH", timestamp, errorStateInfo.shortMsg, 0, result.history);

        String logFile = CrashManager.getLogFilePath();
        // An empty log path is skipped, not attached.
        if (logFile.length() > 0) {
            result.fileList.add(logFile);
        }
        if (sUploadWithUserLogs && CrashManager.isUserLogEnabled()) {
            List<String> userLogFiles = CrashManager.getUserLogFiles();
            result.fileList.addAll(userLogFiles);
        }
        // Generated files are named from the crash id: an id of abc gives abc_traces.txt and
        // abc.log in the crash directory.
        String anrFile = generateANRFile(result.crashId);
        result.fileList.add(anrFile);

        String errorStateFile = generateErrorStateLogFile(result.crashId, errorStateInfo);
        result.fileList.add(errorStateFile);
        String lastAnrFile = getLastAnrFile();
        // This is added even when no ANR file was found; in that case it is the default path
        // /data/anr/traces.txt.
        result.fileList.add(lastAnrFile);
        return result;
    }

    public static void setANRUploadWithUserLog(boolean upload) {
        sUploadWithUserLogs = upload;
    }

    public static String generateErrorStateLogFile(String crashId, ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        String fileName = CrashUtils.getCrashDir() + File.separator + crashId + ".log";
        File file = new File(fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so writing again for the same id
            // overwrites it. Errors are only printed, and the path is returned whether or not
            // anything was written.
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(errorStateInfo.longMsg.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    public static String generateANRFile(String crashId) {
        Logger.info(TAG, "generateANRFile");
        // A null crash id gives the name _traces.txt.
        String fileName = (crashId == null ? "" : crashId) + "_traces.txt";
        String dirPath = CrashUtils.getCrashDir();
        String ANRBlockPath = dirPath + File.separator + fileName;
        File anrBlockFile = new File(ANRBlockPath);
        try {
            if (!anrBlockFile.exists()) {
                anrBlockFile.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(anrBlockFile);
            // The window is the ten seconds before now. The two currentTimeMillis calls are made
            // separately, so the end can be slightly later than start plus 10000.
            String content = LogCollector.getInstance().getLogs(
                    System.currentTimeMillis() - 10_000, System.currentTimeMillis()).toString();
            outputStream.write(content.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ANRBlockPath;
    }

    public static String getLastAnrFile() {
        String result = "/data/anr/traces.txt";
        try {
            File anrFile = new File("/data/anr");
            // Starting at -1 lets the first listed file win, since lastModified never returns less
            // than 0.
            long lastModify = -1;
            // listFiles returns null when /data/anr cannot be listed. The exception that follows
            // is caught, and the default path is returned.
            File[] sortAnrFile = anrFile.listFiles(new AnrFileFilter());
            for (int i = 0; i < sortAnrFile.length; i++) {
                // The strict comparison keeps the earlier entry when two files have the same time.
                if (sortAnrFile[i].lastModified() > lastModify) {
                    result = sortAnrFile[i].getAbsolutePath();
                    lastModify = sortAnrFile[i].lastModified();
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void clearFiles(List<String> deleteList) {
        for (String item : deleteList) {
            // Only the exact string traces.txt is kept; null entries are skipped.
            if ((item != null) && !item.equals("traces.txt")) {
                File file = new File(item);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
