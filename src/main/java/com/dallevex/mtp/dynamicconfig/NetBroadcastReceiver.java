/*
 * Re-requests dynamic configuration from the shared DynamicConfigManager when a broadcast arrives
 * while the device is connected. The first broadcast after registration is skipped through
 * hasFirst.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "NetBroadcastReceiver";
    public boolean hasFirst = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 忽略注册后收到的第一次广播
        if(!hasFirst){
            hasFirst = true;
            return;
        }
        // Broadcasts received while disconnected do nothing, so only a regained connection
        // triggers a query.
        if(DynamicConfigUtils.isNetworkConnected(context)){
            MTPApi.LOGGER.info(TAG,"network restore connected queryDynamicConfig");
            DynamicConfigManager.getInstance().queryDynamicConfig();
        }
    }

}
