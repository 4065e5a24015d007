/*
 * Observer base that leaves every callback but onNext empty and, unlike DisposableObserverWrapper,
 * registers nothing with DisposableManager.
 */
package com.dallevex.red.data.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObserverWrapper<T> implements Observer<T> {
    @Override public abstract void onNext(T value);

    @Override public void onSubscribe(Disposable disposable) {

    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }
}
