package com.jy.base.engine;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work for the model and the pages on a shared pool of worker threads.
 */
public final class TaskEngine {

    private static final TaskEngine instance = new TaskEngine();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private Context context;

    private TaskEngine() {
    }

    public static TaskEngine getInstance() {
        return instance;
    }

    public static void bind(Context context) {
        instance.context = context.getApplicationContext();
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
