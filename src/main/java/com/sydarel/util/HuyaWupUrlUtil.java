/*
 * Opens one HttpURLConnection per call, writes the whole packet as the POST body, and reads the
 * reply into memory in 4 KB chunks. Any status other than 200 and any IOException both give null,
 * so the caller sees the same result for either.
 */
package com.sydarel.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a WUP packet over HTTP and returns the answer's body, or null when the post fails.
 */
public class HuyaWupUrlUtil {

    public static byte[] post(String url, byte[] data) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each wait up to 10 s; a timeout throws an IOException and so
            // ends in null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/multipart-formdata");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            // Even another 2xx status counts as a failure here.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return buffer.toByteArray();
            }
        } catch (IOException e) {
            return null;
        } finally {
            // Disconnects in finally on every path, after success, a bad status or an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
