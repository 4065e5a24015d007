// Stand-in for the Getui push SDK's GTServiceManager (com.igexin.sdk), which no registry serves: its keep-alive activity hook, which has nothing to keep alive here.
package com.igexin.sdk;

import android.app.Activity;

public class GTServiceManager {

    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
    }
}
