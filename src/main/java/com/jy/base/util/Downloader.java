/*
 * Work runs on TaskEngine's shared executor through one static OkHttpClient. Every listener call
 * is posted to a Handler on the main looper, so progress and completion arrive on the UI thread in
 * the order they were posted. download returns at once, and fetch's boolean becomes onComplete's
 * result. A bad url or header gives false without any request; a non-2xx reply, a missing body, an
 * I/O error or a failed rename also give false.
 */
package com.jy.base.util;

import android.os.Handler;
import android.os.Looper;

import com.jy.base.engine.TaskEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url to a file on a TaskEngine thread. The listener hears, on the main thread, the
 * progress in percent and then whether the file was written; the tag is handed back as given.
 */
public final class Downloader {

    public interface Listener {
        void onProgress(Object tag, int percent);

        void onComplete(Object tag, boolean succeed);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Downloader() {
    }

    /**
     * The listener must not be null: onComplete is posted even when the download fails.
     */
    public static void download(String url, Map<String, String> headers, File target, Object tag,
                                Listener listener) {
        TaskEngine.getInstance().getExecutor().execute(() -> {
            boolean succeed = fetch(url, headers, target, tag, listener);
            mainHandler.post(() -> listener.onComplete(tag, succeed));
        });
    }

    private static boolean fetch(String url, Map<String, String> headers, File target, Object tag,
                                 Listener listener) {
        Request.Builder request;
        // Request.Builder.url and header throw IllegalArgumentException for a malformed url or
        // header; catching it lets the task report false instead of failing on the worker thread.
        try {
            request = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Written to a side file first, so a failed download leaves no partial target.
        File part = new File(target.getPath() + ".part");
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            // contentLength is -1 when the server sends no length; then percent stays 0, equals
            // lastPercent, and no progress is ever posted.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Long arithmetic keeps done * 100 from overflowing; for example 3,000 of
                    // 12,000 bytes gives 25.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only a change of percent is posted, so a large file posts once per percent
                    // rather than once per 8 KB chunk.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(() -> listener.onProgress(tag, percent));
                    }
                }
            }
            // The inner try has already closed both streams; renameTo reports failure by returning
            // false, not by throwing.
            return part.renameTo(target);
        } catch (Exception e) {
            part.delete();
            return false;
        }
    }
}
