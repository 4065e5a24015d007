/*
 * Turns a subclass's URL, body and parser into one asynchronous call. execute picks a transporter
 * and passes itself as the HttpParams. An inner listener parses the HttpResult with onReadResponse
 * and hands the result or error to deliver. deliver runs it inline or posts it to the main looper.
 * The Transporter-taking callbacks funnel into the boolean ones with isFromCache false.
 */
package com.dallevex.mtp.http;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.NetworkResult;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP call that reads its own answer: a subclass gives the URL and body and turns the
 * response into T (onReadResponse). execute() sends it through the transporter that
 * setFunctionExecutor gave, or else initDefaultTransporter's, and hands T to onResponse or the
 * failure to onError, on the main thread unless shouldDeliverInBackground.
 */
public abstract class HttpFunction<T> implements HttpParams {

    /**
     * Null until setFunctionExecutor is called. execute then asks initDefaultTransporter again on
     * every run.
     */
    private HttpTransporter mTransporter;
    /**
     * The last retry count the transporter reported; it is used only to build getReportId.
     */
    private int mRetryTimes;

    public abstract HttpTransporter initDefaultTransporter();

    public abstract T onReadResponse(NetworkResult result) throws DataException;

    public abstract byte[] encodeBody();

    public void setFunctionExecutor(HttpTransporter transporter) {
        mTransporter = transporter;
    }

    /**
     * Null unless a subclass binds T, as FeedbackJsonFunction does.
     */
    public Class<T> getResponseType() {
        return null;
    }

    public boolean shouldDeliverInBackground() {
        return false;
    }

    public void onResponse(T response, boolean isFromCache) {
    }

    /**
     * Subclasses normally override only the boolean forms of onResponse and onError, because both
     * Transporter forms end there with isFromCache false.
     */
    public void onResponse(T response, Transporter<?, ?> transporter) {
        onResponse(response, false);
    }

    public void onError(DataException ex, boolean isFromCache) {
    }

    public void onError(DataException ex) {
        onError(ex, false);
    }

    public void onError(DataException ex, Transporter<?, ?> transporter) {
        onError(ex);
    }

    public void execute() {
        HttpTransporter transporter = mTransporter != null ? mTransporter : initDefaultTransporter();
        if (transporter == null) {
            // A missing transporter is reported through deliver like a network failure, so it
            // reaches onError on the same thread.
            deliver(() -> onError(new DataException("no transporter for " + getClass().getName()), (Transporter<?, ?>) null));
            return;
        }
        transporter.read(this, new TransportRequestListener<HttpResult>() {
            @Override
            public void onProducerEvent(int what) {
            }

            @Override
            public void onResponse(HttpResult result, final Transporter<?, ?> from) throws DataException {
                // Parsed on the transporter's thread before delivery. If onReadResponse throws,
                // the DataException leaves this listener for the transporter and onResponse is not
                // called.
                final T response = onReadResponse(result);
                deliver(() -> HttpFunction.this.onResponse(response, from));
            }

            @Override
            public void onError(final DataException ex, final Transporter<?, ?> from) {
                deliver(() -> HttpFunction.this.onError(ex, from));
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    private void deliver(Runnable runnable) {
        if (shouldDeliverInBackground()) {
            runnable.run();
        } else {
            // A new main-looper Handler is made per delivery. The runnable runs later, after
            // execute and the transport callback have returned.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public Map<String, String> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    @Override
    public int getTimeoutIncrement() {
        return 5000;
    }

    @Override
    public int getMaxRetryTimes() {
        return 1;
    }

    @Override
    public void updateCurrentRetryTimes(int times) {
        mRetryTimes = times;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public byte[] getBody() {
        // encodeBody runs on every call, so the body is rebuilt each time the transporter asks for
        // it.
        return encodeBody();
    }

    @Override
    public String getBodyContentType() {
        return "application/octet-stream";
    }

    @Override
    public int getBackoffMultiplier() {
        return 1;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getReportId() {
        // Example: UploadLogTask before any retry update reports "UploadLogTask#0", and after
        // updateCurrentRetryTimes(2) it reports "UploadLogTask#2".
        return getClass().getSimpleName() + "#" + mRetryTimes;
    }
}
