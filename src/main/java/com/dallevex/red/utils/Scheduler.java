/*
 * Singleton that wraps RxJava timers and runs work on the Android main thread. The delay methods
 * keep their Disposable in mDisposableList, so dispose() can cancel pending timers and empty the
 * list. The doOnUiThread methods keep nothing, so dispose() cannot cancel them. The holder class
 * creates the instance on the first getInstance() call.
 */
package com.dallevex.red.utils;

import com.dallevex.red.data.observer.ObserverWrapper;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * RxJava2 定时器
 */
public class Scheduler {

    public ArrayList<Disposable> mDisposableList;

    private Scheduler() {
        mDisposableList = new ArrayList<>();
    }

    public static Scheduler getInstance() {
        return ScheduleHolder.INSTANCE;
    }

    /**
     * The int overload counts seconds and the long overload milliseconds, so delay(2, c) waits two
     * seconds while delay(2L, c) waits two milliseconds.
     */
    public void delay(int seconds, Consumer<Long> consumer) {
         Disposable disposable = Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(consumer)
                .subscribe();

        // Entries stay in the list after their timer fires, until dispose() is called.
        mDisposableList.add(disposable);
    }

    public void delay(long millis, Consumer<Long> consumer) {
        Disposable disposable = Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(consumer)
                .subscribe();

        mDisposableList.add(disposable);
    }

    public void doOnUiThread(Task task) {
        Observable.just(task)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Task>() {
                    @Override
                    public void onNext(Task t) {
                        t.doOnUiThread();
                    }
                });
    }

    public void doOnUiThread(Task task, long millis) {
        Observable.just(task)
                .delay(millis, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Task>() {
                    @Override
                    public void onNext(Task t) {
                        t.doOnUiThread();
                    }
                });
    }

    public void interval() {

    }

    public void dispose() {
        // Removing through the iterator lets the list be emptied while each entry is disposed.
        Iterator<Disposable> iterator = mDisposableList.iterator();

        while (iterator.hasNext()) {
            RedLog.d("dispose exec");
            Disposable disposable = iterator.next();
            disposable.dispose(); // 释放
            iterator.remove();
        }

    }

    public interface Task {
        void doOnUiThread();
    }

    private static class ScheduleHolder {
        public static final Scheduler INSTANCE = new Scheduler();
    }
}
