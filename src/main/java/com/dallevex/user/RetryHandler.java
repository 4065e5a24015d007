/*
 * Function with the shape RxJava's retryWhen takes: each upstream error becomes either a retry
 * signal or a failure passed on downstream. The retryCount field is shared by every error this
 * instance sees and is never reset, so each instance should serve a single chain.
 */
package com.dallevex.user;

import com.jy.base.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {

    RetryHandler(VerSmsCodeActivity verSmsCodeActivity) {
        this.activity = verSmsCodeActivity;
    }
    VerSmsCodeActivity activity;
    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return retryFlow(throwableObservable);
    }

    private int retryCount;
    public ObservableSource<?> retryFlow(Observable<Throwable> upstream) throws Exception {
        return upstream
                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable error) throws Exception {
                        return retryDelay(error);
                    }

                    public ObservableSource<?> retryDelay(Throwable error) throws Exception {
                        // Example: the first error makes retryCount 1 and emits 1, so the source
                        // is subscribed to again; the second error makes it 2 and retries again;
                        // the third makes it 3 and the error goes downstream. A Throwable that is
                        // not an Exception fails on the first error.
                        retryCount++;
                        LogUtils.Logger.debug("Discovery RetryCount:" + retryCount);
                        // at most 3 attempts
                        return retryCount < 3 && error instanceof Exception
                                ? Observable.just(1) : Observable.error(error);
                    }
                });
    }
}
