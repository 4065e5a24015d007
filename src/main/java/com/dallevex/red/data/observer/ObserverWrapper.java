package com.dallevex.red.data.observer;

import i.b.H;
import i.b.c.b_2;

public abstract class ObserverWrapper<T> implements H<T> {
    @Override public abstract void onNext(T value);

    /**
     * Unlike DisposableObserverWrapper, subscriptions here are never registered with
     * DisposableManager.
     */
    @Override public void onSubscribe(b_2 disposable) {

    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }
}
