// Stand-in for the vivo push SDK's UPSNotificationMessage (com.vivo.push.model), which no registry serves: a notification and the app's own values in it.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {

    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }
}
