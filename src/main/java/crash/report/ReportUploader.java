/*
 * Builds and posts one stage of a crash report, then hands the outcome to the caller's callback.
 * upload zips the stage's files to a fixed path under the crash folder, writes the text fields and
 * the zip as parts of one multipart body, and reads the answer as UTF-8. It always ends by calling
 * the callback once, on the calling thread, after the connection is closed. The helpers field, zip
 * and copy write the body. copy closes the stream it reads, so callers hand it fresh streams.
 */
package crash.report;

import com.yy.sdk.crashreport.ReportInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Sends one stage of a report to the crash server as a multipart POST: the app id, channel, crash
 * id, stage and report data, and the stage's files zipped into one part. The server answers 201
 * when it has kept the stage.
 */
public class ReportUploader {

    public static final String TAG = "ReportUploader";

    public interface UploadCallback {
        void onUploadResult(String filePath, boolean success, int code, String result);
    }

    /**
     * The same crash and stage always give the same path, so a later try overwrites the earlier
     * zip. For crash abc and stage 2 the path is <crash dir>/abc_2.zip.
     */
    public static String getStageFilePath(String crashId, String stage) {
        return CrashUtils.getCrashDir() + File.separator + crashId + "_" + stage + ".zip";
    }

    public static void upload(ReportInfo info, String stage, List<String> files, UploadCallback callback) {
        String zipPath = null;
        // Stays -1 when an IOException comes before a response, so the result below counts as a
        // failure.
        int code = -1;
        String result;
        HttpURLConnection conn = null;
        try {
            // With no files, as in stage 1, no zip is made, zipPath stays null and the body has
            // only text fields.
            if (files != null && !files.isEmpty()) {
                zipPath = getStageFilePath(info.crashId, stage);
                zip(files, zipPath);
            }
            conn = (HttpURLConnection) new URL(CrashManager.getUploadUrl()).openConnection();
            // A random boundary keeps the delimiter from turning up inside the report data or the
            // zip.
            String boundary = UUID.randomUUID().toString();
            conn.setDoOutput(true);
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(20_000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            field(out, boundary, "appId", CrashManager.getAppId());
            field(out, boundary, "channel", CrashManager.getChannel());
            field(out, boundary, "crashId", info.crashId);
            field(out, boundary, "stage", stage);
            field(out, boundary, "data", info.nyyData);
            if (zipPath != null) {
                out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + new File(zipPath).getName() + "\"\r\nContent-Type: application/zip\r\n\r\n");
                copy(new FileInputStream(zipPath), out);
                out.writeBytes("\r\n");
            }
            out.writeBytes("--" + boundary + "--\r\n");
            out.close();
            code = conn.getResponseCode();
            // Answers of 400 and up come on the error stream, which can be null, hence the check
            // before reading.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                copy(in, body);
            }
            result = body.toString("UTF-8");
        } catch (IOException e) {
            result = e.toString();
            Logger.warn(TAG, "upload " + info.crashId + " stage " + stage + " failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Success means any 2xx code. On failure, result holds the exception text or the server's
        // error body.
        callback.onUploadResult(zipPath, code >= 200 && code < 300, code, result);
    }

    private static void field(DataOutputStream out, String boundary, String name, String value) throws IOException {
        out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        // Written as UTF-8 bytes because writeBytes keeps only the low byte of each char and would
        // garble non-ASCII values. A null value becomes an empty part.
        out.write((value == null ? "" : value).getBytes("UTF-8"));
        out.writeBytes("\r\n");
    }

    private static void zip(List<String> files, String zipPath) throws IOException {
        FileOutputStream out = new FileOutputStream(zipPath);
        ZipOutputStream zip = new ZipOutputStream(out);
        try {
            for (String path : files) {
                File file = new File(path);
                if (!file.isFile()) {
                    continue;
                }
                // Entries are named by file name only. Two files with the same name in different
                // folders make ZipOutputStream throw, and upload then reports the stage as failed.
                zip.putNextEntry(new ZipEntry(file.getName()));
                copy(new FileInputStream(file), zip);
                zip.closeEntry();
            }
        } finally {
            try {
                zip.close();
            } finally {
                out.close();
            }
        }
    }

    private static void copy(InputStream in, java.io.OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
