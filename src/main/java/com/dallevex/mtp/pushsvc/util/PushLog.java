/*
 * Collects diagnostic lines and appends them to a rotating log file on external storage. logToFile
 * only queues a message prefixed with pid and tid; run, which is meant for a dedicated thread,
 * takes the messages one by one, and logInner timestamps each and appends it to mLogFile. init
 * must succeed first, because it sets mLogFile and bLog; until then logInner drops messages.
 * Rotation renames the file to a backup name and starts a fresh file, and it only happens in the
 * process whose pid matches the PushService process. log writes to logcat only, never to the file.
 */
package com.dallevex.mtp.pushsvc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushFileHelper;
import com.dallevex.mtp.pushsvc.PushInfoCollector;
import com.dallevex.mtp.pushsvc.PushService;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

public class PushLog implements Runnable {
    public static PushLog inst = new PushLog();
    /**
     * Number of lines written before logInner rotates the file; logCount goes back to 0 at each
     * rotation.
     */
    public static int MAX_LOG_COUNT = 15000;

    /**
     * Unbounded queue that logToFile fills from any thread and run drains.
     */
    public BlockingDeque<String> deque = new LinkedBlockingDeque<String>();

    public static PushLog inst() {
        return inst;
    }

    public String mTag = "";
    public String logDir = null;
    public boolean bLog = false;
    public java.io.FileWriter writer = null;

    public int logCount = 0;
    public boolean mLogFailed = false;
    public boolean mLogCreated = false;
    public File mLogFile = null;
    /**
     * Set by init; while it is false checkLogCount returns at once, so other processes never
     * rotate the file.
     */
    public boolean mIsPushServiceProcess = false;

    /**
     * 检测当前日志条数大小，确保不大于最大值
     *
     * @param checkSize 是否强制切换日志文件
     */
    private void checkLogCount(boolean checkSize) {
        if (!mIsPushServiceProcess) {
            return;
        }

        // Rotates when the count reaches the limit or when the caller forces it. The old backup is
        // deleted first so that renameTo has a free target. logCount is reset in finally even when
        // rotation fails, so the next attempt waits another MAX_LOG_COUNT lines.
        if (logCount >= MAX_LOG_COUNT || checkSize) {
            try {
                String logPath = logDir + File.separator + AppInfo.instance().getLogName();
                String logPathBak = logDir + File.separator + AppInfo.instance().getLogNameBak();

                File logFile = new File(logPath);
                File backupLogFile = new File(logPathBak);
                if (backupLogFile.exists()) {
                    backupLogFile.delete();
                }

                logFile.renameTo(backupLogFile);
                logFile.createNewFile();
                mLogFile = logFile;

            } catch (Exception e) {
                PushInfoCollector.instance().fileErrorHappened();
            } finally {
                logCount = 0;
            }
        }
    }

    /**
     * 判断是否存在外部存储
     */
    public static boolean externalStorageExist() {
        boolean havedStorage = false;
        try {
            havedStorage = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            PushInfoCollector.instance().fileErrorHappened();
        }
        return havedStorage;
    }

    /**
     * 仅写到缓存,不做其它耗时操作,后面会开一条专门线程写到文件
     */
    @SuppressLint("SimpleDateFormat")
    public void logToFile(String msg) {
        String info = "[" + android.os.Process.myPid() + ":" + android.os.Process.myTid() + "]" + msg;
        deque.add(info);
    }

    public String getLogPath() {
        return logDir;
    }

    /**
     * 真正写到文件操作
     */
    private void logInner(String msg) {
        if (!bLog) {
            return;
        }
        try {
            // A new append-mode writer is opened for each message and closed after it, so no file
            // handle is held between messages.
            writer = new FileWriter(mLogFile, true);
            checkLogCount(false);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            msg = sdf.format(new Date(PushTimeCalculator.getCurrentTimeMillis())) + " " + mTag + " " + msg + '\n';
            writer.write(msg);
            writer.flush();
            writer.close();

            // Only successful writes are counted toward rotation.
            ++logCount;
        } catch (Exception e) {
            // Only the first write failure reaches logcat; mLogFailed is never reset, so every
            // later failure stays silent.
            if (!mLogFailed) {
                mLogFailed = true;
                if (e.getMessage() != null) {
                    Log.e("PushLog", "" + e.getMessage());
                } else {
                    Log.e("PushLog", "PushLog.log error");
                }
            }

        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public void init(Context ctx) {
        // Once a log file exists, later calls do nothing. If external storage is missing the
        // method returns before setting mLogCreated, so it can be called again later.
        if (mLogCreated) {
            return;
        }
        int pid = android.os.Process.myPid();
        int svcPid = AppPackageUtil.getServicePID(ctx, PushService.class.getName());
        mIsPushServiceProcess = (pid == svcPid);

        if (!externalStorageExist()) {
            return;
        }
        if (StringUtil.isNullOrEmpty(logDir)) {
            logDir = PushFileHelper.instance().getPushLogDir();
        }

        try {
            String logPath = logDir + File.separator + "pushsvc_log.txt";

            File logFile = new File(logPath);
            File parentFile = logFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            long size = logFile.length();
            // 1.5 MB is 1,572,864 bytes. A larger existing file is rotated before logging begins,
            // but only in the push service process, because checkLogCount returns early in any
            // other process.
            if (size > 1024 * 1024 * 1.5) {
                checkLogCount(true);
            }

            logFile.createNewFile();

            Log.i("PushLog", "log to : " + logFile.getPath() + ", in push svc=" + mIsPushServiceProcess);
            // log goes to logcat only, so this start line does not appear in the file.
            log("---- log start " + mTag + " " + CommonHelper.getSdkVersion() + " ----");
            if (logFile.exists()) {
                mLogCreated = true;
                bLog = true;
                mLogFile = logFile;
            }
        } catch (Exception e) {
            Log.e("PushLog", " " + e.getMessage());
            PushInfoCollector.instance().fileErrorHappened();
        }
    }

    public boolean isLogCreated() {
        return mLogCreated;
    }

    @SuppressLint("SimpleDateFormat")
    public void log(String msg) {
        try {
            String info = "[" + android.os.Process.myPid() + ":" + android.os.Process.myTid() + "]" + msg;
            Log.d("PushLog", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Loops forever: take blocks until a message arrives, and an interrupt is only printed
        // before the loop continues, so interrupting the thread does not stop it.
        while (true) {
            try {
                String msg = deque.take();
                logInner(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the tag in brackets, for example "svc" becomes "[svc]"; a null tag keeps the previous
     * one.
     */
    public void setTag(String tag) {
        if (tag != null) {
            mTag = "[" + tag + "]";
        }
    }

    public void setupLogDir(String dir) {
        logDir = dir;
    }
}
