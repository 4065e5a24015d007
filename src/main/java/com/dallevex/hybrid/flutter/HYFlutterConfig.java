/*
 * Holds a Flutter page's opening settings, with the params map copied at construction so later
 * edits to the caller's map do not reach it. The page name and title are read from that copy by
 * key and turned into strings. The engine name falls back to the shared default when no entry
 * point is given. The profile keeps its keys in the order they were first set, and printProfile
 * lists them one key=value per line.
 */
package com.dallevex.hybrid.flutter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What a Flutter page opens with: its route name (fl_pagename), the engine it runs on, its title
 * and the params, and the profile of its opening.
 */
public class HYFlutterConfig implements Serializable {

    public static final String DEFAULT_ENGINE = "main";

    public final HashMap<String, Object> mParams;
    public final String mEntryPoint;
    public final boolean mTransparent;
    public final FlutterWhiteScreenEntry mProfile = new FlutterWhiteScreenEntry();

    public HYFlutterConfig(Map<String, Object> params, String entryPoint, boolean transparent) {
        // A null map becomes an empty one, so the getters never meet a null mParams; getParams
        // hands out this copy itself, so edits through it do change the config.
        mParams = params == null ? new HashMap<>() : new HashMap<>(params);
        mEntryPoint = entryPoint;
        mTransparent = transparent;
    }

    public static HYFlutterConfig create(Map<String, Object> params, String entryPoint, boolean transparent) {
        return new HYFlutterConfig(params, entryPoint, transparent);
    }

    public String getPageName() {
        Object name = mParams.get("fl_pagename");
        // String.valueOf turns a non-string value, such as a number 3, into "3"; a missing key
        // stays null rather than becoming "null".
        return name == null ? null : String.valueOf(name);
    }

    /**
     * Pages share one engine unless the entry point names another.
     */
    public String getEngineName() {
        return mEntryPoint == null ? DEFAULT_ENGINE : mEntryPoint;
    }

    public String getTitle() {
        Object title = mParams.get("fl_title");
        return title == null ? null : String.valueOf(title);
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public boolean isTransparent() {
        return mTransparent;
    }

    public void setProfile(String key, Object value) {
        mProfile.put(key, value);
    }

    public FlutterWhiteScreenEntry getProfile() {
        return mProfile;
    }

    public void resetProfile() {
        mProfile.clear();
    }

    public String printProfile() {
        StringBuilder sb = new StringBuilder();
        // toMap yields a copy in insertion order, so setting a=1 then b=2 prints "a=1\nb=2\n".
        for (Map.Entry<String, Object> entry : mProfile.toMap().entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        return sb.toString();
    }
}
