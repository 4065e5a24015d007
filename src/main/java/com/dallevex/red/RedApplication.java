/*
 * Keeps the process-wide Application instance in a static field and holds the dependency
 * components on it. onCreate stores the instance, then builds the startup component, initializes
 * Paper storage, the SDKs and activity lifecycle tracking, in that order. The static getters read
 * that field, so they need onCreate to have run first. The class also starts activities from the
 * application context and holds weak references to temporary activities so they can be finished
 * together.
 */
package com.dallevex.red;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.splash.SplashActivity;

import io.paperdb.Paper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RedApplication extends Application {

    public static RedApplication sRedApplication;
    public RedComponent mRedComponent;
    public StartupComponent mStartupComponent;
    public List<WeakReference<Activity>> mRefTempActivities;

    public static Context getContext() {
        // Throws a NullPointerException if called before onCreate has stored the instance.
        return sRedApplication.getApplicationContext();
    }

    public static RedApplication getRedApplication() {
        return sRedApplication;
    }

    public static RedComponent getRedComponent() {
        // Built on the first call and then cached on the application, using its own new
        // StartupModule.
        if (sRedApplication.mRedComponent == null) {
            sRedApplication.mRedComponent = DaggerRedComponent
                    .builder()
                    .startupModule(new StartupModule())
                    .build();
        }
        return sRedApplication.mRedComponent;
    }

    public static StartupComponent getStartupComponent() {
        return sRedApplication.mStartupComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that the static getters work for every step that follows.
        sRedApplication = this;
        setupStartupComponent();
        initPaper();
        SdkManager.getInstance().initSdks(); // 初始化各种 sdk
        ActivityLifecycle.getInstance().register(this); // 生命周期管理
    }

    @Override
    public void onTerminate() {
        RedLog.flush(); // 日志全部立刻写入文件
        super.onTerminate();
    }

    private void initPaper() {
        Paper.init(this); // 初始化 Paper 的存储盘
    }

    private void setupStartupComponent() {
        sRedApplication.mStartupComponent = DaggerStartupComponent.builder() // startup 初始化 component
                .startupModule(new StartupModule())
                .build();
        sRedApplication.mStartupComponent.inject(this);
    }

    public void startLaunch() {
        Intent intent = new Intent(this, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity Context such
        // as the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openCurrentActivity() {
        Activity current = ActivityLifecycle.getInstance().getCurrentActivity();
        Intent intent = new Intent();
        // Relaunches the class of the activity tracked as current, or the splash screen when none
        // is tracked, through a new Intent with no extras.
        if (current != null) {
            intent.setClass(this, current.getClass());
        } else {
            intent.setClass(this, SplashActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void addTempActivity(Activity activity) {
        if (mRefTempActivities == null) {
            mRefTempActivities = new ArrayList<>();
        }
        // Weak references let each activity be collected once it is destroyed, without waiting for
        // removeAllActivity.
        mRefTempActivities.add(new WeakReference<>(activity));
    }

    public void removeAllActivity() {
        if (mRefTempActivities == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = mRefTempActivities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> weakReference = iterator.next();
            // Entries whose activity was already collected fail this check and stay in the list.
            // Only live ones are finished, cleared and removed.
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().finish();
                RedLog.d("remove:" + weakReference.get());
                weakReference.clear();
                iterator.remove();
            }
        }
    }
}
