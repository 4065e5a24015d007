// Stand-in for the YY open SDK (com.yy.open), a sign-in service that can't be had. There is no YY
// app to switch to, so authorize hands back what the user did there: sAnswer is the result that
// YY returns (null: the user cancels), delivered later on the main thread.
package com.yy.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class YYOpenSDK {

    public static JSONObject sAnswer;

    public final String appId;

    private YYOpenSDK(String appId) {
        this.appId = appId;
    }

    public static YYOpenSDK createInstance(Context context, String appId) {
        return new YYOpenSDK(appId);
    }

    public void authorize(Activity activity, final OnUIListener listener) {
        final JSONObject answer = sAnswer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == null) {
                listener.onCancel();
            } else {
                listener.onComplete(answer);
            }
        });
    }

    /** 0: the YY app can authorize. */
    public int checkAppForAuthorize() {
        return 0;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, OnUIListener listener) {
    }
}
