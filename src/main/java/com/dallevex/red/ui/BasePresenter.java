/*
 * Gives presenters empty lifecycle and state hooks by default. Unsubscribing disposes whatever the
 * shared DisposableManager holds, so subclasses that override it keep that only by calling super.
 */
package com.dallevex.red.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.dallevex.red.data.observer.DisposableManager;

public abstract class BasePresenter implements PresenterContract {

    @Override
    public void subscribe() {

    }

    @CallSuper
    @Override
    public void unsubscribe() {
        DisposableManager.dispose();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
