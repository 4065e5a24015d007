/*
 * A serializable holder of one string-to-string HashMap.
 */
package com.dallevex.mtp.pushsvc.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A string map that travels in an Intent's extras.
 */
public class SerializableHashMap implements Serializable {

    private static final long serialVersionUID = 1L;

    private HashMap<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        // Copies the argument, so later changes to the caller's map do not reach this one; getMap,
        // by contrast, returns the live map.
        this.map = new HashMap<>(map);
    }
}
