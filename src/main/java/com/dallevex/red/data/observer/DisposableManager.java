package com.dallevex.red.data.observer;

import i.b.c.a_2;
import i.b.c.b_2;

/**
 * 用于统一管理disposable
 */

public class DisposableManager {
    public static a_2 compositeDisposable;

    public static a_2 getCompositeDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            // Replaced when missing or already disposed, so add() after dispose() goes into a
            // fresh instance.
            compositeDisposable = new a_2();
        }
        return compositeDisposable;
    }

    public static void add(b_2 disposable) {
        getCompositeDisposable().b(disposable);
    }

    public static void dispose() {
        getCompositeDisposable().dispose();
    }
}
