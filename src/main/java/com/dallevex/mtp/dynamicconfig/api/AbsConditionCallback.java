package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Lets the host skip a poll or a notification; by default all go ahead.
 */
public abstract class AbsConditionCallback {

    public boolean canProcessNetworkQuery() {
        return true;
    }

    public boolean needNotifyExperimentResult(Map<String, String> result) {
        return true;
    }

    public boolean needNotifyDynamicResult(Map<String, String> result) {
        return true;
    }
}
