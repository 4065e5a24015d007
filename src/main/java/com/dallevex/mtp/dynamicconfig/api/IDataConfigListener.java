package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Told of each config result; requestTag is the manager's request tag when the query was sent.
 */
public interface IDataConfigListener {

    void onExperimentResult(Map<String, String> map, String requestTag);

    void onDynamicConfigRequestError(String errorMsg, String requestTag);

    void onParamsConfigResult(Map<String, String> map, String requestTag);
}
