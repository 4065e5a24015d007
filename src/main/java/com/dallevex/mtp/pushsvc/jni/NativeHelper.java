/*
 * Java side of the native bridge: the constructor keeps a context and an event handler, then
 * registers itself through PushLink.init. The instance methods answer network and SIM queries and
 * forward events to the handler. The static methods either delegate to PushLink or are implemented
 * natively.
 */
package com.dallevex.mtp.pushsvc.jni;

import android.content.Context;

import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class NativeHelper {

    public void nativeInit() {
        PushLink.init(this);
    }

    /**
     * 事件分发句柄，此为PushService或Client处理JNI事件的分发类
     */
    public INativeEventHandler eventHandler = null;
    /**
     * 不要放在static变量里
     */
    public Context mContext = null;

    public NativeHelper(Context ctx, INativeEventHandler handler) {
        mContext = ctx;
        this.eventHandler = handler;

        // Called last, so the helper passed to PushLink.init already holds both fields.
        nativeInit();
    }

    public int getNetState() {
        if (mContext == null) {
            PushLog.inst().log("NativeHelper.getNetState, no context");
            // 错误
            return -1;
        }

        // Returns the position within NetUtil's enum, so reordering that enum changes these
        // numbers; -1 only ever signals a missing context.
        return NetUtil.getNetworkState(mContext).ordinal();
    }

    public int getSimType() {
        if (mContext == null) {
            PushLog.inst().log("NativeHelper.getSimType, no context");
            // 错误
            return -1;
        }

        return AppPackageUtil.getCurrentSimType(mContext);
    }

    public void onEvent(int eventType, byte[] msg) {
        // A null handler makes this throw NullPointerException.
        eventHandler.onEvent(eventType, msg);
    }

    public static void sendRequest(int type, byte[] data ) {
        PushLink.sendRequest(type, data);
    }

    public static native void nativeStart();

    public static void startService() {
        PushLink.startService();
    }

    public static void stopService() {
        PushLink.stopService();
    }

    public static native void setJNILogInfo(byte[] path, byte[] name);

    public static native void setCrashInfo(int signo, int process, byte[] path);

    public static void setAPIP(byte[] ip) {
        PushLink.setAPIP(ip);
    }

    public static native void setTestFlag();
}
