// Stand-in for Flutter's io.flutter.view.FlutterMain (no Flutter engine is served): records the
// initialisation and maps asset names to their keys in the app's assets, as Flutter lays them out.
package io.flutter.view;

import android.content.Context;

public class FlutterMain {
    private static boolean sInitialized;

    public static void startInitialization(Context applicationContext) {
        sInitialized = true;
    }

    public static void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (!sInitialized) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static String getLookupKeyForAsset(String asset) {
        return "flutter_assets/" + asset;
    }
}
