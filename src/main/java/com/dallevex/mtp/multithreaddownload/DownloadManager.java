/*
 * Runs file downloads on a fixed pool, keyed by tags the caller chooses, and resumes them across
 * restarts through a SharedPreferences record of each tag's partial-file path. download registers
 * a Task in mTasks and in the record, then queues it. The task connects, streams into the .tmp
 * file with optional speed limiting, and ends by removing itself from mTasks and posting its final
 * callback. pause and cancel only set flags that the read loop checks; cancel and a failed MD5
 * check also drop the record and the partial file. init must run first, since the pool and records
 * are created there.
 */
package com.dallevex.mtp.multithreaddownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dallevex.mtp.multithreaddownload.speedlimit.SpeedLimitManager;
import com.dallevex.mtp.multithreaddownload.util.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files by tag, a few at a time (the configuration's thread number). A download writes
 * "<title>.tmp" in its folder and goes on from where it stopped when the server takes ranges; a
 * paused or failed one stays in the task records until it completes or is canceled. The finished
 * file is checked against the request's MD5, if any, and renamed to its title. Callbacks come on
 * the main thread.
 */
public class DownloadManager {

    public static final String TAG = "DownloadManager";
    /**
     * Minimum gap between progress callbacks while bytes stream, so the main thread gets at most
     * about five per second per download.
     */
    private static final long PROGRESS_INTERVAL_MS = 200;

    private static final DownloadManager INSTANCE = new DownloadManager();

    private Context mContext;
    private DownloadConfiguration mConfiguration;
    private ExecutorService mExecutor;
    /**
     * Maps each tag to its absolute .tmp path, kept in "mtp_download_tasks". An entry outlives
     * pauses, failures and restarts, and is removed on completion, on cancel or on an MD5
     * mismatch.
     */
    private SharedPreferences mRecords;
    /**
     * Tags of downloads that are queued or running; a task removes its own entry when it
     * completes, pauses, cancels or fails.
     */
    private final Map<String, Task> mTasks = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasInited() {
        return mContext != null;
    }

    public void init(Context context) {
        init(context, new DownloadConfiguration());
    }

    /**
     * Only the first call counts; later ones return at once, even with a different configuration.
     * The pool size is threadNum clamped to 1..maxThreadNum, so threadNum 0 gives 1 and threadNum
     * 20 with the default maximum gives 10.
     */
    public synchronized void init(Context context, DownloadConfiguration configuration) {
        if (mContext != null) {
            return;
        }
        int threads = Math.max(1, Math.min(configuration.getThreadNum(), configuration.getMaxThreadNum()));
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mConfiguration = configuration;
        mExecutor = Executors.newFixedThreadPool(threads);
        mRecords = mContext.getSharedPreferences("mtp_download_tasks", Context.MODE_PRIVATE);
    }

    public void download(DownloadRequest request, String tag, CallBack callBack) {
        // A tag that is already queued or running is ignored with only a log line, and its
        // callback gets nothing.
        if (isDownloaderRunning(tag)) {
            L.i(TAG, "already downloading " + tag);
            return;
        }
        Task task = new Task(request, tag, callBack);
        mTasks.put(tag, task);
        // The record is written before the task runs, so a process killed mid-download still
        // leaves the partial file findable by tag.
        mRecords.edit().putString(tag, task.tmpFile().getAbsolutePath()).apply();
        // Posted before the task is queued, and through the same main handler as the task's own
        // posts, so onStarted comes before onConnecting.
        post(() -> callBack.onStarted());
        mExecutor.execute(task);
    }

    public void pause(String tag) {
        Task task = mTasks.get(tag);
        if (task != null) {
            // Only flags the task. The read loop notices on its next chunk and onDownloadPaused
            // follows; a task still waiting in the pool connects first.
            task.mPaused = true;
        }
    }

    public void cancel(String tag) {
        Task task = mTasks.get(tag);
        if (task != null) {
            task.mCanceled = true;
        } else {
            // A tag with no running task is cleaned at once: its partial file and record are
            // deleted, and no callback is made.
            forget(tag);
        }
    }

    public void pauseAll() {
        for (String tag : new ArrayList<>(mTasks.keySet())) {
            pause(tag);
        }
    }

    public void cancelAll() {
        for (String tag : new ArrayList<>(mTasks.keySet())) {
            cancel(tag);
        }
    }

    /**
     * How many downloads are running or waiting to run.
     */
    public int getDownloadingTaskNumber() {
        return mTasks.size();
    }

    public boolean isDownloaderRunning(String tag) {
        return tag != null && mTasks.containsKey(tag);
    }

    public boolean existTaskFromDB(String tag) {
        return mRecords != null && tag != null && mRecords.contains(tag);
    }

    /**
     * Progress of a running download, or of a stopped one from its partial file; null when the
     * tag is unknown.
     */
    public DownloadInfo getDownloadProgress(String tag) {
        Task task = mTasks.get(tag);
        if (task != null) {
            return new DownloadInfo(task.mFinished, task.mTotal);
        }
        String tmp = mRecords == null ? null : mRecords.getString(tag, null);
        // A stopped download reports the partial file's length with a total of 0, since the total
        // is only known while connected.
        return tmp == null ? null : new DownloadInfo(new File(tmp).length(), 0);
    }

    public void setGlobalSpeedLimit(long maxSpeed) {
        SpeedLimitManager.getInstance().setGlobalSpeed(maxSpeed);
    }

    public void stopGlobalSpeedLimit() {
        SpeedLimitManager.getInstance().stopGlobalSpeed();
    }

    public void setTaskSpeedLimit(String url, long maxSpeed) {
        SpeedLimitManager.getInstance().setTaskSpeed(url, maxSpeed);
    }

    public void stopTaskSpeedLimit(String url) {
        SpeedLimitManager.getInstance().stopTaskSpeed(url);
    }

    private void forget(String tag) {
        String tmp = mRecords == null ? null : mRecords.getString(tag, null);
        if (tmp != null) {
            new File(tmp).delete();
            mRecords.edit().remove(tag).apply();
        }
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
            // %032x keeps the leading zeros that BigInteger drops, giving 32 lowercase hex digits;
            // finish compares them ignoring case.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private class Task implements Runnable {
        final DownloadRequest mRequest;
        final String mTag;
        final CallBack mCallBack;
        /**
         * Set from caller threads by pause and cancel, and read by the pool thread between chunks.
         */
        volatile boolean mPaused;
        volatile boolean mCanceled;
        /**
         * Written by the pool thread and read by getDownloadProgress from any thread.
         */
        volatile long mFinished;
        volatile long mTotal;

        Task(DownloadRequest request, String tag, CallBack callBack) {
            mRequest = request;
            mTag = tag;
            mCallBack = callBack;
        }

        File tmpFile() {
            return new File(mRequest.getFolder(), mRequest.getTitle() + ".tmp");
        }

        @Override
        public void run() {
            try {
                fetch();
            } catch (DownloadException e) {
                L.i(TAG, "download " + mTag + " failed: " + e.getErrorMessage());
                // The record and partial file are kept on failure, so a later download with the
                // same tag resumes. The exception is an MD5 mismatch, which finish has already
                // cleared.
                mTasks.remove(mTag);
                post(() -> mCallBack.onFailed(e));
            }
        }

        private void fetch() throws DownloadException {
            post(() -> mCallBack.onConnecting());
            File folder = mRequest.getFolder();
            folder.mkdirs();
            File tmp = tmpFile();
            // The bytes already on disk decide where to resume; a missing file gives 0 and no
            // Range header.
            long done = tmp.length();
            HttpURLConnection conn;
            int code;
            try {
                conn = (HttpURLConnection) new URL(mRequest.getUri()).openConnection();
                conn.setConnectTimeout(15_000);
                conn.setReadTimeout(20_000);
                if (done > 0) {
                    conn.setRequestProperty("Range", "bytes=" + done + "-");
                }
                code = conn.getResponseCode();
            } catch (IOException e) {
                throw new DownloadException(DownloadException.ERROR_NETWORK, "connect failed: " + e, e);
            }
            // 206 means the server honoured the range, so the file is appended to. 200 means it
            // sent the whole body, so done resets to 0 and the file is rewritten from the start.
            final boolean ranged = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !ranged) {
                conn.disconnect();
                throw new DownloadException(DownloadException.ERROR_HTTP, "http status " + code);
            }
            if (!ranged) {
                done = 0;
            }
            long length = conn.getContentLengthLong();
            mFinished = done;
            // An unknown length (-1) leaves the total at 0 until the end. For example, 4096 bytes
            // on disk and a 206 reply with Content-Length 6000 give a total of 10096.
            mTotal = length < 0 ? 0 : done + length;
            final long total = mTotal;
            post(() -> mCallBack.onConnected(total, ranged));
            long lastPost = 0;
            long windowStart = SystemClock.elapsedRealtime();
            long windowBytes = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp, ranged)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // Checked after a read but before the write, so the chunk just read is
                    // dropped. The file holds only written bytes, so the next Range starts at the
                    // right offset.
                    if (mPaused || mCanceled) {
                        break;
                    }
                    out.write(buf, 0, n);
                    mFinished += n;
                    windowBytes += n;
                    long limit = SpeedLimitManager.getInstance().getLimit(mRequest.getUri());
                    long elapsed = SystemClock.elapsedRealtime() - windowStart;
                    // Throttles to limit bytes per second over a window of about one second. With
                    // limit 100000 and 50000 bytes after 200 ms, the thread sleeps 300 ms.
                    if (limit > 0 && windowBytes * 1000 / limit > elapsed) {
                        Thread.sleep(windowBytes * 1000 / limit - elapsed);
                    }
                    // elapsed is measured before the sleep, so the window restarts once a full
                    // second has passed, dropping the bytes counted in it.
                    if (elapsed >= 1000) {
                        windowStart = SystemClock.elapsedRealtime();
                        windowBytes = 0;
                    }
                    long now = SystemClock.elapsedRealtime();
                    // lastPost starts at 0, so the first chunk always reports progress.
                    if (now - lastPost >= PROGRESS_INTERVAL_MS) {
                        lastPost = now;
                        postProgress();
                    }
                }
            } catch (IOException e) {
                throw new DownloadException(DownloadException.ERROR_NETWORK, "read failed: " + e, e);
            } catch (InterruptedException e) {
                // An interrupt counts as a pause, and the interrupt flag is restored for the pool
                // thread.
                Thread.currentThread().interrupt();
                mPaused = true;
            } finally {
                conn.disconnect();
            }
            // Cancel wins when both flags are set, and the partial file and record are removed
            // too.
            if (mCanceled) {
                mTasks.remove(mTag);
                forget(mTag);
                post(() -> mCallBack.onDownloadCanceled());
                return;
            }
            // The partial file and record stay, so a download with the same tag resumes from here.
            if (mPaused) {
                mTasks.remove(mTag);
                post(() -> mCallBack.onDownloadPaused());
                return;
            }
            // With no Content-Length, the bytes received become the total, so the final progress
            // reads 100%.
            if (mTotal == 0) {
                mTotal = mFinished;
            }
            postProgress();
            finish(tmp);
        }

        private void postProgress() {
            // Copied into finals so the posted lambda shows the values at posting time, not when
            // it runs.
            final long finished = mFinished;
            final long total = mTotal;
            post(() -> mCallBack.onProgress(finished, total, total <= 0 ? 0f : finished * 100f / total));
        }

        private void finish(File tmp) throws DownloadException {
            String expected = mRequest.getFileMd5();
            try {
                // The MD5 check is skipped when the request gives none or an empty one.
                if (expected != null && expected.length() > 0 && !expected.equalsIgnoreCase(md5(tmp))) {
                    // A mismatching file is deleted and its record removed, so a retry starts from
                    // zero. The thrown exception passes the IOException catch and reaches run,
                    // which reports onFailed.
                    tmp.delete();
                    mRecords.edit().remove(mTag).apply();
                    throw new DownloadException(DownloadException.ERROR_MD5, DownloadException.MSG_MD5_FAILED);
                }
            } catch (IOException e) {
                throw new DownloadException(DownloadException.ERROR_FILE, "md5 check failed: " + e, e);
            }
            File target = new File(mRequest.getFolder(), mRequest.getTitle().toString());
            // Removes any earlier file with the title so it does not block renameTo.
            target.delete();
            if (!tmp.renameTo(target)) {
                throw new DownloadException(DownloadException.ERROR_FILE, "rename failed: " + target);
            }
            // The record and the task entry go before onCompleted is posted, so the tag is free
            // for a new download by the time the callback runs.
            mRecords.edit().remove(mTag).apply();
            mTasks.remove(mTag);
            post(() -> mCallBack.onCompleted());
        }
    }
}
