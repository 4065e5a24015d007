/*
 * Coordinates the app's self-upgrade flow from one shared singleton. It asks a remote service for
 * update info, checks that the offered version is newer than the installed one, and downloads the
 * package through HYDownLoader. It then verifies the package's MD5, installs it, and reports
 * download and install results back to the service. State is shared across calls: the last
 * response (its MD5 goes into the next request), the set of pending downloads, and a flag for
 * whether the Wi-Fi receiver is registered. markToReport writes version data to SharedPreferences
 * before installing, and a later checkToReportInstall compares that data with the running app,
 * reports the outcome, and clears the data only on success.
 */
package com.dallevex.mtp.upgrade;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.red.R;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.upgrade.api.AppUpdate;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.config.UpgradeDialogStrategy;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.dialog.NewUpgradeDialog;
import com.dallevex.mtp.upgrade.downloader.DownloadServiceListener;
import com.dallevex.mtp.upgrade.downloader.DownloadServiceWrapperListener;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.util.DownloadUtils;
import com.dallevex.mtp.upgrade.util.Md5Utils;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.push.ark.utils.FP;
import com.dallevex.mtp.utils.Ver;
import com.dallevex.mtp.utils.VersionUtil;

import java.io.File;
import java.util.HashSet;

/**
 * <p>功能介绍：虎牙版本升级逻辑管理类，整合服务器API和本地下载功能，提供统一对外接口。</p>
 */

public class HYUpgrade {
    public static final String TAG = "HYUpgrade";

    /**
     * SP_UPGRADE_SDK :Sp信息文件
     */
    public static final String SP_UPGRADE_SDK = "upgrade_sdk";
    /**
     * SP_KEY_UPGRADE_VERSION:sp信息字段: 升级包版本号
     */
    public static final String SP_KEY_UPGRADE_VERSION = "upgrade_version";
    /**
     * SP_KEY_UPGRADE_RULE_ID:sp信息字段: 升级包升级规则id
     */
    public static final String SP_KEY_UPGRADE_RULE_ID = "upgrade_rule_id";
    /**
     * SP_KEY_UPGRADE_BUILD_NUMBER: sp信息字段:升级包版本buildnumber
     */
    public static final String SP_KEY_UPGRADE_BUILD_NUMBER = "upgrade_build_number";

    /**
     * SP_KEY_UPGRADE_MD5: sp信息字段: 服务器返回的md5，没有内存中的返回结果时由SDK自动带到 req 中
     */
    public static final String SP_KEY_UPGRADE_MD5 = "upgrade_md5";

    /**
     * Last response data from requestUpgradeInfo; null until a response arrives. injectReqMD5
     * prefers its sMd5 over the value stored in SharedPreferences.
     */
    public GetAppUpdateInfoRsp mGetAppUpdateInfoRsp;

    public static final int ALLOW_SILENCE_DOWN = 1;
    /**
     * 是否正在上报安装结果
     */
    public boolean isReporting = false;
    /**
     * True while mWifiChangeReceiver is not registered. upgradeApp sets it false when it registers
     * the receiver, and the completion wrapper sets it true again once mUpgradeList becomes empty.
     */
    public boolean isUpgradeRelease = true;
    /**
     * Only stored and returned by this class; the dialog code reads it through getUpgradeStrategy.
     */
    public UpgradeDialogStrategy mUpgradeStrategy;
    /**
     * Upgrades whose download was started and has not yet completed. The Wi-Fi receiver walks this
     * set to resume them; being a HashSet, adding an equal entry twice keeps one.
     */
    public HashSet<AppUpgradeInfo> mUpgradeList = new HashSet<>();
    /**
     * One receiver instance is reused for every register and unregister call, so unregister always
     * targets the object that was registered.
     */
    public WifiChangeReceiver mWifiChangeReceiver = new WifiChangeReceiver();

    /**
     * Holder idiom: the instance is built when HYUpgradeHolder is first touched, and JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    public static HYUpgrade getInstance() {
        return HYUpgradeHolder.instance;
    }

    private static class HYUpgradeHolder {
        public static final HYUpgrade instance = new HYUpgrade();
    }

    /**
     * 删除下载失败的文件，一般是文件已经损坏或者下载的不完全
     */
    private void deleteDeprecatedApkFile(AppDownloadInfo downloadInfo) {
        // Builds the same folder + name + suffix path as installUpgrade. File.delete returns false
        // when the file is missing or cannot be removed; that is only logged.
        if (!new File(downloadInfo.getDownloadFolderDir(), downloadInfo.getName()
                + downloadInfo.getFileSuffix()).delete()) {
            MTPApi.LOGGER.error(TAG, "download failed and clean failed");
        }
    }

    /**
     * @param req:请求参数
     */
    private void injectReqMD5(GetAppUpdateInfoReq req) {
        // The in-memory response wins; otherwise the stored value is used. An empty stored value
        // leaves req.sMd5 as the caller set it.
        if (mGetAppUpdateInfoRsp != null) {
            req.sMd5 = mGetAppUpdateInfoRsp.sMd5;
        } else {
            String md5 = MTPApi.CONTEXT.getApplication().getSharedPreferences(
                    SP_UPGRADE_SDK, Context.MODE_PRIVATE).getString(SP_KEY_UPGRADE_MD5, "");
            if (!TextUtils.isEmpty(md5)) {
                req.sMd5 = md5;
            }
        }
    }

    private void installUpgrade(AppUpgradeInfo result, AppDownloadInfo downloadInfo) {
        // Version info is persisted before the installer is launched, so a later
        // checkToReportInstall can compare it with the running app.
        markToReport(result);
        DownloadUtils.installApp(MTPApi.CONTEXT.getApplication(), new File(downloadInfo.getDownloadFolderDir(), downloadInfo.getName()
                + downloadInfo.getFileSuffix()));
    }

    /**
     * 将新版本信息保存入SP文件中，为版本安装成功后判断服务器下载状态使用
     */
    private void markToReport(AppUpgradeInfo info) {
        // With no response or no new version nothing is written, and checkToReportInstall later
        // finds an empty version and sends nothing.
        if (info.getResponseInfo() == null || TextUtils.isEmpty(info.getResponseInfo().sNewVersion)) {
            return;
        }
        SharedPreferences sharedPreferences = MTPApi.CONTEXT.getApplication().getSharedPreferences(
                SP_UPGRADE_SDK, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SP_KEY_UPGRADE_VERSION, info.getResponseInfo().sNewVersion);
        editor.putInt(SP_KEY_UPGRADE_BUILD_NUMBER,info.getResponseInfo().iBuildNo);
        editor.putInt(SP_KEY_UPGRADE_RULE_ID, info.getResponseInfo().iRuleId);
        // commit writes synchronously, so the data is on disk before the install intent is
        // started.
        editor.commit();
        MTPApi.LOGGER.info(TAG, "markToReport VERSION: %s",info.getResponseInfo().sNewVersion + "." +info.getResponseInfo().iBuildNo);
    }

    /**
     * 下载完成后MD5校验
     *
     * @param result 升级返回对象
     * @return
     */
    private boolean md5Check(GetAppUpdateInfoRsp result, AppDownloadInfo downloadInfo) {
        // If the server gave no file MD5 the check passes. Otherwise the file's MD5 is compared
        // ignoring case, so upper- and lower-case hex digests match.
        if (!FP.empty(result.getSFileMd5())) {
            String filemd5 = Md5Utils.encryptFileMD5(downloadInfo.getDownloadFolderDir() + "/" + downloadInfo.getName() + downloadInfo.getFileSuffix());
            return result.getSFileMd5().equalsIgnoreCase(filemd5);
        }

        return true;
    }

    /**
     * 应用下载结果上报
     *
     * @param upgradeInfo
     * @param downSuccess
     */
    private void reportDownloadResult(AppUpgradeInfo upgradeInfo, boolean downSuccess) {
        // Identity fields come from the original request and the rule id from the response, so
        // both must be non-null here.
        final ReportAppUpdateResultReq req = new ReportAppUpdateResultReq();
        req.sToken = upgradeInfo.getRequestInfo().sToken;
        req.sGuid = upgradeInfo.getRequestInfo().sGuid;
        req.sSystemInfo = upgradeInfo.getRequestInfo().sSystemInfo;
        req.sAppId = upgradeInfo.getRequestInfo().sAppId;
        req.sUA = upgradeInfo.getRequestInfo().sUA;
        req.lUid = upgradeInfo.getRequestInfo().lUid;
        req.iTokenType = upgradeInfo.getRequestInfo().iTokenType;
        req.iRuleId = upgradeInfo.getResponseInfo().iRuleId;
        if (downSuccess) {
            // The type is sent as the enum ordinal, so reordering the ReportType constants changes
            // the numbers the server receives.
            req.iType = HYDownLoader.ReportType.DOWNLOAD_SUCCESS.ordinal();
        } else {
            req.iType = HYDownLoader.ReportType.DOWNLOAD_FAIL.ordinal();
        }
        MTPApi.LOGGER.info(TAG, "Download Request: " + "请求上报" + " - " + req.iType);
        // Fire-and-forget: the outcome is only logged and nothing is retried.
        reportUpgradeState(req, new NSCallback<Void>() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "Download Result: " + "上报失败" + " - " + req.iType);
            }

            @Override
            public void onResponse(NSResponse<Void> response) {
                MTPApi.LOGGER.info(TAG, "Download Result: " + "上报成功" + " - " + req.iType);
            }
        });

    }

    /**
     * 判断是否需要升级
     *
     * @param info
     * @return
     */
    public boolean checkIfNeedUpdate(AppUpgradeInfo info) {
        // Returns false for a null info, a missing request or response, an iIsUpdate other than
        // NEED_UPDATE, a local version bigger than the offered one, or a version lookup that
        // throws. Example: local 1.2.0 and offered 1.3.0 gives bigThan false, so the result is
        // true.
        if (info == null) {
            return false;
        }
        MTPApi.LOGGER.info(TAG, "升级设置：" + info.toString());
        if (info.getResponseInfo() == null) {
            MTPApi.LOGGER.error(TAG, "参数错误，GetAppUpdateInfoRsp为null。");
            return false;
        }
        if (info.getRequestInfo() == null) {
            MTPApi.LOGGER.error(TAG, "参数错误，GetAppUpdateInfoReq为null。");
            return false;
        }
        if (info.getResponseInfo().iIsUpdate != AppUpgradeInfo.NEED_UPDATE) {
            MTPApi.LOGGER.verbose(TAG, "iIsUpdate != AppUpgradeInfo.NEED_UPDATE。");
            return false;
        }
        if ((info.getResponseInfo() != null)) {
            try {
                Ver localVer = VersionUtil.getLocalVer(MTPApi.CONTEXT.getApplication());
                boolean bigThan = localVer.bigThan(VersionUtil.getVerFromStr(info
                        .getResponseInfo().sNewVersion));
                if (bigThan)
                    return false;
            } catch (Throwable e) {
                MTPApi.LOGGER.error(TAG, e);
                return false;
            }
        }
        return true;
    }

    /**
     * 核对并上报安装情况
     *
     * @param req
     */
    public void checkToReportInstall(final ReportAppUpdateResultReq req) {
        // While a report is in flight, further calls return at once, so the same install is not
        // reported twice at the same time.
        if (isReporting || req == null) {
            return;
        }
        final SharedPreferences sharedPreferences = MTPApi.CONTEXT.getApplication().getSharedPreferences(
                SP_UPGRADE_SDK, Context.MODE_PRIVATE);
        // The defaults "" and 0 mean markToReport never ran or the data was cleared after a
        // successful report.
        String version = sharedPreferences.getString(SP_KEY_UPGRADE_VERSION, "");
        int buildNumber = sharedPreferences.getInt(SP_KEY_UPGRADE_BUILD_NUMBER, 0);
        int ruleID = sharedPreferences.getInt(SP_KEY_UPGRADE_RULE_ID, 0);
        MTPApi.LOGGER.info(TAG, "checkToReportInstall VERSION: %s",version + "." + buildNumber);
        // A report needs both a non-empty version and a non-zero rule id; otherwise nothing is
        // sent and isReporting stays false.
        if (version != null && !TextUtils.isEmpty(version) && ruleID != 0) {
            req.iRuleId = ruleID;
            NSCallback callback = new NSCallback<Void>() {
                @Override
                public void onCancelled() {
                    isReporting = false;
                }

                @Override
                public void onError(NSException e) {
                    MTPApi.LOGGER.error(TAG, "Install Result: " + "上报失败" + " - " + req.iType);
                    isReporting = false;
                }

                @Override
                public void onResponse(NSResponse<Void> response) {
                    // Clearing the whole file also drops the stored MD5 along with the version,
                    // build number and rule id, so the install is not reported again. On error or
                    // cancel the data is kept and a later call retries.
                    sharedPreferences.edit().clear().commit();
                    isReporting = false;
                    MTPApi.LOGGER.info(TAG, "Install Result: " + "上报成功" + " - " + req.iType);
                }
            };

            // Set before sending; every callback path and the catch below reset it.
            isReporting = true;

            Ver localVer = null;
            try {
                localVer = VersionUtil.getLocalVer(MTPApi.CONTEXT.getApplication());
                Ver ver = VersionUtil.getVerFromStr(version);
                // Success needs the stored version to equal the running version and the app's
                // version code to equal the stored build number. Example: stored 5.1.0 with build
                // 510, installed 5.1.0 with version code 509, gives INSTALL_FAIL.
                if (ver != null && ver.equals(localVer) && DeviceUtils.getVersionCode(MTPApi.CONTEXT.getApplicationContext()) == buildNumber) {
                    req.iType = HYDownLoader.ReportType.INSTALL_SUCCESS.ordinal();
                    reportUpgradeState(req, callback);
                } else {
                    req.iType = HYDownLoader.ReportType.INSTALL_FAIL.ordinal();
                    reportUpgradeState(req, callback);
                }
            } catch (Throwable e) {
                // If the version lookup throws, nothing is sent and the stored data stays for a
                // later attempt.
                MTPApi.LOGGER.error(TAG, e);
                isReporting = false;
            }

            // Logs whatever iType the request holds, including a value left by the caller if the
            // lookup threw.
            MTPApi.LOGGER.info(TAG, " Install Request: " + "请求上报" + " - " + req.iType);
        }
    }

    public UpgradeDialogStrategy getUpgradeStrategy() {
        return mUpgradeStrategy;
    }

    /**
     * 注册wifi变化状态监听器 wifi连接后启动任务队列中未完成的下载任务
     *
     * @param wifiChangeReceiver
     */
    public void registeWifiChangeReceiver(BroadcastReceiver wifiChangeReceiver) {
        // Registered on the application context, so the receiver outlives any single activity.
        // Registration errors are caught and logged only.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);  // 监听wifi开关状态改变
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);  // 监听网络状态变化
            MTPApi.CONTEXT.getApplication().registerReceiver(wifiChangeReceiver, intentFilter);
        } catch (Throwable e) {
            MTPApi.LOGGER.error(TAG, e);
        }
    }

    /**
     * 汇报更新状态
     * @param req
     * @param callback
     */
    public void reportUpgradeState(ReportAppUpdateResultReq req, NSCallback<Void> callback) {
        // NS.get supplies the service proxy and enqueue runs the call asynchronously; the callback
        // fires later.
        NS.get(AppUpdate.class).reportAppUpdateResult(req)
                .enqueue(callback);
    }

    /**
     * 请求升级
     * @param req
     * @param nsCallback
     */
    public void requestUpgradeInfo(GetAppUpdateInfoReq req, final NSCallback<GetAppUpdateInfoRsp> nsCallback) {
        // The MD5 is injected before the call is queued, so the server sees the last known value.
        injectReqMD5(req);
        NS.get(AppUpdate.class).getAppUpdateInfo(req)
                .enqueue(new NSCallback<GetAppUpdateInfoRsp>() {
                    @Override
                    public void onCancelled() {
                        if (nsCallback != null) {
                            nsCallback.onCancelled();
                        }
                    }

                    @Override
                    public void onError(NSException e) {
                        if (nsCallback != null) {
                            nsCallback.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(NSResponse<GetAppUpdateInfoRsp> response) {
                        // The field is replaced even when the data is null, and the next
                        // injectReqMD5 then falls back to the stored value.
                        mGetAppUpdateInfoRsp = response.getData();
                        // Only a non-null sMd5 is persisted, so a response without one leaves the
                        // earlier stored value in place.
                        if (mGetAppUpdateInfoRsp != null && mGetAppUpdateInfoRsp.sMd5 != null) {
                            SharedPreferences sharedPreferences = MTPApi.CONTEXT.getApplication().getSharedPreferences(
                                    SP_UPGRADE_SDK, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(SP_KEY_UPGRADE_MD5, mGetAppUpdateInfoRsp.sMd5);
                            editor.commit();
                        }

                        if (nsCallback != null) {
                            nsCallback.onResponse(response);
                        }
                    }
                });
    }

    public void setUpgradeDialogStrategy(UpgradeDialogStrategy upgradeStrategy) {
        this.mUpgradeStrategy = upgradeStrategy;
    }

    /**
     * unregisterReceiver throws when the receiver is not registered; that is caught and logged.
     */
    public void unregisteWifiChangeReceiver(BroadcastReceiver wifiChangeReceiver) {
        try {
            MTPApi.CONTEXT.getApplication().unregisterReceiver(wifiChangeReceiver);
        } catch (Throwable e) {
            MTPApi.LOGGER.error(TAG, e);
        }
    }

    /**
     * 通过显示升级弹窗进行升级
     *
     * @param upgradeInfo 升级应用信息
     * @param mainActivity 当前主tab
     */

    public void upgradeAppWithDialog(final AppUpgradeInfo upgradeInfo, Activity mainActivity) {
        // Nothing is shown unless checkIfNeedUpdate passes.
        if (!checkIfNeedUpdate(upgradeInfo))
            return;

        //显示升级首页
        NewUpgradeDialog.showInstance(mainActivity, upgradeInfo);
    }

    /**
     * 直接进行应用升级
     *
     * @param upgradeInfo 升级应用信息
     */
    public void upgradeApp(AppUpgradeInfo upgradeInfo, DownloadServiceListener listener) {
        // Delegates with checkUpdate set to true, so the version gate always runs.
        upgradeApp(upgradeInfo, listener, true);
    }

    /**
     * 直接进行应用升级
     *
     * @param upgradeInfo 升级应用信息
     * @param checkUpdate true 检查是否需要进行版本升级
     */
    public void upgradeApp(final AppUpgradeInfo upgradeInfo, DownloadServiceListener listener, boolean checkUpdate) {
        // Passing false skips the version gate, for callers that have already decided to upgrade.
        if (checkUpdate && !checkIfNeedUpdate(upgradeInfo)) {
            return;
        }

        // 已在下载中，只提示
        if (HYDownLoader.getInstance().getMultiThreadDownloader().isTaskRunning(upgradeInfo.getUrl())) {
            // Tasks are keyed by URL; a second request for a running URL only shows a toast.
            Toast.makeText(MTPApi.CONTEXT.getApplication(), R.string.upgrade_start_download, Toast.LENGTH_SHORT).show();
            return;
        }

        // A null conversion result stops the upgrade after logging.
        final AppDownloadInfo downloadInfo = DownloadUtils.transfomerRspToInfo(upgradeInfo);
        boolean notificationShow = upgradeInfo.isNotiveficationShow();
        if (downloadInfo == null) {
            MTPApi.LOGGER.error(TAG, "upgradeApp but downloadInfo info null");
            return;
        }

        // If the file is not fully downloaded, a download is started and the method returns; if it
        // is, the code below verifies and installs it straight away.
        if (!DownloadUtils.isFinishedDownloadFile(MTPApi.CONTEXT.getApplication(), downloadInfo)){
            // Recorded before the download starts so the Wi-Fi receiver can resume it after a
            // reconnect.
            mUpgradeList.add(upgradeInfo);
            // Only the first pending upgrade registers the receiver; later ones find the flag
            // already false.
            if (isUpgradeRelease) {
                isUpgradeRelease = false;
                registeWifiChangeReceiver(mWifiChangeReceiver);
            }

            DownloadServiceListener downloadServiceListener;

            //只有 当下载中途有切换界面回来的时候 才需要重新包一层（就是那个界面的listener有进度条）
            //初始是null的同样需要包一层，如果完成了要清掉缓存中的apk，如果自动安装要安装
            //所以以下条件中用了DownloadServiceWrapperListener类处理
            if (listener == null || !listener.equals(HYDownLoader.getInstance().getDownloaderCallback(downloadInfo != null ? downloadInfo.getUrl() : ""))) {
                downloadServiceListener = new DownloadServiceWrapperListener(listener) {
                    @Override
                    public void onCompleted() {
                        // Calls super first so the wrapped listener hears of completion before
                        // verification.
                        super.onCompleted();
                        // Once the last pending upgrade finishes, the receiver is unregistered and
                        // the flag reset so the next upgrade registers it again.
                        mUpgradeList.remove(upgradeInfo);
                        if (mUpgradeList.isEmpty()) {
                            isUpgradeRelease = true;
                            unregisteWifiChangeReceiver(mWifiChangeReceiver);
                        }

                        // A verified file is reported as downloaded and installed only when
                        // auto-install is set. Otherwise it stays on disk, and a later upgradeApp
                        // call takes the finished-file path.
                        if (md5Check(upgradeInfo.getResponseInfo(), downloadInfo)) {
                            //安全app开始安装,安装自动上报installed
                            MTPApi.LOGGER.info(TAG, "filemd5 safe, ready to intall");
                            reportDownloadResult(upgradeInfo, true);
                            //设置了自动安装则安装
                            if (upgradeInfo.isAutoInstall()) {
                                installUpgrade(upgradeInfo, downloadInfo);
                            }
                        } else {
                            //告诉服务器下载失败了
                            reportDownloadResult(upgradeInfo, false);
                            //MD5校验失败的app清除文件
                            MTPApi.LOGGER.info(TAG, "filemd5 error, delete apk now");
                            // The failure is reported and the file removed, so the next attempt
                            // downloads again instead of reusing the bad file.
                            deleteDeprecatedApkFile(downloadInfo);
                        }
                    }
                };
            }
            else {
                downloadServiceListener = listener;
            }

            // Hands the chosen listener to HYDownLoader, which runs the download asynchronously.
            HYDownLoader.getInstance().intentDownloadApk(downloadInfo, notificationShow, false, downloadServiceListener);

            return;
        }

        // This path sends no download report; only the install is marked for reporting.
        if (md5Check(upgradeInfo.getResponseInfo(), downloadInfo)) {
            //先保存版本信息，否则无法统计安装结果
            MTPApi.LOGGER.info(TAG, "filemd5 safe, ready to intall");
            installUpgrade(upgradeInfo, downloadInfo);
        } else {
            MTPApi.LOGGER.info(TAG, "filemd5 error, delete apk now");
            //MD5校验失败的app首先清除文件
            deleteDeprecatedApkFile(downloadInfo);
        }
    }

    /**
     * wifi变换的广播接收器
     */
    private class WifiChangeReceiver extends BroadcastReceiver {

        /**
         * Only NETWORK_STATE_CHANGED_ACTION is acted on; Wi-Fi on/off broadcasts are just logged.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            MTPApi.LOGGER.debug(TAG, "wifi change onReceive,action:" + intent.getAction());
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelableExtra instanceof NetworkInfo) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    MTPApi.LOGGER.debug(TAG, "wifi change onReceive,state:" + state);
                    switch (state) {
                        case CONNECTED:
                            try {
                                // On connect, each pending upgrade whose task exists but is not
                                // running is resumed. upgradeApp gets the downloader's current
                                // callback, so it reuses that callback instead of wrapping it
                                // again. Errors inside the loop are caught and logged.
                                if (!mUpgradeList.isEmpty()) {
                                    for (AppUpgradeInfo upgradeInfo : mUpgradeList) {
                                        if (HYDownLoader.getInstance().getMultiThreadDownloader().isTaskExist(upgradeInfo.getUrl())
                                                && !HYDownLoader.getInstance().getMultiThreadDownloader().isTaskRunning(upgradeInfo.getUrl())) {
                                            HYUpgrade.getInstance().upgradeApp(upgradeInfo, HYDownLoader.getInstance().getDownloaderCallback(upgradeInfo.getUrl()));
                                        }
                                    }
                                }
                            }catch (Exception e){
                                MTPApi.LOGGER.error(TAG,e);
                            }
                            break;
                        case CONNECTING:
                        case DISCONNECTING:
                        case DISCONNECTED:
                        case SUSPENDED:
                        case UNKNOWN:
                            // Every state other than CONNECTED is only logged; this receiver makes
                            // no pause call itself.
                            MTPApi.LOGGER.debug(TAG, "wifi change onReceive pause all");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
