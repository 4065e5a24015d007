package com.dallevex.mtp.hyns.api;

import java.util.Map;

/**
 * What the long link tells the server about this client for pushes: its experiment groups.
 */
public interface NSPushControlApi {

    void updateExperimentConfig(Map<String, String> config);
}
