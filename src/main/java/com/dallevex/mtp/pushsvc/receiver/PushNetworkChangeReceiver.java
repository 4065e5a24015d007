/*
 * Reacts to connectivity broadcasts for the push service. Each broadcast first posts an
 * availability event to the service, then classifies the active network and records the result in
 * the network-status time table of the service database. mLastNetworkStatus keeps the previous
 * ConnectivityManager type, or -1 when there was no network, so type changes can be logged.
 * updateNetworkStatusToDB compares against the last state stored in the database instead.
 * isNetworkAvailable and isWifi query ConnectivityManager directly and are public.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.PushReqNetworkChanged;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

/**
 * 网络变化广播
 */
public class PushNetworkChangeReceiver extends BroadcastReceiver {
    public PushService mPushService;
    /**
     * -100 matches no connected type and is not -1, so the first broadcast is always seen as a
     * change.
     */
    public int mLastNetworkStatus = -100;

    public PushNetworkChangeReceiver(final PushService pushService) {
        mPushService = pushService;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // 通知推送服务进程网络状态变化
        //发送网络状态改变事件
        final boolean isNetworkAvailable = isNetworkAvailable();
        // Posted before any type check, so the service hears about every broadcast, even when the
        // code below returns early or cannot get the manager.
        mPushService.sendEventToServiceOnMainThread(EventType.INTERNAL_EVENT_NETWORK_CHANGED, isNetworkAvailable);


        // The manager is taken from the service, not from the context passed with the broadcast.
        final ConnectivityManager cManager =
                (ConnectivityManager)mPushService.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cManager) {
            PushLog.inst().log("PushNetworkChangeReceiver.onReceive getSystemService failed");
        } else {
            final NetworkInfo info = cManager.getActiveNetworkInfo();
            // Only a CONNECTED active network is classified. A non-null info in any other state
            // falls through and leaves the table and mLastNetworkStatus unchanged.
            if (null != info && null != info.getState() &&
                    info.getState() == NetworkInfo.State.CONNECTED) {
                // Logs only a type change. For example, a previous TYPE_WIFI followed by
                // TYPE_MOBILE is logged, but a repeated Wi-Fi broadcast is not.
                if (mLastNetworkStatus != info.getType()) {
                    PushLog.inst().log("PushNetworkChangeReceiver.onReceive Network type changed from " +
                            mLastNetworkStatus + " to " + info.getType());
                }
                // The Wi-Fi and mobile branches return early, so each records mLastNetworkStatus
                // itself before returning.
                if (info.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
                    //发送http请求
                    HttpTaskMgr.instance().handleTasks();
                    //更新数据库中时间表
                    updateNetworkStatusToDB(NetUtil.ENetworkState.WIFI);
                    // On Wi-Fi, the queued HTTP tasks are handled before the table is updated. The
                    // type is stored last, so the next broadcast compares against it.
                    mLastNetworkStatus = info.getType();
                    return;
                } else if (info.getType() == android.net.ConnectivityManager.TYPE_MOBILE) {
                    //移动网络连接事件
                    if (mLastNetworkStatus != info.getType()) {
                        PushReqNetworkChanged nc = new PushReqNetworkChanged();
                        nc.mNetStatus = NetUtil.ENetworkState.MOBILE.ordinal();
                    }
                    // Mobile is recorded as MOBILE, and so is any other connected type in the
                    // final else. The table therefore cannot tell those types apart.
                    updateNetworkStatusToDB(NetUtil.ENetworkState.MOBILE);
                    mLastNetworkStatus = info.getType();
                    return;
                }
                else {
                    //其他网络类型按移动网络处理
                    updateNetworkStatusToDB(NetUtil.ENetworkState.MOBILE);
                }
                //记录当前网络类型
                mLastNetworkStatus = info.getType();
            } else {
                // Only a null active network counts as disabled. The state becomes NET_DISABLE and
                // mLastNetworkStatus is set to -1, the value the next disconnect compares against.
                if (null == info) {
                    //网络不可用事件
                    if (mLastNetworkStatus != -1) {
                        PushReqNetworkChanged nc = new PushReqNetworkChanged();
                        nc.mNetStatus = NetUtil.ENetworkState.NET_DISABLE.ordinal();
                    }
                    PushLog.inst().log("PushNetworkChangeReceiver.onReceive Network disable");
                    //更新数据库中时间表
                    updateNetworkStatusToDB(NetUtil.ENetworkState.NET_DISABLE);
                    //记录当前网络类型
                    mLastNetworkStatus = -1;
                }
            }
        }
    }

    /**
     * 设置网络状态并写入数据库表
     * @param state 网络状态
     * */
    private void updateNetworkStatusToDB(final NetUtil.ENetworkState state) {

        // Any null among the service, its database or the state makes the call only log and write
        // nothing.
        if (null == mPushService || null == mPushService.getDB() || null == state) {
            PushLog.inst().log("PushNetworkChangeReceiver." +
                    "updateNetworkStatusToDB no db or svc");
            return;
        }

        // The database value is used rather than mLastNetworkStatus because the table stores
        // ENetworkState ordinals, while the field holds ConnectivityManager types.
        int old = mPushService.getDB().getLastNetStatus();
        PushLog.inst().log("PushNetworkChangeReceiver.updateNetworkStatusToDB current net status=" +
                state.ordinal() + ", last net status=" + old);

        // Both branches call updateNetworkStatusToTimeTable(curTime). Only a changed state then
        // adds a new entry, with curTime passed for both time arguments. For example, if MOBILE is
        // stored and WIFI arrives, the MOBILE entry is stamped and a WIFI entry is added.
        long curTime = PushTimeCalculator.getCurrentTimeSecond();
        if (old == state.ordinal()) {
            //状态没变,更新最新状态
            mPushService.getDB().updateNetworkStatusToTimeTable(curTime);
        }
        else {
            //更新上一状态结束时间
            mPushService.getDB().updateNetworkStatusToTimeTable(curTime);
            //添加新的状态
            mPushService.getDB().addNetworkStatusToTimeTable(state.ordinal(), curTime, curTime);
        }
    }

    /**
     * 判断当前网络是否可用
     * @return true:可用 false:不可用
     * */
    public boolean isNetworkAvailable() {
        // Returns false when there is no active network. Otherwise it returns true only if the
        // mobile or Wi-Fi network reports connected, so an active network of any other type gives
        // false.
        final ConnectivityManager connectivity = (ConnectivityManager)mPushService.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() == null) {
            return false;
        }

        final NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        final NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
            PushLog.inst().log("PushNetworkChangeReceiver.isNetworkAvailable network available");
            return true;
        }

        PushLog.inst().log("PushNetworkChangeReceiver.isNetworkAvailable network not available");
        return false;
    }

    /**
     * 判断当前网络是否是wifi
     * @return true:是wifi false:不是wifi
     * */
    public boolean isWifi() {
        // Returns true only when some network is active and the Wi-Fi network reports connected.
        // Wi-Fi does not have to be the active network itself.
        final ConnectivityManager connectivity = (ConnectivityManager)mPushService.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() == null) {
            return false;
        }

        final NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) {
            PushLog.inst().log("PushNetworkChangeReceiver.isWifi is wifi");
            return true;
        }

        PushLog.inst().log("PushNetworkChangeReceiver.isWifi is not wifi");
        return false;
    }
}
