/*
 * Holds one tracking event: its event id and an optional string property map, and is marked
 * Serializable.
 */
package com.dallevex.red.aop.statistics.event;

import java.io.Serializable;
import java.util.Map;

/**
 * 埋点简单元素
 */

public class TrackData implements Serializable {
    public String eventId;
    /**
     * Null when built with the no-argument or id-only constructor, so readers must handle a
     * missing map.
     */
    public Map<String,String> prop;

    public TrackData() {
    }

    public TrackData(String eventId) {
        this.eventId = eventId;
    }

    public TrackData(String eventId, Map<String, String> prop) {
        this.eventId = eventId;
        this.prop = prop;
    }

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
}
