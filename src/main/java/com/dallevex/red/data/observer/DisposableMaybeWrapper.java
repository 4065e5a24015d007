/*
 * Base MaybeObserver that registers each subscription with DisposableManager and ignores errors
 * and completion, so subclasses only implement onSuccess.
 */
package com.dallevex.red.data.observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;

public abstract class DisposableMaybeWrapper<T> implements MaybeObserver<T> {
    @Override public abstract void onSuccess(T value);

    @Override public void onError(Throwable e) {
    }

    @Override public void onSubscribe(Disposable disposable) {
        DisposableManager.add(disposable);
    }

    @Override public void onComplete() {
    }
}
