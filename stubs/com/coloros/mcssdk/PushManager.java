// Stand-in for the OPPO push SDK's PushManager (com.coloros.mcssdk), which no registry serves: this device is not an OPPO phone, so push is not supported and a register call answers that it failed.
package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.callback.PushAdapter;

public class PushManager {

    public static final int ERROR_NOT_SUPPORTED = -1;

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushAdapter callback) {
        if (callback != null) {
            callback.onRegister(ERROR_NOT_SUPPORTED, null);
        }
    }

    /** Asks the OPPO service again for the registration id; without one, nothing comes back. */
    public void getRegister() {
    }
}
