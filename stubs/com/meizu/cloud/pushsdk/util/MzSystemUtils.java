// Stand-in for the Meizu push SDK's MzSystemUtils (com.meizu.cloud.pushsdk.util), which no registry serves: answers whether the phone is a Meizu by its manufacturer.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public class MzSystemUtils {

    public static boolean isMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
