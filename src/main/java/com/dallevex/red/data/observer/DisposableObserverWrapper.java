/*
 * Base Observer that registers each subscription with DisposableManager and, on error, rewrites a
 * no-network failure's message; subclasses implement onNext.
 */
package com.dallevex.red.data.observer;

import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

/**
 * 为了方便观察者添加不同的回调
 */

public abstract class DisposableObserverWrapper<T> implements Observer<T> {
    @Override public abstract void onNext(T value);

    @Override public void onSubscribe(Disposable disposable) {
        DisposableManager.add(disposable);
    }

    /**
     * 无网络时，通过反射把异常信息替换为网络不可用的提示
     *
     * @param e
     */
    private void modifyExceptionMsg(Throwable e) {
        try {
            if (e instanceof NSException && e.getCause() instanceof NoAvailableNetworkException) {
                // Expects the detailMessage field three superclasses above the exception's runtime
                // class; a shorter chain ends in null, which is either skipped by the check below
                // or thrown as a NullPointerException and caught.
                Class<?> aClass = ((NSException) e).getClass().getSuperclass().getSuperclass().getSuperclass();
                if (aClass != null) {
                    Field detailMessage = aClass.getDeclaredField("detailMessage");
                    detailMessage.setAccessible(true);
                    detailMessage
                            .set(e, RedApplication.getRedApplication().getApplicationContext().getString(R.string
                                    .tips_net_not_available));
                }
            }
        } catch (NullPointerException | NoSuchFieldException | IllegalAccessException e1) {
            // Any reflection failure is only printed, and the exception keeps its original
            // message.
            e1.printStackTrace();
        }
    }

    @Override public void onError(Throwable e) {
        // Subclasses that override onError must call super to get the rewritten message.
        modifyExceptionMsg(e);
    }

    @Override public void onComplete() {
    }
}
