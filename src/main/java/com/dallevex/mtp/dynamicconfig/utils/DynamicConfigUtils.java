/*
 * Static helpers for the app's version code and name, network state, JSON conversion through one
 * shared Gson instance, and parsing of three-part version strings. The version code and name are
 * read from the package manager once and then served from static caches.
 */
package com.dallevex.mtp.dynamicconfig.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallevex.mtp.utils.Ver;

import java.lang.reflect.Type;

public class DynamicConfigUtils {
  public static final String DOT = ".";

  public static final Gson sGson = new Gson();

  public static int sVersionCode = -1;

  public static int getVersionCode(Context context) {
    // -1 marks the cache as not loaded. A failed lookup returns 1 without caching it, so the next
    // call tries again.
    if (sVersionCode != -1) {
      return sVersionCode;
    }
    String pkgName = context.getPackageName();
    try {
      int versionCode = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
      sVersionCode = versionCode;
      return versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 1;
  }

  public static String sVersionName;

  public static String getVersionName(Context context) {
    // An empty cached name counts as not loaded, so a failed lookup, which returns "", is retried
    // on the next call.
    if (!TextUtils.isEmpty(sVersionName)) {
      return sVersionName;
    }
    String pkgName = context.getPackageName();
    try {
      String versionName =
          context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
      sVersionName = versionName;
      return versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static boolean isNetworkConnected(Context context) {
    try {
      ConnectivityManager cm =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = cm.getActiveNetworkInfo();
      // Returns true only when there is an active network that is both available and connected;
      // any exception gives false.
      if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static String toJson(Object object) {
    return sGson.toJson(object);
  }

  public static <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
    return sGson.fromJson(json, typeOfT);
  }

  public static Ver getVerFromStr(String v) {
    try {
      // String.matches must match the whole input, so only digits.digits.digits passes. For
      // "1.2.3" the dots sit at 1 and 3, giving major 1, minor 2 and build 3. A null input or a
      // group too large for an int throws inside the try and yields null.
      if (v.matches("\\d{1,}\\.\\d{1,}\\.\\d{1,}")) {
        Ver ver = new Ver();
        int index = v.indexOf(DOT);
        ver.mMajor = Integer.valueOf(v.substring(0, index));
        int index2 = v.indexOf(DOT, index + 1);
        ver.mMinor = Integer.valueOf(v.substring(index + 1, index2));
        ver.mBuild = Integer.valueOf(v.substring(index2 + 1));
        return ver;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
