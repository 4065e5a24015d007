package com.dallevex.statistics.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values reported with one statistics event, in the order put.
 */
public class StatisticsContent {

    private final Map<String, String> mValues = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            mValues.put(key, value);
        }
    }

    public String get(String key) {
        return mValues.get(key);
    }

    public Map<String, String> getValues() {
        return new LinkedHashMap<>(mValues);
    }

    /**
     * The values as "key=value" pairs joined by "&", for the log.
     */
    public String getContent() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : mValues.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
