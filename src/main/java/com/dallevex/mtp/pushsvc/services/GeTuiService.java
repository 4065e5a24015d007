package com.dallevex.mtp.pushsvc.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service in which Getui runs its push link; the link itself is Getui's.
 */
public class GeTuiService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
