/*
 * Sets up two crash reporters: the com.yy CrashReport, with ANR detection and an info map, and
 * Bugly. crashExtInfo builds the info map fresh on each call, with uid, gUid, UA and device model.
 * updateWhenLogin resends the map to the first reporter and copies each entry into Bugly user
 * data. onlyInitBugly starts Bugly on its own, without the other reporter.
 */
package com.dallevex.red.sdk;

import android.content.ContextWrapper;

import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.DeviceUtils;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.UserUtils;
import com.tencent.bugly.crashreport.CrashReport;



import java.util.HashMap;

import javax.inject.Inject;

public class CrashSdk implements ISdk {

    @Inject
    public CrashSdk() {
    }

    @Override
    public void init() {
        com.yy.sdk.crashreport.CrashReport.init(RedApplication.getRedApplication(), PackageUtils.getCrashAppId(), PackageUtils.getMarketChannel());
        com.yy.sdk.crashreport.CrashReport.startANRDetecting(RedApplication.getRedApplication());
        com.yy.sdk.crashreport.CrashReport.setExtInfo(crashExtInfo());
        initBugly();
    }

    /**
     * 只初始化Bugly
     */
    public void onlyInitBugly(){
        initBugly();
    }

    @Override
    public void updateWhenLogin() {
        // uid and gUid can change at login, so the map is rebuilt and sent to CrashReport and to Bugly
        // user data.
        HashMap<String, String> extInfoMap = crashExtInfo();
        com.yy.sdk.crashreport.CrashReport.setExtInfo(extInfoMap);
        RedApplication redApplication = RedApplication.getRedApplication();
        for (String key : extInfoMap.keySet()) {
            CrashReport.putUserData(redApplication, key, extInfoMap.get(key));
        }
    }

    @Override
    public void reset() {

    }

    private HashMap<String, String> crashExtInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getUdbId()));
        map.put("gUid", String.valueOf(UserUtils.getGuid()));
        map.put("huyaUA", PackageUtils.getHuyaUA());
        map.put("device", DeviceUtils.getDeviceModel());
        return map;
    }

    /**
     * 初始化Bugly
     */
    private void initBugly() {
        ContextWrapper context = RedApplication.getRedApplication();
        String currentPkgName = context.getPackageName();
        String processName = DeviceUtils.getProcessName(android.os.Process.myPid());
        // 是否为主进程
        boolean isUpgradeMainProcess = (processName == null || processName.equals(currentPkgName));
        // 用户策略对象
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(isUpgradeMainProcess);
        String channel = PackageUtils.getMarketChannel();
        // 设置渠道
        strategy.setAppChannel(channel);
        // The third argument turns on Bugly's debug mode in the test environment.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", PackageUtils.isTestEnv(), strategy);
    }
}
