/*
 * Holds a single tracking event as an event id plus an optional string property map, and is
 * Serializable so it can be passed around whole.
 */
package com.dallevex.red.data.statistics.event;

import java.io.Serializable;
import java.util.Map;

/**
 * 埋点数据类
 */
public class TrackData implements Serializable {

    public String eventId;
    /**
     * Stays null when the single-argument or no-argument constructor is used and no setter is
     * called.
     */
    public Map<String, String> prop;

    public String getEventId() {
        return eventId;
    }

    public Map<String, String> getProp() {
        return prop;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setProp(Map<String, String> prop) {
        this.prop = prop;
    }

    public TrackData(String eventId) {
        this.eventId = eventId;
    }

    public TrackData(String eventId, Map<String, String> prop) {
        this.eventId = eventId;
        this.prop = prop;
    }

    public TrackData() {
    }
}
