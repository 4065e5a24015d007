/*
 * Sets up Umeng at startup: it silences logging, reads the app key from string resources,
 * initializes through SocialSdkHelper with the market channel, turns on automatic page collection
 * and records one "activity" event.
 */
package com.dallevex.red.sdk;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.PackageUtils;
import com.brisaria.config.SocialSdkHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import javax.inject.Inject;

public class UmengSocialSdk {

    @Inject
    public UmengSocialSdk() {
        // empty
    }

    public void init() {
        // Disable umeng log
        UMConfigure.setLogEnabled(false);
        String umengAppKey = RedApplication.getRedApplication().getResources()
                .getString(R.string.config_umeng_app_key);
        SocialSdkHelper.initUMConfigure(RedApplication.getRedApplication(),
                umengAppKey, PackageUtils.getMarketChannel());

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // ActivityLifecycle sends this same event name on each return from background, so this
        // call also counts the first launch once.
        MobclickAgent.onEvent(RedApplication.getRedApplication(), "activity");
    }

}
