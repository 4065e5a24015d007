/*
 * A single shared instance that starts the app's push stack. init reads the channel keys from
 * manifest meta-data and registers the Umeng SDK. A background thread then sets up reporting, the
 * Getui SDK, a daily JobScheduler job and a network receiver. Device checks then pick at most one
 * vendor channel: Xiaomi, Huawei, OPPO, Meizu or vivo. Vendor and Umeng tokens arrive
 * asynchronously into mThirdPartyToken and mThirdTokenForNonSys, and one-shot Timer checks wait
 * for them before calling initYYPush, which sets mInit and starts and/or binds PushService with
 * the current state copied into intent extras. Volatile fields are shared across the init thread,
 * the timer threads and SDK callbacks, and the class also checks message ids through PushDBHelper
 * and tracks foreground state.
 */
package com.dallevex.mtp.pushsvc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import anet.channel.util.AppLifecycle;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushSdk;
import com.dallevex.mtp.pushsvc.impl.KeepAliveActivity;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.report.PushTokenState;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.services.GeTuiService;
import com.dallevex.mtp.pushsvc.services.PushGTIntentService;
import com.dallevex.mtp.pushsvc.thirdparty.PushOppoRegisterCallBack;
import com.dallevex.mtp.pushsvc.thirdparty.PushUmengNotificationHandler;
import com.dallevex.mtp.pushsvc.thirdparty.PushUmengPushReceiver;
import com.dallevex.mtp.pushsvc.thirdparty.PushUmengRegisterCallBack;
import com.dallevex.mtp.pushsvc.util.AppInfo;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.igexin.sdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PushMgr {
    
    /**
     * Sentinel returned by getYYTokenFromDbInMainProc instead of null when the device row or its
     * token is missing, so callers must compare against this constant rather than test for null.
     */
    public final static String HAS_NO_YY_TOKEN = "db has no yyToken";
    /**
     * Sentinel returned by getYYTokenFromDbInMainProc when init has not yet created mDBHelper.
     */
    public final static String DB_HELPER_IS_NULL = "mDBHelper is null";
    
    // 定时任务执行的时间点
    public static int schedulerHour = 20;
    /**
     * Static and shared by every instance. setJobSchedulerTime overwrites both fields, and
     * calculateSchedulerDelay writes the randomized time back into them on each run, so a later
     * call starts from the shifted time.
     */
    public static int schedulerMinute = 10;
    /**
     * 获取push消息定时任务下次执行的时间(delay)
     *
     * @return delay the delay of the next execution of the scheduler, in minutes.
     */
    private long calculateSchedulerDelay() {
        // Time.setToNow fills hour and minute from the wall clock in the default time zone.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int currentHour = t.hour; // 0-23
        int currentMinute = t.minute;

        // 获取 [schedulerMinute, schedulerMinute + 30] 内随机数
        Random r = new Random();
        int startMinute = schedulerMinute;
        int endMinute = schedulerMinute + 30;
        // nextInt(endMinute) gives 0..endMinute-1, and the modulo by the 31-minute window width
        // folds that into 0..30. With schedulerMinute 10: endMinute is 40, random is 0..39, random
        // % 31 is 0..30, and randomMinute is 10..40.
        int random = r.nextInt(endMinute);
        int randomMinute = startMinute + (random % (endMinute - startMinute + 1));
        // A minute of 60 or more rolls into the next hour, wrapping 23 to 0. For example, hour 20
        // and randomMinute 65 become 21:05 after the modulo below.
        if (randomMinute >= 60) {
            int temphor = schedulerHour + 1;
            schedulerHour = temphor % 24;
        }
        schedulerMinute = randomMinute % 60;

        long delay = 0;
        PushLog.inst().log("currentHour = " + currentHour + ", currentMinute = " + currentMinute + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);
        // Target is still ahead today: count minutes to the target hour, subtract the minutes
        // already gone this hour and add the target minute. For example, now 18:30 with target
        // 20:25 gives 2*60 - 30 + 25 = 115.
        if(currentHour >= 0 && currentHour < schedulerHour) {
            delay = (schedulerHour - currentHour) * 60 - currentMinute + schedulerMinute;
        }else if(currentHour == schedulerHour) {
            // Same hour: if the target minute is still ahead, wait only the difference; otherwise
            // wait until the same time tomorrow. For example, now 20:30 with target 20:25 gives
            // 4*60 - 30 + 20*60 + 25 = 1435.
            if(currentMinute < schedulerMinute) {
                delay = schedulerMinute - currentMinute;
            } else {
                delay = ((24 - currentHour) * 60 - currentMinute + schedulerHour * 60 + schedulerMinute);
            }
        } else {
            // Target hour has passed: minutes left today plus minutes from midnight to the target.
            // For example, now 21:00 with target 20:25 gives 180 + 1225 = 1405.
            delay = (24 - currentHour) * 60 - currentMinute + schedulerHour * 60 + schedulerMinute;
        }
        // Result is in minutes; schedulerJob converts it to seconds and then milliseconds.
        return delay;
    }
    public static String TAG = "PushMgr";
    /**
     * Sent to PushService as the AppID extra only when non-zero; init sets it from getAppKey.
     */
    public int mAppKey = 0;
    /**
     * Stays null until initYYPush sets an empty array. After that the AppTicket extra is always
     * attached.
     */
    public byte[] mTicket = null;
    public byte[] mAccountTicket = null;
    /**
     * "Yypush" means no vendor channel was chosen. registerThirdPartyPush replaces it with the
     * vendor name, and both token extras are attached only when the value differs from "Yypush".
     */
    public volatile String mPushType = "Yypush";
    /**
     * Delay in milliseconds for the one-shot token checks. The checks raise anything at or under
     * 5000 to 5000, and every vendor branch sets it to 18000 before arming its check.
     */
    public long mThirdPartyPushRegisterTimeout =  5 * 1000;
    /**
     * init reads it from meta-data with the first seven characters removed, or setXiaomiAppID sets
     * it. Xiaomi registration needs both this and the key to be non-null.
     */
    public volatile String mXiaomiAppID = null;
    public volatile String mXiaomiAppKey = null;
    /**
     * Set by registerGetuiSdk on the init thread before registerThirdPartyPush reads it to decide
     * whether GeTui is an expected token state.
     */
    public volatile boolean isRegisterGetuiPush = false;
    public String mAppVer = "";
    /**
     * Umeng token, set through setUmengToken. Null means it has not arrived yet, which drives the
     * Umeng re-register retries in the timer checks.
     */
    public volatile byte[] mThirdTokenForNonSys = null;
    /**
     * Token from the chosen vendor channel, set by setThirdPartyToken, the Huawei token thread or
     * an existing vivo registration id. Null means the vendor has not delivered, which changes
     * what checkThirdPartyPushInitFinishedLater does.
     */
    public volatile byte[] mThirdPartyToken = null;
    /**
     * Components handed to PushService in the AppReceiverList extra. Only receivers added before a
     * start or bind intent is built are included in it.
     */
    public ArrayList<ComponentName> mAppReceiverList = new ArrayList<ComponentName>();
    public volatile boolean mUseXiaomiPush = true; // 是否使用小米推送
    public volatile boolean mUseHuaweiPush = true; // 是否使用华为推送
    public volatile boolean mRegisterUmeng = false; // 是否注册umeng推送
    public volatile HuaweiApiClient client; // 华为推送
    /**
     * Written by the lifecycle callbacks hooked in onAppCreate; true while at least one activity
     * is started.
     */
    public volatile boolean isForground = false;
    /**
     * Post-incremented by each schedulerJob call, so every scheduled job gets a new id starting at
     * 0.
     */
    public int mJobId = 0;
    public volatile PushDBHelper mDBHelper = null;
    public static volatile String mOppoAppkey; //oppo通道Appkey
    public static volatile String mOppoAppSecret; //oppo通道AppSecret
    public static volatile String mMeizuAppId; //魅族通道AppId
    public static volatile String mMeizuAppKey; //魅族通道AppKey
    public static volatile String mVivoAppId; //vivo通道AppId
    public static volatile String mVivoApiKey; //vivo通道ApiKey
    /**
     * Guards onAppCreate so the lifecycle callbacks are registered at most once per instance.
     */
    public volatile boolean isAppCreate = false; // 是否Application是否初始化
    /**
     * Cleared by setJobSchedulerTime on an out-of-range time, which makes schedulerJob schedule
     * nothing.
     */
    public volatile boolean mIsUseJobSchedulerFlag = true;
    /**
     * Set by initYYPush before it starts or binds the service. init and both delayed init checks
     * return early once it is true.
     */
    public volatile boolean mInit = false; // 是否已进行初始化工作
    /**
     * Set on the init thread after the job is scheduled and before vendor selection; init returns
     * at once when it is true.
     */
    public volatile boolean mPushMgrInit = false; // 是否PushMgr初始化
    /**
     * init clears it. initYYPush starts and binds the service when it is false, but in the main
     * process only binds when it is true.
     */
    public volatile boolean mDestroyOnExit = true; // 退出过程中是否destroy
    public volatile String mPushLogDir = null;

    public static PushMgr mIntance = null;

    /**
     * The first call creates the instance and starts a thread named YY_PushSdk_MainLog that runs
     * PushLog.inst(); later calls return the same object.
     */
    public static PushMgr getInstace() {
        if (mIntance == null) {
            mIntance = new PushMgr();
            Thread log = new Thread(PushLog.inst());
            log.setName("YY_PushSdk_MainLog");
            log.start();
        }
        return mIntance;
    }

    /**
     * Application context stored by init and used for service start, bind, broadcasts and SDK
     * calls. It is set before initAllPush runs.
     */
    public volatile Context mContext = null;
    /**
     * Context last passed to registerUmengSdk.
     */
    public volatile Context ucontext = null;
    /**
     * Connection shared by every bind call. On disconnect it brings the service back the same way
     * initYYPush does for the API level. A null binder on connect is only logged, and no success
     * event is reported for it.
     */
    public ServiceConnection mRemoteConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (Build.VERSION.SDK_INT < 26) {
                doStartService(mAppKey);
                doBindService();
            } else {
                doNewBindService();
            }
            PushLog.inst().log("PushMgr ServiceConnection.onServiceDisconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service == null) {
                PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected unable to conn to svc");
                return;
            }
            PushReporter.getInstance().newReportSucEvtToHiido(0, "BindServiceEvt", "");
            PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected");
        }

    };

    /**
     * One-shot watchdog armed by each vendor branch of registerThirdPartyPush. When it fires
     * before init, with network and a vendor token it re-registers Umeng if needed and calls
     * initYYPush. With network but no vendor token it re-registers Umeng and broadcasts the token
     * receiver action, without calling initYYPush. Without network it re-arms itself.
     */
    private void checkThirdPartyPushInitFinishedLater() {
        if (mInit){
            PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater already init");
            return;
        }
        TimerTask timerTask = new TimerTask() {
            public void run() {
                Thread.currentThread().setName("YY_Push_ChkPush");
                if(mInit) {
                    if(mThirdTokenForNonSys == null) {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout!");
                    }
                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run already init");
                    return;
                }
                try {
                    if(NetUtil.isNetworkAvailable(mContext)) {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                        if(mThirdPartyToken == null) {
                            PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                            if(mThirdTokenForNonSys == null) {
                                // Umeng is re-registered unless this is an OPPO-capable device
                                // whose stored umeng switch is exactly "off". A missing switch
                                // reads as "" and still registers.
                                if(isSupportOpush(mContext) && getChannelSwitch("umeng", mDBHelper).equals("off")){
                                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                                } else {
                                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                    PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
                                }
                            }
                            // 通知push app 返回默认token
                            Intent intent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                            // setPackage limits the broadcast to receivers in this app's own
                            // package.
                            intent.setPackage(mContext.getPackageName());
                            mContext.sendBroadcast(intent);
                        } else {
                            if(mThirdTokenForNonSys == null) {
                                if(isSupportOpush(mContext) && getChannelSwitch("umeng", mDBHelper).equals("off")){
                                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                                } else {
                                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                    PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
                                }
                            }
                            PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty and umeng token success, begin initYYPush!");
                            initYYPush();
                        }
                    } else {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, net is disable, check later");
                        // Re-arming creates a new Timer with the same clamped delay, so without
                        // network this repeats once per timeout until the network returns or mInit
                        // is set.
                        checkThirdPartyPushInitFinishedLater();
                    }
                } catch (Exception e) {
                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, error: " + StringUtil.exception2String(e));
                }
            }
        };
        Timer timer = new Timer();
        // For example, a configured 3000 ms becomes 5000 ms, while the vendor branches use 18000
        // ms.
        long timeOut = mThirdPartyPushRegisterTimeout;
        if(timeOut <= 5 * 1000) {
            timeOut = 5 * 1000;
        }
        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater register timeout=" + timeOut);
        // Each call creates its own Timer, whose thread runs this single task.
        timer.schedule(timerTask, timeOut);
    }

    /**
     * Watchdog used when no vendor channel applies. After the timeout it re-registers Umeng if no
     * Umeng token came and arms checkUmengToken for one more try. It then calls initYYPush whether
     * or not a token arrived. Without network it re-arms itself instead.
     */
    private void checkUmengPushInitFinishedLater() {
        if (mInit){
            PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater already init");
            return;
        }
        TimerTask timerTask = new TimerTask() {
            public void run() {
                Thread.currentThread().setName("YY_Push_ChkuPush");
                if(mInit) {
                    PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run already init");
                    return;
                }
                try {
                    if(NetUtil.isNetworkAvailable(mContext)) {
                        // Logs "null" when no token is held, because new String on a null array
                        // would throw.
                        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, mThirdTokenForNonSys = " + new String(mThirdTokenForNonSys == null?"null".getBytes():mThirdTokenForNonSys));
                        if(mThirdTokenForNonSys == null) {
                            PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, get umeng token timeout, begin to registerUmengSdk again!");
                            PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
                            checkUmengToken();
                        }
                        // Init goes ahead even without an Umeng token; initYYPush returns early
                        // inside its thread once mInit is set.
                        initYYPush();
                    } else {
                        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, net is disable, check later");
                        checkUmengPushInitFinishedLater();
                    }
                } catch (Exception e) {
                    PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, error: " + StringUtil.exception2String(e));
                }
            }
        };
        Timer timer = new Timer();
        long timeOut = mThirdPartyPushRegisterTimeout;
        if(timeOut <= 5 * 1000) {
            timeOut = 5 * 1000;
        }
        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater register timeout=" + timeOut);
        timer.schedule(timerTask, timeOut);
    }

    /**
     * Single delayed retry of Umeng registration with the same 5000 ms floor. It does not look at
     * mInit, so it runs even after init has completed.
     */
    private void checkUmengToken() {
        long timeOut = mThirdPartyPushRegisterTimeout;
        if (timeOut <= 5 * 1000) {
            timeOut = 5 * 1000;
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_UToken");
                if(mThirdTokenForNonSys == null) {
                    PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
                } else {
                    PushLog.inst().log("PushMgr.checkUmengToken, umengtoken is not null");
                }
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, timeOut);
    }

    /**
     * Binds PushService with BIND_AUTO_CREATE, using the PushServiceAction meta-data as the action
     * or a fixed default. Only the log directory goes along as an extra. Failures are logged and
     * reported, and the return value is always 0.
     */
    private int doBindService() {
        try {
            PushLog.inst().log("PushMgr.doBindService");
            String action = getPushAction();
            if (action == null) {
                action = "com.dallevex.mtp.pushsvc.IPushSvc";
            }
            Intent intent = new Intent(mContext, PushService.class);
            intent.setAction(action);
            if(mPushLogDir != null) {
                intent.putExtra("PushLogDir", mPushLogDir);
            }
            mContext.bindService(intent, mRemoteConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.doBindService error: " + StringUtil.exception2String(e));
            PushReporter.getInstance().newReportFailEvtToHiido(0, "BindServiceEvt",
                    "bindService failed", e.getMessage(), "");
        }

        return 0;
    }
    /**
     * Bind-only path used from API 26 on, where no startService call is made. The bind intent
     * therefore carries the full state doStartService sends: app key, ticket, receivers, test
     * flag, push type, tokens and log directory, plus BackGroundStartService set to true.
     */
    private void doNewBindService() {
        try {
            PushLog.inst().log("PushMgr.doNewBindService");
            String action = getPushAction();
            if (action == null) {
                action = "com.dallevex.mtp.pushsvc.IPushSvc";
            }
            Intent intent = new Intent(mContext, PushService.class);
            intent.setAction(action);
            if(mAppKey != 0) {
                intent.putExtra("AppID", mAppKey); // 同步AppKey
            }
            if(mTicket != null) {
                intent.putExtra("AppTicket", mTicket); // 同步AppTicket
            }
            if(mPushLogDir != null) {
                intent.putExtra("PushLogDir", mPushLogDir); // 同步PushLogDir
            }

            if (mAppReceiverList != null && mAppReceiverList.size() > 0) {
                intent.putExtra("AppReceiverList", mAppReceiverList); // 同步PushAppReceiver
            }
            intent.putExtra("TestFlag", CommonHelper.getTestFlag()); //同步testflag

            // Tokens are attached only when a vendor channel was chosen; in plain "Yypush" mode
            // neither token is sent.
            if(mThirdPartyToken != null && !mPushType.equals("Yypush")){
                intent.putExtra("ThirdPartyToken", mThirdPartyToken); //同步ThirdPartyToken
            }
            if(mThirdTokenForNonSys != null && !mPushType.equals("Yypush")){
                intent.putExtra("UmengToken", mThirdTokenForNonSys); //同步Umengtoken
            }
            intent.putExtra("PushType", mPushType); //同步PushType
            if(mPushLogDir != null) {
                intent.putExtra("PushLogDir", mPushLogDir); // 同步PushLogDir
            }
            intent.putExtra("BackGroundStartService", true);
            mContext.bindService(intent, mRemoteConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.doNewBindService error: " + StringUtil.exception2String(e));
            PushReporter.getInstance().newReportFailEvtToHiido(0, "BindServiceEvt", "newBindService failed",
                    e.getMessage(), "");
        }
    }
    /**
     * Starts PushService with the same state extras as doNewBindService but BackGroundStartService
     * set to false. A null return from startService means no matching service was found and is
     * reported at once. Otherwise a 5-second timer checks that the service is running and reports
     * the outcome. The return value is always 0.
     */
    private int doStartService(int appKey) {
        try {
            PushLog.inst().log("PushMgr.doStartService");
            Intent intent = new Intent(mContext, PushService.class);
            if(appKey != 0) {
                intent.putExtra("AppID", appKey); // 同步AppKey
            }
            if(mTicket != null) {
                intent.putExtra("AppTicket", mTicket); // 同步AppTicket
            }
            if(mPushLogDir != null) {
                intent.putExtra("PushLogDir", mPushLogDir); // 同步PushLogDir
            }
            if (mAppReceiverList != null && mAppReceiverList.size() > 0) {
                intent.putExtra("AppReceiverList", mAppReceiverList); // 同步PushAppReceiver
            }
            intent.putExtra("TestFlag", CommonHelper.getTestFlag()); //同步testflag

            if(mThirdPartyToken != null && !mPushType.equals("Yypush")){
                intent.putExtra("ThirdPartyToken", mThirdPartyToken); //同步ThirdPartyToken
            }
            if(mThirdTokenForNonSys != null && !mPushType.equals("Yypush")){
                intent.putExtra("UmengToken", mThirdTokenForNonSys); //同步Umengtoken
            }
            intent.putExtra("PushType", mPushType); //同步PushType

            intent.putExtra("BackGroundStartService", false);
            if (mContext.startService(intent) == null) {
                PushLog.inst().log(TAG + ".doStartService return null");
                PushReporter.getInstance().newReportFailEvtToHiido(0, "StartServiceEvt",
                        "start service failed", "doStartService-failed startService return null", "");
            } else {
                PushLog.inst().log(TAG + ".doStartService return not null, start timer to check service running");
                //最后的定时任务是为了确保svc已经启动
                final Context context = mContext;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try{
                            Thread.currentThread().setName("YY_Push_StartSvc");
                            if(context == null) {
                                PushLog.inst().log("PushMgr.doStartService start service, context is null");
                                return;
                            }
                            String pkgName = context.getPackageName();
                            // An isSvcRunning result of 0 is treated as not running; any other
                            // value counts as success.
                            if(context != null && pkgName != null && AppPackageUtil.isSvcRunning(context, pkgName, PushService.class.getName()) == 0) {
                                PushLog.inst().log("PushMgr.doStartService start service failed");
                                PushReporter.getInstance().newReportFailEvtToHiido(0, "StartServiceEvt",
                                        "start service failed", "SvcNotRunningAfter5Sec", "");
                            } else {
                                PushLog.inst().log("PushMgr.doStartService start service success");
                                PushReporter.getInstance().newReportSucEvtToHiido(0, "StartServiceEvt", "");
                            }
                        } catch (Exception e) {
                            PushLog.inst().log("PushMgr.doStartService start service failed: " + StringUtil.exception2String(e));
                        }
                    }
                };
                Timer timer = new Timer();
                timer.schedule(timerTask, 5 * 1000);
            }

        } catch (Exception e) {
            PushReporter.getInstance().newReportFailEvtToHiido(0, "StartServiceEvt",
                    "start service failed", "start service error" + e.getMessage(), "");
            PushLog.inst().log("PushMgr.doStartService start service error: " + StringUtil.exception2String(e));
        }

        return 0;
    }


    /**
     * Getui app id from meta-data. Null when absent, which stops registerGetuiSdk from
     * registering.
     */
    private String getGetuiAppId(Context context) {
        return getMetaString(context, "PUSH_APPID", null);
    }

    private String getOpushAppkey(Context context) {
        return getMetaString(context, "OPUSH_APPKEY", null);
    }
    private String getOpushAppSecret(Context context) {
        return getMetaString(context, "OPUSH_APPSECRET", null);
    }
    private String getMeizuPushAppId(Context context) {
        // The Meizu id and the vivo app id are integer meta-data, so they are read with getInt and
        // converted to strings.
        return getMetaIntegerAsString(context, "MEIZU_APPID", null);
    }
    private String getMeizuPushAppKey(Context context) {
        return getMetaString(context, "MEIZU_APPKEY", null);
    }
    private String getVivoAppId(Context context) {
        return getMetaIntegerAsString(context, "com.vivo.push.app_id", null);
    }
    private String getVivoApiKey(Context context) {
        return getMetaString(context, "com.vivo.push.api_key", null);
    }

    /**
     * Returns the integer meta-data as a decimal string, so 12345 becomes "12345". Returns
     * defaultval when the key is missing or the lookup throws, which includes an app with no
     * meta-data bundle.
     */
    private String getMetaIntegerAsString(Context context, String key, String defaultval) {
        String retstr = null;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if(app.metaData.containsKey(key)){
                // Bundle.getInt yields 0 when the key holds a non-integer value, and that comes
                // back as "0".
                retstr = String.valueOf(app.metaData.getInt(key));
                PushLog.inst().log("AppPackageUtil.getMetaString -- key:" + key + ", value:" + retstr);
                return retstr;
            }
            PushLog.inst().log("AppPackageUtil.getMetaString has no key:" + key);
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getMetaString error: " + StringUtil.exception2String(e));
        }
        return defaultval;
    }

    /**
     * Same lookup as getMetaIntegerAsString but for float meta-data, so 1.5 becomes "1.5".
     */
    private String getMetaFloatAsString(Context context, String key, String defaultval) {
        String retstr = null;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if(app.metaData.containsKey(key)){
                retstr = String.valueOf(app.metaData.getFloat(key));
                PushLog.inst().log("AppPackageUtil.getMetaString -- key:" + key + ", value:" + retstr);
                return retstr;
            }
            PushLog.inst().log("AppPackageUtil.getMetaString has no key:" + key);
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getMetaString error: " + StringUtil.exception2String(e));
        }
        return defaultval;
    }

    /**
     * Returns the string meta-data or defaultval when the key is absent or the lookup throws. A
     * present key holding a non-string value returns null rather than defaultval, because
     * Bundle.getString returns null on a type mismatch.
     */
    private String getMetaString(Context context, String key, String defaultval) {
        String retstr = null;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Only the key is logged, never the value.
            if(app.metaData.containsKey(key)){
                retstr = app.metaData.getString(key);
                // 值可能是appkey或appsecret，不写入日志
                PushLog.inst().log("AppPackageUtil.getMetaString -- key:" + key);
                return retstr;
            }
            PushLog.inst().log("AppPackageUtil.getMetaString has no key:" + key);
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getMetaString error: " + StringUtil.exception2String(e));
        }
        return defaultval;
    }

    /**
     * Action for the PushService intent from the PushServiceAction meta-data. Null when it is
     * absent or the lookup fails, and both bind methods then use the fixed default.
     */
    private String getPushAction() {

        try {
            ApplicationInfo app = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            return app.metaData.getString("PushServiceAction");
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.getPushAction error: " + StringUtil.exception2String(e));
        }
        return null;
    }

    /**
     * Registers Getui only when isRegGetui finds no vendor channel and an app id is configured. It
     * first calls PushManager's declared registerPushActivity by reflection with
     * KeepAliveActivity, ignoring any failure. It then counts a token request and initializes the
     * SDK with GeTuiService and PushGTIntentService.
     */
    private void registerGetuiSdk(final Context context) {
        if(isRegGetui(context) && (getGetuiAppId(context) != null)) {
            PushLog.inst().log("PushMgr.registerGetuiSdk: register getui push sdk");
            // Set before any SDK call, so it is true even if registration later throws.
            isRegisterGetuiPush = true;
            try{
                Class paramTypes[] = {Context.class, Class.class};
                Method registerPushActivity = PushManager.class.getDeclaredMethod("registerPushActivity", paramTypes);
                registerPushActivity.setAccessible(true);
                registerPushActivity.invoke(PushManager.getInstance(), context.getApplicationContext(), KeepAliveActivity.class);
            }catch(Throwable ex){
                ex.printStackTrace();
            }

            // 统计getui token
            PushReporter.getInstance().reportReturnCodeToMetrics("Gttokenstate", "GetuiTokenReqCnt");

            PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiService.class);
            PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushGTIntentService.class);
        } else {
            PushLog.inst().log("PushMgr.registerGetuiSdk: dont register getui push sdk");
        }
    }

    /**
     * Returns false when any vendor check matches, in the same order registerThirdPartyPush tries
     * them, so Getui is used only on devices without a vendor channel. An IOException from isMiUi
     * also yields false.
     */
    private boolean isRegGetui(Context context) {
        try {
            // 小米
            if(isMiUi() && Build.MANUFACTURER.equals("Xiaomi") && mUseXiaomiPush) {
                return false;
            }

            // 华为
            if(Build.MANUFACTURER.equals("HUAWEI") && mUseHuaweiPush && isSupportHms(context)){
                return false;
            }
            // oppo
            if(isSupportOpush(context) && !getChannelSwitch("oppo", mDBHelper).equals("off")) {
                return false;
            }
            if(isSupportMeizuPush(context)) {
                return false;
            }
            if(isSupportVivoPush(context)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Copies the pushsdkversion meta-data into CommonHelper. A missing key or an error leaves the
     * version unchanged and is only logged.
     */
    private void setPushSdkVer(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (app.metaData.containsKey("pushsdkversion")) {
                String pushSdkVersion = app.metaData.getString("pushsdkversion");
                CommonHelper.setVersion(pushSdkVersion);
            } else {
                PushLog.inst().log("AppPackageUtil.getPushSdkVersion metaData has no pushsdkversion");
            }

        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getPushSdkVersion error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Always returns null after logging.
     */
    public String getToken() {
        PushLog.inst().log("PushService.getToken return null");
        return null;
    }

    private void uploadHmsVersion(Context context) {
    }

    /**
     * Reads the ro.build.version.emui system property through SystemProperties.get by reflection.
     * Returns the value, or "" when it is empty or any reflection step throws.
     */
    public static String getEmuiVersion() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Class[] paramTypes = {String.class};
            Object[] params = {"ro.build.version.emui"};
            String emuiVer = (String) (cls.getDeclaredMethod("get", paramTypes).invoke(cls, params));
            PushLog.inst().log(TAG + ".uploadEmuiVersion version:" + emuiVer);
            if (!TextUtils.isEmpty(emuiVer)) {
                return emuiVer;
            }
        } catch (ClassNotFoundException e) {
            PushLog.inst().log(TAG + ".uploadEmuiVersion exception:" + e.toString());
        } catch (LinkageError e) {
            PushLog.inst().log(TAG + ".uploadEmuiVersion exception:" + e.toString());
        } catch (NoSuchMethodException e) {
            PushLog.inst().log(TAG + ".uploadEmuiVersion exception:" + e.toString());
        } catch (NullPointerException e) {
            PushLog.inst().log(TAG + ".uploadEmuiVersion exception:" + e.toString());
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".uploadEmuiVersion exception:" + e.toString());
        }
        return "";
    }

    // 读取build.prop判断是否为MIUI系统
    public static boolean isMiUi() throws IOException {
        // Reads /system/build.prop and reports MIUI when any of three MIUI keys is present. If the
        // file cannot be read it falls back to the manufacturer, and "Xiaomi" gives true. Only
        // closing the stream can throw the declared IOException.
        FileInputStream fis = null;
        try {
            Properties prop = new Properties();
            fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(fis);
            return prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null;
        } catch (Exception e) {
            if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi")) {
                PushLog.inst().log(TAG + ".isMiUi xiaomiphone exception:" + e);
                return true;
            }
            PushLog.inst().log(TAG + ".isMiUi not xiaomiphone exception:" + e);
            return false;
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    /**
     * Registers a NetworkChangeReceiver for connectivity broadcasts on the context passed in.
     */
    private void registerNetWorkChangeReceiver(Context context) {
        PushLog.inst().log(TAG+".registerNetWorkChangeReceiver");
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Registers with the OPPO SDK using the key and secret read by init. Results arrive in
     * PushOppoRegisterCallBack, and exceptions are only logged.
     */
    private void registerOPushSdk(final Context context) {
        try {
            com.coloros.mcssdk.PushManager.getInstance().register(context, mOppoAppkey, mOppoAppSecret, new PushOppoRegisterCallBack());
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.registerOPushSdk, exception:" + e.toString());
        }
    }

    /**
     * Chooses at most one vendor channel, trying Xiaomi, Huawei, OPPO, Meizu, then vivo. A match
     * registers that SDK, records mPushType, raises the timeout to 18000 ms and arms
     * checkThirdPartyPushInitFinishedLater; with no match it arms the Umeng check. The expected
     * token sources go to TokenRegisterState.doStateCheck. Returns true whenever the manufacturer
     * is known, telling initAllPush a timer will call initYYPush.
     */
    private boolean registerThirdPartyPush() {
        if(mContext == null) {
            PushLog.inst().log("PushMgr.registerThirdPartyPush context is null");
            return false;
        }
        if(Build.MANUFACTURER != null) {
            Set<String> tokenState = new HashSet<>();
            boolean isMiUi = false;
            try {
                // If closing build.prop fails, isMiUi stays false, which rules out Xiaomi push.
                isMiUi = isMiUi();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Xiaomi needs the "Xiaomi" manufacturer string, both credentials, a MIUI build, and
            // the channel not switched off by doNotUseXiaomiPush.
            if(Build.MANUFACTURER.equals("Xiaomi") && mXiaomiAppID != null && mXiaomiAppKey != null && isMiUi && mUseXiaomiPush) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush, register xiaomi push, manufacturer=" + Build.MANUFACTURER);
                mPushType = "Xiaomi";
                CommonHelper.setPushType(mPushType);
                MiPushClient.registerPush(mContext,mXiaomiAppID, mXiaomiAppKey);

                // 统计Xiaomi token
                PushReporter.getInstance().reportReturnCodeToMetrics("Mitokenstate", "MiTokenReqCnt");
                PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterXiaomiPush", null);
                //多加几秒钟等待小米推送初始化之后再去检查
                mThirdPartyPushRegisterTimeout = 18000L;
                checkThirdPartyPushInitFinishedLater();
                tokenState.add("Xiaomi");
                tokenState.add("Umeng");
            } else if(Build.MANUFACTURER.equals("HUAWEI") && mUseHuaweiPush && isSupportHms(mContext)){
                //注册华为推送
                PushLog.inst().log("PushMgr.registerThirdPartyPush register huawei push, manufacturer=" + Build.MANUFACTURER);
                mPushType = "HUAWEI";
                CommonHelper.setPushType(mPushType);
                // The Huawei token is fetched only after the client connects. onConnected calls
                // getTokenSync, which stores the token in mThirdPartyToken for the 18-second check
                // to find.
                client = new HuaweiApiClient.Builder(mContext)
                        .addApi(HuaweiPush.PUSH_API)
                        .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {

                            @Override
                            public void onConnected() {
                                PushLog.inst().log(TAG + ".registerThirdPartyPush HuaweiApiClient 连接成功");
                                try{
                                    getTokenSync();
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onConnectionSuspended(int i) {
                                PushLog.inst().log(TAG + ".registerThirdPartyPush HuaweiApiClient 连接断开");
                            }
                        })
                        .addOnConnectionFailedListener(
                                new HuaweiApiClient.OnConnectionFailedListener() {

                                    @Override
                                    public void onConnectionFailed(ConnectionResult result) {
                                        PushLog.inst().log(TAG + ".registerThirdPartyPush HuaweiApiClient连接失败，错误码："
                                                + result.getErrorCode());
                                    }
                                }).build();
                try {
                    client.connect();
                } catch (Exception e) {
                    Log.e(TAG, "registerThirdPartyPush exception:" + e);
                }

                PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterHuaweiPush", null);
                // 统计huawei token
                PushReporter.getInstance().reportReturnCodeToMetrics("Hwtokenstate", "HwTokenReqCnt");

                mThirdPartyPushRegisterTimeout = 18000L;
                checkThirdPartyPushInitFinishedLater();
                tokenState.add("HUAWEI");
                tokenState.add("Umeng");
            } else if(isSupportOpush(mContext) && !getChannelSwitch("oppo", mDBHelper).equals("off")) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush register oppo push, manufacturer=" + Build.MANUFACTURER);
                PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterOppoPush", null);
                PushReporter.getInstance().reportReturnCodeToMetrics("Oppotokenstate", "OppoTokenReqCnt");
                //注册oppo推送，appkey,appsecret
                registerOPushSdk(mContext);
                mPushType = "OPPO";
                CommonHelper.setPushType(mPushType);
                mThirdPartyPushRegisterTimeout = 18000L;
                checkThirdPartyPushInitFinishedLater();
                if(!getChannelSwitch("umeng", mDBHelper).equals("off")) {
                    tokenState.add("Umeng");
                }
                tokenState.add("OPPO");
            } else if(isSupportMeizuPush(mContext)) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush register meizu push, manufacture=" + Build.MANUFACTURER);
                PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterMeizuPush", null);
                PushReporter.getInstance().reportReturnCodeToMetrics("Meizutokenstate", "MeizuTokenReqCnt");
                //注册魅族推送appId, appKey
                com.meizu.cloud.pushsdk.PushManager.enableCacheRequest(mContext, false);
                com.meizu.cloud.pushsdk.PushManager.register(mContext, mMeizuAppId, mMeizuAppKey);
                mPushType = "Meizu";
                CommonHelper.setPushType(mPushType);
                mThirdPartyPushRegisterTimeout = 18000L;
                checkThirdPartyPushInitFinishedLater();
                tokenState.add("Meizu");
                tokenState.add("Umeng");
            } else if(isSupportVivoPush(mContext)) {
                try {
                    PushLog.inst().log("PushMgr.registerThirdPartyPush register vivo push, manufacture=" + Build.MANUFACTURER);
                    PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterVivoPush", null);
                    PushReporter.getInstance().reportReturnCodeToMetrics("Vivotokenstate", "VivoTokenReqCnt");
                    PushClient.getInstance(mContext).initialize();
                    PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                        @Override
                        public void onStateChanged(int i) {
                            PushLog.inst().log(TAG + ".registerThirdPartyPush register vivo push, onStateChanged:" + i);
                            // State codes above 10000 trigger crashIfDebug; other codes are only
                            // logged.
                            if(i > 10000){
                                MTPApi.DEBUGGER.crashIfDebug("vivo push init error, errcode=" + i);
                            }
                        }
                    });
                    mPushType = "Vivo";
                    CommonHelper.setPushType(mPushType);
                    mThirdPartyPushRegisterTimeout = 18000L;
                    checkThirdPartyPushInitFinishedLater();
                    tokenState.add("Vivo");
                    tokenState.add("Umeng");
                    // If vivo already holds a registration id, it is dispatched and stored at
                    // once, so the pending check finds a vendor token and calls initYYPush.
                    String vivoToken = PushClient.getInstance(mContext).getRegId();
                    if(!TextUtils.isEmpty(vivoToken)) {
                        TokenRegisterState.getInstance().addRegisterTokenState("Vivo", true, null, null, "700");
                        NotificationDispatcher.getInstance().dispatcherToken(mContext, "Vivo", vivoToken);
                        mThirdPartyToken = vivoToken.getBytes();
                    }
                } catch (Exception e) {
                    PushLog.inst().log(TAG + ".registerThirdPartyPush register vivo push exception:" + e);
                }
            } else {
                PushLog.inst().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER + ", before checkUmengPushInitFinishedLater, mThirdTokenForNonSys = " + new String(mThirdTokenForNonSys == null?"null".getBytes():mThirdTokenForNonSys));
                //监听umeng注册结果回调
                checkUmengPushInitFinishedLater();
                if(isRegisterGetuiPush) {
                    tokenState.add("GeTui");
                }
                tokenState.add("Umeng");
            }
            TokenRegisterState.getInstance().doStateCheck(tokenState);
            return true;
        } else {
            PushLog.inst().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER);
            return false;
        }
    }

    /**
     * If the Huawei client is not connected, it reconnects, and onConnected calls this method
     * again. Otherwise a new thread blocks on await for the token and stores a non-empty token as
     * bytes; return codes are only logged.
     */
    private void getTokenSync() {
        if(!getInstace().client.isConnected()){
            PushLog.inst().log(TAG + " 获取token失败，原因：HuaweiApiClient未连接");
            client.connect();
        } else {
            new Thread() {
                @SuppressWarnings("ResultOfMethodCallIgnored")
                @Override
                public void run() {
                    try {
                        PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
                        TokenResult token = tokenResult.await();
                        if(token.getTokenRes() != null) {
                            PushLog.inst().log(TAG + " 同步接口获取push token retCode:"
                                    + token.getTokenRes().getRetCode() + ", huaweitoken:" + token.getTokenRes().getToken());
                            if (token.getTokenRes().getToken() != null &&
                                    !token.getTokenRes().getToken().equals("")) {
                                mThirdPartyToken = token.getTokenRes().getToken().getBytes();
                            }
                        }
                    } catch (Exception e) {
                        PushLog.inst().log(TAG + " 同步接口获取push token exception " + e);
                    }
                }
            }.start();
        }
    }

    /**
     * Schedules one JobSchedulerService run on API 21 and above near the randomized daily time.
     * The delay in minutes becomes seconds, then milliseconds for the minimum latency, and the
     * deadline allows 150 seconds more. For example, 115 minutes gives 6,900,000 ms minimum and
     * 7,050,000 ms deadline. The job runs on any network, idle or not, charging or not.
     */
    private void schedulerJob(Context context) {
        try {
            PushLog.inst().log(TAG + ".schedulerJob mIsUseJobSchedulerFlag = " + mIsUseJobSchedulerFlag + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);
            if (mIsUseJobSchedulerFlag && Build.VERSION.SDK_INT >= 21) {
                ComponentName serviceName = new ComponentName(context, JobSchedulerService.class);
                JobInfo.Builder builder = new JobInfo.Builder(mJobId++, serviceName);

                long delay = calculateSchedulerDelay() * 60; //转换成秒
                builder.setMinimumLatency(delay * 1000); // 执行的最小延迟时间
                builder.setOverrideDeadline((delay + 2 * 60 + 30) * 1000); // 执行的最长延时时间
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);  // 非默认值，任何网络条件下都触发
                builder.setRequiresDeviceIdle(false); // 设置是否设备空闲时才执行
                builder.setRequiresCharging(false); // 设置是否充电时才执行
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                jobScheduler.schedule(builder.build());

            }
        }catch (Exception e){
            PushLog.inst().log("PushMgr.schedulerJob exception:" + e);
        }
    }

    /**
     * In the Getui :pushservice process only Umeng is registered. Elsewhere Umeng starts on the
     * calling thread and a new thread runs the rest in order: reporter init, Getui (setting
     * isRegisterGetuiPush before vendor selection reads it), the token report, the job,
     * mPushMgrInit, the network receiver, and vendor selection. It falls back to initYYPush when
     * no vendor path was taken.
     */
    private void initAllPush(Context context) {
        PushLog.inst().log("PushMgr.initAllPush, android version = " + Build.VERSION.SDK_INT);
        if (isGtServiceProcess(context)) {
            registerUmengSdk(context);
        } else {
            registerUmengSdk(context);
            new Thread (new Runnable() {
                @Override
                public void run() {
                    PushReporter.getInstance().init(context);
                    //初始化个推，监听个推注册结果回调
                    registerGetuiSdk(context);

                    if(Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")) {
                        uploadHmsVersion(context);
                    }
                    PushTokenState.getInstance().doReportTask();
                    schedulerJob(context);
                    mPushMgrInit = true;
                    // 注册网络状态监听
                    registerNetWorkChangeReceiver(context);
                    PushLog.inst().log("PushMgr.initAllPush manufacturer=" + Build.MANUFACTURER);
                    // True means a timer check now owns the initYYPush call; false means it must
                    // be called here.
                    if(registerThirdPartyPush()) {
                        return;
                    }
                    initYYPush();
                }
            }).start();
        }
    }

    /**
     * The file helper is initialized first because setLogPathToFile takes its config file path
     * from it.
     */
    private void initPushLog(Context context) {
        PushFileHelper.instance().init(context);
        PushLog.inst().setupLogDir(mPushLogDir);
        PushLog.inst().init(context);
        PushLog.inst().setTag("App");
        setLogPathToFile(mPushLogDir);
    }

    /**
     * Returns null for null, passes tickets of up to 40 bytes unchanged, and converts longer ones
     * with StringUtil.hexStringConvert. For example, a 64-byte ticket is converted and a 40-byte
     * one is not.
     */
    private byte[] getHexTicket(byte[] rawTicket) {
        if (rawTicket == null) {
            return rawTicket;
        }
        return rawTicket.length > 20 * 2 ? StringUtil.hexStringConvert(rawTicket) : rawTicket;
    }

    /**
     * True when the current process name is the package name followed by ":channel".
     */
    public static boolean isChannelServiceProcess(Context context) {
        return (context.getPackageName() + ":channel").equals(AppPackageUtil.getCurrentProcessName(context));
    }

    /**
     * Reads the process name from /proc/<pid>/cmdline. trim also strips the trailing NUL bytes,
     * since String.trim removes every character up to U+0020. Any read failure, including an empty
     * file that makes readLine return null, yields false.
     */
    public static boolean isGtServiceProcess(Context context) {
        BufferedReader bufferedReader = null;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            bufferedReader = new BufferedReader(new FileReader(file));
            String processName = bufferedReader.readLine().trim();
            bufferedReader.close();
            return processName.equals(context.getPackageName() + ":pushservice");
        } catch (Exception e) {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            return false;
        }
    }

    // 判断当前进程是否为主进程
    private boolean shouldInit(Context context) {
        // True only when the running-process list has an entry with this pid whose name equals the
        // package name, meaning the main process. An empty list or an exception gives false.
        try {
            List<ActivityManager.RunningAppProcessInfo> processInfos =
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            String mainProcessName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
                if (info.pid != myPid) {
                    mainProcessName.equals(info.processName);
                }
            }
            return false;
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.shouldInit error: " + StringUtil.exception2String(e));
            return false;
        }
    }

    /**
     * A null directory is ignored and the current setting is kept.
     */
    public void setPushLogDir(String logDir) {
        if(logDir == null) {
            return;
        }
        mPushLogDir = logDir;
        PushLog.inst().setupLogDir(logDir);
    }


    /**
     * Writes the log directory, or an empty string for null, into the push log config file,
     * replacing its contents. It also records the directory in AppInfo. Failures are only logged.
     */
    public void setLogPathToFile(String logdir) {
        FileWriter fw = null;
        try {
            String filePath = PushFileHelper.instance().getPushLogConfigFilePath();
            File file = new File(filePath);
            if (logdir == null) {
                logdir = "";
            }
            fw = new FileWriter(file);
            fw.write(logdir);
            fw.close();
            AppInfo.instance().setLogPath(logdir);
        } catch (Exception e) {
            Log.e("PushLog", "" + e.getMessage());
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Entry point for the app; returns at once if already initialized. In the :channel process it
     * only registers Umeng. Otherwise it sets the SDK version and logging first, then reads every
     * channel key from meta-data. It stores the application context, opens PushDBHelper, hooks the
     * lifecycle callbacks, clears mDestroyOnExit and fixes the app key before initAllPush, which
     * reads all of these.
     */
    public void init(Context context, String appver) {
        if (mPushMgrInit){
            PushLog.inst().log("PushMgr.init already Init");
            return;
        }
        if(mInit) {
            PushLog.inst().log("PushMgr.init mInit=" + mInit);
            return;
        }

        // This check runs before logging is set up, so the :channel process logs here only through
        // Log.e.
        if (isChannelServiceProcess(context)) {
            Log.e(TAG, "init: channel process register umengsdk.");
            registerUmengSdk(context);
            return;
        }

        setPushSdkVer(context);
        initPushLog(context);

        PushLog.inst().log("PushMgr.init, begin register push.");

        mXiaomiAppID = getMetaString(context, "HY_XIAOMI_PUSH_APPID", null);
        if(mXiaomiAppID != null) {
            // The first seven characters are removed, so a present value must be at least seven
            // characters long, or substring throws out of init.
            mXiaomiAppID = mXiaomiAppID.substring(7);
        }
        mXiaomiAppKey = getMetaString(context, "HY_XIAOMI_PUSH_APPKEY", null);
        if(mXiaomiAppKey != null) {
            mXiaomiAppKey = mXiaomiAppKey.substring(7);
        }
        mOppoAppkey = getOpushAppkey(context);
        mOppoAppSecret = getOpushAppSecret(context);
        mMeizuAppId = getMeizuPushAppId(context);
        mMeizuAppKey = getMeizuPushAppKey(context);
        mVivoAppId = getVivoAppId(context);
        mVivoApiKey = getVivoApiKey(context);

        mAppVer = appver;
        // The application context is kept, but onAppCreate below receives the context as passed
        // and hooks the callbacks only when that context is an Application.
        mContext = context.getApplicationContext();
        // Until this helper exists, getChannelSwitch returns "", checkValidMsgId returns true and
        // the token lookup returns DB_HELPER_IS_NULL.
        mDBHelper = new PushDBHelper(context);
        onAppCreate(context);
        mDestroyOnExit = false;
        mAppKey = getAppKey();
        initAllPush(context);
    }
    /**
     * OPPO push needs the "OPPO" brand, SDK support, the receive permission granted, and both key
     * and secret from meta-data. Any exception counts as unsupported.
     */
    public boolean isSupportOpush(Context mContext) {
        try {
            if (Build.BRAND.equals("OPPO") && com.coloros.mcssdk.PushManager.isSupportPush(mContext) &&
                    PackageManager.PERMISSION_GRANTED == mContext.checkCallingOrSelfPermission("com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE")) {
                if(mOppoAppkey == null || mOppoAppSecret == null) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }catch (Exception e) {
            PushLog.inst().log(TAG + ".isSupportOpush exception:" + e);
            return false;
        }
    }

    //判断设备是否支持魅族推送
    public boolean isSupportMeizuPush(Context mContext) {
        // Needs a Meizu device plus both Meizu ids from meta-data.
        if(MzSystemUtils.isMeizu(mContext) && mMeizuAppId != null && mMeizuAppKey != null) {
            return true;
        } else {
            return false;
        }
    }
    //判断设备是否支持Vivo推送
    public boolean isSupportVivoPush(Context mContext) {
        // Needs a vivo manufacturer in any letter case, SDK support and both vivo ids. Any
        // exception counts as unsupported.
        try {
            if (Build.MANUFACTURER.equalsIgnoreCase("Vivo") &&
                    PushClient.getInstance(mContext).isSupport() && mVivoAppId != null && mVivoApiKey != null) {
                PushLog.inst().log(TAG+".isSupportVivoPush is support vivo push");
                return true;
            } else {
                PushLog.inst().log(TAG+".isSupportVivoPush is not support vivo push, appId:" + mVivoAppId
                        + ", has appkey:" + (mVivoApiKey != null) + ", isSupport:" + PushClient.getInstance(mContext).isSupport());
                return false;
            }
        }catch (Exception e) {
            PushLog.inst().log(TAG+".isSupportVivoPush exception:"+e);
            return false;
        }
    }

    /**
     * Registers activity lifecycle callbacks once per instance. A counter goes up on each start
     * and down on each stop, and isForground turns false only at 0. For example, A started (1), B
     * started (2), A stopped (1) stays foreground, then B stopped (0) marks background.
     * isAppCreate is set even when the context is not an Application, so later calls hook nothing.
     */
    public void onAppCreate(Context context) {
        if (!isAppCreate) {
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    private int appCount = 0;
                    private boolean isForgroundAppValue() {
                        return appCount > 0;
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        appCount++;
                        if (!isForground) {
                            isForground = true;
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        appCount--;
                        if (!isForgroundAppValue()) {
                            isForground = false;
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
            }
            isAppCreate = true;
        }
    }

    /**
     * Umeng token, or null before it arrives.
     */
    public byte[] getUmengToken() {
        return mThirdTokenForNonSys;
    }
    public byte[] getThirdPartyToken() {
        return mThirdPartyToken;
    }

    public PushDBHelper getDB() {
        return mDBHelper;
    }

    public boolean getRegisterUmeng() {
        return mRegisterUmeng;
    }

    public String getAppVer() {
        return mAppVer;
    }

    public boolean isInit() {
        return mInit;
    }

    public void setAppVer(String appVer) {
        this.mAppVer = appVer;
    }

    /**
     * Stores the message id and body through PushDBHelper and passes needSendAck along. Without a
     * database the message is dropped and only logged.
     */
    public void recordMsg(byte[] msgBody, long msgId, boolean needSendAck) {
        if (mDBHelper != null) {
            try {
                PushMessage record = new PushMessage();
                record.msgID = msgId;
                record.msgBody = msgBody;
                mDBHelper.recordMsg(record, needSendAck);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.recordMsg " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.recordMsg recordMsg == null");
        }

    }

    /**
     * Returns false only when the database reports the id as not valid. A missing database or a
     * database error counts the id as valid, so a failed lookup here never blocks a message.
     */
    public synchronized boolean checkValidMsgId(long msgId) {
        if (mDBHelper != null) {
            try {
                if (!mDBHelper.checkMsgValidity(msgId)) {
                    PushLog.inst().log("PushMgr.checkValidMsgId " + msgId + " is not valid");
                    return false;
                }
                PushLog.inst().log("PushMgr.checkValidMsgId " + msgId + " is valid");
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.checkValidMsgId " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.checkValidMsgId mDBHelper == null");
        }
        return true;
    }

    /**
     * Records state 2 for the message id; without a database it only logs.
     */
    public void onMsgReceived(long msgId) {
        if (mDBHelper != null) {
            try {
                PushLog.inst().log("PushMgr.onMsgReceived, msgid=" + msgId);
                mDBHelper.addMsgState(msgId, 2L);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.onMsgReceived: " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.onMsgReceived mDBHelper == null");
        }
    }

    /**
     * Null receivers are ignored, and duplicates are appended again.
     */
    public void addAppReceiver(ComponentName appReceiver) {
        PushLog.inst().log("PushService.addAppReceiver enter");
        if (mAppReceiverList != null && appReceiver != null) {
            PushLog.inst().log("PushService.addAppReceiver add " + appReceiver.toString());
            mAppReceiverList.add(appReceiver);
        }
    }

    /**
     * Fixed app key, sent to the service as the AppID extra.
     */
    private int getAppKey() {
        return 18;
    }

    /**
     * 获取Token信息
     */
    public synchronized String getYYTokenFromDbInMainProc() {
        // Returns the stored token, HAS_NO_YY_TOKEN when the row or token is missing, or
        // DB_HELPER_IS_NULL before init, so the result is never null.
        String token = null;
        if (mDBHelper != null) {
            PushDBHelper.PushDeviceInfo devInfo = mDBHelper.getPushDeviceInfo();
            if(devInfo == null || devInfo.mToken == null) {
                PushLog.inst().log("PushMgr.getYYTokenFromDbInMainProc, get token failed");
                token = HAS_NO_YY_TOKEN;
            } else {
                token = devInfo.mToken;
            }
        } else {
            PushLog.inst().log("PushMgr.getYYTokenFromDbInMainProc mDBHelper == null");
            token = DB_HELPER_IS_NULL;
        }
        return token;
    }

    /**
     * Stored switch value for a channel, or "" when there is no database or no such key.
     * Elsewhere, only the exact value "off" turns a channel off.
     */
    public String getChannelSwitch(String channel, PushDBHelper DB) {
        String channelSwitch = "";
        if(DB != null && DB.hasStrKey(channel)) {
            channelSwitch = DB.getStrVal(channel);
        }
        return channelSwitch;
    }
    public void registerUmengSdk(final Context context) {
        // Umeng is skipped only outside the :channel process on an OPPO-capable device, when the
        // oppo switch is not "off" and the umeng switch is "off". Otherwise UMConfigure.init and
        // the message handlers are set on the calling thread, and registration runs on a new
        // thread.
        if(isSupportOpush(context) && !getChannelSwitch("oppo",mDBHelper).equals("off")
                && !isChannelServiceProcess(context) && getChannelSwitch("umeng",mDBHelper).equals("off")) {
            PushLog.inst().log("PushMgr::registerUmengSdk, channelSwitch is off, dont register umeng push!");
            return;
        }
        PushLog.inst().log("PushMgr::registerUmengSdk, begin to register umeng push!");
        // 初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        ucontext = context;
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE,
                HuyaPushSdk.getInstace().getUmChannel());
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        //umeng透传消息回调
        mPushAgent.setMessageHandler(new PushUmengPushReceiver());
        //umeng psuh消息点击回调
        mPushAgent.setNotificationClickHandler(new PushUmengNotificationHandler());

        new Thread (new Runnable() {
            @Override
            public void run() {
                // 标记应用进入前台
                AppLifecycle.onForeground();
                PushAgent mPushAgent = PushAgent.getInstance(context);
                mPushAgent.register(new PushUmengRegisterCallBack());
                // Reporting is skipped in the :channel and Getui :pushservice processes.
                if (!isChannelServiceProcess(context) && !isGtServiceProcess(context)) {
                    PushReporter.getInstance().init(context);
                    PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterUmengPush", null);
                    PushReporter.getInstance().reportReturnCodeToMetrics("Upushtokenstate", "UmengTokenReqCnt");
                }
            }
        }).start();
    }

    /**
     * The lock covers only starting the worker thread; the work itself checks mInit inside that
     * thread.
     */
    public synchronized void initYYPush() {
        new Thread (new Runnable() {
            @Override
            public void run() {
                if(mInit) {
                    PushLog.inst().log("PushMgr.initYYPush already init");
                    return;
                }

                PushLog.inst().log("PushMgr.initYYPush");
                // Both tickets become empty arrays, so the AppTicket extra is sent with no bytes.
                mTicket = "".getBytes();
                mAccountTicket = "".getBytes();
                // mInit is set before the service calls, which stops the pending watchdog checks.
                mInit = true;

                // Start and bind unless this is the main process and mDestroyOnExit is true; init
                // clears mDestroyOnExit, so after init the start-and-bind branch runs. Below API
                // 26 the service is started and then bound; from 26 on it is only bound, with the
                // state in the bind intent.
                if (!shouldInit(mContext) || !mDestroyOnExit) {
                    PushLog.inst().log("PushMgr.init start and bindservice");
                    if (Build.VERSION.SDK_INT < 26) {
                        doStartService(mAppKey);
                        doBindService();
                    } else {
                        doNewBindService();
                    }
                } else {
                    PushLog.inst().log("PushMgr.init bind service");
                    doBindService();
                }
            }
        }).start();
    }

    /**
     * Always returns -1.
     */
    public int getVersion() {
        return -1;
    }

    public void setThirdPartyToken(byte[] thirdPartyToken) {
        mThirdPartyToken = thirdPartyToken;
    }
    public void setUmengToken(byte[] umengToken) {
        mThirdTokenForNonSys = umengToken;
    }
    public synchronized boolean isGetUmengToken(){
        return mThirdTokenForNonSys != null;
    }
    /**
     * True once any vendor token is held, not only an OPPO one.
     */
    public synchronized boolean isGetOppoToken(){
        return mThirdPartyToken != null;
    }

    public void setXiaomiAppID(String appID) {
        mXiaomiAppID = appID;
    }
    public void setXiaomiAppKey(String appKey){
        mXiaomiAppKey = appKey;
    }
    public void doNotUseXiaomiPush() {
        mUseXiaomiPush = false;
    }
    public void doNotUseHuaweiPush(){
        mUseHuaweiPush = false;
    }
    /**
     * The checks use this value as milliseconds and raise it to at least 5000. Vendor selection
     * overwrites it with 18000.
     */
    public void setThirdPartyPushRegisterTimeout(long timeSec) {mThirdPartyPushRegisterTimeout = timeSec;}
    /**
     * True only when the HMS availability check returns SUCCESS.
     */
    public boolean isSupportHms(Context context) {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
    /**
     * An out-of-range time turns job scheduling off rather than clamping, as with (24, 0) or (20,
     * 60). A valid time sets the shared static fields. Either way it takes effect only if called
     * before the init thread reaches schedulerJob.
     */
    public void setJobSchedulerTime(int hour, int minute) {
        if(hour > 23 || hour < 0 || minute > 59 || minute < 0) {
            mIsUseJobSchedulerFlag = false;
            return;
        }
        schedulerHour = hour;
        schedulerMinute = minute;
    }

    public void test(){
        Log.e("test", "test!!! PushMgr.test mRemoteService == null");
    }
}
