/*
 * Runs the push client as an Android Service: it works out at startup which push channel and
 * tokens to use, starts the native link through NativeHelper, and keeps a State object that
 * follows the connection. Startup is split in two. onCreate sets up logging, the database and a
 * crash-loop guard, then starts a background thread that schedules the periodic timer tasks.
 * Whichever of onBind or onStartCommand runs first, guarded by mServiceStarted, loads push
 * settings from intent extras or the DB and calls NativeHelper.startService. Events reach
 * sendEventToService either directly or queued through mEventHandler, and most are then passed on
 * to the current State. Incoming messages go through handlePushMessage, which turns notification
 * types into intents for RemoteService, while uploadPushStatesToServer packs the state tables kept
 * in PushDBHelper and sends them.
 */
package com.dallevex.mtp.pushsvc;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.dallevex.mtp.pushsvc.impl.PushEventHandler;
import com.dallevex.mtp.pushsvc.jni.NativeHelper;
import com.dallevex.mtp.pushsvc.jni.PushNativeEventHandler;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.InternalRegCaredAppKey;
import com.dallevex.mtp.pushsvc.msg.InternalServiceBroadcastMsg;
import com.dallevex.mtp.pushsvc.msg.PushEvtConnToAp;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.msg.PushReqNetworkChanged;
import com.dallevex.mtp.pushsvc.msg.PushReqUploadTypeStates;
import com.dallevex.mtp.pushsvc.receiver.PushNetworkChangeReceiver;
import com.dallevex.mtp.pushsvc.receiver.PushScreenChangedReceiver;
import com.dallevex.mtp.pushsvc.receiver.PushServiceBroadcastReceiver;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.report.YYTokenBindHttp;
import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.sm.State;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.sm.StateConnecting;
import com.dallevex.mtp.pushsvc.sm.StateConnectionBroken;
import com.dallevex.mtp.pushsvc.sm.StateInit;
import com.dallevex.mtp.pushsvc.timertask.PushCheckNetAccessTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushLinkKeepAliveTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushLinkMonitorTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushSendInfoToNativeTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushStateCollectionTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushTimerWorker;
import com.dallevex.mtp.pushsvc.timertask.PushUploadCollectedStatesTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushUploadLogTimerTask;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service {
    public final static String TAG = "PushService";
    public static byte PLATFORM_ID_ANDROID;

    /**
     * Set in onCreate only after checkShouldExit passes, so it stays null in a process whose
     * service stopped itself for restarting too often. Static callers such as onAppReceiveMsg
     * check it for null before using it.
     */
    public static PushService mInstance = null;

    /**
     * Guards the one-time startup block that onBind and onStartCommand share. It is set to true
     * before that block runs, so a failure partway through is not retried by later calls.
     */
    public boolean mServiceStarted = false;
    public PushKeepaliveMgr mKeepaliveMgr = null;
    public PushDBHelper mDbHelper = null;
    public PushService mPushService = null;
    /**
     * Ping and pong counters for the current connection. setState clears both on entering
     * StateConnected and then counts the first ping, so right after connecting mSendPingTimes is 1
     * and mRecvPongTimes is 0.
     */
    public volatile Integer mSendPingTimes = 0;
    public volatile Integer mRecvPongTimes = 0;
    public PushTimerWorker mTimerWorker = null;

    /**
     * Boot-relative seconds (elapsedRealtime / 1000) and wall-clock seconds, both captured in
     * onCreate and -1 until then. mPushSvcStartTimeSecond also opens the first row of each state
     * table in initPushStatesTable.
     */
    public long mSystemElapsedTimeBeforeAppStart = -1L;
    public long mPushSvcStartTimeSecond = -1L;

    public boolean mReviseLocalTime = false;
    public boolean mHasAlreadyUploadLog = false;

    /**
     * Boot-relative second of the last onTrimMemory call, or -1 if none has happened.
     * uploadPushStatesToServer compares it with the elapsed clock and only logs when an upload
     * falls within 900 seconds of a trim.
     */
    public long mTrimMemoryTime = -1L;

    /**
     * Push channel chosen at startup. It is copied from CommonHelper.getPushType after each
     * setPushType call in the startup blocks, and onReceivedCtlMsg changes only CommonHelper's
     * value, not this field. The two token fields hold the manufacturer token and the secondary
     * token (the UmengToken extra or its DB copy); each stays null when no token is found.
     */
    public volatile String mPushType = "Yypush";
    public volatile byte[] mThirdPartyPushToken = null;
    /**
     * Sent as thirdtokenMask by setAppBindValuebyHttp. No method of this class writes it, so it
     * stays -1 unless changed through the public field.
     */
    public int mTokenTypeMask = -1;

    public volatile byte[] mTokenNonSys = null;

    public int mPushChannel = -1;

    /**
     * Created with the field initializers, so it already exists when onCreate runs.
     * sendEventToServiceOnMainThread queues its events through it.
     */
    public PushEventHandler mEventHandler = new PushEventHandler(this);

    /**
     * Current connection state. It is null until the startup block assigns StateInit or
     * StateConnecting, and sendEventToService skips state dispatch while it is null. Later changes
     * go through setState, which also keeps the TCP timetable in step.
     */
    public State state;

    /**
     * Registered app keys mapped to their tickets, kept in ascending key order by the TreeMap.
     * Registering the same key again replaces its ticket, and getAllRegisterAppKeysToTickets hands
     * out this live map.
     */
    public Map<Integer, byte[]> mRegisteredAppToTicketList = new TreeMap<Integer, byte[]>();
    /**
     * This class only ever assigns null to these, in resetPushDeviceInfo. The startup blocks set
     * the HttpTaskMgr tag only when both are non-null.
     */
    public byte[] mDeviceID = null;
    public byte[] mMac = null;

    public PushNetworkChangeReceiver networkReceiver;

    /**
     * Crash-loop guard limits. checkShouldExit stops the service on the mStartTimes-th start when
     * each start comes within mStartTimeLag (60) seconds of the one before. mWakeUpTimeLag is the
     * 300-second period of the wake-up alarm.
     */
    public static final int mStartTimes = 5;
    public static final int mCrashTimes = 2;
    public static final int mWakeUpTimeLag = 300;

    public static final int mCrashTimeLag = 300;
    public static final long mStartTimeLag = 60;

    /**
     * mLoadLibrary turns true once NativeHelper has been constructed in onCreate, and the startup
     * blocks and teardown skip native work while it is false. mShouldExit marks a service that
     * stopped itself: onStartCommand then returns at once and onDestroy ends the process.
     */
    public boolean mLoadLibrary = false;
    public boolean mShouldExit = false;

    /**
     * Cached token ID. getTokenID fills it lazily from the DB and resetPushDeviceInfo clears it.
     */
    public String tokenID;

    public PushServiceBroadcastReceiver mSvcBroadcastReceiver;

    /* about internal broadcast type */
    public static int BROADCAST_MSG_SIMPLE_MSG_CMD_MASK = 0x01;
    /**
     * Bit masks tested against msgType in handlePushMsgWithAppkey. The simple-message bit is
     * tested first, so a type with both bits set is treated as simple.
     */
    public static int BROADCAST_MSG_OPEN_URL_CMD_MASK = 0x02;

    /* about report rtts */

    public long mRttSum = 0;
    /**
     * Running RTT total and sample count behind getRTTAverage, plus the wall-clock second of the
     * first sample. resetRTT zeroes all three.
     */
    public long mRttTimes = 0;
    public long mRttStartTime = 0;

    public PushScreenChangedReceiver mScreenChangedReceiver = null;

    /**
     * Count of login replies other than 200. setState clears it when the link reaches
     * StateConnected.
     */
    public int mLoginResNot200Times = 0;

    /**
     * Relogin delays in milliseconds, doubling from 30 s up to 480 s. mReloginTimes is set back to
     * 0 in setState on connecting.
     */
    public long []mReloginIntervals = {30 * 1000L, 60 * 1000L, 120 * 1000L, 240 * 1000L, 480 * 1000L};
    public int mReloginTimes = 0;

    /**
     * Chunks of the last state upload that have not been sent yet. uploadPushStatesToServer sends
     * the first chunk, and popTypeStatesToUpload hands out the rest in order.
     */
    public ArrayList<PushReqUploadTypeStates> mPushStateListToUpload = null;
    public byte [] mTicket = null;
    public String mAppver = "";
    /**
     * Counter behind getAutoBindTimes.
     */
    public AtomicInteger atomicInteger = new AtomicInteger(0);


    /**
     * Free space on the data partition in bytes, computed as available blocks times block size, or
     * -1 when StatFs fails. For example, 1000 free blocks of 4096 bytes give 4,096,000. Only the
     * onCreate log line uses it.
     */
    private long getAvailableInternalStorageSize(){
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;    //注意单位是字节
        } catch (Exception e){
            PushLog.inst().log(TAG + ".getAvailableInternalStorageSize error: " + StringUtil.exception2String(e));
        }
        return -1L;
    }

    /**
     * Free system memory in bytes as ActivityManager reports it, or -1 when the lookup throws.
     * Only the onCreate log line uses it.
     */
    private long getAvailMemory() {// 获取android当前可用内存大小
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            return mi.availMem;    //注意单位是字节
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".getAvailMemory error: " + StringUtil.exception2String(e));
        }
        return -1L;
    }

    /**
     * Runs before initLog, which asks PushFileHelper for the log config path. It also stamps the
     * start time into the crash info, and onDestroy adds a normal-exit time to that record.
     */
    public void initPushFileHelper() {
        PushFileHelper.instance().init(this);
        PushFileHelper.instance().setPushStartTimeToCrashInfo();
    }

    @Override
    public final void onCreate() {
        // The log thread is started first so that log calls made during the rest of startup have a
        // running consumer.
        Thread threadPushLog = new Thread(PushLog.inst());
		threadPushLog.setName("YY_Push_SrvLog");
		threadPushLog.start();

        // The SDK version is read from manifest meta-data before anything logs or reports it.
        setPushsdkVer();
        PushConfig.getPushConfig().setContext(getApplicationContext());
        initPushFileHelper();
        initLog();

        PushReporter.getInstance().init(getApplicationContext());

        PushLog.inst().log(TAG + ".onCreate enter");


        // Both clocks are read before any DB work. initPushStatesTable later uses
        // mPushSvcStartTimeSecond as both the start and the end of the first timetable rows.
        mSystemElapsedTimeBeforeAppStart = SystemClock.elapsedRealtime() / 1000;  // 单位为秒
        mPushSvcStartTimeSecond = PushTimeCalculator.getCurrentTimeSecond();

        PushPingMgr.getInstance().setPushService(this);

        initCrashReport();

        CommonHelper.setRestartFlag(getRestartFlagFromMainfest());

        try {
            PushLog.inst().log(TAG + ".onCreate"
                            + " ver=" + CommonHelper.getSdkVersion () + ","
                            + " manufacturer=" + Build.MANUFACTURER + ","
                            + " sys ver=" + Build.VERSION.RELEASE + ","
                            + " available internal sotrage size=" + Formatter.formatFileSize(getBaseContext(), getAvailableInternalStorageSize()) + ","
                            + " available memory=" + Formatter.formatFileSize(getBaseContext(), getAvailMemory())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        getStaticReceiver();

        // The DB must exist before checkShouldExit, which returns false (keep running) when
        // mDbHelper is null.
        initPushDBHelper();
        // On a crash loop the service stops before mInstance, the broadcast receiver, the timer
        // worker or the native helper are set up. mShouldExit then makes onStartCommand return
        // early and makes onDestroy call System.exit.
        if (checkShouldExit()) {
            mShouldExit = true;
            stopSelf();
            return;
        }

        setSvcBroadcastReceiver();

        // mInstance is published only after the exit check, so instance() returns null in a
        // process that is shutting itself down.
        mInstance = this;
        mPushService = this;
        mTimerWorker = new PushTimerWorker(this);

        // The link's native side (its stand-in, PushLink in stubs/) gets its event handler here.
        new NativeHelper(this, new PushNativeEventHandler(this));
        // Set only after the NativeHelper constructor returns. While this is false, the startup
        // blocks do not start the link, and a later start or bind ends the process.
        mLoadLibrary = true;

        // DB cleanup, the first timetable rows and the timer tasks run on a separate thread, so
        // the timers begin some time after onCreate returns. mTimerWorker is created above, before
        // this thread can use it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushLog.inst().log(TAG + ".onCreate run begin to do db operation");
                mDbHelper.clearDirtyData();
                initPushStatesTable();

                addPushTimerTask();
            }
        }).start();

        PushReporter.getInstance().reportRun();
    }

    public void delTagRes(int result, int code)
    {}

    public void setTagRes(int result, int code)
    {}

    public void pushDeviceInfoRes(int result, Map<String, String> infoMap, int code)
    {

    }

    public void initCrashReport()
    {

    }

    public void unregPushAppRes(int result, String appInfo, int code)
    {

    }

    public void regPushAppRes(int result, String deregStatus, int code)
    {}

    public void sendToken2App() {}

    /**
     * Crash-loop guard kept in the DB as a pair (last start second, start count). A start more
     * than 60 seconds after the recorded one resets the count to 1; otherwise the count goes up
     * and the recorded time moves to now. Example: starts at t=0, 20, 40, 55 store counts 1, 2, 3,
     * 4, and a start at t=70 computes 5, which reaches mStartTimes, so the record is cleared and
     * the method returns true.
     */
    private boolean checkShouldExit() {
        if (mDbHelper == null) {
            return false;
        }

        long lastStartTime = mDbHelper.getLastStartTime();
        int restartTimes = mDbHelper.getStartTimes();
        long currentTime = PushTimeCalculator.getCurrentTimeSecond();

        PushLog.inst().log(TAG + ".checkShouldExit enter"
            + " lastStartTime=" + lastStartTime + ","
            + " restartTimes=" + restartTimes + ","
            + " currentTime=" + currentTime
        );

        // A negative time or count means there is no record yet, so this start counts as the
        // first.
        if (lastStartTime < 0 || restartTimes < 0) {
            PushLog.inst().log(TAG + ".checkShouldExit first time");
            mDbHelper.setStartTimeInfo(currentTime, 1);
        } else {
            // The gap is measured from the previous recorded start, not from the first start of
            // the series, because every counted start moves lastStartTime to now.
            if (currentTime - lastStartTime > mStartTimeLag) {
                // 时间跨度较长，间隔了mStartTimeLag秒，更新lastStartTime，同时更新重启次数
                PushLog.inst().log(TAG + ".checkShouldExit time lag is long enough");
                mDbHelper.setStartTimeInfo(currentTime, 1);
            } else {
                // 时间跨度较短，没有间隔mStartTimeLag秒，更新重启次数
                ++restartTimes;
                if (restartTimes >= mStartTimes) {
                    PushLog.inst().log(TAG + ".checkShouldExit restartTimes="
                                + restartTimes + ", should exist");

                    mDbHelper.clearStartTimeInfo();
                    return true;
                } else {
                    PushLog.inst().log(TAG + ".checkShouldExit restartTimes="
                                + restartTimes + ", no need to exist");
                    mDbHelper.setStartTimeInfo(currentTime, restartTimes);
                }
            }
        }
        return false;
    }

    public void initPushDBHelper() {
        mDbHelper = new PushDBHelper(this.getApplicationContext());
    }



    /**
     * Reads only the first line of the log config file and uses it as the log directory. When the
     * file is absent, the method returns before PushLog.init and setTag, so PushLog is neither
     * given the context nor tagged here.
     */
    private void initLog(){

        BufferedReader reader = null;
        try{
            // 若本地存在日志配置文件，则优先读取配置文件中的日志输出目录
            String logPath = PushFileHelper.instance().getPushLogConfigFilePath();
            Log.i(TAG, "log path=" + logPath);
            File logFile = new File(logPath);
            if (!logFile.exists()) {
                return;
            }

            reader = new BufferedReader(new FileReader(logFile));
            String preSetLogDir = reader.readLine();
            if (preSetLogDir != null) {
                PushLog.inst().setupLogDir(preSetLogDir);
            }

            PushLog.inst().init(this.getApplicationContext());
            PushLog.inst().setTag("PushSvc");
        } catch (Exception eIO) {
            eIO.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException eIO) {
                    eIO.printStackTrace();
                }
            }
        }
    }

    /* huya service interface */
    public static PushService instance() {
        return mInstance;
    }

    public byte[] getCurrentDeviceID() {
        return mDeviceID;
    }

    public byte[] getCurrentMac() {
        return mMac;
    }

    public PushDBHelper getDB() {
        return mDbHelper;
    }

    public PushKeepaliveMgr getKeepaliveMgr() {
        return mKeepaliveMgr;
    }

    public int getLoginResNot200Times() {
        return mLoginResNot200Times;
    }

    /**
     * Returns the Wi-Fi MAC as URL-encoded bytes, so each colon becomes %3A; for example, a value
     * like 0A:1B ends up as 0A%3A1B. If no Wi-Fi manager or connection info is available, or any
     * step throws, the fixed fallback bytes are returned.
     */
    private byte[] getMac() {
        try {
            WifiManager wifimgr = (WifiManager) getSystemService(WIFI_SERVICE);
            if (wifimgr != null) {
                WifiInfo info = wifimgr.getConnectionInfo();
                if (info != null) {
                    String macs = info.getMacAddress();
                    // The placeholder that Android reports when the real address is hidden, or any
                    // address starting with 00:00, is replaced by the wlan0 lookup in getNewMac.
                    if (macs!=null && !macs.equals("02:00:00:00:00:00") && !macs.startsWith("00:00")) {
                        try {
                            macs = URLEncoder.encode(macs, "UTF-8");
                            if (macs != null) {
                                return macs.getBytes();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        macs = getNewMac();
                        if (macs!=null) {
                            try {
                                macs = URLEncoder.encode(macs, "UTF-8");
                                if (macs != null) {
                                    return macs.getBytes();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            return "YY_FAKE_MAC".getBytes();
        } catch (Exception e) {
            PushLog.inst().log("PushService.getMac error: " + StringUtil.exception2String(e));
            return "YY_FAKE_MAC".getBytes();
        }
    }

    /**
     * Reads the hardware address of the interface named wlan0 (in any case) and formats each byte
     * as two upper-case hex digits joined by colons; for example, bytes 0x0A, 0x1B give 0A:1B. It
     * returns null when there is no such interface, when the interface reports no address, or when
     * enumeration throws. An empty address array gives an empty string.
     */
    public static String getNewMac() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    mac.append(String.format("%02X:",b));
                }

                // Drops the trailing colon the loop leaves behind. The length check keeps an empty
                // address from failing here.
                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }

        } catch (Exception e) {
        e.printStackTrace();
    }
    return null;
    }

    /**
     * Device ID from the telephony service, falling back to ANDROID_ID and then to a fixed
     * placeholder string. Any exception, such as a SecurityException when the phone-state
     * permission is missing, also yields the placeholder.
     */
    private String getDeviceIDFromMobile() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
            String devid = tm.getDeviceId();

            if (devid == null) {
                PushLog.inst().log(TAG + ".getDeviceIDFromMobile dev id returns null.");
                devid = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                if (devid == null) {
                    PushLog.inst().log(TAG + ".getDeviceIDFromMobile android id returns null.");
                    devid = "YY_FAKE_DEV_ID";
                }
            }
            return devid;
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".getDeviceIDFromMobile error: " + StringUtil.exception2String(e));
            return "YY_FAKE_DEV_ID";
        }
    }


    /**
     * Same lookup as getDeviceIDFromMobile, except that an ID of fifteen zeros is treated like a
     * missing one and the last fallback is a random UUID. A call that reaches that fallback
     * therefore returns a different value each time.
     */
    private String getDeviceIDFromMobile2() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
            String devid = tm.getDeviceId();

            if (devid == null || devid.equals("000000000000000")) {
                PushLog.inst().log(TAG + ".getDeviceIDFromMobile dev id returns null.");
                devid = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                if (devid == null) {
                    PushLog.inst().log(TAG + ".getDeviceIDFromMobile android id returns null, use fake device id=" + devid);
                    devid = UUID.randomUUID().toString();
                }
            }
            return devid;
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".getDeviceIDFromMobile error: " + StringUtil.exception2String(e));
            return UUID.randomUUID().toString();
        }
    }
    public String getModel() {
        return android.os.Build.MODEL;
    }


    public long getPushSvcStartTimeSecond() {
        return mPushSvcStartTimeSecond;
    }

    /**
     * Truncated integer mean of the recorded RTTs; for example, a sum of 1000 over 3 samples gives
     * 333. It returns -1 before any sample, which also avoids dividing by zero.
     */
    public long getRTTAverage() {
        if (mRttTimes > 0) {
            return (mRttSum / mRttTimes);
        }
        return -1;
    }

    /**
     * The first sample after a reset stamps mRttStartTime. uploadPushStatesToServer reports that
     * second as the start of the RTT window.
     */
    public void addRTT(long rtt) {
        if (mRttTimes == 0) {
            mRttStartTime = PushTimeCalculator.getCurrentTimeSecond();
        }
        mRttSum += rtt;
        mRttTimes += 1;
    }

    public int getRecvPongTimes() {
        return mRecvPongTimes;
    }

    public boolean getRevisedLocalTime() {
        return mReviseLocalTime;
    }

    public int getSendPingTimes() {
        return mSendPingTimes;
    }

    public State getState() {
        return state;
    }

    /**
     * Only logs the broadcast receivers declared for this app's action, whose name CommonHelper
     * derives from the app key. Nothing is stored, and any failure is reduced to one log line.
     */
    public void getStaticReceiver() {
        try {
            PackageManager packageManager = getPackageManager();
            String actionName = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext()));

            Intent intent = new Intent(actionName);
            List<ResolveInfo> resolveInfoList = packageManager.queryBroadcastReceivers(intent, 0);
            if (resolveInfoList != null && resolveInfoList.size() > 0) {
                for (ResolveInfo r : resolveInfoList) {
                    ComponentName componentName = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
                    PushLog.inst().log(TAG + ".getStaticReceiver get static receiver: " + componentName.toString());
                }
            } else {
                PushLog.inst().log(TAG + ".getStaticReceiver get no static receiver");
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".getStaticReceiver get static receiver has error");
        }
    }

    public long getSystemElapsedTimeBeforeAppStart() {
        return mSystemElapsedTimeBeforeAppStart;
    }

    /**
     * Account number stored in the DB. It is 0 when there is no DB, no record, no account string,
     * or a string that is not a valid long.
     */
    public long getAccoutFromDB() {
        if (mDbHelper != null) {
            long account = 0;
            PushDBHelper.PushAccountInfo accEntry = mDbHelper.getPushAccountInfoFromDB();
            if (accEntry != null && accEntry.mAccount != null) {
                try {
                    account = Long.parseLong(accEntry.mAccount);
                } catch (Exception e) {
                    PushLog.inst().log(TAG + ".getAccoutFromDB " + StringUtil.exception2String(e));
                }
            }
            return account;
        }
        PushLog.inst().log(TAG + ".getAccoutFromDB mDbHelper is null");
        return 0L;
    }

    /**
     * Lazily caches the token from the DB's device-info record. A null result is not cached, so
     * each call retries the DB until a token appears; resetPushDeviceInfo clears the cache.
     */
    public String getTokenID()
    {
        if(tokenID == null) {
            if (mDbHelper != null) {
                PushDBHelper.PushDeviceInfo pushDeviceInfo = mDbHelper.getPushDeviceInfo();
                if (pushDeviceInfo != null) {
                    tokenID = pushDeviceInfo.mToken;
                } else {
                    PushLog.inst().log(TAG + ".getTokenID, get token failed");
                }
            }
        }
        return tokenID;
    }

    public String getAppVer(){
        return this.mAppver;
    }

    /**
     * Returns the counter before incrementing it, so the first call gives 0, the next 1, and so
     * on. The log line shows the value being returned.
     */
    public synchronized int getAutoBindTimes() {
        PushLog.inst().log(TAG + ".getAutoBindTimes times = " + atomicInteger.get());
        return atomicInteger.getAndIncrement();
    }

    public void onAppRegister(int appkey, byte[] ticket) {
        PushLog.inst().log(TAG + ".onAppRegister");
        if (mRegisteredAppToTicketList != null) {
            mRegisteredAppToTicketList.put(appkey, ticket);
        }
    }

    /**
     * Reads the PushAuthUniTicket string from the application's manifest meta-data. It returns an
     * empty string when the package lookup fails and null when the key is absent.
     */
    public String getTicketString() {
        try {
            return getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("PushAuthUniTicket");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    /**
     * Decodes mTicket with the platform default charset; a null ticket gives an empty string.
     */
    public String getTicket() {
        return new String((mTicket == null ? "".getBytes() : mTicket));
    }

    public PushTimerWorker getTimerWorker() {
        return mTimerWorker;
    }

    public Map<Integer, byte[]> getAllRegisterAppKeysToTickets() {
        return mRegisteredAppToTicketList;
    }


    /**
     * Pipeline for a message from the link. A message is dropped if the DB says its ID is not
     * valid or if its body is null. handleSpecialPushMsg then consumes log requests and
     * notification types, the rest are recorded, and only messages addressed to this app's key are
     * decoded further. Special types return before recordMsg, so this method never records them.
     */
    public void handlePushMessage(final PushMessage msg) {
        PushLog.inst().log(TAG + ".handlePushMessage received msg,"
                    + " id = " + msg.msgID + ","
                    + " appKey = " + msg.appKey + ","
                    + " msgType = " + msg.msgType + ","
                    + " uid = " + msg.uid
        );

        if (!mDbHelper.checkMsgValidity(msg.msgID)) {
            PushLog.inst().log(TAG + ".handlePushMessage pushservice " + msg.msgID + " is not valid");
            return;
        }

        if (msg.msgBody == null) {
            // 当msgBody为null时，丢弃不处理
            PushLog.inst().log(TAG + ".handlePushMessage pushservice msgbody is null");
            return;
        }

        if (handleSpecialPushMsg(msg)) {
            return;
        }

        // need statics
        mDbHelper.recordMsg(msg, false);

        // Messages for other app keys are recorded above but not decoded.
        int app = AppPackageUtil.getAppKey(getApplicationContext());
        if (msg.appKey != app) {
            // no need for statics
            return;
        }

        InternalServiceBroadcastMsg broadcastMsg = new InternalServiceBroadcastMsg();
        // The body is decoded only after the app-key check, and the decoded object is handed to
        // handlePushMsgWithAppkey together with the raw message.
        broadcastMsg.unmarshall(msg.msgBody);


        handlePushMsgWithAppkey(msg, broadcastMsg);
    }

    /**
     * Decides from the message's display flags and the app's current run state whether to show a
     * notification. Each flag is checked on its own, and any one that matches the current state
     * suppresses it; with no flag set the answer is true. A null message or a null extras map
     * gives false.
     */
    private boolean shouldShowNotification(InternalServiceBroadcastMsg internalMsg) {
        if (internalMsg == null || internalMsg.exMsgs == null) {
            return false;
        }

        if (internalMsg.notifyWhenAppNotRunning() &&
                AppPackageUtil.isPackageRunning(this, this.getPackageName())) {
            // 仅在程序未运行时，需要展示通知，而程序已经在运行，则当前不需要再展示通知
            return false;
        }

        if (internalMsg.notifyWhenAppInBackGround() &&
                AppPackageUtil.getAppRunningStatus(this, this.getPackageName()) == 2) {
            return false;
        }

        if (internalMsg.notifyWhenAppNotInFrontGround() &&
                !AppPackageUtil.isAppInFrontground(this, this.getPackageName())) {
            // 程序不在前台时，不展示通知
            return false;
        }

        return true;
    }

    /**
     * Fills the intent that RemoteService turns into a notification. The intent is aimed at
     * RemoteService in this package, always carries ticker, title, text, message ID and payload,
     * and gets command-specific extras chosen by pushType. An unknown pushType leaves
     * PushNotificationCmdType unset. The callers in this class have already checked that exMsgs is
     * non-null.
     */
    public void setSpecialPushMsgIntent(Intent intent, String pushType, InternalServiceBroadcastMsg msg, long msgID) {
        intent.setComponent(new ComponentName(this.getPackageName(), RemoteService.class.getName()));
        intent.putExtra("PushNotificationArgTicker", msg.exMsgs.get("ticker"));
        intent.putExtra("PushNotificationArgTitle", msg.title);
        intent.putExtra("PushNotificationArgText", msg.description);
        intent.putExtra("PushNotificationMsgID", msgID);
        intent.putExtra("PushNotificationArgPayload", msg.payload);
        // A switch on a String uses equals, so the four literals must match the callers' arguments
        // exactly.
        switch (pushType) {
            case "PushNotificationCmdOnly":
                intent.putExtra("PushNotificationCmdType", "PushNotificationCmdOnly");
                break;
            case "PushNotificationCmdOpenURL":
                intent.putExtra("PushNotificationCmdType", "PushNotificationCmdOpenURL");
                intent.putExtra("PushNotificationArgURL", msg.url);
                break;
            case "PushNotificationCmdStartActivity":
                intent.putExtra("PushNotificationCmdType", "PushNotificationCmdStartActivity");
                intent.putExtra("PushNotificationArgPkgName", this.getPackageName());
                intent.putExtra("PushNotificationArgActivity", msg.exMsgs.get("activity"));
                break;
            case "PushNotificationCmdStartApp":
                intent.putExtra("PushNotificationCmdType", "PushNotificationCmdStartApp");
                intent.putExtra("PushNotificationArgPkgName", this.getPackageName());
                break;
        }
    }

    /**
     * Handles the message types this service acts on itself and returns true for each of them,
     * even when no notification is shown, so handlePushMessage stops there. Any other type returns
     * false and continues through the normal path.
     */
    private boolean handleSpecialPushMsg(PushMessage msg) {
        PushLog.inst().log(TAG + ".handleSpecialPushMsg appid=" + msg.appKey + ", uid=" + msg.uid + ", msgID=" + msg.msgID);

        switch (msg.msgType) {
            case PushMessage.PUSH_GET_LOG:
                // Log-request messages are queued in HttpTaskMgr. They run at once only on Wi-Fi;
                // otherwise they stay queued for a later handleTasks call.
                HttpTaskMgr.instance().addTask(msg);

                if (networkReceiver.isWifi()) {
                    // 当前网络状态为wifi，立即处理Http任务
                    HttpTaskMgr.instance().handleTasks();
                }

                return true;

            case PushMessage.PUSH_NOTIFICATION_ONLY: {
                // With third-party push enabled, the notification is left to the other channel
                // unless the current type is the built-in one or Mix. The three other notification
                // cases below exempt only the built-in type.
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("Yypush") &&
                        !CommonHelper.getPushType().equals("Mix")) {
                    PushLog.inst().log(TAG + ".handleSpecialPushMsg, push service to send notificaion only, use third party push");
                    return true;
                }

                PushLog.inst().log(TAG + ".handleSpecialPushMsg push service to send notificaion only");

                // Each notification case decodes the body itself, because handlePushMessage only
                // decodes after this method has returned false.
                InternalServiceBroadcastMsg internalMsg = new InternalServiceBroadcastMsg();
                internalMsg.unmarshall(msg.msgBody);

                // A title and an extras map are required; shouldShowNotification then applies the
                // app-state flags.
                if (internalMsg.exMsgs != null && internalMsg.title != null && shouldShowNotification(internalMsg)) {
                    Intent intent = new Intent();
                    setSpecialPushMsgIntent(intent, "PushNotificationCmdOnly", internalMsg, msg.msgID);
                    startRemoteService(intent, msg);
                } else {
                    PushLog.inst().log(TAG + ".handleSpecialPushMsg Notification test invalid args to notify only");
                }

                return true;
            }
            case PushMessage.PUSH_NOTIFICATION_OPEN_URL: {
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("Yypush")) {
                    PushLog.inst().log(TAG + ".handleSpecialPushMsg, push service to send notificaion to open url, use third party push");
                    return true;
                }

                PushLog.inst().log(TAG + ".handleSpecialPushMsg push service to send notificaion to open url");

                InternalServiceBroadcastMsg internalMsg = new InternalServiceBroadcastMsg();
                internalMsg.unmarshall(msg.msgBody);

                if (internalMsg.exMsgs != null && internalMsg.title != null && shouldShowNotification(internalMsg)) {
                    Intent intent = new Intent();
                    setSpecialPushMsgIntent(intent, "PushNotificationCmdOpenURL", internalMsg, msg.msgID);
                    startRemoteService(intent, msg);
                } else {
                    PushLog.inst().log(TAG + ".handleSpecialPushMsg Notification test invalid args to open url");
                }

                return true;
            }
            case PushMessage.PUSH_NOTIFICATION_OPEN_APP: {
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("Yypush")) {
                    PushLog.inst().log(TAG + ".handleSpecialPushMsg, push service to send notificaion to open app, use third party push");
                    return true;
                }

                PushLog.inst().log(TAG + ".handleSpecialPushMsg push service to send notificaion to open app");

                InternalServiceBroadcastMsg internalMsg = new InternalServiceBroadcastMsg();
                internalMsg.unmarshall(msg.msgBody);

                if (internalMsg.exMsgs != null && internalMsg.title != null && shouldShowNotification(internalMsg)) {
                    Intent intent = new Intent();
                    setSpecialPushMsgIntent(intent, "PushNotificationCmdStartApp", internalMsg, msg.msgID);
                    startRemoteService(intent, msg);
                } else {
                    PushLog.inst().log(TAG + ".handleSpecialPushMsg Notification test invalid args to open app");
                }

                return true;
            }
            case PushMessage.PUSH_NOTIFICATION_OPEN_ACTIVITY: {
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("Yypush")) {
                    PushLog.inst().log(TAG + ".handleSpecialPushMsg, push service to send notificaion to open activity, use third party push");
                    return true;
                }

                PushLog.inst().log(TAG + ".handleSpecialPushMsg push service to send notificaion to open activity");

                InternalServiceBroadcastMsg internalMsg = new InternalServiceBroadcastMsg();
                internalMsg.unmarshall(msg.msgBody);

                // Opening an activity also needs an activity name in the extras, and
                // AppPackageUtil must confirm that this activity exists in this package.
                if (internalMsg.exMsgs != null && internalMsg.title != null && internalMsg.exMsgs.containsKey("activity") && shouldShowNotification(internalMsg) && AppPackageUtil.isActivityExist(this, this.getPackageName(), internalMsg.exMsgs.get("activity"))) {
                    Intent intent = new Intent();
                    setSpecialPushMsgIntent(intent, "PushNotificationCmdStartActivity", internalMsg, msg.msgID);
                    startRemoteService(intent, msg);
                } else {
                    PushLog.inst().log(TAG + ".handleSpecialPushMsg Notification test invalid args to open activity");
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Only acts, by logging, on broadcast messages, which carry app key 0. The simple-message mask
     * is tested before the open-URL mask, so msgType 3 is logged as simple.
     */
    public void handlePushMsgWithAppkey(PushMessage msg, InternalServiceBroadcastMsg internalMsg) {
        if (msg.appKey == 0) {
            PushLog.inst().log(TAG + ".handlePushMsgWithAppkey this is a broadcast msg");
            // dispatch broadcast
            if ((msg.msgType & BROADCAST_MSG_SIMPLE_MSG_CMD_MASK) != 0) {
                PushLog.inst().log(TAG + ".handlePushMsgWithAppkey this is a simple push msg");
            } else if ((msg.msgType & BROADCAST_MSG_OPEN_URL_CMD_MASK) != 0) {
                PushLog.inst().log(TAG + ".handlePushMsgWithAppkey this is a push msg with an url");
            }
        }
    }

    public void increaseLoginResNot200Times() {
        ++mLoginResNot200Times;
    }

    public void increaseRecvPongTimes() {
        mRecvPongTimes = (mRecvPongTimes + 1);
    }

    public void increaseSendPingTimes() {
        mSendPingTimes = (mSendPingTimes + 1);
    }

    /**
     * Opens the first row of each state timetable at service start, with start and end both set to
     * mPushSvcStartTimeSecond. The TCP row starts as disconnected, and setState later closes it
     * and opens a new row on each change. Called from onCreate's background thread.
     */
    public void initPushStatesTable() {
        mDbHelper.addPushSvcRunningTime(mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);

        NetUtil.ENetworkState currentNetState = NetUtil.getNetworkState(this);
        mDbHelper.addNetworkStatusToTimeTable(currentNetState.ordinal(), mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);

        mDbHelper.addTcpStatusToTimetable(false, mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);

        int appRunningStatus = AppPackageUtil.getAppRunningStatus(this);
        mDbHelper.addAppRunningStatusToTimeTable(appRunningStatus, mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);
    }


    /**
     * Resets the link by moving to StateInit through setState, which records a TCP disconnect if
     * the last stored status was connected.
     */
    public void linkReconnect() {
        setState(new StateInit());
    }

    public void onAppDeregister(final Integer appKey) {
        if (mRegisteredAppToTicketList != null) {
            mRegisteredAppToTicketList.remove(appKey);
        }
    }


    /**
     * Static entry that marks a message as received by the app. It is silently ignored when the
     * service instance or its DB does not exist yet, and it writes the same state value as
     * onAppReceivedPushMsg.
     */
    public static void onAppReceiveMsg(long msgID) {
        PushLog.inst().log(TAG + ".onAppReceiveMsg try msgID=" + msgID);

        if (mInstance != null) {
            if (mInstance.mDbHelper != null) {
                PushLog.inst().log(TAG + ".onAppReceiveMsg do save to db");
                mInstance.mDbHelper.addMsgState(msgID, 2L);
            }
        }
    }

    /**
     * Same DB update as onAppReceiveMsg, but it relies on mDbHelper already being set.
     */
    public void onAppReceivedPushMsg(long msgID) {
        mDbHelper.addMsgState(msgID, 2L);
    }

    /**
     * Runs the startup block only for intents that carry BackGroundStartService=true; other binds
     * just log and get null. The block matches the one in onStartCommand and is guarded by
     * mServiceStarted, so whichever call arrives first performs it. The method always returns
     * null, so binding clients receive no IBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        PushLog.inst().log(TAG + ".onBind onBinder");
        if (intent != null) {
            if (intent.hasExtra("BackGroundStartService") && intent.getBooleanExtra("BackGroundStartService", false)) {
                // onCreate normally creates the DB; this only runs if it is still null.
                if (mDbHelper == null) {
                    initPushDBHelper();
                }

                if (!mServiceStarted) {
                    mServiceStarted = true;

                    // init push type
                    CommonHelper.setPushType("Yypush");
                    // A stored server setting of false, written by onReceivedCtlMsg, keeps the
                    // built-in type and skips every intent extra about third-party push.
                    String useThirdparty = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
                    if (useThirdparty != null && useThirdparty.equals("false")) {
                        // 当前不适用三方推送，只能使用云云通知
                        PushLog.inst().log(TAG + ".onBind get in db, not use third party push=" + useThirdparty);
                        CommonHelper.setPushType("Yypush");
                        mPushType = CommonHelper.getPushType();
                    } else {
                        try {
                            // First case: the app passes a push type plus at least one token. The
                            // push type and a true use-third-party flag are saved, and any token
                            // missing from the intent is taken from the DB and broadcast back to
                            // this app with a prefix naming its channel.
                            if (intent.hasExtra("PushType") && (intent.hasExtra("ThirdPartyToken") || intent.hasExtra("UmengToken"))) {
                                // 使用三方推送
                                CommonHelper.setPushType(intent.getStringExtra("PushType"));
                                mPushType = CommonHelper.getPushType();

                                if (intent.hasExtra("ThirdPartyToken")) {
                                    mThirdPartyPushToken = intent.getByteArrayExtra("ThirdPartyToken");
                                    PushLog.inst().log(TAG + ".onBind use third party push"
                                                + ", manufacturer=" + mPushType
                                                + ", token=" + (mThirdPartyPushToken == null ? "null" : new String(mThirdPartyPushToken)));
                                }
                                if (intent.hasExtra("UmengToken")) {
                                    mTokenNonSys = intent.getByteArrayExtra("UmengToken");
                                    PushLog.inst().log(TAG + ".onBind use umeng push, mTokenNonSYs=" + (mTokenNonSys == null ? "null" : new String(mTokenNonSys)) + ", mPushType=" + mPushType);
                                }
                                // 记录通过AppConfig配置信息
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));

                                // A stored manufacturer token is reused only when the push type
                                // passes isManufactureChannel. setPackage limits the broadcast to
                                // this app's own package.
                                if (mThirdPartyPushToken == null) {
                                    String thirdPartyToken = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                                    if (thirdPartyToken == null) {
                                        PushLog.inst().log(TAG + ".onBind, mThirdPartyPushToken from db is null");
                                    }  else if (isManufactureChannel()) {
                                        mThirdPartyPushToken = thirdPartyToken.getBytes();
                                        PushLog.inst().log(TAG + ".onBind app register third party push failed, third party token from db = " + thirdPartyToken);
                                        if (Build.MANUFACTURER != null) {
                                            // Prefix chosen by channel. The default branch can
                                            // only be reached by OPPO, since isManufactureChannel
                                            // admits just the four listed types and OPPO. Example:
                                            // type HUAWEI with a stored token abc is broadcast as
                                            // huawei:abc.
                                            switch (mPushType) {
                                                case "Xiaomi":
                                                    thirdPartyToken = "xiaomi:" + thirdPartyToken;
                                                    break;
                                                case "HUAWEI":
                                                    thirdPartyToken = "huawei:" + thirdPartyToken;
                                                    break;
                                                case "Meizu":
                                                    thirdPartyToken = "meizu:" + thirdPartyToken;
                                                    break;
                                                case "Vivo":
                                                    thirdPartyToken = "vivo:" + thirdPartyToken;
                                                    break;
                                                default:
                                                    thirdPartyToken = "oppo:" + thirdPartyToken;
                                                    break;
                                            }
                                        }
                                        Intent broadcast = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                        broadcast.setPackage(getApplicationContext().getPackageName());
                                        broadcast.putExtra("ThirdPartyTokenFromDb", thirdPartyToken);
                                        this.sendBroadcast(broadcast);
                                    }
                                }

                                // The secondary token falls back to the DB in the same way and is
                                // broadcast with the upush: prefix; no channel-type check applies
                                // to it.
                                if (mTokenNonSys == null) {
                                    String umengToken = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                                    if (umengToken == null) {
                                        PushLog.inst().log(TAG + ".onBind, mTokenNonSys is null");
                                    } else {
                                        mTokenNonSys = umengToken.getBytes();
                                        PushLog.inst().log(TAG + ".onBind app register umeng push failed, umeng token from db = " + umengToken);
                                        String tmpUmeng = "upush:" + umengToken;
                                        Intent broadcast = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                        broadcast.setPackage(getApplicationContext().getPackageName());
                                        broadcast.putExtra("UmengTokenFromDb", tmpUmeng);
                                        this.sendBroadcast(broadcast);
                                    }
                                }
                            } else if (intent.hasExtra("PushType")) {
                                // 若没有配置友盟或者三方推送token，但是配置了三方推送平台类型，说明项目需要使用第三方推送，此时可将配置的三方推送写入DB
                                String pushTypeFromConfig = intent.getStringExtra("PushType");
                                // Second case: the intent gives a push type but no token. Any
                                // tokens stored in the DB are reused and broadcast as above. The
                                // saved config then records the built-in type if no token was
                                // found, and the given type otherwise.
                                CommonHelper.setPushType(pushTypeFromConfig);
                                mPushType = CommonHelper.getPushType();
                                // With a null PushType extra, nothing is read from or written to
                                // the DB.
                                if (pushTypeFromConfig != null) {
                                    String umengToken = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                                    String thirdPartyToken = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                                    PushLog.inst().log(TAG + ".onBind app register umeng push failed, umeng token from db=" + umengToken);
                                    PushLog.inst().log(TAG + ".onBind app register third party push failed, third party token from db=" + thirdPartyToken);

                                    if (thirdPartyToken != null && isManufactureChannel()) {
                                        mThirdPartyPushToken = thirdPartyToken.getBytes();
                                        if (Build.MANUFACTURER != null) {
                                            switch (mPushType) {
                                                case "Xiaomi":
                                                    thirdPartyToken = "xiaomi:" + thirdPartyToken;
                                                    break;
                                                case "HUAWEI":
                                                    thirdPartyToken = "huawei:" + thirdPartyToken;
                                                    break;
                                                case "Meizu":
                                                    thirdPartyToken = "meizu:" + thirdPartyToken;
                                                    break;
                                                case "Vivo":
                                                    thirdPartyToken = "vivo:" + thirdPartyToken;
                                                    break;
                                                default:
                                                    thirdPartyToken = "oppo:" + thirdPartyToken;
                                                    break;
                                            }

                                        }
                                        Intent broadcast = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                        broadcast.setPackage(getApplicationContext().getPackageName());
                                        broadcast.putExtra("ThirdPartyTokenFromDb", thirdPartyToken);
                                        this.sendBroadcast(broadcast);
                                    }

                                    if (umengToken != null) {
                                        mTokenNonSys = umengToken.getBytes();
                                        String tmpUmeng = "upush:" + umengToken;
                                        Intent broadcast = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                        broadcast.setPackage(getApplicationContext().getPackageName());
                                        broadcast.putExtra("UmengTokenFromDb", tmpUmeng);
                                        this.sendBroadcast(broadcast);
                                    }

                                    // App未注册三方推送，则使用云云通知，并将配置信息写入DB
                                    if (mThirdPartyPushToken == null && mTokenNonSys == null) {
                                        PushLog.inst().log(TAG + ".onBind can't get third party token and umeng token from db, use yy push"
                                                    + ", manufacturer=" + intent.getStringExtra("PushType"));
                                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", "Yypush");
                                    } else {
                                        // App注册了三方推送，write to db
                                        PushLog.inst().log(TAG + ".onBind use third party push=" + pushTypeFromConfig);
                                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", pushTypeFromConfig);
                                    }
                                } else {
                                    PushLog.inst().log(TAG + ".onBind use yy push"
                                                + ", manufacturer=" + intent.getStringExtra("PushType"));
                                }
                            } else {
                                // use data from db

                                // 拿出DB中所有三方推送相关的属性，并进行正确性检验
                                String thirdPartyToken = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                                // Third case: the intent has no push type, so the saved config is
                                // used only when its flag is true, a type is stored and at least
                                // one token exists. Otherwise the built-in type set at the top of
                                // the block stays.
                                String umengToken = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                                String useThirdPartyPush = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                                String thirdPartyTpe = mDbHelper.getStrVal("DBKeyThirdPartyPushType");

                                // 使用三方推送
                                if (useThirdPartyPush != null && useThirdPartyPush.equals("true") && thirdPartyTpe != null && !(thirdPartyToken == null && umengToken == null)) {
                                    PushLog.inst().log(TAG + ".onBind use third party push"
                                                + ", config from db: third push config=" + useThirdPartyPush
                                                + ", third push type=" + thirdPartyTpe
                                                + ", third push token=" + String.valueOf(thirdPartyToken)
                                                + ", umeng token=" + String.valueOf(umengToken)
                                    );

                                    // On devices whose manufacturer is HUAWEI, the stored
                                    // manufacturer token is used only when
                                    // isHuaweiMobileServicesAvailable returns 0, the success code.
                                    // Without those services only the secondary token is loaded,
                                    // yet the stored push type is still applied.
                                    if (Build.MANUFACTURER!= null && Build.MANUFACTURER.equals("HUAWEI")){
                                        int resultcode = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this);
                                        // 华为手机，则判断当前手机是否有华为移动设备服务
                                        if(resultcode == 0){
                                            // 有华为移动设备服务
                                            if (thirdPartyToken != null) {
                                                mThirdPartyPushToken = thirdPartyToken.getBytes();
                                            }

                                            if (umengToken != null) {
                                                mTokenNonSys = umengToken.getBytes();
                                            }

                                            CommonHelper.setPushType(thirdPartyTpe);
                                            mPushType = CommonHelper.getPushType();
                                        } else {
                                            // 没有华为移动设备服务，不使用三方推送token
                                            if (umengToken != null) {
                                                mTokenNonSys = umengToken.getBytes();
                                            }

                                            CommonHelper.setPushType(thirdPartyTpe);
                                            mPushType = CommonHelper.getPushType();
                                        }
                                    }
                                    else {
                                        if (thirdPartyToken != null) {
                                            mThirdPartyPushToken = thirdPartyToken.getBytes();
                                        }

                                        if (umengToken != null) {
                                            mTokenNonSys = umengToken.getBytes();
                                        }

                                        CommonHelper.setPushType(thirdPartyTpe);
                                        mPushType = CommonHelper.getPushType();
                                    }
                                } else {
                                    PushLog.inst().log(TAG + ".onBind not use third party push"
                                                + ", config from db: third push config=" + useThirdPartyPush
                                                + ", third push type=" + thirdPartyTpe
                                    );
                                }
                            }
                        } catch (Exception e) {
                            PushLog.inst().log(TAG + ".onBind in third party push config error: " + StringUtil.exception2String(e));
                        }
                    }

                    // The wake-up alarm is set before the library check, so it is scheduled even
                    // when the native library failed.
                    WakeUpHelper.instance().setInit();
                    setWakeUpBroadcastReceiver();

                    // The first bind without the native library returns null here. Later binds
                    // skip this block and reach the System.exit check below.
                    if (!mLoadLibrary) {
                        PushLog.inst().log(TAG + ".onBind load library failed");
                        return null;
                    }

                    // A valid IP in the config file read by ConfigLoader marks this login as a
                    // test login. Further down, that IP is passed to the native side.
                    String configIP = ConfigLoader.readConfig();
                    boolean bHasConfigIP = false;
                    if (configIP != null && StringUtil.isIp(configIP)) {
                        bHasConfigIP = true;
                    }

                    // Java precedence groups this as (TestFlag extra is true) or bHasConfigIP.
                    if (intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag", false) ||
                            bHasConfigIP) {
                        PushLog.inst().log(TAG + ".onBind bHasConfigIP=" + bHasConfigIP + ", test");
                        CommonHelper.setTestFlag(true);
                    }

                    // Switching between test and normal logins resets the max broadcast ID here.
                    // Further down it also discards the stored token and device info.
                    boolean lastLoginIsTest = mDbHelper.getTestFlagFromDB();
                    boolean thisLoginIsTest = CommonHelper.getTestFlag();
                    if (lastLoginIsTest != thisLoginIsTest) {
                        PushLog.inst().log(TAG + ".onBind lastLoginIsTest=" + lastLoginIsTest +
                                ", thisLoginIsTest=" + thisLoginIsTest +
                                ", should reset max broad id");
                        PushConfig.getPushConfig().resetMaxBroadId();
                    }

                    // A new keepalive manager is created and started each time this block runs,
                    // and mServiceStarted limits that to once per service instance.
                    setKeepaliveMgr(new PushKeepaliveMgr(this));
                    mKeepaliveMgr.onStartCommand();

                    // Listens for connectivity-change broadcasts and is removed again in
                    // unRegisterAllReceiver. handleSpecialPushMsg also asks it whether the current
                    // network is Wi-Fi.
                    networkReceiver = new PushNetworkChangeReceiver(this);

                    IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(networkReceiver, filter);

                    // The HttpTaskMgr tag is set only once, and only when MAC and device ID are
                    // both known. It takes the form Mac-<mac>-DeviceID-<id>.
                    if (HttpTaskMgr.instance().getTag() == null && mMac != null && mDeviceID != null) {
                        HttpTaskMgr.instance().setTag("Mac"
                                + "-" + new String(mMac)
                                + "-" + "DeviceID"
                                + "-" + new String(mDeviceID)
                        );
                    }

                    // A missing device ID is logged as 0.
                    PushLog.inst().log(TAG + ".onBind my deviceid is " + (mDeviceID == null ? new String("0".getBytes()) : new String(mDeviceID)));
                    PushLog.inst().log(TAG + ".onBind my maxbroad is " + PushConfig.getPushConfig().getMaxBroadId());
                    PushLog.inst().log(TAG + ".onBind my token is " + tokenID);

                    PushReqNetworkChanged ntm = new PushReqNetworkChanged();
                    NetUtil.ENetworkState ns = NetUtil.getNetworkState(this);
                    ntm.mNetStatus = ns.ordinal();

                    PushLog.inst().log(TAG + ".onBind push service class name=" + PushService.class.getName()
                                + ", process name=" + AppPackageUtil.getCurrentProcessName(this)
                    );

                    if (bHasConfigIP) {
                        PushLog.inst().log(TAG + ".onBind use config ip");
                        CommonHelper.setTestFlag(true);
                        NativeHelper.setAPIP(configIP.getBytes());
                    } else if (CommonHelper.getTestFlag()) {
                        PushLog.inst().log(TAG + ".onBind use test flag");
                    }

                    // 存储当前登录是否联测的标志到DB
                    mDbHelper.saveTestFlagToDB(CommonHelper.getTestFlag());

                    // Without a token, or when the test flag changed since the last login, device
                    // info and token are wiped and the link starts from StateInit; otherwise it
                    // resumes from StateConnecting. The getTokenID call also fills the tokenID
                    // cache. state is assigned directly here, so no timetable row is written.
                    if (getTokenID() == null || CommonHelper.getTestFlag() != lastLoginIsTest) {
                        mDbHelper.removePushDeviceInfo();
                        mDbHelper.removeTokenIDFromDB();
                        state = new StateInit();
                    } else {
                        state = new StateConnecting();
                    }

                    // PushState is told the link is connecting only when the network is up.
                    // NativeHelper.startService runs either way, after state, test flag and
                    // access-point IP are set.
                    if (networkReceiver.isNetworkAvailable()) {
                        PushState.getInstance().setLinkConnecting(true);
                    }
                    NativeHelper.startService();
                }

                // Reached on every bind that carries the flag, including later ones that skip the
                // block above; a missing native library ends the process here.
                if (!mLoadLibrary) {
                    PushLog.inst().log(TAG + ".onBind load library failed 2");
                    System.exit(0);
                }

                // 注册屏幕状态改变广播接收器
                mScreenChangedReceiver = new PushScreenChangedReceiver();
                mScreenChangedReceiver.setPushService(this);
                registerReceiver(mScreenChangedReceiver, PushScreenChangedReceiver.getIntentFilter());
            }
        }

        return null;
    }

    /**
     * Records a notification click for the message, using a different state value from the one
     * onAppReceiveMsg writes.
     */
    public void onClickNotification(long msgID) {
        PushLog.inst().log(TAG + ".onClickNotification msgID=" + msgID);
        mDbHelper.addMsgState(msgID, 4L);
    }

    /**
     * Same startup block as onBind, run for any start request. A null intent is accepted, and then
     * the push settings come only from the DB. The method always returns START_NOT_STICKY, so once
     * the process is killed the system does not recreate the service until it is started
     * explicitly again.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        PushLog.inst().log(TAG + ".onStartCommand package name " + getApplicationContext().getPackageName()
                + ", intent=" + (intent == null ? "null" : "not null"));

        // StarterIdenfication is only logged, which lets the log show who started the service.
        if (intent != null && intent.hasExtra("StarterIdenfication")) {
            PushLog.inst().log(TAG + ".onStartCommand start id=" + intent.getStringExtra("StarterIdenfication"));
        }

        if (mShouldExit) {
            PushLog.inst().log(TAG + ".onStartCommand should exit");
            return START_NOT_STICKY;
        }

        if (mDbHelper == null) {
            initPushDBHelper();
        }

        if (!mServiceStarted) {
            mServiceStarted = true;

            // init push type
            CommonHelper.setPushType("Yypush");
            // Same server override as in onBind: a stored false keeps the built-in type.
            String useThirdparty = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
            if (useThirdparty != null && useThirdparty.equals("false")) {
                // 当前不适用三方推送，只能使用云云通知
                PushLog.inst().log(TAG + ".onStartCommand get in db, not use third party push=" + useThirdparty);
                CommonHelper.setPushType("Yypush");
                mPushType = CommonHelper.getPushType();
            } else {
                try {
                    // The three intent cases mirror onBind. The added null checks send a null
                    // intent straight to the DB case.
                    if (intent != null && intent.hasExtra("PushType") && (intent.hasExtra("ThirdPartyToken") || intent.hasExtra("UmengToken"))) {
                        // 使用三方推送
                        CommonHelper.setPushType(intent.getStringExtra("PushType"));
                        mPushType = CommonHelper.getPushType();

                        if (intent.hasExtra("ThirdPartyToken")) {
                            mThirdPartyPushToken = intent.getByteArrayExtra("ThirdPartyToken");
                            PushLog.inst().log(TAG + ".onStartCommand use third party push"
                                        + ", manufacturer=" + mPushType
                                        + ", token=" + (mThirdPartyPushToken == null ? "null" : new String(mThirdPartyPushToken))
                            );
                        }
                        if (intent.hasExtra("UmengToken")) {
                            mTokenNonSys = intent.getByteArrayExtra("UmengToken");
                            PushLog.inst().log(TAG + ".onStartCommand use umeng push, mTokenNonSYs=" + (mTokenNonSys == null ? "null" : new String(mTokenNonSys)) + ", mPushType=" + mPushType);
                        }
                        // 记录通过AppConfig配置信息
                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));

                        if (mThirdPartyPushToken == null) {
                            String thirdPartyToken = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            if (thirdPartyToken == null) {
                                PushLog.inst().log(TAG + ".onStartCommand, mThirdPartyPushToken from db is null");
                            } else if (isManufactureChannel()) {
                                mThirdPartyPushToken = thirdPartyToken.getBytes();
                                PushLog.inst().log(TAG + ".onStartCommand app register third party push failed, third party token from db = " + thirdPartyToken);
                                if (Build.MANUFACTURER != null) {
                                    // Same prefix rule as in onBind, written as an if/else chain;
                                    // any type other than the four names gets oppo:.
                                    if (mPushType.equals("Xiaomi"))
                                        thirdPartyToken = "xiaomi:" + thirdPartyToken;
                                    else if (mPushType.equals("HUAWEI"))
                                        thirdPartyToken = "huawei:" + thirdPartyToken;
                                    else if (mPushType.equals("Meizu"))
                                        thirdPartyToken = "meizu:" + thirdPartyToken;
                                    else if (mPushType.equals("Vivo"))
                                        thirdPartyToken = "vivo:" + thirdPartyToken;
                                    else
                                        thirdPartyToken = "oppo:" + thirdPartyToken;
                                }
                                Intent broadcast = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                broadcast.setPackage(getApplicationContext().getPackageName());
                                broadcast.putExtra("ThirdPartyTokenFromDb", thirdPartyToken);
                                this.sendBroadcast(broadcast);
                            }
                        }

                        if (mTokenNonSys == null) {
                            String umengToken = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            if (umengToken == null) {
                                PushLog.inst().log(TAG + ".onStartCommand, mTokenNonSys is null");
                            } else {
                                mTokenNonSys = umengToken.getBytes();
                                PushLog.inst().log(TAG + ".onStartCommand app register umeng pushfailed, umeng token from db = " + umengToken);
                                String tmpUmeng = "upush:" + umengToken;
                                Intent broadcast = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                broadcast.setPackage(getApplicationContext().getPackageName());
                                broadcast.putExtra("UmengTokenFromDb", tmpUmeng);
                                this.sendBroadcast(broadcast);
                            }
                        }
                    } else if (intent != null && intent.hasExtra("PushType")) {
                        // 若没有配置友盟或者三方推送token，但是配置了三方推送平台类型，说明项目需要使用第三方推送，此时可将配置的三方推送写入DB
                        String pushTypeFromConfig = intent.getStringExtra("PushType");
                        CommonHelper.setPushType(pushTypeFromConfig);
                        mPushType = CommonHelper.getPushType();
                        if (pushTypeFromConfig != null) {
                            String umengToken = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            String thirdPartyToken = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            PushLog.inst().log(TAG + ".onStartCommand app register umeng push failed, umeng token from db=" + umengToken);
                            PushLog.inst().log(TAG + ".onStartCommand app register third party push failed, third party token from db=" + thirdPartyToken);

                            if (thirdPartyToken != null && isManufactureChannel()) {
                                mThirdPartyPushToken = thirdPartyToken.getBytes();
                                if (Build.MANUFACTURER != null) {
                                    if (mPushType.equals("Xiaomi"))
                                        thirdPartyToken = "xiaomi:" + thirdPartyToken;
                                    else if (mPushType.equals("HUAWEI"))
                                        thirdPartyToken = "huawei:" + thirdPartyToken;
                                    else if (mPushType.equals("Meizu"))
                                        thirdPartyToken = "meizu:" + thirdPartyToken;
                                    else if (mPushType.equals("Vivo"))
                                        thirdPartyToken = "vivo:" + thirdPartyToken;
                                    else
                                        thirdPartyToken = "oppo:" + thirdPartyToken;
                                }
                                Intent broadcast = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                broadcast.setPackage(getApplicationContext().getPackageName());
                                broadcast.putExtra("ThirdPartyTokenFromDb", thirdPartyToken);
                                this.sendBroadcast(broadcast);
                            }

                            if (umengToken != null) {
                                mTokenNonSys = umengToken.getBytes();
                                String tmpUmeng = "upush:" + umengToken;
                                Intent broadcast = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                broadcast.setPackage(getApplicationContext().getPackageName());
                                broadcast.putExtra("UmengTokenFromDb", tmpUmeng);
                                this.sendBroadcast(broadcast);
                            }

                            // App未注册三方推送，则使用云云通知，并将配置信息写入DB
                            if (mThirdPartyPushToken == null && mTokenNonSys == null) {
                                PushLog.inst().log(TAG + ".onStartCommand can't get third party token and umeng token from db, use yy push"
                                            + ", manufacturer=" + intent.getStringExtra("PushType")
                                );
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", "Yypush");
                            } else {
                                // App注册了三方推送，write to db
                                PushLog.inst().log(TAG + ".onStartCommand use third party push=" + pushTypeFromConfig);
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", pushTypeFromConfig);
                            }
                        } else {
                            PushLog.inst().log(TAG + ".onStartCommand use yy push"
                                        + ", manufacturer=" + intent.getStringExtra("PushType")
                            );
                        }
                    } else {
                        // use data from db

                        // 拿出DB中所有三方推送相关的属性，并进行正确性检验
                        String thirdPartyToken = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                        String umengToken = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                        String useThirdPartyPush = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                        String thirdPartyTpe = mDbHelper.getStrVal("DBKeyThirdPartyPushType");

                        // 使用三方推送
                        if (useThirdPartyPush != null && useThirdPartyPush.equals("true") && thirdPartyTpe != null && (thirdPartyToken != null || umengToken != null)) {
                            // Same third-party test as in onBind: the flag is true, a type is
                            // stored and at least one token exists.
                            PushLog.inst().log(TAG + ".onStartCommand use third party push"
                                        + ", config from db: third push config=" + useThirdPartyPush
                                        + ", third push type=" + thirdPartyTpe
                                        + ", third push token=" + String.valueOf(thirdPartyToken)
                                        + ", umeng token=" + String.valueOf(umengToken)
                            );

                            if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")) {
                                int resultcode = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this);
                                // 华为手机，则判断当前手机是否有华为移动设备服务
                                if (resultcode == 0) {
                                    // 有华为移动设备服务

                                    if (thirdPartyToken != null) {
                                        mThirdPartyPushToken = thirdPartyToken.getBytes();
                                    }

                                    if (umengToken != null) {
                                        mTokenNonSys = umengToken.getBytes();
                                    }

                                    CommonHelper.setPushType(thirdPartyTpe);
                                    mPushType = CommonHelper.getPushType();
                                } else {
                                    // 没有华为移动设备服务，不使用三方推送token
                                    if (umengToken != null) {
                                        mTokenNonSys = umengToken.getBytes();
                                    }

                                    CommonHelper.setPushType(thirdPartyTpe);
                                    mPushType = CommonHelper.getPushType();
                                }
                            } else {
                                if (thirdPartyToken != null) {
                                    mThirdPartyPushToken = thirdPartyToken.getBytes();
                                }

                                if (umengToken != null) {
                                    mTokenNonSys = umengToken.getBytes();
                                }

                                CommonHelper.setPushType(thirdPartyTpe);
                                mPushType = CommonHelper.getPushType();
                            }
                        } else {
                            PushLog.inst().log(TAG + ".onStartCommand not use third party push"
                                        + ", config from db: third push config=" + useThirdPartyPush
                                        + ", third push type=" + thirdPartyTpe
                            );
                        }
                    }
                } catch (Exception e) {
                    PushLog.inst().log(TAG + ".onStartCommand in third party push config error: " + StringUtil.exception2String(e));
                }
            }

            WakeUpHelper.instance().setInit();

            setWakeUpBroadcastReceiver();

            // A first start without the native library returns here and leaves the link unstarted.
            // The later check below is what ends the process.
            if (!mLoadLibrary) {
                PushLog.inst().log(TAG + ".onStartCommand load library failed");
                return START_NOT_STICKY;
            }

            String configIP = ConfigLoader.readConfig();
            boolean bHasConfigIP = false;
            if (configIP != null && StringUtil.isIp(configIP)) {
                bHasConfigIP = true;
            }

            // Same precedence as in onBind: (intent is non-null and TestFlag is true) or a config
            // IP is present.
            if (intent != null && intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag", false) ||
                    bHasConfigIP) {
                PushLog.inst().log(TAG + ".onStartCommand bHasConfigIP=" + bHasConfigIP + ", test");
                CommonHelper.setTestFlag(true);
            }

            boolean lastLoginIsTest = mDbHelper.getTestFlagFromDB();
            boolean thisLoginIsTest = CommonHelper.getTestFlag();
            if (lastLoginIsTest != thisLoginIsTest) {
                PushLog.inst().log(TAG + ".onStartCommand lastLoginIsTest=" + lastLoginIsTest +
                        ", thisLoginIsTest=" + thisLoginIsTest +
                        ", should reset max broad id");
                PushConfig.getPushConfig().resetMaxBroadId();
            }

            setKeepaliveMgr(new PushKeepaliveMgr(this));
            mKeepaliveMgr.onStartCommand();

            networkReceiver = new PushNetworkChangeReceiver(this);

            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, filter);

            if (HttpTaskMgr.instance().getTag() == null && mMac != null && mDeviceID != null) {
                HttpTaskMgr.instance().setTag("Mac"
                        + "-" + new String(mMac)
                        + "-" + "DeviceID"
                        + "-" + new String(mDeviceID)
                );
            }

            PushLog.inst().log(TAG + ".onStartCommand my deviceid is " + (mDeviceID == null ? new String("0".getBytes()) : new String(mDeviceID)));
            PushLog.inst().log(TAG + ".onStartCommand my maxbroad is " + PushConfig.getPushConfig().getMaxBroadId());
            PushLog.inst().log(TAG + ".onStartCommand my token is " + tokenID);

            PushReqNetworkChanged ntm = new PushReqNetworkChanged();
            NetUtil.ENetworkState ns = NetUtil.getNetworkState(this);
            ntm.mNetStatus = ns.ordinal();

            PushLog.inst().log(TAG + ".onStartCommand push service class name=" + PushService.class.getName()
                        + ", process name=" + AppPackageUtil.getCurrentProcessName(this)
            );

            if (bHasConfigIP) {
                PushLog.inst().log(TAG + ".onStartCommand onStartCommand use config ip");
                CommonHelper.setTestFlag(true);
                NativeHelper.setAPIP(configIP.getBytes());
            } else if (CommonHelper.getTestFlag()) {
                PushLog.inst().log(TAG + ".onStartCommand onStartCommand use test flag");
            }

            // 存储当前登录是否联测的标志到DB
            mDbHelper.saveTestFlagToDB(CommonHelper.getTestFlag());

            // As in onBind, the token and test-flag check chooses between StateInit and
            // StateConnecting.
            if (getTokenID() == null || CommonHelper.getTestFlag() != lastLoginIsTest) {
                mDbHelper.removePushDeviceInfo();
                mDbHelper.removeTokenIDFromDB();
                state = new StateInit();
            } else {
                state = new StateConnecting();
            }

            if (networkReceiver.isNetworkAvailable()) {
                PushState.getInstance().setLinkConnecting(true);
            }
            NativeHelper.startService();
        }

        // As in onBind: a later start without the native library ends the process.
        if (!mLoadLibrary) {
            PushLog.inst().log(TAG + ".onStartCommand load library failed 2");
            System.exit(0);
        }

        return START_NOT_STICKY;
    }

    /**
     * Applies a control map from the server. The map is ignored when its version differs from the
     * local SDK version, unless decode_wrong forces it, and also when it is empty. The stop,
     * no-restart and no-crash-report keys only set flags on the record saved at the end; the other
     * keys change settings at once through PushConfigHelper, CommonHelper or the DB.
     */
    public void onReceivedCtlMsg(long ver, final Map<String, String> ctlInfo, boolean decode_wrong) {
        PushLog.inst().log(TAG + ".onReceivedCtlMsg ver=" + ver +
                ", info size=" + (ctlInfo == null ? "0" : ctlInfo.size()) +
                ", local ver=" + CommonHelper.getVersion() +
                ", force=" + decode_wrong);

        // Example: with local version 10 and ver 9 the map is dropped, unless decode_wrong is
        // true.
        if (ver != CommonHelper.getVersion() && !decode_wrong) {
            return;
        }

        if (ctlInfo == null || ctlInfo.size() == 0) {
            // 当ctlInfo为null，或者没有内容，应该不会保存新的控制信息
            return;
        }

        PushDBHelper.PushCtlMsgFromServer ctlMsg = new PushDBHelper.PushCtlMsgFromServer();
        // The saved record carries the local version rather than the ver argument; the two can
        // differ when decode_wrong forces the map through.
        ctlMsg.mVersion = CommonHelper.getVersion();

        for (Map.Entry<String, String> v : ctlInfo.entrySet()) {
            PushLog.inst().log(TAG + ".onReceivedCtlMsg ctl info:"
                        + " key=" + v.getKey() + ","
                        + " value=" + v.getValue()
            );
        }

        // Only the presence of these three keys counts; their values are ignored.
        if (ctlInfo.containsKey("StopProc")) {
            PushLog.inst().log(TAG + ".onReceivedCtlMsg stop push");
            ctlMsg.mStopService = true;
        }

        if (ctlInfo.containsKey("NotRestart")) {
            PushLog.inst().log(TAG + ".onReceivedCtlMsg stop restart");
            ctlMsg.mNotRestart = true;
        }

        if (ctlInfo.containsKey("NoCrashreport")) {
            PushLog.inst().log(TAG + ".onReceivedCtlMsg no crashreport");
            ctlMsg.mNoCrashreport = true;
        }

        if (ctlInfo.containsKey("AutoUploadLog")) {
            String strAutoUpload = ctlInfo.get("AutoUploadLog");
            if (strAutoUpload != null) {
                // Boolean.valueOf yields true only for the text true, in any letter case; any
                // other text means false.
                boolean autoUpload = Boolean.valueOf(strAutoUpload);
                PushLog.inst().log(TAG + ".onReceivedCtlMsg auto upload log=" + autoUpload);
                PushConfigHelper.getInstance().setAutoUploadLog(autoUpload);
            } else {
                PushLog.inst().log(TAG + ".onReceivedCtlMsg auto upload log, invalid value");
            }
        }

        if (ctlInfo.containsKey("ReportStatesInterval")) {
            String strIntervalOfReportingCollectionStates = ctlInfo.get("ReportStatesInterval");
            if (strIntervalOfReportingCollectionStates != null) {
                // A non-numeric value makes Long.valueOf throw NumberFormatException. That
                // exception leaves the method before later keys are read and before the record is
                // saved.
                long interval = Long.valueOf(strIntervalOfReportingCollectionStates);
                PushLog.inst().log(TAG + ".onReceivedCtlMsg interval of reporting collecion states=" + interval);
                PushConfigHelper.getInstance().setIntervalOfReportingCollectionStates(interval);
            } else {
                PushLog.inst().log(TAG + ".onReceivedCtlMsg interval of reporting collecion states, invalid value");
            }
        }

        // 是否使用third party push
        if (ctlInfo.containsKey("UseThirdPartyPush")) {
            // Only the exact texts true and false are acted on and stored. The next startup reads
            // a stored false and keeps the built-in type.
            String useThirdPartyPush = ctlInfo.get("UseThirdPartyPush");
            if (useThirdPartyPush.equals("true")) {
                PushLog.inst().log(TAG + ".onReceivedCtlMsg use third party push: " + useThirdPartyPush);
                CommonHelper.setThirdPartyPush(true);
                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromSrvConfig", useThirdPartyPush);
            } else if (useThirdPartyPush.equals("false")) {
                PushLog.inst().log(TAG + ".onReceivedCtlMsg use third party push: " + useThirdPartyPush);
                CommonHelper.setThirdPartyPush(false);
                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromSrvConfig", useThirdPartyPush);
            } else {
                PushLog.inst().log(TAG + ".onReceivedCtlMsg use third party push: (invalid) " + useThirdPartyPush);
            }
        }

        // 判断是否使用强制通道，如果使用，具体那个通道
        if (ctlInfo.containsKey("ForceChannel")) {
            // The raw value is stored before the switch, so an unknown level is saved but changes
            // nothing now. Only CommonHelper's push type changes here; mPushType keeps its startup
            // value.
            String forcechannel = ctlInfo.get("ForceChannel");
            // 将强制通道参数缓存入DB
            mDbHelper.addOrUpdateStrKey2StrVal("ForceChannel", forcechannel);
            switch (forcechannel) {
                case "level-0":
                    PushLog.inst().log(TAG + ".onReceivedCtlMsg use force channel: " + forcechannel);
                    CommonHelper.setPushType("Yypush");
                    break;
                case "level-1":
                    PushLog.inst().log(TAG + ".onReceivedCtlMsg use force channel: " + forcechannel);
                    // level-1优先按手机厂商选择通道，否则使用mPushType，即配置的三方推送
                    if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi")) {
                        CommonHelper.setPushType("Xiaomi");
                    } else if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")) {
                        CommonHelper.setPushType("HUAWEI");
                    } else {
                        if (mPushType.equals("OPPO"))
                            CommonHelper.setPushType("OPPO");
                        else if (mPushType.equals("Meizu"))
                            CommonHelper.setPushType("Meizu");
                        else if (mPushType.equals("Vivo"))
                            CommonHelper.setPushType("Vivo");
                        else
                            CommonHelper.setPushType("Yypush");
                    }
                    break;
                case "level-2":
                    PushLog.inst().log(TAG + ".onReceivedCtlMsg use force channel: " + forcechannel);
                    CommonHelper.setPushType("Umeng");
                    break;
                case "level-100":
                    PushLog.inst().log(TAG + ".onReceivedCtlMsg use force channel: " + forcechannel);
                    CommonHelper.setPushType("Mix");
                    break;
            }
        }

        // 当前哪些通道有效
        if (ctlInfo.containsKey("ChannelSwitch")) {
            String channelswtich = ctlInfo.get("ChannelSwitch");
            try {
                // ChannelSwitch holds a JSON array of objects such as {"channel":1,"switch":"on"}.
                // Each complete entry stores its switch text under the key that
                // CommonHelper.channle2PushChannelName gives for the channel number. Malformed
                // JSON throws a JSONException, which is caught and ends processing of the
                // remaining entries.
                JSONArray channels = new JSONArray(channelswtich);
                for (int i = 0; i < channels.length(); i++) {
                    JSONObject channel = (JSONObject) channels.get(i);
                    int type = -1;
                    String info = "";
                    if (channel.has("channel")) {
                        type = channel.getInt("channel");
                    }

                    if (channel.has("switch")) {
                        info = channel.getString("switch");
                    }

                    // Entries without a channel number or a switch text are skipped, and so is
                    // every entry when there is no DB.
                    if (type == -1 || info.equals("") || this.mDbHelper == null) {
                        continue;
                    }

                    // The value unchange leaves the stored switch for that channel as it was.
                    if (!info.equals("unchange")) {
                        this.mDbHelper.addOrUpdateStrKey2StrVal(CommonHelper.channle2PushChannelName(type), info);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The control record is saved last, so the three flags set above are written together.
        if (mDbHelper != null)
            mDbHelper.savePushCtlInfoFromServer(ctlMsg);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        PushLog.inst().log(TAG + ".onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        PushLog.inst().log(TAG + ".onTrimMemory level=" + level);
        super.onTrimMemory(level);
        // Stored in boot-relative seconds to match the elapsed clock that uploadPushStatesToServer
        // compares it with.
        mTrimMemoryTime = PushTimeCalculator.getSystemElapsedSecond();
    }

    @Override
    public void onLowMemory() {
        PushLog.inst().log(TAG + ".onLowMemory");
        super.onLowMemory();
    }

    /**
     * Teardown runs in a fixed order: mark a normal exit in the crash info, stop the keepalive
     * manager, the timer worker and the native service, then unregister the receivers.
     */
    @Override
    public final void onDestroy() {
        PushLog.inst().log(TAG + ".onDestroy service on destroy");

        PushFileHelper.instance().setNormalExitTimeToCrashInfo();

        destroyKeepaliveMgr();
        stopPushTimerWork();
        stopPushService();

        unRegisterAllReceiver();

        super.onDestroy();
        PushLog.inst().log(TAG + ".onDestroy service destroy ok");

        // A service that stopped itself, through checkShouldExit or INTERNAL_EVENT_PROC_EXIT, ends
        // its process after super.onDestroy, so nothing else keeps running in it.
        if (mShouldExit) {
            System.exit(0);
        }
    }

    /**
     * Skipped when the library never loaded, because the startup blocks create the manager only
     * after that check.
     */
    public void destroyKeepaliveMgr() {
        if (mLoadLibrary && getKeepaliveMgr() != null) {
            PushLog.inst().log(TAG + ".destroyKeepaliveMgr begin destroy keepalive manager");
            getKeepaliveMgr().onDestroy();
            PushLog.inst().log(TAG + ".destroyKeepaliveMgr end destroy keepalive manager");
        }
    }

    /**
     * An exception while stopping the worker is logged, so the rest of onDestroy still runs.
     */
    public void stopPushTimerWork() {
        try {
            if (mTimerWorker != null) {
                mTimerWorker.stop();
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".stopPushTimerWork stop timer worker error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Native stop runs only when the library loaded, and its exceptions are logged rather than
     * thrown out of onDestroy.
     */
    public void stopPushService() {
        if (mLoadLibrary) {
            try {
                PushLog.inst().log(TAG + ".stopPushService begin stop service");
                NativeHelper.stopService();
                PushLog.inst().log(TAG + ".stopPushService end stop service");
            } catch (Exception e) {
                PushLog.inst().log(TAG + ".stopPushService NativeHelper lib error at destory");
            }
        }
    }

    /**
     * The startup blocks register the network receiver only after the library check, so it is
     * unregistered only when the library loaded. Each reference is set to null after
     * unregistering, so a second call does nothing for it.
     */
    public void unRegisterAllReceiver() {
        if (mLoadLibrary && networkReceiver != null) {
            PushLog.inst().log(TAG + ".unRegisterAllReceiver begin unregister receiver");
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
            PushLog.inst().log(TAG + ".unRegisterAllReceiver end unregister receiver");
        }

        // Exceptions from unregistering these two receivers are logged instead of escaping
        // onDestroy.
        try {
            if (mSvcBroadcastReceiver != null) {
                unregisterReceiver(mSvcBroadcastReceiver);
                mSvcBroadcastReceiver = null;
            }

            if (mScreenChangedReceiver != null) {
                unregisterReceiver(mScreenChangedReceiver);
                mScreenChangedReceiver = null;
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onDestroy unregisterReceiver mSvcBroadcastReceiver error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Posts a deregister event for the AppID extra through the handler instead of handling it
     * inline. Returning true asks the system to call onRebind when clients bind again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (intent != null && intent.hasExtra("AppID")) {
            sendEventToServiceOnMainThread(EventType.INTERNAL_EVENT_APP_DEREGISTER,
                            intent.getIntExtra("AppID", 0)
            );
        }
        PushLog.inst().log(TAG + ".onUnbind");
        return true;
    }

    public void onRebind(Intent intent) {
        PushLog.inst().log(TAG + ".onRebind");
        super.onRebind(intent);
    }

    /**
     * Pops the next unsent upload chunk, in order. When the list is empty or null, it is set to
     * null and null is returned, which tells the caller there is nothing left.
     */
    public PushReqUploadTypeStates popTypeStatesToUpload() {
        if (mPushStateListToUpload != null && mPushStateListToUpload.size() > 0) {
            PushReqUploadTypeStates curPushState = mPushStateListToUpload.get(0);
            mPushStateListToUpload.remove(0);
            return curPushState;
        }

        mPushStateListToUpload = null;
        return null;
    }

    public void resetLoginResNot200Times() {
        mLoginResNot200Times = 0;
    }

    /**
     * Removes device info from the DB and clears the cached token, device ID and MAC, so the next
     * getTokenID call reads the DB again.
     */
    public void resetPushDeviceInfo() {
        PushLog.inst().log(TAG + ".resetPushDeviceInfo2DB enter");

        mDbHelper.removePushDeviceInfo();

        tokenID = null;
        mDeviceID = null;
        mMac = null;
    }

    public void resetRTT() {
        mRttSum = 0;
        mRttTimes = 0;
        mRttStartTime = 0;
    }

    public void setRevisedLocalTime() {
        mReviseLocalTime = true;
    }

    public void resetRecvPongTimes() {
        mRecvPongTimes = 0;
    }

    public void resetSendPingTimes() {
        mSendPingTimes = 0;
    }

    /**
     * Both forward a new ping period to the timer worker; they rely on mTimerWorker, which
     * onCreate creates.
     */
    public void screenFromOnToOffChangePingTimerTaskPeriod(long timerPeriod) {
        mTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod(timerPeriod);
    }

    public void screenOffReceivePongChangePingTimerTaskPeriod(long timerPeriod) {
        mTimerWorker.screenOffReceivePongReCalculateNextTimerPeriod(timerPeriod);
    }


    /**
     * Central event switch, run on whatever thread calls it. Native log lines, access-point
     * connections, relogin failures and network-access results are handled here and return.
     * Register, deregister and process-exit events update this service and then, like any event
     * not listed, are passed to the current state's handleEvent.
     */
    public void sendEventToService(int event, Object obj) {
        if (event == EventType.EVENT_NATIVE_LOG) {
            // The fully qualified name keeps the message class apart from the util PushLog logger
            // used everywhere else in this file.
            com.dallevex.mtp.pushsvc.msg.PushLog pushLog = (com.dallevex.mtp.pushsvc.msg.PushLog) obj;
            if (pushLog.log != null) {
                PushLog.inst().log(new String(pushLog.log));
            }
            return;
        } else if (event == EventType.INTERNAL_EVENT_APP_DEREGISTER) {
            PushLog.inst().log(TAG + ".sendEventToService deregister");
            Integer appKey = (Integer) obj;
            onAppDeregister(appKey);
        } else if (event == EventType.INTERNAL_EVENT_APP_REGISTER) {
            PushLog.inst().log(TAG + ".sendEventToService register");

            InternalRegCaredAppKey regAppKey = (InternalRegCaredAppKey) obj;
            onAppRegister(regAppKey.mAppKey, regAppKey.mTicket);
        } else if (event == EventType.EVENT_CONN_TO_AP) {
            PushEvtConnToAp conn = (PushEvtConnToAp) obj;

            PushLog.inst().log(TAG + ".sendEventToService login to ap, ip=" + conn.mApIp + ", port=" + conn.mPort);
            // The access-point IP reported by the link is stored in PushState and PushPingMgr;
            // this event never reaches the state machine.
            PushState.getInstance().setApIp(conn.mApIp);
            PushPingMgr.getInstance().setApIP(conn.mApIp);
            return;
        } else if (event == EventType.EVENT_RELOGIN_FAILED) {
            // reLogin失败，不应该在新socket中调用reLogin重新登录
            if (state instanceof StateConnected) {
                PushLog.inst().log(TAG + ".sendEventToService relogin failed, state is connected now");
                return;
            }

            // Failures arriving while connected have already returned above. Every second failure
            // probes network access on a new thread: counts 1 and 3 do nothing, counts 2 and 4
            // start a probe. The probe result comes back as INTERNAL_EVENT_NETWORK_ACCESS through
            // the handler.
            PushState.getInstance().increaseLinkFailedTimes();
            if ((PushState.getInstance().getLinkFailedTimes() % 2) == 0) {
                final PushService pushservice = this;
                Runnable task = new Runnable() {
                    public void run() {
                        PushLog.inst().log(TAG + ".sendEventToService thread run, ping internet start");
                        try {
                            Thread.currentThread().setName("YY_PushSdk_LinkFail");
                            NetUtil.ENetworkAccess access = NetUtil.getAccessToCurrentNetwork(getApplicationContext());

                            pushservice.sendEventToServiceOnMainThread(EventType.INTERNAL_EVENT_NETWORK_ACCESS, access);
                            PushLog.inst().log(TAG + ".sendEventToService thread run, ping internet end, getAccessToCurrentNetwork=" + access.toString());
                        } catch (Exception e) {
                            PushLog.inst().log(TAG + ".sendEventToService thread run, getAccessToCurrentNetwork has error: "
                                        + StringUtil.exception2String(e)
                            );
                        }
                    }
                };
                new Thread(task).start();
            }

            return;
        } else if (event == EventType.INTERNAL_EVENT_NETWORK_ACCESS) {
            PushLog.inst().log(TAG + ".sendEventToService get net access=" + obj.toString()
                        + ", state=" + state.getName()
            );

            // Each access result is recorded with the current second for the net-access table that
            // uploadPushStatesToServer sends.
            mDbHelper.addAppNetworkAccess(((NetUtil.ENetworkAccess) obj).ordinal(), PushTimeCalculator.getCurrentTimeSecond());
            if (obj == NetUtil.ENetworkAccess.ACCESS && state instanceof StateConnectionBroken) {
                // 网络可访问而连接已断开，判断是否需要自动上传日志
                if (PushConfigHelper.getInstance().getAutoUploadLog() && !mHasAlreadyUploadLog) {
                    // At most one automatic log upload per process. The flag is set before the
                    // 24-hour check, so a check that fails or a missing command record still
                    // blocks later tries. Example: a last upload-log command 90000 seconds ago
                    // passes the 86400-second test, while one from 3600 seconds ago does not.
                    mHasAlreadyUploadLog = true;
                    PushDBHelper.PushCmdTime cmdTime = mDbHelper.getCmdTime("PushCmdUploadLog");
                    if (cmdTime != null && (PushTimeCalculator.getCurrentTimeSecond() - cmdTime.mTime) >= (24 * 60 * 60)) {
                        PushUploadLogTimerTask uploadLogTimerTask = new PushUploadLogTimerTask(1000 * 60, false);
                        mTimerWorker.addTask(uploadLogTimerTask);
                    }
                }
            }

            // 网络可访问，状态之前不是connected，则再次建连试试
            if (obj == NetUtil.ENetworkAccess.ACCESS && !(state instanceof StateConnected)) {
                // A reachable network while not connected restarts the link from StateInit,
                // whatever the previous state was.
                linkReconnect();
            }
            return;
        } else if (event == EventType.INTERNAL_EVENT_PROC_EXIT) {
            PushLog.inst().log(TAG + ".sendEventToService exit");

            // stopSelf leads to onDestroy, which ends the process because mShouldExit is set;
            // before that, the event still reaches the current state below.
            mShouldExit = true;
            stopSelf();
        }

        if (state != null) {
            state.handleEvent(this, event, obj);
        }
    }

    /**
     * Queues the event as a Message on mEventHandler, so it is handled on that handler's thread in
     * arrival order. PushEventHandler decides what happens to msg.what and msg.obj.
     */
    public void sendEventToServiceOnMainThread(int type, Object obj) {
        if (mEventHandler == null) {
            return;
        }

        Message msg = mEventHandler.obtainMessage();
        msg.what = type;
        msg.obj = obj;

        mEventHandler.sendMessage(msg);
    }

    public void setAppVer(String ver){
        this.mAppver = ver;
    }

    public int serviceGetVersion() {
        return CommonHelper.getVersion();
    }


    /**
     * Builds and submits the token-bind request. When ConfigLoader returns a valid IP, the test
     * URL template is filled with it; otherwise the release URL is used. Null tokens are sent as
     * empty strings and the mask as its decimal text, for example -1. The submit is asynchronous,
     * so this returns before any reply.
     */
    public void setAppBindValuebyHttp(String appid, String account) {
        String configIP = ConfigLoader.readConfig();

        boolean bHasConfigIP = configIP != null && StringUtil.isIp(configIP);

        String reportUrl = YYTokenBindHttp.releaseBindUrl;
        if (bHasConfigIP) {
            reportUrl = String.format(YYTokenBindHttp.testBindUrl, configIP);
        }
        YYTokenBindHttp.getinstance().setRequstUrl(reportUrl);
        YYTokenBindHttp.getinstance().setReportValue("appID", appid);
        YYTokenBindHttp.getinstance().setReportValue("account", account);
        YYTokenBindHttp.getinstance().setReportValue("ticket", getTicketString());
        YYTokenBindHttp.getinstance().setReportValue("sdkVer", String.valueOf(CommonHelper.getVersion()));
        YYTokenBindHttp.getinstance().setReportValue("appVer", getAppVer());
        YYTokenBindHttp.getinstance().setReportValue("term", "1");
        YYTokenBindHttp.getinstance().setReportValue("multiBind", false);
        YYTokenBindHttp.getinstance().setReportValue("tokenID", getTokenID());
        YYTokenBindHttp.getinstance().setReportValue("deviceID", new String(getCurrentDeviceID()));
        YYTokenBindHttp.getinstance().setReportValue("thirdtokenSys", new String(this.mThirdPartyPushToken == null ? "".getBytes() : mThirdPartyPushToken));
        YYTokenBindHttp.getinstance().setReportValue("thirdtokenNonSys", new String(this.mTokenNonSys == null ? "".getBytes() : mTokenNonSys));
        YYTokenBindHttp.getinstance().setReportValue("thirdtokenMask", String.valueOf(mTokenTypeMask));
        YYTokenBindHttp.getinstance().asyncSubmitFrom();
        PushLog.inst().log(TAG + ".setAppBindValuebyHttp, call asyncSubmitFrom" + ", appid = " + appid + ", account = " + account);
    }

    /**
     * YYPushRestart from manifest meta-data: true when the key is absent, false when the package
     * lookup fails.
     */
    private boolean getRestartFlagFromMainfest() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return appInfo.metaData.getBoolean("YYPushRestart", true);
    }

    /**
     * Bit mask of available token types: the manufacturer channel number selects a bit, and bit 2
     * marks a secondary token. Example: OPPO maps to 5, giving 1 << 5 = 32, and with mTokenNonSys
     * set the result is 32 | 4 = 36. A type not listed here, with no secondary token, gives 0.
     */
    private int getTokenTypeMask() {
        int channel = -1;
        switch (mPushType)
        {
            case "HUAWEI":
                channel = 1;
                break;
            case "Xiaomi":
                channel = 0;
                break;
            case "Meizu":
                channel = 4;
                break;
            case "OPPO":
                channel = 5;
                break;
            case "Vivo":
                channel = 6;
                break;
        }

        int mask = 0;
        if (channel >= 0)
        {
            mask = 1 << channel;
        }

        if (mTokenNonSys != null)
            mask |= (1 << 2);

        return mask;
    }

    /**
     * True for the five manufacturer push types. The startup blocks use it to decide whether a
     * stored manufacturer token may be reused.
     */
    private boolean isManufactureChannel()
    {
        switch (mPushType)
        {
            case "HUAWEI":
            case "Xiaomi":
            case "Meizu":
            case "OPPO":
            case "Vivo":
                return true;
        }

        return false;
    }

    /**
     * Copies the pushsdkversion meta-data into CommonHelper; any failure, including missing
     * meta-data, is only logged.
     */
    private void setPushsdkVer(){
        try{
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String pushSdkVer = appInfo.metaData.getString("pushsdkversion");
            CommonHelper.setVersion(pushSdkVer);
        }catch (Exception e){
            PushLog.inst().log("PushService.setPushsdkVer AppPackageUtil.getPushSdkVersion error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Schedules WakeUpReceiver every 300 seconds with RTC_WAKEUP, the first time 300 seconds from
     * now. The fixed request code and FLAG_UPDATE_CURRENT make a repeated call replace the earlier
     * alarm rather than add a second one. FLAG_IMMUTABLE is required for PendingIntents on recent
     * Android versions.
     */
    private void setWakeUpBroadcastReceiver() {
        PushLog.inst().log(TAG + ".setWakeUpBroadcastReceiver enter");

        Intent alarmIntent = new Intent(getApplicationContext(), WakeUpReceiver.class);

        PendingIntent pending = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // On current Android versions, repeating alarms are inexact, so the system may shift
        // deliveries to batch them with other alarms.
        if (am != null) {
            // 保证every interval is fixed, mWakeUpTimeLag seconds
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + mWakeUpTimeLag * 1000, mWakeUpTimeLag * 1000, pending);
        }
    }

    /**
     * Only checks whether PushLog has a log path and logs the outcome; no path is passed on from
     * here.
     */
    public void setJniLogPath() {
        String jniLogPath = PushLog.inst().getLogPath();

        if (jniLogPath != null) {
            PushLog.inst().log(TAG + ".setJniLogPath get jni log path normally");
        } else {
            PushLog.inst().log(TAG + ".setJniLogPath get jni log path failed, used other");
        }
    }

    /**
     * Registers the periodic tasks and starts the worker; onCreate's background thread calls it
     * after the DB has been prepared. Periods in milliseconds: native info and state collection
     * 60000, keepalive 30000, collected-state upload 5000, network check and link monitor 1800000
     * (30 minutes).
     */
    public void addPushTimerTask() {
        PushSendInfoToNativeTimerTask sendInfo = new PushSendInfoToNativeTimerTask(60 * 1000, true);
        mTimerWorker.addTask(sendInfo);

        PushStateCollectionTimerTask task = new PushStateCollectionTimerTask(60 * 1000, true);
        mTimerWorker.addTask(task);

        PushLinkKeepAliveTimerTask keepalive = new PushLinkKeepAliveTimerTask(30 * 1000, true);
        mTimerWorker.addTask(keepalive);

        PushUploadCollectedStatesTimerTask upload = new PushUploadCollectedStatesTimerTask(5 * 1000, true);
        mTimerWorker.addTask(upload);

        // 可将检测网络是否连接的时间间隔设置为半个小时
        PushCheckNetAccessTimerTask checkNetAccess = new PushCheckNetAccessTimerTask(1000 * 60 * 30, true);
        mTimerWorker.addTask(checkNetAccess);

        PushLinkMonitorTimerTask monitorLink = new PushLinkMonitorTimerTask(1000 * 60 * 30, true);
        mTimerWorker.addTask(monitorLink);

        mTimerWorker.start();
    }

    public void setKeepaliveMgr(PushKeepaliveMgr mgr) {
        mKeepaliveMgr = mgr;
    }

    /**
     * Ignores null. Before switching, it keeps the TCP timetable in step: leaving a stored
     * connected status for a state that is not StateConnected, or the reverse, closes the open row
     * at now and opens a new one; any other move only logs.
     */
    public void setState(State s) {
        if (s == null) {
            return;
        }

        PushLog.inst().log(TAG + ".setState from " + state.getName() + ", to " + s.getName());

        // Tcp状态改变后写到DB Timetable中
        if (mDbHelper != null) {
            long now = PushTimeCalculator.getCurrentTimeSecond();
            int lastTcpState = mDbHelper.getLastTcpStatus();
            if (lastTcpState == 1 && !(s instanceof StateConnected)) {
                // 从connect到disconnect
                PushLog.inst().log(TAG + ".setState tcp from conn to disconn"
                            + ", unix time stamp=" + now
                            + ", time=" + PushTimeCalculator.secondToDate(now)
                );
                mDbHelper.updateTcpStatusToTimetable(now);
                mDbHelper.addTcpStatusToTimetable(false, now, now);
            } else if (lastTcpState == 0 && s instanceof StateConnected) {
                // 从disconnect到connect
                PushLog.inst().log(TAG + ".setState tcp from disconn to conn"
                            + ", unix time stamp=" + now
                            + ", time=" + PushTimeCalculator.secondToDate(now)
                );
                mDbHelper.updateTcpStatusToTimetable(now);
                mDbHelper.addTcpStatusToTimetable(true, now, now);
            } else {
                PushLog.inst().log(TAG + ".setState tcp no changed");
            }
        }


        // Entering StateConnected resets the ping, pong, login and relogin counters and the link
        // failure count, then counts the first ping as sent.
        if (s instanceof StateConnected) {
            this.resetSendPingTimes();
            this.resetRecvPongTimes();

            resetLoginResNot200Times();

            mReloginTimes = 0;

            // 连接成功，则重置断链次数
            PushState.getInstance().resetLinkFailedTimes();

            PushLog.inst().log(TAG + ".setState newState is StateConnected, connected to PushService and send the first ping!");
            this.increaseSendPingTimes();
        }

        // The new state is assigned last, so the log line and the timetable check above still see
        // the old one.
        state = s;
    }

    /**
     * Listens for the service action that CommonHelper derives from this app's key. onCreate
     * registers it after the exit check, and unRegisterAllReceiver removes it.
     */
    public void setSvcBroadcastReceiver() {
        mSvcBroadcastReceiver = new PushServiceBroadcastReceiver();
        mSvcBroadcastReceiver.setPushService(this);
        IntentFilter filter = new IntentFilter();
        String action = CommonHelper.getPushServiceAction(AppPackageUtil.getAppKey(this));
        filter.addAction(action);
        registerReceiver(mSvcBroadcastReceiver, filter);
    }

    public void setTicket(byte [] ticket) {
        mTicket = ticket;
    }

    /**
     * Wraps a second intent carrying message ID, app key and package name under
     * PushNotificationExtraIntent, then starts RemoteService with the filled intent.
     */
    public void startRemoteService(Intent intent, PushMessage msg) {
        // Add PushNotificationMsgID to intent
        final String EXTRA_INTENT = "PushNotificationExtraIntent";
        Intent notificationStatIntent = new Intent();
        notificationStatIntent.putExtra("PushNotificationMsgID", msg.msgID);
        notificationStatIntent.putExtra("AppKey", AppPackageUtil.getAppKey(getApplicationContext()));
        notificationStatIntent.putExtra("PushNotificationPushSvcPkgName", getApplicationContext().getPackageName());
        intent.putExtra(EXTRA_INTENT, notificationStatIntent);

        startService(intent);
    }

    /**
     * Gathers the five state tables from the DB into one PushReqUploadTypeStates keyed by the
     * current second, splits it with splitBySize(50), logs every chunk and sends only the first
     * through NativeHelper. Empty tables are left out of the map, and the chunks after the first
     * stay in mPushStateListToUpload for popTypeStatesToUpload.
     */
    public void uploadPushStatesToServer() {
        long nowTime = PushTimeCalculator.getSystemElapsedSecond();
        // Only logs when a memory trim happened within the last 900 seconds; the upload goes ahead
        // either way.
        long timeLag = nowTime - mTrimMemoryTime;
        if (mTrimMemoryTime != -1 && timeLag <= 900) {
            PushLog.inst().log(TAG + ".uploadPushStatesToServer trim memory " + timeLag);
        }

        PushLog.inst().log(TAG + ".uploadPushStatesToServer enter");
        PushReqUploadTypeStates typeStates = new PushReqUploadTypeStates();
        // fill the mAppID
        int appkey = AppPackageUtil.getAppKey(getApplicationContext());
        // Only this app's key goes into mAppID.
        typeStates.mAppID.add(appkey);
        // fill the time
        long time = PushTimeCalculator.getCurrentTimeSecond();
        // The upload time is recorded in the command table before the tables are read.
        mDbHelper.updateCmdTimeTable("PushCmdUploadCollectionInfo", time, time);
        typeStates.mKey = time;

        // service通知运行表
        Map<Long, Long> pushSvcRunningTimeStatesMap = mDbHelper.getPushSvcRunningTime();

        // 网络连接状态表
        ArrayList<PushDBHelper.PushNetTime> netStatusMap = mDbHelper.getNetStatusTimeTable();

        // tcp连接状态表
        ArrayList<PushDBHelper.PushTcpTime> tcpStatusMap = mDbHelper.getTcpStatusTimeTable();

        // app运行状态通知表
        ArrayList<PushDBHelper.PushAppRunningState> appRunningState = mDbHelper.getAppRunningStatusTimeTable();

        // app是否能访问外部网络
        ArrayList<PushDBHelper.PushAppNetAccess> appNetAccessMap = mDbHelper.getAppNetworkAccess();

        if (pushSvcRunningTimeStatesMap != null && pushSvcRunningTimeStatesMap.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList pushSvcRunningTime = new PushReqUploadTypeStates.PushReqTypeStateList();
            pushSvcRunningTime.mType = PushReqUploadTypeStates.PUSH_SVC_RUNNING_TIME_TABLE;      // push service正常运行时间

            for (Map.Entry<Long, Long> curEntry : pushSvcRunningTimeStatesMap.entrySet()) {
                PushReqUploadTypeStates.PushReqState pushSvcNormalRunningState = new PushReqUploadTypeStates.PushReqState();
                // Service running periods are sent with state 0, and each map entry gives one
                // start/end pair.
                pushSvcNormalRunningState.mState = 0;
                pushSvcNormalRunningState.mStartTime = curEntry.getKey();
                pushSvcNormalRunningState.mEndTime = curEntry.getValue();

                pushSvcRunningTime.mStateList.add(pushSvcNormalRunningState);
            }

            if (pushSvcRunningTime.mStateList.size() > 0) {
                typeStates.mTypeStateMap.put(pushSvcRunningTime.mType, pushSvcRunningTime);
            }
        }

        if (netStatusMap != null && netStatusMap.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList netStatus = new PushReqUploadTypeStates.PushReqTypeStateList();
            netStatus.mType = PushReqUploadTypeStates.PUSH_NET_TIME_TABLE;     // 联网状态

            for (PushDBHelper.PushNetTime curEntry : netStatusMap) {
                PushReqUploadTypeStates.PushReqState netState = new PushReqUploadTypeStates.PushReqState();
                netState.mState = curEntry.mType;
                netState.mStartTime = curEntry.mStart;
                netState.mEndTime = curEntry.mEnd;

                netStatus.mStateList.add(netState);
            }

            if (netStatus.mStateList.size() > 0) {
                typeStates.mTypeStateMap.put(netStatus.mType, netStatus);
            }
        }

        if (tcpStatusMap != null && tcpStatusMap.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList socketTcpStatus = new PushReqUploadTypeStates.PushReqTypeStateList();
            socketTcpStatus.mType = PushReqUploadTypeStates.PUSH_TCP_TIME_TABLE;         // tcp socket连接状态

            for (PushDBHelper.PushTcpTime curEntry : tcpStatusMap) {
                PushReqUploadTypeStates.PushReqState tcpState = new PushReqUploadTypeStates.PushReqState();
                // TCP rows are sent as 1 for connected and 0 for disconnected.
                tcpState.mState = curEntry.mIsConnected ? 1 : 0;
                tcpState.mStartTime = curEntry.mStart;
                tcpState.mEndTime = curEntry.mEnd;

                socketTcpStatus.mStateList.add(tcpState);
            }

            if (socketTcpStatus.mStateList.size() > 0) {
                typeStates.mTypeStateMap.put(socketTcpStatus.mType, socketTcpStatus);
            }
        }

        if (appRunningState != null && appRunningState.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList appStateType = new PushReqUploadTypeStates.PushReqTypeStateList();
            appStateType.mType = PushReqUploadTypeStates.PUSH_APP_RUNNING_TIME_TABLE;

            for (PushDBHelper.PushAppRunningState curEntry : appRunningState) {
                PushReqUploadTypeStates.PushReqState appState = new PushReqUploadTypeStates.PushReqState();
                appState.mState = curEntry.mType;
                appState.mStartTime = curEntry.mStart;
                appState.mEndTime = curEntry.mEnd;

                appStateType.mStateList.add(appState);
            }

            if (appStateType.mStateList.size() > 0) {
                typeStates.mTypeStateMap.put(appStateType.mType, appStateType);
            }
        }

        if (appNetAccessMap != null && appNetAccessMap.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList appNetAccessType = new PushReqUploadTypeStates.PushReqTypeStateList();
            appNetAccessType.mType = PushReqUploadTypeStates.PUSH_NET_ACCESS_TIME_TABLE;

            for (PushDBHelper.PushAppNetAccess curEntry : appNetAccessMap) {
                PushReqUploadTypeStates.PushReqState appNetAccessState = new PushReqUploadTypeStates.PushReqState();
                appNetAccessState.mState = curEntry.mStatus;
                // Access results carry a single timestamp, so only the start time is set.
                appNetAccessState.mStartTime = curEntry.mTime;

                appNetAccessType.mStateList.add(appNetAccessState);
            }

            if (appNetAccessType.mStateList.size() > 0) {
                typeStates.mTypeStateMap.put(appNetAccessType.mType, appNetAccessType);
            }
        }

        // A null result means nothing is sent this round, and the pending list is left null.
        mPushStateListToUpload = typeStates.splitBySize(50);
        if (mPushStateListToUpload == null) {
            PushLog.inst().log(TAG + ".uploadPushStatesToServer failed to upload");
            return;
        }

        // 仅仅为了观察向服务端上传的数据格式
        for (PushReqUploadTypeStates nodeState : mPushStateListToUpload) {
            for (Map.Entry<Integer, PushReqUploadTypeStates.PushReqTypeStateList> curEntry : nodeState.mTypeStateMap.entrySet()) {
                StringBuilder printString = new StringBuilder("key=" + nodeState.mKey + ", type=" + curEntry.getValue().mType + ": ");
                for (PushReqUploadTypeStates.PushReqState curState : curEntry.getValue().mStateList) {
                    printString.append("state(" + curState.mState + "), start(" + curState.mStartTime + "), end(" + curState.mEndTime + "); -- ");
                }

                PushLog.inst().log(TAG + ".uploadPushStatesToServer, " + printString);
            }
        }

        // 仅仅向服务端发送第一部分即可
        PushReqUploadTypeStates upload = mPushStateListToUpload.get(0);
        if (upload != null) {
            PushLog.inst().log(TAG + ".uploadPushStatesToServer, upload pkg size=" + upload.containStateSize());

            // The average RTT is attached only to the first chunk, and only when samples exist;
            // for example, 3 samples summing 360 give state 120, spanning mRttStartTime to now.
            // The RTT counters are not reset here.
            if (mRttTimes > 0 && mRttTimes > 0) {
                // 同一个请求包中包含如下字段(mRttTimes > 0)
                PushReqUploadTypeStates.PushReqTypeStateList rttAverage = new PushReqUploadTypeStates.PushReqTypeStateList();
                rttAverage.mType = PushReqUploadTypeStates.PUSH_PING_RTT;

                PushReqUploadTypeStates.PushReqState rttAverageState = new PushReqUploadTypeStates.PushReqState();
                rttAverageState.mState = (int) getRTTAverage();

                // report rtt
                rttAverageState.mStartTime = mRttStartTime;
                rttAverageState.mEndTime = PushTimeCalculator.getCurrentTimeSecond();

                rttAverage.mStateList.add(rttAverageState);

                if (rttAverage.mStateList.size() > 0) {
                    upload.mTypeStateMap.put(rttAverage.mType, rttAverage);
                }
            }

            // The chunk is removed only after sendRequest returns, so the list then holds just the
            // chunks that have not been sent.
            NativeHelper.sendRequest(upload.getType(), upload.marshall());
            mPushStateListToUpload.remove(0);
        }
    }
}
