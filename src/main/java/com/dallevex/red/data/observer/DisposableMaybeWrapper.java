package com.dallevex.red.data.observer;

import i.b.c.b_2;
import i.b.t;

public abstract class DisposableMaybeWrapper<T> implements t<T> {
    @Override public abstract void onSuccess(T value);

    @Override public void onError(Throwable e) {
    }

    /**
     * Registering here lets DisposableManager.dispose() cancel this subscription later.
     */
    @Override public void onSubscribe(b_2 disposable) {
        DisposableManager.add(disposable);
    }

    @Override public void onComplete() {
    }
}
