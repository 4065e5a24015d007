/*
 * Declares a config store of string pairs that can be iterated as entries and read with typed
 * getters that take a fallback.
 */
package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * A set of config values as string pairs, read with typed getters.
 */
public interface IDataConfig extends Iterable<Map.Entry<String, String>> {

    String get(String key);

    String get(String key, String defaultValue);

    boolean getBooleanValue(String key, boolean defValue);

    float getFloatValue(String key, float defValue);

    int getIntValue(String key, int defValue);

    long getLongValue(String key, long defValue);

    Map<String, String> getMap();

    boolean isWritable();

    /**
     * Replaces the whole map in one call, where setValue changes a single key.
     */
    void replaceConfigMap(Map<String, String> map);

    void setValue(String key, String value);

    void setWritable(boolean writable);

    void saveToPrefs(boolean async);
}
