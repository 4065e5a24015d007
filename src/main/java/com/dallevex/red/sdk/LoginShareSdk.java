/*
 * init starts the login SDK through LoginProxy, then the social platforms through SocialSdkHelper.
 * The login and reset hooks do nothing. Every id, key and callback URL is read from string
 * resources of the application context.
 */
package com.dallevex.red.sdk;

import android.content.Context;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.PackageUtils;
import com.brisaria.config.SocialSdkHelper;
import com.hysdkproxy.LoginProxy;

import javax.inject.Inject;

public class LoginShareSdk implements ISdk {

    @Inject
    public LoginShareSdk() {
    }

    @Override
    public void init() {
        RedLog.d("init udb sdk and social sdk");
        initUdb();
        initSocialSdk();
    }

    @Override
    public void updateWhenLogin() {

    }

    @Override
    public void reset() {

    }

    /**
     * 初始化 udb-sdk
     */
    private void initUdb() {
        Context context = RedApplication.getRedApplication().getApplicationContext();
        // Developer mode follows the test-environment flag. Both settings are applied before init,
        // so init already sees them.
        LoginProxy.getInstance().setDeveloper(PackageUtils.isTestEnv());
        LoginProxy.getInstance().setHome(true);
        LoginProxy.getInstance().init(RedApplication.getRedApplication(), context.getString(R.string.config_udb_app_tcp_tag));
    }

    /**
     * 初始化 social-sdk
     */
    private void initSocialSdk() {
        Context context = RedApplication.getRedApplication().getApplicationContext();
        // Each id and secret is a string resource, so changing an app id means editing resources,
        // not this code.
        String qqAppId = context.getString(R.string.config_qq_appid);
        String qqAppKey = context.getString(R.string.config_qq_app_key);
        String wechatAppId = context.getString(R.string.config_wechat_appid);
        String wechatSecretId = context.getString(R.string.config_wechat_secret_id);
        String weiboAppId = context.getString(R.string.config_weibo_appid);
        String weiboSecretId = context.getString(R.string.config_weibo_secret_id);
        String weiboCallbackUrl = context.getString(R.string.config_weibo_callback_url);
        // A new RedLog instance serves as the social SDK's logger.
        SocialSdkHelper.initPlatform(context, new RedLog(), qqAppId, qqAppKey, wechatAppId,
                wechatSecretId, weiboAppId, weiboSecretId, weiboCallbackUrl, null, null);

    }
}
