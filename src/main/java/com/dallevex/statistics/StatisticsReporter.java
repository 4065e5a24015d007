package com.dallevex.statistics;

import com.dallevex.statistics.data.StatisticsContent;

import java.util.Map;

/**
 * Reports an event with its label and values through LiveStaticsicsSdk; a property, when given,
 * goes with the values under "prop".
 */
public class StatisticsReporter {

    public static void report(String eventId, String eventDesc, String eventLabel, String eventProp,
                              StatisticsContent content) {
        Map<String, String> values = content == null ? new java.util.LinkedHashMap<>() : content.getValues();
        if (eventProp != null && !eventProp.isEmpty()) {
            values.put("prop", eventProp);
        }
        LiveStaticsicsSdk.reportEvent(eventId, eventDesc, values, eventLabel);
    }
}
