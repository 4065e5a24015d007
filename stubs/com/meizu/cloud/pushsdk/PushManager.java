// Stand-in for the Meizu push SDK's PushManager (com.meizu.cloud.pushsdk), which no registry serves: this is not a Meizu phone, so registering does nothing.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void enableCacheRequest(Context context, boolean enable) {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
