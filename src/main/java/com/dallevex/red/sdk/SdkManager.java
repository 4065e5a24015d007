/*
 * Holds one injected instance of each SDK wrapper and drives them through app start, login and
 * logout. initSdks sets up logging first, then initializes ten SDKs in a fixed order and installs
 * an RxJava error handler. initLoginSdk starts the login-share SDK on its own. Both are guarded by
 * flags, so repeated calls do nothing, while the login and logout methods run every time they are
 * called.
 */
package com.dallevex.red.sdk;

import com.dallevex.red.RedApplication;

import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

public class SdkManager {

    @Inject
    public StatisticsSdk mStatisticsSdk;
    @Inject
    public MtpSdk mMtpSdk;
    @Inject
    public NsSdk mNsSdk;
    @Inject
    public MonitorSdk mMonitorSdk;
    @Inject
    public PushSdk mPushSdk;
    @Inject
    public UmengSocialSdk mUmengSdk;
    @Inject
    public CrashSdk mCrashSdk;
    @Inject
    public FeedBackSdk mFeedBackSdk;
    @Inject
    public DynamicConfigSdk mDynamicConfigSdk;
    @Inject
    public ABTestSdk mAbTestSdk;
    @Inject
    public LoginShareSdk mLoginShareSdk;

    /**
     * Set before any init runs, so a call that re-enters initSdks during init also returns early.
     */
    public boolean isInit = false;

    public boolean mLoginShareInit;

    public static SdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Field injection runs inside the constructor, so every injected field is filled before
     * getInstance returns.
     */
    private SdkManager() {
        RedApplication.getRedComponent().inject(this);
    }

    /**
     * The instance is created lazily and once, when the first getInstance call loads this holder
     * class.
     */
    private static class SingletonHolder {
        public static final SdkManager INSTANCE = new SdkManager();
    }

    public void initSdks() {
        if (isInit) {
            return;
        }
        isInit = true;
        // Logging is set up before the SDK inits below, so their log calls go to the configured
        // KLog.
        RedLog.setup();
        mMtpSdk.init();
        mNsSdk.init();
        mMonitorSdk.init();
        mPushSdk.init();
        mUmengSdk.init();
        mCrashSdk.init();
        mFeedBackSdk.init();
        mStatisticsSdk.init();
        mDynamicConfigSdk.init();
        mAbTestSdk.init();
        initRxErrorHandler();
    }

    private void initRxErrorHandler() {
        // RxJava errors that reach the global handler are only logged with their message.
        RxJavaPlugins.setErrorHandler(error -> {
            RedLog.e( "setRxJavaErrorHandler " + error.getMessage());
        });
    }

    public void initLoginSdk() {
        if (mLoginShareInit) {
            return;
        }
        mLoginShareInit = true;
        RedLog.d("initLoginSdk");
        mLoginShareSdk.init();
    }

    /**
     * NS is updated first because PushSdk registers its listener on NS; ABTestSdk then asks the
     * config center with the logged-in user.
     */
    public void updateSdksWhenLogin() {
        mNsSdk.updateWhenLogin();
        mPushSdk.updateWhenLogin();
        mMtpSdk.updateWhenLogin();
        mCrashSdk.updateWhenLogin();
        mStatisticsSdk.updateWhenLogin();
        mMonitorSdk.updateWhenLogin();
        mAbTestSdk.updateWhenLogin();
    }

    /**
     * Resets six SDKs: Ns, Push, Mtp, Crash, Statistics and Monitor. The social, feedback,
     * dynamic-config, AB-test and login-share SDKs are left as they are.
     */
    public void userLogout() {
        mNsSdk.reset();
        mPushSdk.reset();
        mMtpSdk.reset();
        mCrashSdk.reset();
        mStatisticsSdk.reset();
        mMonitorSdk.reset();
    }

}
