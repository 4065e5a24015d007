/*
 * Sets up the NS network layer. init builds one HalConfigWrapper from the stored uid, environment
 * flags, app source and UA. It wraps that in a single MtpMarsTransporter, which the Wup and
 * Unipacket protocols share, and registers both protocols with NS. updateWhenLogin later pushes
 * the new uid, login flag, token, token type and app source into NS, asks for token verification
 * and installs a response listener on the Wup protocol that init registered.
 */
package com.dallevex.red.sdk;

import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.interceptor.NSRspInterceptor;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.UserUtils;

import javax.inject.Inject;

public class NsSdk implements ISdk {

    @Inject
    public NsSdk() {
    }

    @Override
    public void init() {
        RedLog.d("init ns sdk");
        // Only the uid is set at startup; token and login state are supplied later by
        // updateWhenLogin.
        long initUID = UserUtils.getUdbId();
        NSUserInfoApi.NSUserInfo initUserInfo = new NSUserInfoApi.NSUserInfo.Builder()
                .setUid(initUID)
                .build();
        boolean isTestEnv = PackageUtils.isTestEnv();
        HalConfigWrapper halConfigWrapper = new HalConfigWrapper.Builder(RedApplication.getRedApplication())
                .isTestEnv(isTestEnv)
                .isNeedVerifyToken(true, true)
                .setSimpleConfig(isTestEnv, false)
                .setGuidListener(guid -> {
                    UserUtils.setGUid(guid);
                    RedLog.d("guid:" + guid);
                })
                .setUserInfo(initUserInfo)
                .setAppSrc(PackageUtils.getAppSrc())
                .setUa(PackageUtils.getHuyaUA())
                .build();
        MtpMarsTransporter marsTransporter = new MtpMarsTransporter(halConfigWrapper);

        NSHttpProtocol wupProtocol = new WupProtocol();
        wupProtocol.setTransporter(marsTransporter);
        NS.initProtocol(WupProtocol.class, wupProtocol);

        NSHttpProtocol upProtocol = new UnipacketProtocol();
        upProtocol.setTransporter(marsTransporter);
        NS.initProtocol(UnipacketProtocol.class, upProtocol);

        // Every Unipacket request gets the same fixed URL, ignoring the host and default URL
        // passed in.
        NS.getProtocolImpl(UnipacketProtocol.class).setUrlGetter((host, defaultUrl) ->
                "https://www.vendor.example");
        NS.getProtocolImpl(WupProtocol.class).addCallAdapterFactory(new NSRxCallAdapterFactory());
    }

    @Override
    public void updateWhenLogin() {
        String token = UserUtils.getToken();
        int tokenType = UserUtils.getTokenType();
        long udbId = UserUtils.getUdbId();
        RedLog.d("设置给信令uid:" + udbId);
        // Only the token length is logged, never the token itself, and a null token logs 0.
        RedLog.d("设置给信令token length:" + (token == null ? 0 : token.length()));
        RedLog.d("设置给信令的token type:" + tokenType);
        NS.get(NSUserInfoApi.class).updateUid(udbId);
        NS.get(NSUserInfoApi.class).updateIsLogin(true);
        NS.get(NSUserInfoApi.class).updateToken(token);
        NS.get(NSUserInfoApi.class).updateTokenType(tokenType);
        NS.get(NSUserInfoApi.class).updateAppSrc(PackageUtils.getAppSrc());
        NS.get(NSVerifyApi.class).verifyTokenIfNeed(new NSVerifyApi.VerifyBizListener() {
            @Override
            public void onResult(boolean success, String msg) {
                // The message is logged with an "error:" prefix whether success is true or false.
                RedLog.d("error:" + msg);
            }
        });
        // The response interceptor is installed on the login path rather than in init.
        NS.getProtocolImpl(WupProtocol.class).setOnRspListener(new NSRspInterceptor());
    }

    @Override
    public void reset() {

    }
}
