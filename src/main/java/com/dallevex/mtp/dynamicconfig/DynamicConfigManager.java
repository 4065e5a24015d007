/*
 * Singleton that keeps two remotely delivered string maps, a params config and an experiment
 * config, in step with a config server. A request built from device fields, caller-set parameters
 * and user info from the InitCallback is sent through NS. Each non-null map in the reply is saved
 * as JSON in its own SharedPreferences file, installed as the current config and sent to
 * registered listeners, either on the main thread or on a supplied executor. Queries start from an
 * explicit call, from the repeating FreqTask, or from a push notice that passes version filters
 * and fires after a random delay. init must run after the application context is set; the getters
 * restore the cached JSON before any response arrives.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.AbsConditionCallback;
import com.dallevex.mtp.dynamicconfig.api.IDataConfig;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.dynamicconfig.protocol.ConfigCenter;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.dynamicconfig.utils.CallbackManager;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;
import com.dallevex.mtp.dynamicconfig.utils.FreqTask;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.utils.Ver;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

/**
 * 动态配置入口类，参数配置，实验配置，监听所有启动，查询等操作都是通过这个类
 */
public class DynamicConfigManager implements IDynamicConfigManager, FreqTask.Callback {
    public static final String TAG = "DynamicConfigManager";
    /**
     * Inclusive upper bound checked by setPollInterval: 60 * 60 * 1000 = 3,600,000 ms.
     */
    public static final long QUERY_INTERVAL_MAX = 60 * 60 * 1000;      //定时查询的最长间隔 单位ms
    /**
     * Inclusive lower bound checked by setPollInterval: 60 * 1000 = 60,000 ms.
     */
    public static final long QUERY_INTERVAL_MIN = 60 * 1000;       //定时查询的最短间隔 单位ms
    /**
     * Starts at 600,000 ms, set in the constructor. It reaches mFreqTask only through the
     * constructor and the reset calls in queryDynamicConfig and setPollEnable, so a new value
     * applies from the next such reset.
     */
    public long mInterval;     //定时轮询的间隔 单位ms

    /**
     * Volatile so the double-checked creation in getExperimentConfig is seen across threads. The
     * notify methods replace the whole object instead of mutating it.
     */
    public volatile IExperimentConfig mExperimentConfig;    //实验配置
    public volatile IParamsConfig mParamsConfig;        //参数配置
    /**
     * Calls back doWork on each tick. It is launched through mHandler, which the constructor
     * passes to FreqTask.setLaucher.
     */
    public FreqTask mFreqTask;     //轮询任务
    /**
     * Listeners are added and removed only on the main thread, through registerListener and
     * unregisterListener.
     */
    public CallbackManager<IDataConfigListener> mCallbackManager;
    /**
     * Set once in initialize and read on every request for the device id and user info. While it
     * is null, requests go out without user fields.
     */
    public InitCallback mInitCallback;
    /**
     * Starts true, so setPollEnable(true) does nothing the first time. The timer then first starts
     * from queryDynamicConfig.
     */
    public boolean isPollEnable;   //表示是否定时轮询
    /**
     * Written last in initialize, so a second init returns early only after a complete first run.
     */
    public volatile boolean hasInit;    //是否sdk已经初始化
    public Object mExperimentLock; //用于控制实验配置的单例
    public Object mParamsConfigLock;    //用于控制普通配置的单例
    /**
     * Seeded with System.nanoTime(); used only for the random delay after a push notice.
     */
    public final Random mRandom;

    /**
     * Compared against the URI of each incoming push message; messages with any other URI are
     * ignored.
     */
    public static final int kSecPackPullDynamicConfigNotice = 1120000;    //push能力的协议id

    public NetBroadcastReceiver mReceiver;
    /**
     * Request variables. System keys are filled in initialize, deviceId in netWorkQuery, and any
     * other key through setRequestParam. Both of those later paths write under synchronized
     * (mParams).
     */
    public Map<String, String> mParams;
    /**
     * Defaults to TAG. Each request captures the value at send time and passes it to listeners
     * with its result.
     */
    public String mRequestTag;
    /**
     * Bound to the main looper. Used by runInMainThread, by the delayed push query and by
     * FreqTask.
     */
    public Handler mHandler;
    /**
     * Created on demand by checkExpPrefs; stays null while no context is available.
     */
    public SharedPreferences mExpPrefs;
    public SharedPreferences mParamsPrefs;
    /**
     * When non-null, every listener callback is run on it; otherwise callbacks run directly on the
     * main thread.
     */
    public Executor mListenerExecutor;
    /**
     * Optional gate: it can skip polling ticks and suppress listener notifications. A null value
     * disables the gate.
     */
    public volatile AbsConditionCallback mConditionCallback;

    //系统数据在params中key的名字
    private interface SystemKey {
        String KEY_PLATFORM = "platform";
        String KEY_VERSION = "android_version";
        String KEY_PRODUCT = "android_product";
        String KEY_BRAND = "android_brand";
        String KEY_MANU = "android_manu";
        String KEY_MODEL = "android_model";
        String KEY_RELEASE = "android_release";
        String KEY_APP_VERISON = "android_app_version";
        String KEY_HOTFIX_VER = "android_hotfix_ver";
        String KEY_DEVICEID = "deviceId";
    }

    //以下数据不允许业务修改，业务设置会被拒绝
    public static final HashSet<String> KEY_NAMES = new HashSet<String>();
    static {
        KEY_NAMES.add(SystemKey.KEY_PLATFORM);
        KEY_NAMES.add(SystemKey.KEY_VERSION);
        KEY_NAMES.add(SystemKey.KEY_PRODUCT);
        KEY_NAMES.add(SystemKey.KEY_BRAND);
        KEY_NAMES.add(SystemKey.KEY_MANU);
        KEY_NAMES.add(SystemKey.KEY_MODEL);
        KEY_NAMES.add(SystemKey.KEY_RELEASE);
        KEY_NAMES.add(SystemKey.KEY_APP_VERISON);
        KEY_NAMES.add(SystemKey.KEY_HOTFIX_VER);
        KEY_NAMES.add(SystemKey.KEY_DEVICEID);
    }

    /**
     * 检查读取实验配置的prefs是否已经初始化，实验配置和普通配置需要使用不同的prefs
     * 当实验配置的prefs未初始化后，SDK将无法进行实验配置读取的相关操作
     * 当prefs未初始化时，该方法内部会触发实验配置的prefs初始化，如果所需的context为null，则无法执行初始化
     *
     * @return 如果返回true，则表示prefs已经初始化，可以执行读写操作，
     */
    private boolean checkExpPrefs() {
        Context context = getContext();
        // The prefs object is created once and reused. If the context is null and the prefs were
        // never created, the method logs and returns false, and callers must not touch mExpPrefs.
        if (context != null && mExpPrefs == null) {
            mExpPrefs = context.getSharedPreferences("expprefs", Context.MODE_PRIVATE);
        }
        if (mExpPrefs == null) {
            MTPApi.LOGGER.error(TAG, "mExpPrefs init fail,mExpPrefs is null");
            return false;
        }
        return true;
    }

    /**
     * 检查读取普通配置的prefs是否已经初始化，实验配置和普通配置需要使用不同的prefs
     * 当普通配置的prefs未初始化后，SDK将无法进行普通配置读取的相关操作
     * 当prefs未初始化时，该方法内部会触发普通配置的prefs初始化，如果所需的context为null，则无法执行初始化
     *
     * @return 如果返回true，则表示prefs已经初始化，可以执行读写操作，
     */
    private boolean checkParamsPrefs() {
        Context context = getContext();
        // Same once-only creation as checkExpPrefs, but for a separate prefs file so the two maps
        // never share keys.
        if (context != null && mParamsPrefs == null) {
            mParamsPrefs = context.getSharedPreferences("paramsprefs", Context.MODE_PRIVATE);
        }
        if (mParamsPrefs == null) {
            MTPApi.LOGGER.error(TAG, "mParamsPrefs init fail,mParamsPrefs is null");
            return false;
        }
        return true;
    }

    private Context getContext() {
        // A missing context triggers crashIfDebug in debug builds. Otherwise null is returned, and
        // the check methods then skip creating prefs.
        Context context =  MTPApi.CONTEXT.getApplicationContext();
        if (context == null) {
            MTPApi.DEBUGGER.crashIfDebug("should call MTPApi.setContextApi() firstly");
        }
        return context;
    }

    /**
     * 轮询定时器运行的回调
     */
    @Override
    public void doWork(String tag, int type){
        // When the gate declines, only this tick is skipped; mFreqTask is not stopped, so later
        // ticks still arrive.
        if(null != mConditionCallback && !mConditionCallback.canProcessNetworkQuery()){
            MTPApi.LOGGER.info(TAG, "curernt poll do work is optimized");
            return;
        }

        MTPApi.LOGGER.info(TAG,"do work success");
        // Unlike queryDynamicConfig, this path does not reset the timer, because it already runs
        // on the timer's schedule.
        netWorkQuery();
    }

    private static class InstanceHolder {
        /**
         * Class initialization guarantees the instance is built once, on the first getInstance
         * call, from whichever thread makes it.
         */
        public static final IDynamicConfigManager sInstance = new DynamicConfigManager();
    }

    public static IDynamicConfigManager getInstance() {
        return InstanceHolder.sInstance;
    }

    @Override
    public void setListenerExecutor(Executor executor) {
        // Read at each dispatch, so a change affects only notifications sent after it.
        mListenerExecutor = executor;
    }

    private void initialize(InitCallback callback) {
        // Runs on the main thread through init, so calls cannot overlap; a second call returns
        // here, even with a null callback.
        if (hasInit) {//防止多次执行初始化
            return;
        }

        if (callback == null) {
            throw new RuntimeException("params cannot be null");
        }
        if (MTPApi.CONTEXT.getApplicationContext() == null) {
            throw new RuntimeException("context is null,should call MTPApi.setContextApi() firstly");
        }

        mInitCallback = callback;
        Context context = getContext();
        // Fixed device fields. The app version is the version code, and the hotfix version is
        // always "1".
        mParams.put(SystemKey.KEY_PLATFORM, "adr");
        mParams.put(SystemKey.KEY_VERSION, Build.VERSION.SDK_INT + "");
        mParams.put(SystemKey.KEY_PRODUCT, Build.PRODUCT);
        mParams.put(SystemKey.KEY_BRAND, Build.BRAND);
        mParams.put(SystemKey.KEY_MANU, Build.MANUFACTURER);
        mParams.put(SystemKey.KEY_MODEL, Build.MODEL);
        mParams.put(SystemKey.KEY_RELEASE, Build.VERSION.RELEASE);
        mParams.put(SystemKey.KEY_APP_VERISON, DynamicConfigUtils.getVersionCode(context) + "");
        mParams.put(SystemKey.KEY_HOTFIX_VER, "1");
        // The receiver and push listener are registered only here. Because of the hasInit guard,
        // they are registered once per process.
        registerNetworkMonitor(context);
        registerPush();
        MTPApi.LOGGER.info(TAG, "initialize success");
        // Set last, so an exception above leaves the manager uninitialized and init can be called
        // again.
        hasInit = true;
    }

    @Override
    public void init(final InitCallback callback) {
        // When called off the main thread this only posts the work, so initialization may not have
        // happened when init returns, and the precondition exceptions are thrown on the main
        // thread.
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                initialize(callback);
            }
        });
    }

    /**
     * 从本地缓存中加载实验配置
     *
     * @return true:获取非空实验配置; false:获取实验配置为空
     */
    private boolean loadExperimentConfigFromLocal() {
        // The boolean from checkExpPrefs is ignored; mExpPrefs is tested directly instead.
        checkExpPrefs();
        if (null == mExpPrefs) {
            MTPApi.LOGGER.error(TAG, "[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            MTPApi.DEBUGGER.crashIfDebug("[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            return false;
        }

        // The same key is written by onResponse, so this reads the last server experiment map.
        String jsonStr = mExpPrefs.getString("6f8aafb4c3c622cfaf8eb1fc4b416af4", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // A parse failure lands in the catch below and returns false; the getter then
                // falls back to an empty config.
                final Map<String, String> map = DynamicConfigUtils.fromJson(jsonStr,
                        new TypeToken<Map<String, String>>(){}.getType());
                // On the main thread this runs at once and sets mExperimentConfig before
                // returning. From another thread it is only posted, so the caller still sees null.
                // Restoring the cache also calls listeners, tagged with mRequestTag.
                runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyExperimentResult(map, mRequestTag);
                    }
                });
                MTPApi.LOGGER.info(TAG, "[loadExperimentConfigFromLocal] success");
                return true;
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "[loadExperimentConfigFromLocal] error, %s", e);
                MTPApi.DEBUGGER.crashIfDebug("[loadExperimentConfigFromLocal] error, %s", e);
                return false;
            }
        }

        return false;
    }

    /**
     * 从本地缓存中加载参数配置
     *
     * @return true:获取非空参数配置; false:获取参数配置为空
     */
    private boolean loadParamsConfigFromLocal() {
        // Mirrors loadExperimentConfigFromLocal for the params map and the params prefs file.
        checkParamsPrefs();
        if (null == mParamsPrefs) {
            MTPApi.LOGGER.error(TAG, "[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            MTPApi.DEBUGGER.crashIfDebug("[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            return false;
        }

        String jsonStr = mParamsPrefs.getString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                final Map<String, String> map = DynamicConfigUtils.fromJson(jsonStr,
                        new TypeToken<Map<String, String>>(){}.getType());
                runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyParamsConfigResult(map, mRequestTag);
                    }
                });
                MTPApi.LOGGER.info(TAG, "[loadParamsConfigFromLocal] success");
                return true;
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "[loadParamsConfigFromLocal] error, %s", e);
                MTPApi.DEBUGGER.crashIfDebug("[loadParamsConfigFromLocal] error, %s", e);
                return false;
            }
        }

        return false;
    }

    /**
     * 返回实验配置，
     * 首次获取时尝试从本地缓存加载；
     *
     * 如果缓存无效，则返回空的实验配置，需要等待发起请求并获取到数据响应后才拥有有效的IExperimentConfig。
     * 可使用registerListener监听实验配置的更新回调，从而在有效配置返回时及时更新。
     */
    @Override
    public IExperimentConfig getExperimentConfig() {
        // Double-checked creation on a volatile field. From a background thread, the posted cache
        // load has not run yet, so an empty config is installed here and replaced when the posted
        // notify runs.
        if (mExperimentConfig == null) {
            synchronized (mExperimentLock) {
                if (mExperimentConfig == null) {
                    loadExperimentConfigFromLocal();
                }
                if (mExperimentConfig == null) {
                    // mExpPrefs may still be null here if no context was available.
                    mExperimentConfig = new ExperimentConfig(new HashMap<String ,String>(),
                            mExpPrefs);
                }
            }
        }

        return mExperimentConfig;
    }

    /**
     * 返回普通配置，
     * 首次获取时尝试从本地缓存加载；
     *
     * 如果缓存无效，则返回空的普通配置，需要等待发起请求并获取到数据响应后才拥有有效的IParamsConfig。
     * 可使用registerListener监听普通配置的更新回调，从而在有效配置返回时及时更新。
     */
    @Override
    public IParamsConfig getParamsConfig() {
        // Same lazy creation as getExperimentConfig, guarded by its own lock so the two configs
        // never block each other.
        if (mParamsConfig == null) {
            synchronized (mParamsConfigLock) {
                if (mParamsConfig == null) {
                    loadParamsConfigFromLocal();
                }
                if (mParamsConfig == null) {
                    mParamsConfig = new ParamsConfig(new HashMap<String ,String>(),
                            mParamsPrefs);
                }
            }
        }

        return mParamsConfig;
    }

    @Override
    public String getRequestParam(String key) {
        // Returns null for unset keys; before init, the system keys are also absent.
        return mParams.get(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // getParamsConfig creates a config when none exists. The typed getters below all delegate
        // the same way, and how strings convert to numbers or booleans is left to IDataConfig.
        IDataConfig config = getParamsConfig();
        if (null == config) {
            return defaultValue;
        }
        return config.get(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        IDataConfig config = getParamsConfig();
        if (null == config) {
            return defaultValue;
        }
        return config.getIntValue(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        IDataConfig config = getParamsConfig();
        if (null == config) {
            return defaultValue;
        }
        return config.getFloatValue(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        IDataConfig config = getParamsConfig();
        if (null == config) {
            return defaultValue;
        }
        return config.getLongValue(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        IDataConfig config = getParamsConfig();
        if (null == config) {
            return defaultValue;
        }
        return config.getBooleanValue(key, defaultValue);
    }

    /**
     * 查询动态配置
     */
    @Override
    public void queryDynamicConfig() {
        // Without init this only logs and, in debug, crashes; in release the request is still
        // sent.
        if (!hasInit) {
            MTPApi.LOGGER.error(TAG, "queryDynamicConfig fail no init");
            MTPApi.DEBUGGER.crashIfDebug("should call DynamicConfigManager init()");
        }
        netWorkQuery();
        MTPApi.LOGGER.info(TAG, "queryDynamicConfig exec isPollEnable=" + isPollEnable);
        // Moves the next poll to a full interval after this manual query; with the default, the
        // next tick comes 600,000 ms later.
        if (isPollEnable) {
            //重置定时任务，使其延时mInterval ms后执行
            mFreqTask.reset(mInterval, mInterval).start();
        }
    }

    private void netWorkQuery() {
        String deviceId = null;
        // The device id is read fresh on each request, so a value that becomes known later is
        // picked up.
        if (null != mInitCallback) {
            deviceId = mInitCallback.getDeviceId();
        }
        final Map<String, String> params;
        synchronized (mParams) {
            // Precedence: callback id first, then any id already stored. If neither exists, an
            // empty string is stored so the key is always sent.
            if (TextUtils.isEmpty(deviceId)) {
                if (TextUtils.isEmpty(mParams.get(SystemKey.KEY_DEVICEID))) {
                    mParams.put(SystemKey.KEY_DEVICEID, "");
                    MTPApi.LOGGER.warn(TAG, "dynamicconfig request no params key=" + SystemKey.KEY_DEVICEID);
                }
            } else {
                mParams.put(SystemKey.KEY_DEVICEID, deviceId);
            }
            // Copied under the lock, so setRequestParam calls during the network round trip do not
            // change this request.
            params = new HashMap<String, String>(mParams);
        }

        final GetConfigReq getConfigReq = new GetConfigReq();
        if (null != mInitCallback) {
            InitInfo initInfo = mInitCallback.getInitInfo();
            if (null != initInfo) {
                // User fields are copied only when an InitInfo exists; otherwise the request keeps
                // GetConfigReq defaults.
                getConfigReq.sAppId = initInfo.getAppId();
                getConfigReq.iTokenType = initInfo.getTokenType();
                getConfigReq.lUid = initInfo.getUid();
                getConfigReq.sGuid = initInfo.getGuid();
                getConfigReq.sToken = initInfo.getToken();
                getConfigReq.sUA = initInfo.getUA();
            } else {
                MTPApi.LOGGER.warn(TAG, "dynamicconfig request no params userinfo");
            }
        } else {
            MTPApi.LOGGER.warn(TAG, "dynamicconfig request no params userinfo");
        }

        getConfigReq.setMpVariable(params);
        NS.get(ConfigCenter.class)
                .getConfig(getConfigReq)
                .enqueue(new NSCallback<GetConfigRsp>() {
                    // Captured at enqueue, so a later setRequestTag does not relabel this
                    // response.
                    private String mTag = mRequestTag;
                    @Override
                    public void onResponse(final NSResponse<GetConfigRsp> response) {
                        MTPApi.LOGGER.info(TAG, "dynamicconfig request success");

                        // Each map is handled independently; a null map leaves that config
                        // unchanged.
                        if (null != response.getData().mpConfig) {
                            if (checkParamsPrefs()) {
                                // Saved before listeners are told, so the getters can restore this
                                // map after a restart. apply() writes asynchronously. If the prefs
                                // are unavailable, listeners are still notified.
                                String jsonStr = DynamicConfigUtils.toJson(response.getData().mpConfig);
                                SharedPreferences.Editor editor = mParamsPrefs.edit();
                                editor.putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", jsonStr);
                                editor.apply();
                            }

                            runInMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    notifyParamsConfigResult(response.getData().mpConfig, mTag);
                                }
                            });

                        }

                        // Same save-then-notify sequence for the experiment map, under the
                        // experiment prefs key read by loadExperimentConfigFromLocal.
                        if (null != response.getData().mpExperiment) {
                            if (checkExpPrefs()) {
                                SharedPreferences.Editor editor = mExpPrefs.edit();
                                String jsonStr = DynamicConfigUtils.toJson(response.getData().mpExperiment);
                                editor.putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", jsonStr);
                                editor.apply();
                            }

                            runInMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    notifyExperimentResult(response.getData().mpExperiment, mTag);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final NSException e) {
                        // Errors leave both cached configs untouched; listeners get only the
                        // message and the request's tag.
                        MTPApi.LOGGER.error(TAG, "dynamicconfig request error " + e.toString());
                        runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                nofifyDynamicConfigError(e.getMessage(), mTag);
                            }
                        });
                    }

                    @Override
                    public void onCancelled() {
                        // Cancellation is only logged; listeners are not told.
                        MTPApi.LOGGER.info(TAG, "dynamicconfig request cancel");
                    }
                });
    }

    private void nofifyDynamicConfigError(final String errorMsg, final String tag) {
        // Runs on the main thread through runInMainThread and dispatches like the result
        // notifiers.
        mCallbackManager.traversal(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void execute(final IDataConfigListener callback) {
                if (mListenerExecutor != null) {
                    mListenerExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDynamicConfigRequestError(errorMsg, tag);
                        }
                    });
                } else {
                    callback.onDynamicConfigRequestError(errorMsg, tag);
                }
            }
        });
    }

    private void notifyExperimentResult(final Map<String, String> result, final String tag) {
        // A missing map neither replaces the config nor calls listeners.
        if (null == result) {//没有数据不通知
            return;
        }

        checkExpPrefs();
        // Installed before the gate below, so getters see the new values even when the listener
        // notification is suppressed.
        mExperimentConfig = new ExperimentConfig(result, mExpPrefs);

        if(null != mConditionCallback && !mConditionCallback.needNotifyExperimentResult(result)){
            return;
        }

        mCallbackManager.traversal(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void execute(final IDataConfigListener callback) {
                if (mListenerExecutor != null) {
                    mListenerExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Each call wraps the map, so listeners cannot change it through this
                            // view.
                            callback.onExperimentResult(Collections.unmodifiableMap(result), tag);
                        }
                    });
                } else {
                    callback.onExperimentResult(Collections.unmodifiableMap(result), tag);
                }
            }
        });
    }

    private void notifyParamsConfigResult(final Map<String, String> result, final String tag) {
        if (null == result) {//没有数据不通知
            return;
        }

        checkParamsPrefs();
        // As in notifyExperimentResult, the config is replaced first, then the gate decides only
        // whether listeners hear about it.
        mParamsConfig = new ParamsConfig(result, mParamsPrefs);

        if(null != mConditionCallback && !mConditionCallback.needNotifyDynamicResult(result)){
            return;
        }

        mCallbackManager.traversal(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void execute(final IDataConfigListener callback) {
                if (mListenerExecutor != null) {
                    mListenerExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onParamsConfigResult(Collections.unmodifiableMap(result), tag);
                        }
                    });
                } else {
                    callback.onParamsConfigResult(Collections.unmodifiableMap(result), tag);
                }
            }
        });
    }

    @Override
    public void registerListener(final IDataConfigListener listener) {
        // Posted when called off the main thread, so the listener may be added after this returns.
        // Registering does not replay any earlier result.
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                mCallbackManager.addCallback(listener);
            }
        });
    }

    @Override
    public void unregisterListener(final IDataConfigListener listener) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                mCallbackManager.removeCallback(listener);
            }
        });
    }

    /**
     * 动态配置轮询使能开关
     *
     * @param enable true：轮询开启; false:轮询关闭
     */
    @Override
    public void setPollEnable(final boolean enable) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                MTPApi.LOGGER.info(TAG, "setPollEnable isPollEnable=" + isPollEnable + ";enable=" + enable);
                // Acts only on a change. Enabling from off starts with a first delay of 0 and then
                // repeats every mInterval; disabling stops the task. The same value twice does
                // nothing.
                if (enable && !isPollEnable) {
                    mFreqTask.reset(0, mInterval).start();
                    MTPApi.LOGGER.info(TAG, "setPollEnable mFreqTask start interval=" + mInterval);
                } else if (!enable && isPollEnable) {
                    mFreqTask.stop();
                    MTPApi.LOGGER.info(TAG, "setPollEnable mFreqTask stop");
                }
                isPollEnable = enable;
            }
        });
    }

    /**
     * 更改轮询时间间隔
     *
     * @param ms 轮询间隔,单位ms
     * @return 返回true表示修改成功
     */
    @Override
    public boolean setPollInterval(long ms) {
        // Bounds are inclusive: 30,000 is rejected, 60,000 and 3,600,000 are accepted, and
        // 3,600,001 is rejected. The assignment is not posted to the main thread.
        if (ms > QUERY_INTERVAL_MAX || ms < QUERY_INTERVAL_MIN) {
            MTPApi.LOGGER.warn(TAG, "setPollInterval fail interval=" + mInterval + ";ms=" + ms);
            return false;
        }

        mInterval = ms;
        MTPApi.LOGGER.info(TAG, "setPollInterval sucess interval" + mInterval);
        return true;
    }

    @Override
    public boolean isPollEnable() {
        return isPollEnable;
    }

    private DynamicConfigManager() {
        // The handler is created before FreqTask.setLaucher and the timer is built with the
        // 600,000 ms default; nothing is started here.
        mRandom = new Random(System.nanoTime());
        mInterval = 10 * 60 * 1000;
        mCallbackManager = new CallbackManager<IDataConfigListener>();
        mFreqTask = new FreqTask(mInterval, this);
        mHandler = new Handler(Looper.getMainLooper());
        FreqTask.setLaucher(mHandler);
        isPollEnable = true;
        hasInit = false;
        mExperimentLock = new Object();
        mParamsConfigLock = new Object();
        mParams = new HashMap<String, String>();
        mRequestTag = TAG;
    }

    private void registerNetworkMonitor(Context context) {
        mReceiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for connectivity broadcasts on the application context passed by initialize.
        context.registerReceiver(mReceiver, filter);
    }

    @Override
    public void setConditionCalblack(AbsConditionCallback absConditionCallback) {
        // Volatile write, read by doWork and the notifiers; passing null removes the gate.
        mConditionCallback = absConditionCallback;
    }

    private void registerPush() {
        NS.get(NSLongLinkApi.class)
                .addPushListener(new NSLongLinkApi.PushListener() {
                    @Override
                    public void onPush(NSLongLinkApi.HySignalMessage message) {
                        // Only the dynamic-config URI is decoded into a PullDynamicConfigNotify;
                        // all other pushes are ignored.
                        if (message.getIUri() == kSecPackPullDynamicConfigNotice) {
                            PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
                            JceInputStream jceInputStream = new JceInputStream(message.getSMsg());
                            notify.readFrom(jceInputStream);
                            onReceiveNotify(notify);
                        }
                    }

                    @Override
                    public void onLinkStateChange(int i) {
                        MTPApi.LOGGER.info(TAG, "onLinkStateChange status=" + i);
                    }
                });
    }
    public void onReceiveNotify(PullDynamicConfigNotify notify) {
        String localVerStr = DynamicConfigUtils.getVersionName(getContext());
        MTPApi.LOGGER.info(TAG, "receive push localVerStr=" + localVerStr + ";maxVersion=" + notify.sMaxVersion
                + ";minVersion=" + notify.sMinVersion + ";skipVersions = "
                + (notify.vVersionSkip == null ? "" : notify.vVersionSkip.toString()) + ";maxDelay=" + notify.iMaxDelay);
        // The skip list is matched against the exact version-name string.
        if (null != notify.vVersionSkip && notify.vVersionSkip.contains(localVerStr)) {
            return;
        }

        Ver minVersion = null;
        Ver maxVersion = null;
        // Bounds are parsed only when present, and the local version is parsed only when at least
        // one bound exists. If the local version cannot be parsed, both range checks are skipped
        // and the query proceeds.
        if (!TextUtils.isEmpty(notify.sMinVersion)) {
            minVersion = DynamicConfigUtils.getVerFromStr(notify.sMinVersion.trim());
        }
        if (!TextUtils.isEmpty(notify.sMaxVersion)) {
            maxVersion = DynamicConfigUtils.getVerFromStr(notify.sMaxVersion.trim());
        }

        Ver localVersion = null;
        if (minVersion != null || maxVersion != null) {
            localVersion = DynamicConfigUtils.getVerFromStr(localVerStr);
        }

        if (localVersion != null && minVersion != null && minVersion.bigThan(localVersion)) {
            return;
        }

        if (localVersion != null && maxVersion != null && maxVersion.smallThan(localVersion)) {
            return;
        }

        long delay;
        // nextInt needs a positive bound, which the 1000 threshold guarantees. With iMaxDelay 5000
        // the delay is 0 to 4999 ms; with 800 or 1000 it falls back to 0 to 1999 ms.
        if (notify.iMaxDelay > 1000) {
            delay = mRandom.nextInt(notify.iMaxDelay);
        } else {
            delay = mRandom.nextInt(2 * 1000);
        }

        MTPApi.LOGGER.info(TAG, "receive push queryDynamicConfig delay=" + delay);
        // Posted to the main handler, so the query runs on the main thread. Devices that get the
        // same notice spread their requests across the window.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MTPApi.LOGGER.info(TAG, "receive push queryDynamicConfig");
                queryDynamicConfig();
            }
        }, delay);
    }

    @Override
    public void setRequestParam(final String key, final String value) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                // Reserved system keys are rejected with a warning; any other key is added or
                // overwritten.
                if (KEY_NAMES.contains(key)) {
                    MTPApi.LOGGER.warn(TAG, "setRequestParam key=" + key + " has been existed and aborted");
                    return;
                }

                synchronized (mParams) {
                    mParams.put(key, value);
                }
            }
        });
    }

    @Override
    public void setRequestTag(String headTag) {
        // Null or empty tags are ignored, so the tag cannot be cleared. A new tag applies to later
        // requests and cache loads.
        if (!TextUtils.isEmpty(headTag)) {
            mRequestTag = headTag;
        }
    }

    @Override
    public String getRequestTag() {
        return mRequestTag;
    }

    private void runInMainThread(Runnable runnable) {
        // Runs synchronously on the main thread and otherwise posts. Callers on other threads
        // therefore cannot assume the work is done when this returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
