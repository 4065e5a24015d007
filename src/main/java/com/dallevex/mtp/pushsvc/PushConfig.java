/*
 * Keeps process-wide push state in one lazily created instance. The context, token and device ID
 * are held in memory only, while the largest broadcast id seen is kept in the default
 * SharedPreferences under "maxbroad". setContext must be called before the broadcast-id methods,
 * because they reach preferences through mContext.
 */
package com.dallevex.mtp.pushsvc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PushConfig {

    public static PushConfig pushConfig = null;

    public Context mContext;
    public byte[] mToken = null;
    public byte[] mDeviceID = null;

    public static final String PUSH_CONFIG = "pushconfig";
    public final static String PUSH_MAXBROAD = "maxbroad";

    public static PushConfig getPushConfig() {
        if (pushConfig == null) {
            pushConfig = new PushConfig();
        }
        return pushConfig;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public byte[] getToken() {
        return mToken;
    }

    public void setToken(byte[] token) {
        this.mToken = token;
    }

    public byte[] getDeviceID() {
        return mDeviceID;
    }

    public void setDeviceID( byte[] imei ){
        this.mDeviceID = imei;
    }

    public static SharedPreferences getSharedPreferences(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * Only ever raises the stored value: with 10 stored, 7 writes nothing and 12 stores 12. apply
     * saves in the background.
     */
    public void setMaxBroadId(long newBoradId) {
        long maxBroadId = getMaxBroadId();
        if (newBoradId > maxBroadId) {
            SharedPreferences sp = getSharedPreferences(mContext);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(PUSH_MAXBROAD, newBoradId);
            editor.apply();
        }
    }

    /**
     * Returns 0 until a value has been stored.
     */
    public long getMaxBroadId() {
        SharedPreferences share = getSharedPreferences(mContext);
        return share.getLong(PUSH_MAXBROAD, 0);
    }

    /**
     * After this, setMaxBroadId accepts any id above 0.
     */
    public void resetMaxBroadId() {
        SharedPreferences sp = getSharedPreferences(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(PUSH_MAXBROAD, 0);
        editor.apply();
    }

}
