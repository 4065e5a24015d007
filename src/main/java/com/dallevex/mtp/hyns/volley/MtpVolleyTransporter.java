/*
 * Runs each request on a pool of four threads, so at most four exchanges are in flight and the
 * rest wait in the queue. An attempt that throws IOException is retried. The first response ends
 * the loop: it is passed on when its status is below 400, and reported as an error otherwise. When
 * no attempt gets a response, the listener gets a NoAvailableNetworkException carrying the last
 * IOException.
 */
package com.dallevex.mtp.hyns.volley;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each request as plain HTTP to its own URL (GET for method 0, POST with its body
 * otherwise), timing out after its timeout plus an increment per retry, and tries again up to its
 * retry count when the server can't be reached. A status of 400 or more is an error.
 */
public class MtpVolleyTransporter extends HttpTransporter {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

    @Override
    public void read(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        EXECUTOR.execute(() -> {
            IOException failure = null;
            // attempt runs from 0 up to the retry count inclusive, so a retry count of 2 allows
            // three sends.
            for (int attempt = 0; attempt <= params.getMaxRetryTimes(); attempt++) {
                // Set before send, so the values that send reads from params, such as its timeout,
                // reflect this attempt.
                params.updateCurrentRetryTimes(attempt);
                NetworkResponse response;
                try {
                    response = send(params);
                } catch (IOException e) {
                    failure = e;
                    // Only transport failures are retried. The last one is kept as the cause of
                    // the final error.
                    continue;
                }
                try {
                    // A status error is not retried; the first response is final either way.
                    if (response.statusCode >= 400) {
                        throw new DataException("http status " + response.statusCode + " from " + params.getUrl());
                    }
                    listener.onResponse(new HttpResult(response), this);
                } catch (DataException e) {
                    // Any DataException thrown in this block ends up here, not only the status
                    // one.
                    listener.onError(e, this);
                }
                return;
            }
            // Reached only when no attempt got a response.
            listener.onError(new NoAvailableNetworkException("can't reach " + params.getUrl(), failure), this);
        });
    }

    @Override
    public boolean cancel(HttpParams params) {
        return false;
    }

    private static NetworkResponse send(HttpParams params) throws IOException {
        // Method 0 is a GET; every other value posts the body.
        return send(params.getUrl(), params.getMethod() != 0, params.getBody(), params.getBodyContentType(),
                params.getHeaders(), params.getTimeout());
    }

    /** One HTTP exchange: a POST of the body when post is set, else a GET. */
    public static NetworkResponse send(String url, boolean post, byte[] body, String contentType,
                                       Map<String, String> requestHeaders, int timeout) throws IOException {
        // A malformed or null URL throws MalformedURLException, an IOException, which read retries
        // like a network failure.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The same timeout bounds connecting and each read separately, so one exchange can
            // take longer than it in total.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Set after the caller's headers, so it replaces any Content-Type among them.
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream out = connection.getOutputStream();
                // A null body is sent as an empty one.
                out.write(body == null ? new byte[0] : body);
                out.close();
            }
            int status = connection.getResponseCode();
            // For statuses of 400 and up the body comes from the error stream, which may be null;
            // the body is then left empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, which is skipped. Of a
                // repeated header, only its first value is kept.
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new NetworkResponse(status, bytes.toByteArray(), headers);
        } finally {
            // Runs on success and on any exception, releasing the connection.
            connection.disconnect();
        }
    }
}
