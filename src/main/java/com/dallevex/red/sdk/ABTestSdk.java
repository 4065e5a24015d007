/*
 * Wires experiment and parameter configs from DynamicConfigManager into the app. init pushes the
 * current experiment map to ExperimentManager and to the push-control service. It then registers a
 * listener that repeats this on each new experiment result and routes parameter results to
 * dealConfigResult, which rebuilds the attendance flag in SharedPrefUtil. updateWhenLogin asks for
 * a fresh query, and its answers arrive through that same listener.
 */
package com.dallevex.red.sdk;

import android.text.TextUtils;

import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.red.data.local.SharedPrefUtil;

import java.util.Map;

import javax.inject.Inject;

public class ABTestSdk implements ISdk {

    /**
     * Used both as the config key matched in dealConfigResult and as the SharedPrefUtil key that
     * the parsed int is stored under.
     */
    public static final String AB_HOME_INDEX_KEY = "show_attendance";

    @Inject
    public ABTestSdk() {
    }

    @Override
    public void init() {
        // Seeds both consumers with the map the manager already holds before the listener is
        // registered, so they have values before any new result arrives.
        Map<String, String> map = DynamicConfigManager.getInstance().getExperimentConfig().getMap();
        ExperimentManager.getInstance().setExperiment(map);
        NS.get(NSPushControlApi.class).updateExperimentConfig(map);
        DynamicConfigManager.getInstance().registerListener(new IDataConfigListener() {
            @Override
            public void onExperimentResult(final Map<String, String> map, String requestTag) {
                ExperimentManager.getInstance().setExperiment(map);
                NS.get(NSPushControlApi.class).updateExperimentConfig(map);
            }

            @Override
            public void onDynamicConfigRequestError(String errorMsg, String requestTag) {
            }

            @Override
            public void onParamsConfigResult(Map<String, String> map, String requestTag) {
                dealConfigResult(map, requestTag);
            }
        });
    }

    @Override
    public void updateWhenLogin() {
        // With no network the query is skipped, and nothing here retries it.
        if (NetworkUtils.isNetworkAvailable()) {
            DynamicConfigManager.getInstance().queryDynamicConfig();
        }
    }

    @Override
    public void reset() {

    }

    /**
     * 处理返回结果
     *
     * @param map
     */
    private void dealConfigResult(Map<String, String> map, String requestTag) {
        RedLog.d("dealConfigResult: requestTag: " + requestTag + " map: " + map);
        // The stored value is cleared first, so any of these leaves no stored status: a result
        // without the key, a null or empty map, an empty value, or an unparsable value.
        removeAllABConfigs();
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                switch (key) {
                    case AB_HOME_INDEX_KEY:
                        //签到状态
                        setShowAttendanceStatus(map.get(key));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 移除所有的AB缓存
     */
    private void removeAllABConfigs() {
        //移除记录的签到显示状态
        SharedPrefUtil.remove(AB_HOME_INDEX_KEY);
    }

    /**
     * 设置是否显示签到
     *
     * @param value
     */
    private void setShowAttendanceStatus(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // parseInt throws on a non-numeric value such as "yes", and the catch logs it so
                // nothing is stored. A value of "1" stores the int 1.
                SharedPrefUtil.putInt(AB_HOME_INDEX_KEY, Integer.parseInt(value));
            } catch (Exception e) {
                RedLog.e("setShowAttendanceStatus:" + e.getLocalizedMessage());
            }
        }
    }
}
