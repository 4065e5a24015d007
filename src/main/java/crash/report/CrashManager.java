package crash.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.CrashInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps each caught crash until the server has it. At the crash the report data goes out at once
 * (stage 1) while the process waits a little; at the next start CrashUploadTask sends the dump
 * files (stage 2) and the logs (stage 3), and a crash is forgotten once both stages are in. The
 * server's address is the string resource crash_report_url, or the system property red.crash.url.
 */
public class CrashManager {

    public static final String TAG = "CrashManager";
    public static final String UPLOAD_URL_PROPERTY = "red.crash.url";
    public static final String DEFAULT_UPLOAD_URL = "https://crash.vendor.example/upload";

    /**
     * How long a crashing process waits for its report to go out.
     */
    public static final int UPLOAD_WAIT_MS = 5000;

    private static Context sContext;
    private static String sAppId = "";
    private static String sChannel = "";
    private static final Map<String, String> sExtInfo = new ConcurrentHashMap<String, String>();
    private static final Map<String, Integer> sUploadStatus = new ConcurrentHashMap<String, Integer>();
    private static final CountLatch sUploadLatch = new CountLatch();
    private static final ExecutorService sUploader = Executors.newSingleThreadExecutor();
    private static CrashStore sStore;
    private static boolean sUserLogEnabled = true;
    private static final List<String> sUserLogFiles = new ArrayList<String>();

    /**
     * The crashes not yet fully sent, one JSON record each.
     */
    public static class CrashStore {
        private final SharedPreferences mPrefs;

        CrashStore(Context context) {
            mPrefs = context.getSharedPreferences("crash_store", Context.MODE_PRIVATE);
        }

        public void add(CrashInfo info) {
            mPrefs.edit().putString(info.crashId, info.toJson()).commit();
        }

        public List<CrashInfo> getAll() {
            List<CrashInfo> all = new ArrayList<CrashInfo>();
            for (Object value : mPrefs.getAll().values()) {
                CrashInfo info = CrashInfo.fromJson(String.valueOf(value));
                if (info != null) {
                    all.add(info);
                }
            }
            return all;
        }

        public void delete(String crashId) {
            mPrefs.edit().remove(crashId).commit();
        }
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sContext != app) {
            sContext = app;
            sStore = new CrashStore(sContext);
        }
    }

    public static void init(Context context, String appId, String channel) {
        init(context);
        sAppId = appId == null ? "" : appId;
        sChannel = channel == null ? "" : channel;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static void setExtInfo(Map<String, String> extInfo) {
        for (Map.Entry<String, String> entry : extInfo.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                sExtInfo.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static Map<String, String> getExtInfo() {
        return Collections.unmodifiableMap(new HashMap<String, String>(sExtInfo));
    }

    public static String getUploadUrl() {
        String url = System.getProperty(UPLOAD_URL_PROPERTY);
        return url != null ? url : DEFAULT_UPLOAD_URL;
    }

    public static CrashStore getCrashStore() {
        return sStore;
    }

    public static CrashStore getCrashDb() {
        return sStore;
    }

    public static Map<String, Integer> getUploadStatusMap() {
        return sUploadStatus;
    }

    public static CountLatch getUploadLatch() {
        return sUploadLatch;
    }

    public static boolean isUserLogEnabled() {
        return sUserLogEnabled;
    }

    public static List<String> getUserLogFiles() {
        synchronized (sUserLogFiles) {
            return new ArrayList<String>(sUserLogFiles);
        }
    }

    /**
     * The crash log of this run, or "" when none is open.
     */
    public static String getLogFilePath() {
        String path = CrashLog.getLogPath();
        return path == null ? "" : path;
    }

    /**
     * Records a crash that the handler caught; with upload set, sends its report at once and waits
     * up to UPLOAD_WAIT_MS for it.
     */
    public static void handleCrash(int type, String filepath, String extra, String crashId, boolean upload) {
        CrashInfo info = new CrashInfo();
        info.crashId = crashId;
        info.crashType = type;
        info.crashTime = System.currentTimeMillis();
        info.history = ActivityHistory.INSTANCE.getHistory();
        String message = extra != null ? extra : readText(filepath);
        info.nyyData = CrashUtils.buildReportData(crashId, type == CrashInfo.TYPE_ANR ? "ANR_CRASH" : "JAVA_CRASH",
                info.crashTime, message, type, info.history);
        if (filepath != null) {
            info.fileList.add(filepath);
        }
        String logFile = getLogFilePath();
        if (logFile.length() > 0) {
            CrashLog.closeLog();
            info.fileList.add(logFile);
        }
        if (isUserLogEnabled()) {
            info.fileList.addAll(getUserLogFiles());
        }
        sStore.add(info);
        Logger.info(TAG, "crash recorded: " + crashId);
        if (upload) {
            final CrashInfo report = info;
            sUploadLatch.reset(1);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ReportUploader.upload(report, "1", null, new CrashReportUploadListener(report.crashId));
                }
            }, "CrashReport").start();
            sUploadLatch.await(UPLOAD_WAIT_MS);
        }
    }

    /**
     * Splits the crash's files that still exist: dumps to stage 2, the rest to stage 3, and marks
     * the stages that have files pending. A crash with nothing left to send is forgotten.
     */
    public static void collectFiles(CrashInfo crashInfo, List<String> stage2FileList, List<String> stage3FileList) {
        stage2FileList.clear();
        stage3FileList.clear();
        for (String path : crashInfo.fileList) {
            if (path == null || !new File(path).isFile()) {
                continue;
            }
            if (path.endsWith(".dmp")) {
                stage2FileList.add(path);
            } else {
                stage3FileList.add(path);
            }
        }
        if (stage2FileList.isEmpty() && stage3FileList.isEmpty()) {
            sStore.delete(crashInfo.crashId);
            sUploadStatus.remove(crashInfo.crashId);
        } else {
            sUploadStatus.put(crashInfo.crashId, (stage2FileList.isEmpty() ? 0 : 1) | (stage3FileList.isEmpty() ? 0 : 2));
        }
    }

    /**
     * Sends one stage of a stored crash. collectFiles marked the stages pending (bit 1 for stage 2,
     * bit 2 for stage 3); StagedUploadListener clears a stage's bit when the server has it.
     */
    public static void uploadStage(final CrashInfo crashInfo, List<String> files, final String stage, boolean wait) {
        final List<String> stageFiles = new ArrayList<String>(files);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ReportUploader.upload(crashInfo, "2".equals(stage) ? "2" : "3", stageFiles,
                        new StagedUploadListener(crashInfo, "2".equals(stage) ? "2" : "3", stageFiles));
            }
        };
        if (wait) {
            task.run();
        } else {
            sUploader.execute(task);
        }
    }

    public static void finishUploadAll() {
        Logger.info(TAG, "all stored crashes queued for upload");
    }

    private static String readText(String path) {
        if (path == null) {
            return "";
        }
        try {
            FileInputStream in = new FileInputStream(path);
            try {
                byte[] data = new byte[(int) Math.min(new File(path).length(), 64 * 1024)];
                int n = in.read(data);
                return n <= 0 ? "" : new String(data, 0, n, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return "";
        }
    }
}
