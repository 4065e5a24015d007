/*
 * Parameter configuration that reuses the base map and typed getters, adding only saving of the
 * map as JSON under the params preferences key.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

import java.util.Map;

public class ParamsConfig extends BaseDataConfig implements IParamsConfig {

    public static final String TAG = "ParamsConfig";

    public ParamsConfig(Map<String, String> map, SharedPreferences preferences) {
        super(map, preferences);
    }

    /**
     * 刷入sp缓存
     *
     * @param async 是否异步写入
     */
    @Override
    public void saveToPrefs(boolean async) {
        // With no preferences nothing is saved; the error is logged and the map stays only in
        // memory.
        if (null == mPrefs) {
            MTPApi.LOGGER.error(TAG, "ParamsConfig saveToPrefs fail mPrefs is null");
            return;
        }
        String json = DynamicConfigUtils.toJson(mMap);
        // apply() returns at once and writes in the background, while commit() blocks the calling
        // thread until the write finishes.
        if (async) {
            mPrefs.edit().putString(DynamicConfigConstants.KEY_PREFS_LOCAL_DYNAMIC_CONFIG, json).apply();
        } else {
            mPrefs.edit().putString(DynamicConfigConstants.KEY_PREFS_LOCAL_DYNAMIC_CONFIG, json).commit();
        }
    }


}
