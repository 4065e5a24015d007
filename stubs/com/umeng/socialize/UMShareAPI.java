// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), a sign-in and share service
// that can't be had. There is no platform app to switch to, so it hands back what the user did
// there: sAuthAnswer is the data that the platform returns on sign-in (null: the user cancels), and
// sShareDone says whether the user finished a share (false: the user cancels). The answer comes
// later on the main thread, as the platform's would.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;

    public static Map<String, String> sAuthAnswer;
    public static boolean sShareDone;

    private static UMShareAPI sInstance;

    private final Set<SHARE_MEDIA> mAuthorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> answer = sAuthAnswer;
        post(() -> {
            listener.onStart(platform);
            if (answer == null) {
                listener.onCancel(platform, ACTION_AUTHORIZE);
            } else {
                mAuthorized.add(platform);
                listener.onComplete(platform, ACTION_AUTHORIZE, new HashMap<>(answer));
            }
        });
    }

    /** The user's profile on the platform comes with the same answer as a sign-in. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        doOauthVerify(activity, platform, listener);
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return mAuthorized.contains(platform);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        post(() -> {
            mAuthorized.remove(platform);
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
        });
    }

    public Object getHandler(SHARE_MEDIA platform) {
        return PlatformConfig.sConfigs.get(platform);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
