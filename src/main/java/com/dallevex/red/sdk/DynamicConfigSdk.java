/*
 * Starts DynamicConfigManager. It first sets two request parameters, then passes a callback that
 * supplies the device id and login info when the manager asks. The login and reset hooks do
 * nothing.
 */
package com.dallevex.red.sdk;

import android.content.Context;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.DeviceUtils;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.UserUtils;
import com.dallevex.statistics.util.Util;

import javax.inject.Inject;

public class DynamicConfigSdk implements ISdk {

    @Inject
    public DynamicConfigSdk() {
    }

    @Override
    public void init() {
        Context context = RedApplication.getContext();
        // Request parameters are set before init, so they are already in place for any request
        // that init starts.
        DynamicConfigManager.getInstance().setRequestParam("client_mid", Util.getAndroidId(context));
        DynamicConfigManager.getInstance().setRequestParam("countryCode", "");
        DynamicConfigManager.getInstance().init(new InitCallback() {
            @Override
            public String getDeviceId() {
                return DeviceUtils.getIMEI();
            }

            @Override
            public InitInfo getInitInfo() {
                // UserUtils is read each time the callback is called, so uid, guid and token
                // reflect the user at that moment rather than at init.
                return new InitInfo(PackageUtils.getDynamicConfigAppId(), UserUtils.getUdbId(),
                        PackageUtils.getHuyaUA(), UserUtils.getGuid(), UserUtils.getToken(),
                        UserUtils.getTokenType());
            }
        });
    }

    @Override
    public void updateWhenLogin() {

    }

    @Override
    public void reset() {

    }
}
