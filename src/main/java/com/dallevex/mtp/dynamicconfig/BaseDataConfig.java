/*
 * Holds a string-to-string configuration map, copied at construction, and answers typed lookups
 * from it. Each typed getter reads the raw string and returns the caller's default when it is null
 * or empty. Otherwise it parses the string, and it also returns the default when parsing throws.
 * setValue and replaceConfigMap only take effect after setWritable(true); while the flag is false
 * both return without changing anything. Subclasses use mMap, mPrefs and the flag directly to add
 * saving to preferences.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.api.IDataConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseDataConfig implements IDataConfig {

    /**
     * Starts as a private copy of the constructor map, so later changes to the caller's map don't
     * show here; replaceConfigMap keeps the caller's own instance instead of copying it.
     */
    public Map<String, String> mMap = new HashMap<>();
    public SharedPreferences mPrefs;
    public boolean isWritable = false;

    public BaseDataConfig(Map<String, String> map, SharedPreferences preferences) {
        // A null map throws NullPointerException here.
        mMap.putAll(map);
        mPrefs = preferences;
    }

    @Override
    public String get(String key) {
        return mMap.get(key);
    }

    @Override
    public String get(String key, String defaultValue) {
        String s = get(key);
        // An empty string is treated like a missing key, so a stored "" yields defaultValue.
        return TextUtils.isEmpty(s) ? defaultValue : s;
    }

    /**
     * 值为 "1" 时返回 true
     */
    @Override
    public boolean getBooleanValue(String key, boolean defValue) {
        String str = mMap.get(key);
        if(TextUtils.isEmpty(str)){
            return defValue;
        }
        // Any non-empty value other than exactly "1", such as "true" or "0", gives false rather
        // than defValue.
        return "1".equals(str);
    }

    @Override
    public float getFloatValue(String key, float defValue) {
        String str = mMap.get(key);
        if(TextUtils.isEmpty(str)){
            return defValue;
        }else{
            try {
                // Text like "1.5x" throws NumberFormatException, which is caught below so the
                // default is returned.
                return Float.valueOf(str);
            }catch (Exception e){
                e.printStackTrace();
                return defValue;
            }
        }
    }

    @Override
    public int getIntValue(String key, int defValue) {
        String str = mMap.get(key);
        if(TextUtils.isEmpty(str)){
            return defValue;
        }else{
            try {
                // Decimals and values outside int range, such as "3.0" or "2147483648", fail to
                // parse and fall back to defValue.
                return Integer.valueOf(str);
            }catch (Exception e){
                e.printStackTrace();
                return defValue;
            }
        }
    }

    @Override
    public long getLongValue(String key, long defValue) {
        String str = mMap.get(key);
        if(TextUtils.isEmpty(str)){
            return defValue;
        }else{
            try {
                return Long.valueOf(str);
            }catch (Exception e){
                e.printStackTrace();
                return defValue;
            }
        }
    }

    @Override
    public Map<String, String> getMap() {
        // Read-only view of the map held at call time: setValue changes still show through it, but
        // after replaceConfigMap it keeps wrapping the earlier map.
        return Collections.unmodifiableMap(mMap);
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        return Collections.unmodifiableMap(mMap).entrySet().iterator();
    }


    @Override
    public boolean isWritable() {
        return isWritable;
    }

    @Override
    public void replaceConfigMap(Map<String, String> map) {
        // A null map is ignored, so the current contents stay in place.
        if (isWritable && map!= null) {
            mMap = map;
        }
    }

    @Override
    public void setValue(String key, String value) {
        if(isWritable){
            mMap.put(key, value);
        }
    }

    @Override
    public void setWritable(boolean writable) {
        isWritable = writable;
    }
}
