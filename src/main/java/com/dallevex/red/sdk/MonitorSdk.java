/*
 * Starts the monitor SDK with its config and service endpoints and a provider that returns one
 * shared UserId object. The object is created lazily with guid and UA. updateWhenLogin fills in
 * uid, token and guid, and reset clears uid and token, so the provider keeps handing out the same
 * object with current values. Monitor log output is routed to RedLog.
 */
package com.dallevex.red.sdk;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.UserId;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.UserUtils;

import javax.inject.Inject;

public class MonitorSdk implements ISdk {

    public static final String CONFIG_URL = "https://configapi.vendor.example";
    public static final String SERVICE_URL = "https://statwup.vendor.example";
    public UserId mUserId;

    @Inject
    public MonitorSdk() {
    }

    @Override
    public void updateWhenLogin() {
        getMonitorUserId().setLUid(UserUtils.getUdbId());
        getMonitorUserId().setSToken(UserUtils.getToken());
        // mUserId is non-null here because the getMonitorUserId calls above created it if it was
        // missing.
        mUserId.setSGuid(UserUtils.getGuid());
    }

    private UserId getMonitorUserId() {
        if (mUserId == null) {
            mUserId = new UserId();
            mUserId.setSGuid(UserUtils.getGuid());
            mUserId.setSHuYaUA(PackageUtils.getHuyaUA());
        }
        return mUserId;
    }

    @Override
    public void reset() {
        // Guid and UA are kept; only the login fields go back to 0 and null.
        getMonitorUserId().setLUid(0);
        getMonitorUserId().setSToken(null);
    }

    @Override
    public void init() {
        UserInfoProvider provider = new UserInfoProvider() {
            @Override
            public UserId getUserId() {
                return getMonitorUserId();
            }
        };
        MonitorSDK.MonitorConfig config = new MonitorSDK.MonitorConfig(RedApplication.getRedApplication(), PackageUtils.getMonitorAppId(), CONFIG_URL, SERVICE_URL, provider);
        MonitorSDK.init(config);
        MonitorSDK.setLog(new ILog() {
            @Override
            public void d(String tag, String msg, Throwable throwable) {
                // The throwable is dropped, so only tag and message reach RedLog.
                RedLog.d(tag, msg);
            }

            @Override
            public void e(String tag, String msg, Throwable throwable) {
                RedLog.e(tag, msg);
            }
        });
    }
}
