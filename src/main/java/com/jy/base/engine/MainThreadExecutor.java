package com.jy.base.engine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Executor which runs items on the main thread tied to a lifecycle. The runnables will
 * not execute once the lifecycle has been destroyed.
 */
public class MainThreadExecutor implements LifecycleObserver, Executor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed = false;
    /**
     * Synchronized because tasks are added under this executor's lock but removed on the main
     * thread.
     */
    private List<Runnable> pendingTasks = Collections.synchronizedList(new LinkedList<>());
    private LifecycleOwner lifecycleOwner;

    private MainThreadExecutor(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Registers at construction so every later state change of the owner reaches
        // onStateChange.
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    public static MainThreadExecutor bind(LifecycleOwner lifecycleOwner) {
        return new MainThreadExecutor(lifecycleOwner);
    }

    /**
     * Receives every event and tears down once the owner reaches DESTROYED.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onStateChange() {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            destroy();
        }
    }


    /**
     * Executes an action on the UI thread. If this executor has been destroyed,
     * the action isn't executed.
     *
     * @param action The action to execute.
     */
    @Override
    public synchronized void execute(final Runnable action) {
        if (!destroyed) {
            // Tracked until it runs so destroy can cancel it.
            pendingTasks.add(action);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Removed before running so the list only holds tasks that have not started.
                    pendingTasks.remove(action);
                    action.run();
                }
            });
        }
    }

    public synchronized void executeDelayed(final Runnable action, long delay) {
        if (!destroyed) {
            pendingTasks.add(action);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pendingTasks.remove(action);
                    action.run();
                }
            }, delay);
        }
    }

    /**
     * Cancels all unconsumed actions
     */
    public synchronized List<Runnable> destroy() {
        // Once set, execute and executeDelayed drop every new action.
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        pendingTasks.clear();
        return Collections.emptyList();
    }
}
