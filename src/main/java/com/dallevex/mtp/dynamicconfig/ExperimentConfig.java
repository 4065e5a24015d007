/*
 * Experiment configuration that keeps a cached string form of its entries and saves itself to
 * preferences as JSON. getExperimentMapString builds the string once and keeps it in mExpString.
 * setValue and replaceConfigMap clear that cache only when the config is writable, which is when
 * the base class accepts the change, so the next call rebuilds it. saveToPrefs serializes the
 * current map under the experiment key.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

import java.util.Map;
import java.util.TreeMap;

public class ExperimentConfig extends BaseDataConfig implements IExperimentConfig {

    public static final String TAG = "ExperimentConfig";


    /** 按key排序拼接的 "key.value,key.value" 缓存 */
    public String mExpString = null;

    public ExperimentConfig(Map<String, String> map, SharedPreferences preferences) {
        super(map, preferences);
    }

    @Override
    public String getExperimentMapString() {
        if(null != mExpString){
            return  mExpString;
        }
        if(mMap.isEmpty()){
            // Caching "" instead of leaving null means an empty map isn't rechecked on every call.
            mExpString = "";
            return mExpString;
        }
        // Sorting by key through a TreeMap makes the output independent of HashMap order; for
        // example {b=2, a=1} always becomes "a.1,b.2".
        TreeMap<String,String> treeMap = new TreeMap<>(mMap);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> stringStringEntry : treeMap.entrySet()) {
            if(sb.length()>0){
                sb.append(",");
            }
            sb.append(stringStringEntry.getKey()).append(".").append(stringStringEntry.getValue());
        }
        mExpString = sb.toString();
        return mExpString;
    }

    @Override
    public void replaceConfigMap(Map<String, String> map) {
        super.replaceConfigMap(map);
        if(isWritable){
            mExpString = null;
        }

    }

    @Override
    public void saveToPrefs(boolean async){
        if (null == mPrefs){
            MTPApi.LOGGER.error(TAG,"ExperimentConfig saveToPrefs fail mPrefs is null");
            return;
        }
        // The whole map is written as one JSON string, replacing whatever was stored under the key
        // before.
        String json = DynamicConfigUtils.toJson(mMap);
        if (async) {
            mPrefs.edit().putString(DynamicConfigConstants.KEY_PREFS_LOCAL_EXPERIMENT_CONFIG, json).apply();
        } else {
            mPrefs.edit().putString(DynamicConfigConstants.KEY_PREFS_LOCAL_EXPERIMENT_CONFIG, json).commit();
        }
    }

    @Override
    public void setValue(String key, String value) {
        super.setValue(key, value);
        if(isWritable){
            mExpString = null;
        }
    }
}
