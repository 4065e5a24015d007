/*
 * Builds a multipart/form-data POST body from a RequestParams holding text fields and input
 * streams. Subclasses supply the rest of the HttpFunction. `encodeBody` and `getBodyContentType`
 * both use this instance's `BOUNDARY`, so the body and its header always agree. Fields must be put
 * into `mParams` before the body is encoded.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.http.HttpFunction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * use Multipart/form-data
 */
public abstract class BoundaryFunction extends HttpFunction {

    public static final String TAG = "BoundaryFunction";
    public static final String CHARSET = "UTF-8";
    public static final String LINE_FEED = "\r\n";
    public static final String DOUBLE_LINE = "--";
    /**
     * Built once per instance from the current milliseconds, e.g. "===123===". Two functions
     * created in the same millisecond get the same string.
     */
    public final String BOUNDARY = "===" + System.currentTimeMillis() + "===";
    public RequestParams mParams;

    public BoundaryFunction(RequestParams params) {
        mParams = params;
    }

    /**
     * name becomes the part's filename and contentType its Content-Type header.
     */
    public static class StreamWrapper {
        public StreamWrapper(InputStream inputStream, String name, String contentType) {
            this.inputStream = inputStream;
            this.name = name;
            this.contentType = contentType;
        }

        public InputStream inputStream;
        public String name;
        public String contentType;
    }

    public static class RequestParams {
        /**
         * HashMaps: parts are written in hash iteration order, not insertion order, and putting an
         * existing key replaces its value.
         */
        public Map<String, String> mUrlParams = new HashMap<>();
        public Map<String, StreamWrapper> mStreamParams = new HashMap<>();

        public String mHostUrl = "";
        public String mHostIp = "";
        public String mCacheKey = null;

        public RequestParams() {

        }

        public Map<String, String> getUrlParams() {
            return mUrlParams;
        }

        public Map<String, StreamWrapper> getStreamParams() {
            return mStreamParams;
        }

        public String getCacheKey() {
            return mCacheKey;
        }

        public String getHostUrl() {
            return mHostUrl;
        }

        public String getHostIp() {
            return mHostIp;
        }

        public void put(String key, String value) {
            mUrlParams.put(key, value);
        }

        /**
         * The file is opened right away, so FileNotFoundException is thrown at put time; the
         * content type is guessed from the file name by URLConnection.
         */
        public void put(String key, File file) throws FileNotFoundException {
            if (file == null) {
                return;
            }

            String fileName = file.getName();
            put(key, new FileInputStream(file), fileName, URLConnection.guessContentTypeFromName(fileName));
        }

        public void put(String key, InputStream inputStream, String name, String contentType) {
            mStreamParams.put(key, new StreamWrapper(inputStream, name, contentType));
        }

        @Deprecated
        public void setHost(String hostUrl, String hostIp) {
            this.mHostUrl = hostUrl;
            this.mHostIp = hostIp;
        }

        public void setCacheKey(String cacheKey) {
            this.mCacheKey = cacheKey;
        }
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }

    @Override
    public byte[] encodeBody() {
        // Any exception while building, such as a stream read failure, is logged and turns into a
        // null body.
        try {
            return toBody(mParams, BOUNDARY);
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "get body onFail: %s", e);
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    /**
     * The writer, with autoflush, wraps bos in UTF-8. Headers go through the writer and file bytes
     * go straight into bos, so the writer must be flushed before each raw write or buffered text
     * would land after the bytes.
     */
    private byte[] toBody(RequestParams params, String boundary) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(bos, CHARSET), true);

        Map<String, String> urlParams = params.getUrlParams();
        Set<String> key = urlParams.keySet();
        Iterator<String> it = key.iterator();
        while (it.hasNext()) {
            String fk = it.next();
            addUrlParams(writer, fk, urlParams.get(fk), boundary);
        }

        // Stream parts always come after all text parts.
        Map<String, StreamWrapper> streamParams = params.getStreamParams();
        Set<String> streamKey = streamParams.keySet();
        Iterator<String> streamIt = streamKey.iterator();
        while (streamIt.hasNext()) {
            String fk = streamIt.next();
            addSteamParams(writer, bos, fk, streamParams.get(fk), boundary);
        }

        // The closing delimiter is "--" + boundary + "--" + CRLF. close also closes bos, and a
        // ByteArrayOutputStream stays readable by toByteArray afterwards.
        writer.append(DOUBLE_LINE).append(boundary).append(DOUBLE_LINE).append(LINE_FEED).close();

        return bos.toByteArray();
    }

    private void addSteamParams(PrintWriter writer, OutputStream output, String key, StreamWrapper stream, String boundary) throws Exception {
        writer.append(DOUBLE_LINE).append(boundary).append(LINE_FEED).append("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + stream.name + "\"").append(LINE_FEED)
                .append("Content-Type: " + stream.contentType).append(LINE_FEED).append(LINE_FEED).flush();

        // Copies in 4096-byte chunks and closes the source afterwards, so each StreamWrapper's
        // stream can be encoded only once.
        InputStream in = stream.inputStream;
        byte[] tmp = new byte[4096];
        int l;
        while ((l = in.read(tmp)) != -1) {
            output.write(tmp, 0, l);
        }
        output.flush();
        in.close();
        // The CRLF after the raw bytes ends the part before the next delimiter.
        writer.append(LINE_FEED).flush();
    }

    /**
     * For key "a" and value "b", this writes "--===123===", a Content-Disposition line with
     * name="a", a text/plain UTF-8 Content-Type line, a blank line, "b" and CRLF.
     */
    private void addUrlParams(PrintWriter writer, String key, String value, String boundary) {
        writer.append(DOUBLE_LINE).append(boundary).append(LINE_FEED).append("Content-Disposition: form-data; name=\"" + key + "\"").append(LINE_FEED).append("Content-Type: text/plain; charset=" + CHARSET)
                .append(LINE_FEED).append(LINE_FEED).append(value).append(LINE_FEED).flush();
    }
}
