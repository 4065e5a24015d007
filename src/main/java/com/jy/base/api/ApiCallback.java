package com.jy.base.api;

import android.util.Log;

/**
 * Receives one request's reply on the main thread. A reply that arrives goes to onNext, which
 * hands it to onSuccess; a request that fails goes to onFail, then onFailure, then onError, so a
 * subclass may override whichever step it needs and call up to the next.
 */
public abstract class ApiCallback<T> {

    private static final String TAG = "ApiCallback";

    public void onNext(T result) throws Exception {
        onSuccess(result);
    }

    public void onSuccess(T result) throws Exception {
    }

    public void onFail(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
        onError(code, msg);
    }

    public void onError(int code, String msg) {
        Log.w(TAG, "request failed, code: " + code + ", msg: " + msg);
    }
}
