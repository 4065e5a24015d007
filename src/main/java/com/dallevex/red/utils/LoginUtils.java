/*
 * Maps login type codes 2, 3 and 4 to open-type codes 3, 4 and 5 and to LoginInfo.LoginType
 * values. When a ThirdLoginOption is given, it fills that option from string resources. A separate
 * helper opens the Flutter AccountDestroyCancel page.
 */
package com.dallevex.red.utils;

import android.content.Context;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.flutter.FlutterRouter;
import com.sydarel.bean.ThirdLoginOption;
import com.brisaria.login.LoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class LoginUtils {

    public static int getOpenType(int loginType) {
        return getOpenType(loginType, null, null, null);
    }

    /**
     * Any code other than 2, 3 or 4 returns 0. The application Context is fetched only when option
     * is not null, and every resource read is guarded by that same check.
     */
    public static int getOpenType(int loginType, String partnerUid, String oauthUrl, ThirdLoginOption option) {
        int openType = 0;
        Context context = null;
        if (option != null) {
            context = RedApplication.getRedApplication().getApplicationContext();
        }
        switch (loginType) {
            case 2://LoginInfo.LoginType.TYPE_WE_CHAT:
                openType = 3;
                if (option != null) {
                    option.thirdAppkey = context.getString(R.string.config_wechat_appid);
                    option.tokenSecret = context.getString(R.string.config_wechat_secret_id);
                }
                break;
            case 3://LoginInfo.LoginType.TYPE_QQ:
                openType = 4;
                if (option != null) {
                    option.thirdAppkey = context.getString(R.string.config_qq_appid);
                    option.tokenSecret = context.getString(R.string.config_qq_app_key);
                }
                break;
            case 4://LoginInfo.LoginType.TYPE_WEI_BO:
                openType = 5;
                if (option != null) {
                    option.thirdAppkey = context.getString(R.string.config_weibo_appid);
                    option.tokenSecret = context.getString(R.string.config_weibo_secret_id);
                }
                break;
            default:
        }

        // partnerUid, oauthUrl and the market channel are set for every login type. For unmatched
        // codes, the key and secret fields stay as they were.
        if (option != null) {
            option.partnerUid = partnerUid;
            option.oauthUrl = oauthUrl;
            option.channel = PackageUtils.getMarketChannel();
        }

        return openType;
    }

    /**
     * Uses the same codes as getOpenType: 2, 3 and 4 each return a LoginInfo.LoginType, and
     * anything else returns null.
     */
    @Nullable
    public static LoginInfo.LoginType getHuYaLoginType(int loginType) {
        switch (loginType) {
            case 2:
                return LoginInfo.LoginType.TYPE_WE_CHAT;
            case 3:
                return LoginInfo.LoginType.TYPE_QQ;
            case 4:
                return LoginInfo.LoginType.TYPE_WEI_BO;
            default:
        }
        return null;
    }

    /**
     * Passes uid under the key "uid" to FlutterRouter, which opens the AccountDestroyCancel page.
     */
    public static void openCancelCloseAccountPage(long uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        FlutterRouter.openPage("AccountDestroyCancel", map);
    }
}
