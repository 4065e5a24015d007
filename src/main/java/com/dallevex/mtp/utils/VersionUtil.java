package com.dallevex.mtp.utils;

import android.content.Context;

/**
 * Reads versions "major.minor.build".
 */
public class VersionUtil {

    /**
     * The installed app's version name as a Ver, or null when it is not three numbers.
     */
    public static Ver getLocalVer(Context context) throws Exception {
        String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        return getVerFromStr(name);
    }

    /**
     * "7.12.3" gives 7, 12 and 3; any other form gives null.
     */
    public static Ver getVerFromStr(String v) {
        if (v == null || !v.matches("\\d+\\.\\d+\\.\\d+")) {
            return null;
        }
        try {
            String[] parts = v.split("\\.");
            Ver ver = new Ver();
            ver.mMajor = Integer.parseInt(parts[0]);
            ver.mMinor = Integer.parseInt(parts[1]);
            ver.mBuild = Integer.parseInt(parts[2]);
            return ver;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
