/*
 * Runs the application's one-time startup and gives later code access to the app, its model and a
 * main-thread Handler. Launch time is recorded in every process, but only the process whose name
 * equals the package name stores the static instance, builds the main-looper Handler, creates the
 * subclass's model, initializes it and calls onMainProcessCreate. onOtherProcessCreate then runs
 * in every process, the main one included. In any other process getInstance, getMainHandler and
 * getModel stay null.
 */
package com.jy.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.multidex.MultiDexApplication;

import com.jy.base.model.BaseModel;
import com.jy.base.ui.BaseView;
import com.jy.base.ui.UiDelegate;
import com.jy.base.util.Logger;

/**
 * 应用模块，维系模块调用和管理
 */
public abstract class BaseApp extends MultiDexApplication implements IBaseApp {
    public static final boolean DEBUG = false;
    private BaseModel model;
    private Handler mainHandler;
    private static BaseApp instance;
    private long launchTime;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        launchTime = System.currentTimeMillis();
        if (isMainProcess()) {
            instance = this;
            mainHandler = new Handler(Looper.getMainLooper());
            model = createModel();
            // The model is stored before init runs, so modules that reach it through getModel
            // during init find it set.
            model.init();
            onMainProcessCreate();
        }
        onOtherProcessCreate();
    }

    protected boolean isMainProcess() {
        String mainProgressName = Logger.getProcessName(this, android.os.Process.myPid());
        Logger.Debug.debug("BaseApp isMainProcess progressName:" + mainProgressName + ","
                        + " pid:" + android.os.Process.myPid() + ", this packageName:" + getPackageName());
        // A process name that cannot be resolved counts as not main, and any suffixed process name
        // fails the exact match.
        return mainProgressName != null ?
                mainProgressName.equals(getPackageName()) : false;
    }

    // 创建应用数据模型的Model
    public abstract BaseModel createModel();

    /**
     * 创建Page控制器
     *
     * @param act
     * @param view
     * @return UiDelegate
     */
    public abstract UiDelegate createPageController(Activity act, BaseView view);

    public Handler getMainHandler() {
        return mainHandler;
    }

    protected void onMainProcessCreate() {
    }

    protected void onOtherProcessCreate() {
    }

    public final long getLaunchTime() {
        return launchTime;
    }

    public final BaseModel getModel() {
        return model;
    }
}
