/*
 * Runs a FeedbackBoundaryFunction request against mUrl and reports the outcome through one
 * abstract callback that takes a success flag, the request params and a message string. Each
 * runPost builds an anonymous function whose getUrl and getTimeout read this task's fields when
 * called, then executes it. On success the message is the body text, or "" when it is null; on
 * error it is the exception's toString.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.http.BoundaryFunction;
import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.http.NetworkResponse;

public abstract class DownloadTask {

    public String mUrl;
    /**
     * Timeout in milliseconds, 6000 by default, returned by getTimeout of every function that
     * runPost creates.
     */
    public int mReadTimeout = 6000;

    public DownloadTask(String url){
        mUrl = url;
    }

    public void runPost(BoundaryFunction.RequestParams requestParams){
        new FeedbackBoundaryFunction<String>(requestParams) {
            @Override
            public String getCacheKey() {
                return null;
            }

            @Override
            public void onResponse(String data, boolean isSmoothScroll) {

            }

            @Override
            public void onResponse(String data, Transporter<?, ?> bepExecutor) {
                // A null body is passed on as "" so implementations never get a null message on
                // success.
                DownloadTask.this.onResponse(true,requestParams,data == null ? "":data);
            }

            @Override
            public void onError(DataException ex) {
                // Failures reuse the same callback with isSuc false and the exception's text as
                // msg.
                DownloadTask.this.onResponse(false,requestParams,ex.toString());
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            public String getUrl() {
                return DownloadTask.this.mUrl;
            }

            @Override
            public int getTimeout() {
                return DownloadTask.this.mReadTimeout;
            }

            @Override
            public String onReadResponse(NetworkResult result) throws DataException {
               // The raw response is cast to NetworkResponse and its bytes are decoded with the
               // platform default charset; no body gives null.
               NetworkResponse response = (NetworkResponse) result.mRsp;
               return response.data != null ? new String(response.data) : null;
            }
        }.execute();
    }

    /**
     * Returns this so calls can chain, e.g. task.setReadTimeout(10000).runPost(params).
     */
    public DownloadTask setReadTimeout(int timeoutMs){
        mReadTimeout = timeoutMs;
        return this;
    }

    public abstract void onResponse(boolean isSuc, BoundaryFunction.RequestParams tag, String msg);
}
