/*
 * Lazily created singleton that keeps configuration from a PushSdkBuilder and starts the push
 * service. build must come before init, because init passes the versionCode string built there to
 * PushMgr.init, and that string is still null if build has not run. Each method has a volatile
 * flag, so a repeated call returns early. init starts the signal listener and the watcher only in
 * the process whose name equals the package name, handing the watcher whatever callback is set at
 * that moment.
 */
package com.dallevex.mtp.push;

import android.content.ComponentName;
import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.hychannellistener.HySignalListener;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;

public class HuyaPushSdk {
    public static final String TAG = "HuyaPushSdk";
    public boolean mTestEnv;
    public String mAppId;
    public volatile boolean mBuilt = false;
    public volatile boolean mInit = false;
    public IHuyaPushCallback mHuyaPushCallback;
    public static HuyaPushSdk mIntance = null;
    public String mUmChannel = null;
    public String versionCode;
    /**
     * Creates the instance on first call and returns the same object afterwards.
     */
    public static HuyaPushSdk getInstace(){
        if (mIntance == null) {
            mIntance = new HuyaPushSdk();
        }
        return mIntance;
    }

    /**
     * 初始化
     */
    public void build(PushSdkBuilder builder) {

        // After the first build, later builders are ignored and the stored configuration stays
        // unchanged.
        if( mBuilt ) {
            return;
        }

        MTPApi.LOGGER.info(TAG, "begin build");

        final long start = System.currentTimeMillis();

        mBuilt = true;
        mAppId = builder.appId;
        mTestEnv = builder.testEnv;
        mUmChannel = builder.umChannel;
        PushMgr.getInstace().setPushLogDir(builder.logPath);

        // The int version is kept as its decimal string, so the builder default 0 becomes "0".
        versionCode = String.valueOf(builder.versionCode);

        final long end = System.currentTimeMillis();
        MTPApi.LOGGER.info(TAG, "build end,takes time:%s", end - start);
    }

    public void init(Context context) {
        // As with build, only the first call does any work.
        if (mInit) {
            return;
        }

        MTPApi.LOGGER.info(TAG, "initPushSdk");

        final long start = System.currentTimeMillis();
        mInit = true;
        // Registers the receiver component by this app's package name and the YYPushReceiver class
        // name.
        PushMgr.getInstace().addAppReceiver(new ComponentName(context.getPackageName(), YYPushReceiver.class.getName()));
        // 作业调度-设置所有场景调度的目标时间区间,-1 表示不配置
           PushMgr.getInstace().setJobSchedulerTime(-1,-1);

        PushMgr.getInstace().init(context,versionCode);

        // Only the process whose name matches the package name registers for cast pushes;
        // processes with other names stop after PushMgr.init.
        if (context.getPackageName().equals(AppPackageUtil.getCurrentProcessName(context))) {
            HySignalListener.getInstance().init();
            // The watcher keeps the callback as it is now, so calling setCallback after init does
            // not reach it.
            HuyaPushWatcher.getInstance().init(this.mHuyaPushCallback);
        }

        final long end = System.currentTimeMillis();

        MTPApi.LOGGER.info(TAG, "initPushSdk end,takes time:%s", end - start);
    }

    public String getAppId() {
        return this.mAppId;
    }

    public boolean getTestEnv() {
        return mTestEnv;
    }

    public String getUmChannel() {
        return mUmChannel;
    }

    public void setCallback(IHuyaPushCallback callback) {
        this.mHuyaPushCallback = callback;
    }

    public IHuyaPushCallback getCallback() {
        return this.mHuyaPushCallback;
    }
}
