/*
 * Keeps an ordered list of HttpTransporter instances and passes each read to a
 * FunctionExecutorQueue, together with the params and the listener. The list is guarded by
 * synchronizing on the list object itself, so adds, removes, lookups and cancel never overlap.
 * read gives the queue a copy, so later list changes do not reach a request already started.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiHttpTransporter extends HttpTransporter {

    /**
     * 当前使用的网络接口
     */
    public List<HttpTransporter> mFunctionExecutors = new ArrayList<>();

    public MultiHttpTransporter(List<HttpTransporter> functionExecutors) {
        mFunctionExecutors.addAll(functionExecutors);
    }

    public MultiHttpTransporter(HttpTransporter... functionExecutors) {
        Collections.addAll(mFunctionExecutors, functionExecutors);
    }

    /**
     * The copy is taken under the lock so the queue iterates a stable list while other threads add
     * or remove executors.
     */
    private List<HttpTransporter> createFunctionExecutors() {
        synchronized (mFunctionExecutors) {
            return new ArrayList<>(mFunctionExecutors);
        }
    }

    public void addExecutor(HttpTransporter transport) {
        synchronized (mFunctionExecutors) {
            mFunctionExecutors.add(transport);
        }
    }

    /**
     * Index 0 puts this transporter first in every later snapshot.
     */
    public void addExecutorToHead(HttpTransporter transport) {
        synchronized (mFunctionExecutors) {
            mFunctionExecutors.add(0, transport);
        }
    }

    public boolean hasExecutor(HttpTransporter transport) {
        synchronized (mFunctionExecutors) {
            return mFunctionExecutors.contains(transport);
        }
    }

    /**
     * 移除单个executor
     */
    public void removeExecutor(HttpTransporter transport) {
        synchronized (mFunctionExecutors) {
            mFunctionExecutors.remove(transport);
        }
    }

    @Override
    public boolean cancel(HttpParams httpParams) {
        // Becomes true only if every executor returns true, and an empty list gives true. Because
        // &= does not short-circuit, cancel is still called on all executors after one returns
        // false.
        boolean cancel = true;

        synchronized (mFunctionExecutors) {
            for (HttpTransporter functionExecutor : mFunctionExecutors) {
                cancel &= functionExecutor.cancel(httpParams);
            }

            return cancel;
        }
    }

    @Override
    public void read(HttpParams httpParams, TransportRequestListener<HttpResult> listener) {
        FunctionExecutorQueue queue = new FunctionExecutorQueue(createFunctionExecutors(), httpParams, listener);
        queue.execute();
    }
}
