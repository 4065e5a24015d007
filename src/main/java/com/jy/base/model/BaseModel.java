/*
 * Loads the app's modules in the background and hands out one cached instance per module class.
 * init starts a background HandlerThread, reads the module mask from the subclass, calls onInit
 * and posts a one-time load through mainHandler. That load calls loadModule for each index below
 * getModuleCount whose bit is set. Each onModuleLoad runs off the posting thread, after which its
 * bit is added to loadedMask through mainHandler and every observer is told. getModule builds a
 * module through its BaseApp constructor on first request, initializes it and caches it under a
 * lock.
 */
package com.jy.base.model;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.jy.base.BaseApp;
import com.jy.base.engine.TaskEngine;
import com.jy.base.module.BaseModule;
import com.jy.base.module.OXObserver;
import com.jy.base.util.Logger;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 模型基类，内部负责所有模块的异步加载，管理和模块间调用
 * <p>
 * 1. 内部负责所有模块的异步加载，按照模块的顺序执行异步加载回调
 * 2. 负责管理所有模块的引用
 */
public abstract class BaseModel extends BaseModule {
    private static final boolean ENABLED = true;
    private Handler workerHandler;
    private HandlerThread workerThread;
    /**
     * Static, so every instance shares the handler built by the latest init, bound to the looper
     * of the thread that called init.
     */
    private static Handler mainHandler;

    private boolean loaded;
    private Runnable loadRunnable;
    /**
     * Bit i is set in moduleMask when module i should load and in loadedMask once it has, and
     * isAllLoaded compares the two; with mask 5 (binary 101) modules 0 and 2 load, and loading is
     * complete when loadedMask reaches 5.
     */
    private int loadedMask;
    private int moduleMask;
    private Map<Class, BaseModule> modules;
    private final Object moduleLock = new Object();

    public BaseModel(BaseApp app) {
        super(app);
    }

    @Override
    public void init() {
        super.init();
        TaskEngine.bind(app);
        mainHandler = new Handler();
        workerThread = new HandlerThread("BaseModel-Worker",
                Process.THREAD_PRIORITY_BACKGROUND);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        moduleMask = getModuleMask();
        modules = new HashMap<>();
        onInit();
        scheduleLoad(0);
    }

    @Override
    public void release() {
        super.release();
        // Modules are released before the map is cleared, so a later getModule builds and
        // initializes fresh instances.
        for (BaseModule module : modules.values()) {
            module.release();
        }
        modules.clear();
        //暂时不release this.workerThread和this.workerHandler
    }

    @Override
    public final void addObserver(OXObserver observer) {
        if (!(observer instanceof ModelObserver)) {
            throw new RuntimeException("attached observer is not model observer!");
        }

        final ModelObserver modelObserver = (ModelObserver) observer;
        if (!observers.contains(modelObserver)) {
            observers.add(observer);
            // An observer added after some modules finished gets one catch-up call with module id
            // -1 and the current masks, skipped if it is no longer active when the post runs.
            if (loadedMask > 0) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!modelObserver.isActive()) {
                            return;
                        }
                        modelObserver.onModuleLoaded(-1, loadedMask, moduleMask);
                    }
                });
            }
        }
    }


    private void scheduleLoad(int delayMillis) {
        if (!this.loaded) {
            if (loadRunnable == null) {
                loadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Set before any module is loaded, so a repeated run and any later
                        // scheduleLoad do nothing.
                        if (BaseModel.this.loaded) {
                            return;
                        }
                        BaseModel.this.loaded = true;
                        for (int index = 0; index < BaseModel.this.getModuleCount(); ++index) {
                            // The shift binds tighter than the bitwise and, so this tests bit
                            // index of the mask.
                            if ((moduleMask & 1 << index) > 0) {
                                loadModule(index);
                            }
                        }
                    }
                };
            }
            mainHandler.removeCallbacks(loadRunnable);
            mainHandler.postDelayed(loadRunnable, delayMillis);
        }
    }

    private void loadModule(final int moduleId) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                onModuleLoad(moduleId);
                BaseModel.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Mask updates run one at a time on the main handler's thread, and
                        // observers are notified after the new bit is in place.
                        BaseModel.this.loadedMask = BaseModel.this.loadedMask | 1 << moduleId;
                        BaseModel.this.notifyObservers(moduleId);
                    }
                });
            }
        };
        // Module 0 runs on this model's own worker thread, while the rest go to the TaskEngine
        // executor, so their completion order depends on that executor.
        if (moduleId == 0) {
            workerHandler.post(task);
        } else {
            TaskEngine.getInstance().getExecutor().execute(task);
        }
    }

    private void notifyObservers(int moduleId) {
        for (OXObserver observer : observers) {
            ((ModelObserver) observer).onModuleLoaded(moduleId, loadedMask, moduleMask);
        }
    }

    public boolean isAllLoaded() {
        return loadedMask == moduleMask;
    }

    @Override
    public final BaseModule getModule(Class clazz) {
        if (clazz == null) {
            throw new RuntimeException("get module with null class!");
        }
        synchronized (moduleLock) {
            BaseModule module = modules.get(clazz);
            if (module == null) {
                try {
                    // Each module class needs a declared constructor taking only BaseApp; on
                    // failure the error is logged and nothing is cached, so the next call tries
                    // again.
                    Constructor constructor = clazz.getDeclaredConstructor(BaseApp.class);
                    constructor.setAccessible(true);
                    module = (BaseModule) constructor.newInstance(this.app);
                    module.init();
                    modules.put(clazz, module);
                } catch (Exception e) {
                    Logger.Console.print("BaseModel getModule met an error:" + e);
                    e.printStackTrace();
                }
            }
            return module;
        }
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    public final Handler getWorkerHandler() {
        return workerHandler;
    }

    public abstract void onInit();

    public abstract void onModuleLoad(int moduleId);

    /**
     * 获取Module&Foundation中的模块mask信息
     *
     * @return module id mask
     */
    public abstract int getModuleMask();

    public abstract int getModuleCount();


}
