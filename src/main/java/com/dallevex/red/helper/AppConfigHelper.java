package com.dallevex.red.helper;

import android.app.Activity;
import android.graphics.Color;

import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.upgrade.HYUpgrade;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.config.UpgradeDialogStrategy;
import com.dallevex.mtp.upgrade.config.UpgradeDialogStrategyAdapter;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.GetMessageResponse;
import com.dallevex.red.data.model.MessageCount;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.StartupApiService;
import com.dallevex.red.event.NewMessageEvent;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.utils.DeviceUtils;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.Scheduler;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UserUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Single app-wide instance that runs the startup checks: install report, upgrade check and
 * unread-message check.
 */
public class AppConfigHelper {

    public String mNewestVersion;

    public UpgradeDialogStrategy mUpgradeStrategy;

    @Inject
    public StartupApiService mStartupApiService;

    public static AppConfigHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final AppConfigHelper INSTANCE = new AppConfigHelper();
    }

    /**
     * Injection runs in the private constructor, so mStartupApiService is set before any caller
     * can reach the instance.
     */
    private AppConfigHelper() {
        RedApplication.getRedComponent().inject(this);
    }

    /**
     * Uses the same UA and system-info strings as the upgrade request, so both requests describe
     * the client identically.
     */
    private void reportInstallState(){
        ReportAppUpdateResultReq req = new ReportAppUpdateResultReq();
        req.setSAppId(PackageUtils.getUdbAppId());
        req.setSUA(upgradeUA());
        req.setLUid(UserUtils.getUdbId());
        req.setSSystemInfo(upgradeSystemInfo());
        HYUpgrade.getInstance().checkToReportInstall(req);
    }

    /**
     * Only checks whether any unread message exists; the count itself is not kept.
     */
    private void silentGetAllNewMessageCount(){
        mStartupApiService.getAllUnreadUserMessageCount()
                .observeOn(Schedulers.io())
                .subscribe(new DisposableObserverWrapper<GetMessageResponse>() {
                    @Override
                    public void onNext(GetMessageResponse response) {
                        // Result code 0 means success. Any other code is only logged and no event
                        // is posted.
                        if (response.getResult().getResult() == 0){
                            List<MessageCount> msgNumList = response.getMsgCounts();
                            if (msgNumList == null || msgNumList.size() <= 0){
                                return;
                            }
                            // Summing stops as soon as the total turns positive, because only "any
                            // unread" matters. For example, counts [0, 3, 5] stop at 3.
                            int totalUnReadMsg = 0;
                            for (MessageCount messageCount : msgNumList){
                                totalUnReadMsg += messageCount.getCount();
                                if (totalUnReadMsg > 0){
                                    break;
                                }
                            }
                            // An empty, null or all-zero list posts nothing.
                            if (totalUnReadMsg > 0){
                                EventBus.getDefault().post(new NewMessageEvent());
                            }
                        }else {
                            RedLog.e("getAllUnreadUserMessageCount fail");
                        }
                    }
                });
    }

    /**
     * Device model and IMEI joined by "&".
     */
    private String upgradeSystemInfo(){
        return DeviceUtils.getDeviceModel() + "&" + DeviceUtils.getIMEI();
    }

    private String upgradeUA(){
        // The fixed prefix and version are joined with the market channel by "&".
        return "adr_red&1.5.1&" + PackageUtils.getMarketChannel();
    }

    public void getAppConfig(boolean needShowLatest){

        // The dialog strategy is built once and reused on later calls. It is still handed to
        // HYUpgrade on every call.
        if (mUpgradeStrategy == null) {
            mUpgradeStrategy = new UpgradeDialogStrategyAdapter() {
                @Override
                public UpgradeDialogConfig getDialogConfig() {
                    UpgradeDialogConfig config = new UpgradeDialogConfig();

                    return config.setBanner(R.drawable.bg_upgrade_header)
                            .setUpgradeBtnBg(RedApplication.getRedApplication().getDrawable(R.drawable.ripple_red_stroke_bg))
                            .setContentBgColor(Color.parseColor("#ffffff"))
                            .setCloseBtnBg(RedApplication.getRedApplication().getDrawable(R.drawable.ic_upgrade_close))
                            .setContextTextColor(Color.parseColor("#000000"))
                            .setVersionTextColor(Color.parseColor("#ffffff"))
                            .setUpgrageBtnTextColor(Color.parseColor("#ffffff"));
                }

            };
        }

        HYUpgrade.getInstance().setUpgradeDialogStrategy(mUpgradeStrategy);

        GetAppUpdateInfoReq getAppUpdateInfoReq = new GetAppUpdateInfoReq();
        getAppUpdateInfoReq.setSUA(upgradeUA());
        getAppUpdateInfoReq.setLUid(UserUtils.getUdbId());
        getAppUpdateInfoReq.setSSystemInfo(upgradeSystemInfo());
        HYUpgrade.getInstance().requestUpgradeInfo(getAppUpdateInfoReq, new NSCallback<GetAppUpdateInfoRsp>() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(NSException e) {
                RedLog.e("requestUpgradeInfo->onError:" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(NSResponse<GetAppUpdateInfoRsp> nsResponse) {
                RedLog.d("requestUpgradeInfo->onResponse:" + nsResponse.getData().toString());
                if (nsResponse.getData().iIsUpdate == 1) {
                    mNewestVersion = nsResponse.getData().sNewVersion;
                }
                // On a user-requested check (needShowLatest) with iIsUpdate other than 1, only the
                // "already newest" toast is shown. It is posted through Scheduler to the UI
                // thread.
                if (needShowLatest && nsResponse.getData().iIsUpdate != 1){
                    Scheduler.getInstance().doOnUiThread(() -> ToastUtils.showToast(R.string.upgrade_is_newest_version));
                    return;
                }
                // On an automatic check the response goes to HYUpgrade whatever iIsUpdate holds.
                AppUpgradeInfo appUpgradeInfo = new AppUpgradeInfo()
                        .setResponseInfo(nsResponse.getData())
                        .setRequestInfo(getAppUpdateInfoReq)
                        .setName("花夏");
                // Without a current activity the upgrade dialog is skipped silently.
                Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
                if (activity != null) {
                    HYUpgrade.getInstance().upgradeAppWithDialog(appUpgradeInfo, activity);
                }
            }
        });
    }

    /**
     * The automatic check passes false, so no "already newest" toast appears at startup.
     */
    public void startCheck(){
        reportInstallState();
        getAppConfig(false);
        silentGetAllNewMessageCount();
    }

    /**
     * The newer version that the last upgrade check found, or null.
     */
    public String getNewestVersion() {
        return mNewestVersion;
    }
}
