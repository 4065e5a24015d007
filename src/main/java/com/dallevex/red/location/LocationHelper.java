package com.dallevex.red.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Runs one AMap location client for the app: started with an interval (or for a single fix) and a
 * listener that gets each fix, stopped when the page that asked leaves.
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    private AMapLocationClient client;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * option is the client option to start from; null takes the default one (with address).
     */
    public void startLocation(Context context, long interval, boolean once, AMapLocationListener listener,
                              AMapLocationClientOption option) {
        stopLocation();
        if (option == null) {
            option = new AMapLocationClientOption().setNeedAddress(true);
        }
        option.setInterval(interval);
        option.setOnceLocation(once);
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
