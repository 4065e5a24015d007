/*
 * Sends one request to a list of transporters in turn. execute takes the transporter at mIndex and
 * advances it. The wrapping listener calls execute again on each error while transporters remain.
 * Producer events, responses and cancellation go straight to the caller's listener, so a cancel
 * ends the chain. mIndex is never reset.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

import java.util.List;

/**
 * Tries one request on each transporter in turn until one answers; the listener hears the first
 * answer, or the last error when none answers.
 */
public class FunctionExecutorQueue {

    private final List<HttpTransporter> mExecutors;
    private final HttpParams mParams;
    private final TransportRequestListener<HttpResult> mListener;
    private int mIndex;

    public FunctionExecutorQueue(List<HttpTransporter> executors, HttpParams params,
                                 TransportRequestListener<HttpResult> listener) {
        mExecutors = executors;
        mParams = params;
        mListener = listener;
    }

    public void execute() {
        // Reached only with an empty list, or when execute is called again after the list is used
        // up. The inner onError never calls execute once the last transporter has failed.
        if (mIndex >= mExecutors.size()) {
            mListener.onError(new DataException("no transporter answered"), null);
            return;
        }
        // Post-increment means the index already points at the next transporter when the callback
        // runs, and the check in onError relies on that.
        final HttpTransporter executor = mExecutors.get(mIndex++);
        executor.read(mParams, new TransportRequestListener<HttpResult>() {
            @Override
            public void onProducerEvent(int what) {
                mListener.onProducerEvent(what);
            }

            @Override
            public void onResponse(HttpResult result, Transporter<?, ?> transporter) throws DataException {
                mListener.onResponse(result, transporter);
            }

            @Override
            public void onError(DataException ex, Transporter<?, ?> transporter) {
                // Example with two transporters: the first execute moves mIndex from 0 to 1. An
                // error finds 1 < 2 and retries, moving mIndex to 2. A second error finds 2 < 2
                // false and passes that error on.
                if (mIndex < mExecutors.size()) {
                    execute();
                } else {
                    mListener.onError(ex, transporter);
                }
            }

            @Override
            public void onCancelled() {
                mListener.onCancelled();
            }
        });
    }
}
