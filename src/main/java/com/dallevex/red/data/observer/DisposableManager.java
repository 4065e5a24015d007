/*
 * Holds one shared CompositeDisposable; add collects subscriptions and dispose releases them all
 * together.
 */
package com.dallevex.red.data.observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 用于统一管理disposable
 */

public class DisposableManager {
    public static CompositeDisposable compositeDisposable;

    public static CompositeDisposable getCompositeDisposable() {
        // A disposed composite is replaced, so adds after dispose() land in a fresh one rather
        // than being disposed at once.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    public static void add(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    public static void dispose() {
        getCompositeDisposable().dispose();
    }
}
