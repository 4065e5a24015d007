/*
 * Wraps an RxJava Observable together with the page that asked for it. execute subscribes on the
 * io scheduler, delivers on the main thread, and checks the page before each callback. The
 * request, create, with and bind factories all build the same object. The execute, enqueue and
 * subscribe methods all start the same subscription, and each call subscribes anew.
 */
package com.jy.base.util;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.jy.base.api.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs one request off the main thread and hands its reply to an ApiCallback on the main thread,
 * as long as the page that asked (an Activity or a Fragment) is still there.
 */
public final class RequestBuilder<T> {

    private static final String TAG = "RequestBuilder";

    private final Observable<T> source;
    /**
     * May be an Activity, a Fragment or any other object; isHostAlive treats any other kind, null
     * included, as always alive.
     */
    private final Object host;

    private RequestBuilder(Observable<T> source, Object host) {
        this.source = source;
        this.host = host;
    }

    public static <T> RequestBuilder<T> request(Observable<T> source, Object host) {
        return new RequestBuilder<>(source, host);
    }

    public static <T> RequestBuilder<T> create(Observable<T> source, Object host) {
        return request(source, host);
    }

    public static <T> RequestBuilder<T> with(Observable<T> source, Object host) {
        return request(source, host);
    }

    public static <T> RequestBuilder<T> bind(Observable<T> source, Object host) {
        return request(source, host);
    }

    public void execute(final ApiCallback<T> callback) {
        // The work runs on an io thread, and both handlers run on the main thread, so callbacks
        // may touch views.
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (isHostAlive()) {
                        // An exception thrown by onNext is logged and swallowed here, so it never
                        // reaches the error handler and onFail is not called for it.
                        try {
                            callback.onNext(result);
                        } catch (Exception e) {
                            Log.w(TAG, "callback failed", e);
                        }
                    }
                }, error -> {
                    if (isHostAlive()) {
                        // Every error reaches onFail with code -1 and the throwable's message,
                        // which can be null.
                        callback.onFail(-1, error.getMessage());
                    }
                });
    }

    public void enqueue(ApiCallback<T> callback) {
        execute(callback);
    }

    public void subscribe(ApiCallback<T> callback) {
        execute(callback);
    }

    /**
     * An Activity passes until it starts finishing, and a Fragment passes only while isAdded is
     * true.
     */
    private boolean isHostAlive() {
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).isAdded();
        }
        return true;
    }
}
