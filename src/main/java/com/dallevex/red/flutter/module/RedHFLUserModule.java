/*
 * Returns the logged-in user's id, token and token type to Flutter as one map under the channel
 * "HFLUserModule".
 */
package com.dallevex.red.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.red.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class RedHFLUserModule extends BaseFlutterNativeModule {
    @Override
    public String getName() {
        return "HFLUserModule";
    }

    @FlutterMethod
    public void getLoginInfo(FlutterResult result){
        Map<String,String> loginInfo = new HashMap<>();
        // The id and token type are turned into text with String.valueOf, so every value in the
        // map reaches Flutter as a String.
        loginInfo.put("uid",String.valueOf(UserUtils.getUdbId()));
        loginInfo.put("token",UserUtils.getToken());
        loginInfo.put("tokenType",String.valueOf(UserUtils.getTokenType()));
        result.success(loginInfo);
    }

}
