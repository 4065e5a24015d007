package com.dallevex.hybrid.flutter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The times (or values) recorded while a Flutter page opens, under the kHFLProfileKey* names.
 */
public class FlutterWhiteScreenEntry implements Serializable {

    public final LinkedHashMap<String, Object> mValues = new LinkedHashMap<>();

    public void put(String key, Object value) {
        mValues.put(key, value);
    }

    public Object get(String key) {
        return mValues.get(key);
    }

    public void clear() {
        mValues.clear();
    }

    public Map<String, Object> toMap() {
        return new LinkedHashMap<>(mValues);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
