package com.dallevex.hybrid.flutter.utils;

import android.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a page's fragment to the activity that the router starts for it: put under a key that
 * travels in the intent, taken once by that key.
 */
public class FlutterRouterHelper {

    public static final Map<Long, Fragment> sFragments = new HashMap<>();

    public static synchronized void putFragment(long key, Fragment fragment) {
        sFragments.put(key, fragment);
    }

    public static synchronized Fragment getFragment(long key) {
        return sFragments.remove(key);
    }
}
