/*
 * Starts the statistics library at app start. It first sets up the device id, then initializes the
 * library with the app id, the market channel, two fixed strings and a user id getter. It then
 * enables activity lifecycle monitoring and sets the guid; reset and updateWhenLogin do nothing.
 */
package com.dallevex.red.sdk;

import android.content.Context;

import com.dallevex.mtp.api.impl.DefaultMtpInitializer;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.UserUtils;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsOption;

import javax.inject.Inject;

public class StatisticsSdk implements ISdk {

    @Inject
    public StatisticsSdk() {
        // empty
    }

    @Override
    public void init() {
        Context redApplication = RedApplication.getContext();
        String statisticsAppId = PackageUtils.getStatisticsAppId();
        String marketChannel = PackageUtils.getMarketChannel();

        // Initialize device id
        initOaid(redApplication);

        // Initialize statistics sdk
        LiveStaticsicsSdk.init(redApplication,
                new StatisticsOption(statisticsAppId, marketChannel, "2.1.4", "pas"), UserUtils::getUdbId);
        LiveStaticsicsSdk.registerActivityLifecycleMonitor();
        // The guid is read only once here, and updateWhenLogin is empty, so a login does not
        // refresh it.
        LiveStaticsicsSdk.setSguid(UserUtils.getGuid());
    }

    @Override
    public void reset() {
        // empty
    }

    @Override
    public void updateWhenLogin() {
        // empty
    }

    private void initOaid(Context rredApplication) {
        DefaultMtpInitializer.initDid(rredApplication);
    }
}
